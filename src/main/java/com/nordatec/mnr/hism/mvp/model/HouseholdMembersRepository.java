/*
 * Stores the IRepositoryManager it is given and defines no request methods; its onDestroy is empty
 * since nothing is held.
 */
package com.nordatec.mnr.hism.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HouseholdMembersRepository implements IModel {

    private IRepositoryManager mManager;

    public HouseholdMembersRepository(IRepositoryManager mRepositoryManager) {
        this.mManager = mRepositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}

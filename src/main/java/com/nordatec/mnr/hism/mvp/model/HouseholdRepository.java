/*
 * Holds the IRepositoryManager passed in and nothing else; with no request methods, onDestroy is
 * left empty.
 */
package com.nordatec.mnr.hism.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HouseholdRepository implements IModel {

    private IRepositoryManager mManager;

    public HouseholdRepository(IRepositoryManager mRepositoryManager) {
        this.mManager = mRepositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}

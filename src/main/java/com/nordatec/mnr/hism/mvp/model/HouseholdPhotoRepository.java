/*
 * Only keeps the constructor's IRepositoryManager; there are no request methods, and onDestroy has
 * nothing to release.
 */
package com.nordatec.mnr.hism.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HouseholdPhotoRepository implements IModel {

    private IRepositoryManager mManager;

    public HouseholdPhotoRepository(IRepositoryManager mRepositoryManager) {
        this.mManager = mRepositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}

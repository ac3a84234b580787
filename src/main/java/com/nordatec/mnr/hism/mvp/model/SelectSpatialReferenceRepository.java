/*
 * Model behind the spatial reference selection screen. It stores the injected repository manager
 * but issues no requests, and onDestroy releases nothing.
 */
package com.nordatec.mnr.hism.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 选择空间参考系model
 */
public class SelectSpatialReferenceRepository implements IModel {
    private IRepositoryManager mManager;

    public SelectSpatialReferenceRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}

/*
 * Presenter typed to the spatial-reference repository, adding no members beyond BasePresenter.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import com.nordatec.mnr.hism.mvp.model.SelectSpatialReferenceRepository;

import me.jessyan.art.mvp.BasePresenter;

public class SelectSpatialReferencePresenter extends BasePresenter<SelectSpatialReferenceRepository> {

}

/*
 * Creates the GeoImportListRepository and keeps the app's RxErrorHandler, but defines no requests
 * of its own. onDestroy runs the base cleanup and then drops the handler.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import com.nordatec.mnr.hism.mvp.model.GeoImportListRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class GeoImportListPresenter extends BasePresenter<GeoImportListRepository> {
    private RxErrorHandler mErrorHandler;

    public GeoImportListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(GeoImportListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}

/*
 * Gives the household-members screen a presenter whose model is a HouseholdMembersRepository made
 * by the app component's repository manager; it holds the app's RxErrorHandler until onDestroy
 * releases it and adds no requests of its own.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import com.nordatec.mnr.hism.mvp.model.HouseholdMembersRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 家庭成员Presenter
 */
public class HouseholdMembersPresenter extends BasePresenter<HouseholdMembersRepository> {
    private RxErrorHandler mErrorHandler;

    public HouseholdMembersPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HouseholdMembersRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

}

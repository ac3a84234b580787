/*
 * Presenter that only takes the mail list repository and the shared error handler from the app
 * component; it sends no requests itself, and it drops the handler reference when it is destroyed.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import com.nordatec.mnr.hism.mvp.model.MailListRepository;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MailListPresenter extends BasePresenter<MailListRepository> {
    private RxErrorHandler mErrorHandler;

    public MailListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MailListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}

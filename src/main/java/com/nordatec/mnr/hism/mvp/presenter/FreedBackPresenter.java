/*
 * Loads the feedback list of one type and hands it to the view through an art Message, with what 0
 * and the FreedBackResponseVo in obj. The request runs on the io scheduler and is registered with
 * addDispose. Loading shows on subscribe until doFinally hides it. Errors go to the shared
 * RxErrorHandler, which is released in onDestroy.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import com.nordatec.mnr.hism.mvp.model.FreedBackRepository;
import com.nordatec.mnr.hism.mvp.model.vo.FreedBackResponseVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class FreedBackPresenter extends BasePresenter<FreedBackRepository> {
    private RxErrorHandler mErrorHandler;

    public FreedBackPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(FreedBackRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void freedBackList(Message msg, String type) {
        mModel.freedBackList(type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<FreedBackResponseVo>(mErrorHandler) {
                    @Override
                    public void onNext(FreedBackResponseVo vo) {
                        msg.what = 0;
                        msg.obj = vo;
                        // Delivers without recycling, so the same msg object stays usable by the
                        // caller after delivery.
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}

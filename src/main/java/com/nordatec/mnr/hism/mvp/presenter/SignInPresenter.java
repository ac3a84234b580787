/*
 * Loads track data and the sign-in list and submits sign-ins, reporting every outcome through the
 * Message passed in. Each method runs its repository call on the IO scheduler and records its
 * disposable. On the main thread it then sets msg.what, and sometimes msg.obj, before dispatching
 * the message to its target. The view tells results apart by code: 0 for a sign-in attempt, 1 for
 * the list, 2 for track data and 3 for a failed track query.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import com.nordatec.mnr.hism.mvp.model.SignInRepository;
import com.nordatec.mnr.hism.mvp.model.bean.TrackBean;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.SignInListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.SignInRequestVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SignInPresenter extends BasePresenter<SignInRepository> {

    /**
     * Given to each ErrorHandleSubscriber so request errors go to the app's shared handler; set to
     * null when the presenter is destroyed.
     */
    private RxErrorHandler mErrorHandler;

    //构造函数注入
    public  SignInPresenter (AppComponent appComponent){
        super(appComponent.repositoryManager().createRepository(SignInRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * A loading indicator covers the whole request; hideLoading sits in doFinally, so it fires
     * after success, error or disposal.
     */
    public void queryTrack(Message msg, String time){
        mModel.queryTrack(time)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> { addDispose(disposable); msg.getTarget().showLoading(); })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{msg.getTarget().hideLoading(); })
                .subscribe(new ErrorHandleSubscriber<BaseVo<TrackBean>>(mErrorHandler){

                    @Override
                    public void onNext(BaseVo<TrackBean> baseVo) {
                        if (baseVo.isSuccess()){
                            msg.what=2;
                            msg.obj = baseVo.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            // A failed track query sends code 3 and leaves msg.obj unset.
                            msg.what=3;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }
                });;
    }

    public void signInList(Message msg, String time){
        mModel.signInList(time)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> { addDispose(disposable); })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{})
                .subscribe(new ErrorHandleSubscriber<BaseVo<SignInListResponseVo>>(mErrorHandler){

                    @Override
                    public void onNext(BaseVo<SignInListResponseVo> baseVo) {
                        // The result of isSuccess is not used, so code 1 is sent whether or not
                        // the call succeeded, carrying whatever data the wrapper holds.
                        baseVo.isSuccess();
                        msg.what=1;
                        msg.obj = baseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });;
    }

    public void signIn(Message msg, SignInRequestVo requestVo){
        mModel.signIn(requestVo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> { addDispose(disposable); msg.getTarget().showLoading(); })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{msg.getTarget().hideLoading(); })
                .subscribe(new ErrorHandleSubscriber<SignInRequestVo>(mErrorHandler){
                    @Override
                    public void onNext(SignInRequestVo baseVo) {
                        msg.what=0;
                        msg.obj = baseVo;
                        msg.handleMessageToTargetUnrecycle();
                    }

                    // This override does not pass the error to the shared handler; a failed
                    // sign-in still reports code 0 to the view, but without setting msg.obj.
                    @Override
                    public void onError(Throwable t) {
                        msg.what=0;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}

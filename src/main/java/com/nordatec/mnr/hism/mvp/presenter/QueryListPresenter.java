/*
 * Drives the query-list screen. Each request method runs one QueryListRepository call on the io
 * scheduler, switches to the main thread, and reports the outcome by setting what (and sometimes
 * obj) on the caller's Message before dispatching it to its target. Request subscriptions go
 * through addDispose. The one-second polling timer is held separately in disposableTime, so every
 * startTime needs a matching endTime. Codes sent are 0, 1 and 2 for a list page and whether more
 * remain, 3 after a delete, 5 for polled states, 6 after a collection and 7 for PDF data.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.content.Context;

import com.nordatec.mnr.hism.mvp.model.QueryListRepository;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.QueryListRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.QueryListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.QueryStateResponseVo;
import com.nordatec.mnr.hism.mvp.ui.adapter.QueryListAdapter;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class QueryListPresenter extends BasePresenter<QueryListRepository>{
    private RxErrorHandler mErrorHandler;
    private Context context;
    /**
     * Polling timer created by startTime. It is not passed to addDispose, so only endTime stops
     * it.
     */
    private Disposable disposableTime;
    /**
     * Read by mapQueryList to compare the number of rows already held against the server's total.
     */
    private QueryListAdapter adapter;

    public QueryListPresenter(AppComponent appComponent,Context context,QueryListAdapter adapter) {
        super(appComponent.repositoryManager().createRepository(QueryListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.context = context;
        this.adapter = adapter;
    }

    public void getPdf(Message message,int geoUniqueId){
        mModel.getPdf(geoUniqueId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    message.getTarget().showLoading();
                })
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        // On failure no Message is sent; the server's msg text is shown as a toast
                        // instead.
                        if(baseVo.isSuccess()){
                            message.what = 7;
                            message.obj = baseVo.getData();
                            message.handleMessageToTargetUnrecycle();
                        }else {
                            ToastUtils.showShort(context,baseVo.getMsg());
                        }
                    }
                });
    }

    public void queryCollection(Message msg,String comment){
        mModel.queryCollection(comment)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        // Failures send nothing and show nothing. Success sends code 6 with no
                        // obj.
                        if(baseVo.isSuccess()){
                            msg.what = 6;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }
                });
    }

    public void startTime(Message msg,String ids){
        // Ticks every 1000 ms, the first after one second. Each tick starts a new getQueryState
        // request without waiting for the previous one to finish.
        disposableTime = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getQueryState(msg,ids);
                    }
                });
    }

    public void endTime(){
        if(disposableTime!=null) {
            disposableTime.dispose();
        }
    }

    public void getQueryState(Message msg, String ids){
        // Returns without a request when mModel is null, so a tick that arrives with no repository
        // does nothing.
        if(mModel==null){
            return;
        }
        mModel.getQueryState(ids)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Shows no loading indicator, because this runs once a second while polling.
                    addDispose(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<QueryStateResponseVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if(baseVo.isSuccess()){
                            // Code 5 carries the state list; unsuccessful responses are dropped
                            // without notice.
                            msg.what = 5;
                            msg.obj = baseVo.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }
                });
    }

    public void deleteQuery(Message msg,int geoUniqueId){
        mModel.deleteQuery(geoUniqueId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        // Code 3 is sent for every response, with no isSuccess check.
                        msg.what = 3;
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    public void mapQueryList(Message msg, QueryListRequestVo requestVo){
        mModel.mapQueryList(requestVo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    //显示进度条
                    if(requestVo.getPage()==0) {
                        msg.getTarget().showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->{
                    //隐藏进度条
                    if(requestVo.getPage()==0) {
                        msg.getTarget().hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<QueryListResponseVo>(mErrorHandler) {
                    @Override
                    public void onNext(QueryListResponseVo responseVo) {
                        // The same Message is dispatched twice. First it goes out as code 0 with
                        // the response as obj. Then what is overwritten to 1 or 2 while obj still
                        // holds the response.
                        msg.what = 0;
                        msg.obj = responseVo;
                        msg.handleMessageToTargetUnrecycle();
                        // Code 1 when the adapter holds fewer items than totalElements, code 2
                        // otherwise. For example, 20 held of 45 gives 1, and 45 of 45 gives 2.
                        if(adapter.getInfos().size()<responseVo.getTotalElements()){
                            msg.what = 1;
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.what = 2;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }
                });
    }

}

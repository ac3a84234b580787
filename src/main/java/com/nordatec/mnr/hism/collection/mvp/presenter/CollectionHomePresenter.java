/*
 * Loads the home counts or one page of a collection list, then hands the data to the Message's
 * target with what set to 0. All three list calls share listPage, so loading, errors and delivery
 * behave the same for each. Work runs on the io scheduler and results on the main thread, and each
 * subscription is registered with addDispose. A failed answer shows its message as a toast and
 * delivers nothing.
 */
package com.nordatec.mnr.hism.collection.mvp.presenter;

import android.content.Context;

import com.nordatec.mnr.hism.collection.mvp.model.CollectionHomeRepository;
import com.nordatec.mnr.hism.collection.mvp.model.vo.CollectionHomeResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.CollectionListRequestVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DataManagerResposenVo;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 资料采集首页
 * what 0: a list page (DataManagerResposenVo) or the home counts (CollectionHomeResponseVo).
 */
public class CollectionHomePresenter extends BasePresenter<CollectionHomeRepository> {
    private RxErrorHandler mErrorHandler;
    /**
     * Used only to show toasts, and held for as long as the presenter lives.
     */
    private Context context;

    public CollectionHomePresenter(AppComponent appComponent, Context context) {
        super(appComponent.repositoryManager().createRepository(CollectionHomeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.context = context;
    }

    /**
     * 首页汇总数据
     */
    public void collectionHomeData(Message msg) {
        mModel.collectionHomeData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseVo<CollectionHomeResponseVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<CollectionHomeResponseVo> baseVo) {
                        // On failure the target is never called, and the loading indicator is
                        // hidden only by doFinally.
                        if (!baseVo.isSuccess()) {
                            ToastUtils.showShort(context, baseVo.getMsg());
                            return;
                        }
                        // A success with null data is still delivered here, because only isSuccess
                        // is checked.
                        msg.what = 0;
                        msg.obj = baseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 本日采集列表
     */
    public void todayList(Message msg, int page, CollectionListRequestVo requestVo) {
        // The repository builds the request, and listPage does the threading, loading and
        // delivery.
        listPage(msg, mModel.todayList(page, requestVo));
    }

    /**
     * 累计采集列表
     */
    public void cumulativeList(Message msg, int page, CollectionListRequestVo requestVo) {
        listPage(msg, mModel.cumulativeList(page, requestVo));
    }

    /**
     * 按地类查询的采集列表
     */
    public void getCollectioinTypeData(Message msg, int page, CollectionListRequestVo requestVo) {
        listPage(msg, mModel.getCollectioinTypeData(page, requestVo));
    }

    /**
     * Shared by the three list calls, so all of them deliver a DataManagerResposenVo under what 0.
     */
    private void listPage(Message msg, Observable<BaseVo<DataManagerResposenVo>> observable) {
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseVo<DataManagerResposenVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<DataManagerResposenVo> baseVo) {
                        // A successful answer with no data is treated like a failure: its message
                        // is shown and nothing is delivered.
                        if (!baseVo.isSuccess() || baseVo.getData() == null) {
                            ToastUtils.showShort(context, baseVo.getMsg());
                            return;
                        }
                        msg.what = 0;
                        msg.obj = baseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Like the classify presenter, this clears only the field, not the handler already held by
        // running subscribers.
        this.mErrorHandler = null;
    }
}

/*
 * Fetches collection statistics for a date range from StatisticsRepository and hands them back
 * through an art Message. The call runs on the IO scheduler. It shows the target's loading
 * indicator when subscribed and hides it once the chain ends or is disposed. A reply flagged as
 * unsuccessful only toasts its server message. A successful one reaches the target with what 0 and
 * the data in obj. Stream errors go to the app's RxErrorHandler through ErrorHandleSubscriber.
 */
package com.nordatec.mnr.hism.collection.mvp.presenter;

import android.content.Context;

import com.nordatec.mnr.hism.collection.mvp.model.StatisticsRepository;
import com.nordatec.mnr.hism.collection.mvp.model.vo.StatisticsVo;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 统计模块; statistics answers with what 0 and the StatisticsVo.
 */
public class StatisticsPresenter extends BasePresenter<StatisticsRepository> {
    /**
     * Taken from the app component; onDestroy sets it to null.
     */
    private RxErrorHandler mErrorHandler;
    private Context context;

    public StatisticsPresenter(AppComponent appComponent, Context context) {
        super(appComponent.repositoryManager().createRepository(StatisticsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.context = context;
    }

    /**
     * 统计
     */
    public void statistics(Message msg, String startTime, String endTime) {
        // The dates go to the repository unchanged; CollectionStatisticsActivity passes yyyy-MM-dd
        // strings from the first of the month to today.
        mModel.statistics(startTime, endTime)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The subscription is handed to the base presenter, which owns its disposal.
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseVo<StatisticsVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<StatisticsVo> baseVo) {
                        // A failed reply sends no message, so the view only sees hideLoading and
                        // the toast.
                        if (!baseVo.isSuccess()) {
                            ToastUtils.showShort(context, baseVo.getMsg());
                            return;
                        }
                        // What 0 is the case the statistics screen's handleMessage switches on.
                        msg.what = 0;
                        msg.obj = baseVo.getData();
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

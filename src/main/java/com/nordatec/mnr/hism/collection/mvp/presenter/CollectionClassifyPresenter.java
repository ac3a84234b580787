/*
 * Requests one dictionary from the repository off the main thread and checks the answer on the
 * main thread, where it may show a toast. Subscriptions are registered with addDispose, so they
 * are tied to the presenter's lifecycle, and errors go to the shared RxErrorHandler through
 * ErrorHandleSubscriber.
 */
package com.nordatec.mnr.hism.collection.mvp.presenter;

import android.support.v4.app.FragmentActivity;

import com.nordatec.mnr.hism.collection.mvp.model.CollectionClassifyRepository;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 采集分类
 */
public class CollectionClassifyPresenter extends BasePresenter<CollectionClassifyRepository> {
    private RxErrorHandler mErrorHandler;

    /**
     * The repository comes from the app component's repository manager, and the error handler is
     * kept for later subscribers.
     */
    public CollectionClassifyPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CollectionClassifyRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 获取字典类型: the caller uses no answer; the user is told when the dictionary comes back empty.
     */
    public void getType(FragmentActivity activity, String type) {
        // subscribeOn moves the request to the io scheduler, and observeOn brings the answer back
        // to the main thread, which the toast needs.
        mModel.getType(type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<DictDetailVo>(mErrorHandler) {
                    @Override
                    public void onNext(DictDetailVo dictDetailVo) {
                        // The toast appears only when the answer or its content is null and an
                        // activity was given. A non-empty dictionary is not passed on anywhere.
                        if ((dictDetailVo == null || dictDetailVo.getContent() == null) && activity != null) {
                            ToastUtils.showShort(activity, "数据异常，请稍后重试");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscribers made earlier were given the handler in their constructor, so clearing the
        // field affects only later calls.
        this.mErrorHandler = null;
    }
}

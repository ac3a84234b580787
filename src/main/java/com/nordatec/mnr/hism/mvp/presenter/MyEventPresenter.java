/*
 * Handles the message-notification screen: marking messages read, deleting them and paging through
 * the list. Each is a repository call on an io thread, and its result returns to the view through
 * the supplied Message. The what codes keep the replies apart on one view: 0 for the list, 1 for a
 * read-state change, 2 for a delete. Loading is shown at subscription and hidden in doFinally,
 * which sits after observeOn so terminal events reach it on the main thread.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import com.nordatec.mnr.hism.mvp.model.MyEventRepository;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageListResponseVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Describe:消息
 */
public class MyEventPresenter extends BasePresenter<MyEventRepository> {
    private RxErrorHandler mErrorHandler;

    public MyEventPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyEventRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 消息状态改变
     */
    public void messageSataeChange(Message msg, String ids,String isOneKeyRead) {
        Map<String, String> params = new HashMap<>();
        params.put("ids", ids);
        // isReaded is always sent as "1", so this method can only mark messages read; ids and
        // isOneKeyRead pass through unchanged.
        params.put("isReaded","1");
        params.put("isOneKeyRead", isOneKeyRead);
        mModel.messageSataeChange(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        // A response that is not a success leaves the view without a what 1 reply.
                        if (baseVo.isSuccess()) {
                            msg.what = 1;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }
                    // With this empty onError, a failed state change reaches neither the error
                    // handler nor the view; only the loading indicator is hidden.
                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * 删除消息
     */
    public void deleteMessage(Message msg, String ids) {
        mModel.deleteMessage(ids).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo.isSuccess()) {
                            msg.what=2;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }
                });
    }

    /**
     * 获取消息通知，首页时显示加载框
     */
    public void messageList(Message msg, int page, String isReaded,String type) {
        mModel.messageList(page,isReaded,type).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Only the first page, page 0, shows and hides the loading indicator; later
                    // pages load without it.
                    if (page==0){
                        msg.getTarget().showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (page==0){
                        msg.getTarget().hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<MessageListResponseVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        msg.what=0;
                        msg.obj=baseVo.getData();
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

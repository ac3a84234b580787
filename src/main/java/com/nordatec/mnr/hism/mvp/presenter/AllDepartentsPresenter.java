/*
 * Runs three department queries through one RxJava pattern. Each repository call runs on the io
 * scheduler, and subscribing registers the disposable with addDispose and shows loading. Results
 * then switch to the main thread, and doFinally hides loading. Successful data goes back to the
 * Message target under its what code. A response with isSuccess false becomes a toast, and stream
 * errors go to mErrorHandler through ErrorHandleSubscriber.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.content.Context;

import com.nordatec.mnr.hism.mvp.model.AllDepartentsRepository;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.ContactTabVo;
import com.nordatec.mnr.hism.mvp.model.vo.DepartmentVo;
import com.nordatec.mnr.hism.mvp.model.vo.DeptResponseVo;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the department screens (all departments, and the department tree of one contact
 * tab). Each call shows loading on the Message target and reports back through msg.what:
 * 0 all departments, 20 department tree, 21 users of one department.
 */
public class AllDepartentsPresenter extends BasePresenter<AllDepartentsRepository> {
    /**
     * Comes from the AppComponent and is handed to every subscriber; onDestroy clears it, so no
     * request method may run after that.
     */
    private RxErrorHandler mErrorHandler;

    public AllDepartentsPresenter(AppComponent appComponent) {
        // The repository is created through the component's repositoryManager and is passed to the
        // base class, which exposes it as mModel.
        super(appComponent.repositoryManager().createRepository(AllDepartentsRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 所有部门
     */
    public void getDeptList(Context context, Message msg) {
        // The Context is used only for the failure toast.
        mModel.getDeptList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Runs at subscription, so loading appears before any result arrives.
                    msg.getTarget().showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<DeptResponseVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<DeptResponseVo> responseVo) {
                        if (responseVo.isSuccess()) {
                            msg.what = 0;
                            msg.obj = responseVo.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On an unsuccessful response nothing is sent to the target; only the
                            // toast shows, and doFinally still hides loading.
                            ToastUtils.showShort(context, responseVo.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取指定标签下部门树
     */
    public void getOrgTreeList(Message msg, String tabId) {
        // Takes no Context, because this path never shows a toast.
        mModel.getOrgTreeList(tabId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<DepartmentVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<DepartmentVo>> responseVo) {
                        // No isSuccess check here: every response reaches the target as what 20,
                        // carrying whatever getData() returns.
                        msg.what = 20;
                        msg.obj = responseVo.getData();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 获取指定标签下某一部门的人员列表; the department name travels back in msg.presenter.
     */
    public void getOrgUserList(Context context, Message msg, String tabId, String deptId, String deptName) {
        mModel.getOrgUserList(tabId, deptId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<ContactTabVo.UserListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<List<ContactTabVo.UserListBean>> responseVo) {
                        if (responseVo.isSuccess()) {
                            msg.what = 21;
                            msg.obj = responseVo.getData();
                            // deptName rides along in msg.presenter, so the view receives the name
                            // together with the user list without holding it separately.
                            msg.presenter = deptName;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(context, responseVo.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy(); a request started later would build its
        // ErrorHandleSubscriber with a null handler.
        this.mErrorHandler = null;
    }
}

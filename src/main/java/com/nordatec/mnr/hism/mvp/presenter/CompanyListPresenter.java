/*
 * Presenter for the registration flow that loads the organisation tree and a page of posts from
 * CompanyListRepository, and hands each list to the view. Both requests send their content through
 * a Message: `what` 0 for departments and 1 for posts. They show the target's pull-to-refresh
 * indicator while running. initRegist then opens RegisterActivity with the item the user chose,
 * using intentFlag to say whether it is a department node or a post.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;

import com.nordatec.mnr.hism.mvp.model.CompanyListRepository;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.ComppanyListVo;
import com.nordatec.mnr.hism.mvp.model.vo.PostListVo;
import com.nordatec.mnr.hism.mvp.ui.activity.RegisterActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

public class CompanyListPresenter extends BasePresenter<CompanyListRepository> {
    /**
     * Cleared in onDestroy, so subscriptions must not be started after the presenter is destroyed.
     */
    private RxErrorHandler mErrorHandler;
    private Context context;

    /**
     * The context is kept to build and start the RegisterActivity intent.
     */
    public CompanyListPresenter(AppComponent appComponent, Context context) {
        super(appComponent.repositoryManager().createRepository(CompanyListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.context = context;
    }

    /**
     * Presenter默认实现了LifecycleObserver，在此注解方法可以与 {@link Lifecycle} 同步
     * 在 {@link OnLifecycleEvent} 注解中声明要与Presenter绑定的 {@link Lifecycle.Event} 类型,即可在对应的 {@link Lifecycle.Event} 类型中触发此方法
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {//注意,此方法并不会主动调用,只有当Lifecycle感知到对应的事件后才会被触发
        // Only logs. It runs when the lifecycle owner reports ON_CREATE.
        Timber.d("onCreate");
    }

    /**
     * 获取机构
     *
     * @param msg
     */
    public void getAllDepts(Message msg) {
        // doFinally is placed after observeOn, so hiding the indicator runs on the main thread
        // after the result has been delivered.
        mModel.getAllDepts().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示下拉刷新的进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();//隐藏下拉刷新的进度条
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<ComppanyListVo>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseVo<ComppanyListVo> companyVoBaseVo) {
                        // Sends the tree's content as code 0 without checking the success flag.
                        msg.what = 0;
                        msg.obj = companyVoBaseVo.getData().getContent();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 获取岗位
     *
     * @param msg
     */
    public void getPost(Message msg, int deptId, int curPage, int pageSize) {
        // deptId, curPage and pageSize are passed to the repository unchanged. The result is sent
        // as code 1, like the departments, without a success check.
        mModel.getPostList(deptId, curPage, pageSize).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();//显示下拉刷新的进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();//隐藏下拉刷新的进度条
                })
                .subscribe(new ErrorHandleSubscriber<BaseVo<PostListVo>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseVo<PostListVo> voBaseVo) {
                        msg.what = 1;
                        msg.obj = voBaseVo.getData().getContent();
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }


    /**
     * 进入注册界面
     */
    public void initRegist(Object obj, int intentFlag) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("intentFlag", intentFlag);
        // With flag 1, obj may be any level of the department tree. The branches test the
        // innermost nested type first, and the first match becomes the "data" extra. An obj that
        // matches none of them, including null, starts the screen with only intentFlag.
        if (intentFlag == 1) {
            if (obj instanceof ComppanyListVo.ContentBean.ChildrenBeanX.ChildrenBean) {
                ComppanyListVo.ContentBean.ChildrenBeanX.ChildrenBean companyItem = (ComppanyListVo.ContentBean.ChildrenBeanX.ChildrenBean) obj;
                intent.putExtra("data", companyItem);
            } else if (obj instanceof ComppanyListVo.ContentBean.ChildrenBeanX) {
                ComppanyListVo.ContentBean.ChildrenBeanX childrenBeanX = (ComppanyListVo.ContentBean.ChildrenBeanX) obj;
                intent.putExtra("data", childrenBeanX);
            } else if (obj instanceof ComppanyListVo.ContentBean) {
                ComppanyListVo.ContentBean contentBean = (ComppanyListVo.ContentBean) obj;
                intent.putExtra("data", contentBean);
            } else if (obj instanceof ComppanyListVo) {
                ComppanyListVo contentBean = (ComppanyListVo) obj;
                intent.putExtra("data", contentBean);
            }
        } else if (intentFlag == 2) {
            // With flag 2, obj must be a post item or null, because any other type throws
            // ClassCastException. Any other flag starts the screen with only intentFlag.
            PostListVo.ContentBean postListVo = (PostListVo.ContentBean) obj;
            intent.putExtra("data", postListVo);
        }

        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the error handler reference after the base presenter's own teardown.
        mErrorHandler = null;
    }


}

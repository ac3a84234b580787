/*
 * Presenter for the task screens, whose methods do one of two jobs. Some open another activity,
 * passing task or event fields as Intent extras or as a query string built onto a web page URL.
 * The others call the repository on the io scheduler and register the disposable with addDispose.
 * They show a loading indicator on the Message target while the call runs, and hand the result
 * back by setting what and obj on the caller's Message. The error handler taken from the
 * AppComponent is shared by every subscriber and is cleared in onDestroy.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.mvp.model.MyTaskRepository;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.FlowQueryCheckResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.LowerRecordResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.TaskQueryResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.WaitEventResponseVo;
import com.nordatec.mnr.hism.mvp.ui.activity.EventLocationMapActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MapLocatinActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MapSpotListActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MyWebViewActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.TaskInfoActivity;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MyTaskPresenter extends BasePresenter<MyTaskRepository> {
    private RxErrorHandler mErrorHandler;

    public MyTaskPresenter(AppComponent appComponent) {
        // The repository created here becomes mModel, which every request method calls.
        super(appComponent.repositoryManager().createRepository(MyTaskRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Start and end times are joined with an empty string, so the receiving activity reads every
     * extra as a String.
     */
    public void intentInfo(Context context, TaskQueryResponseVo.ContentBean contentBean) {
        Intent intent = new Intent(context, TaskInfoActivity.class);
        intent.putExtra("taskName", contentBean.getName());
        intent.putExtra("startTime", contentBean.getStartTime() + "");
        intent.putExtra("endTime", contentBean.getEndTime() + "");
        intent.putExtra("taskDesc", contentBean.getTaskDescription());
        intent.putExtra("flowType", contentBean.getWfName());
        intent.putExtra("taskDemand", contentBean.getTaskDemand());
        context.startActivity(intent);
    }

    public void flowQuery(Message message, String featureId) {
        // Loading is shown when the call is subscribed and hidden in doFinally, which runs on
        // success, on error and on dispose.
        mModel.flowQuery(featureId).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            addDispose(disposable);
            message.getTarget().showLoading();
        }).doFinally(() -> {
            message.getTarget().hideLoading();
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<BaseVo<FlowQueryCheckResponseVo>>(mErrorHandler) {
            @Override
            public void onNext(BaseVo baseVo) {
                // The target tells this result apart by what code 5, and obj holds the unwrapped
                // data of the response.
                message.what = 5;
                message.obj = baseVo.getData();
                message.handleMessageToTargetUnrecycle();
            }
        });
    }

    /**
     * The context is cast to FragmentActivity, so a caller passing any other kind of Context gets
     * a ClassCastException.
     */
    public void withdrawDialog(Context context, Message message, String tbbh) {
        new MessageDialog.Builder((FragmentActivity) context)
                .setMessage("确定申请撤回吗？")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Only confirming sends the withdraw request; cancelling does nothing.
                        requestWithdraw(message, tbbh);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }

    public void requestWithdraw(Message message, String tbbh) {
        // The request body is a one-entry map keyed "tbbh" holding the given value.
        Map map = new HashMap<>();
        map.put("tbbh", tbbh);
        mModel.requestWithdraw(map).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            addDispose(disposable);
            message.getTarget().showLoading();
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            message.getTarget().hideLoading();
        }).subscribe(new ErrorHandleSubscriber<BaseVo>(mErrorHandler) {
            @Override
            public void onNext(BaseVo baseVo) {
                // Withdraw results arrive with what code 3.
                message.what = 3;
                message.obj = baseVo.getData();
                message.handleMessageToTargetUnrecycle();
            }
        });
    }

    public void lowerRecord(Message message, String tbbh) {
        mModel.lowerRecord(tbbh).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            addDispose(disposable);
            message.getTarget().showLoading();
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            message.getTarget().hideLoading();
        }).subscribe(new ErrorHandleSubscriber<BaseVo<List<LowerRecordResponseVo>>>(mErrorHandler) {
            @Override
            public void onNext(BaseVo baseVo) {
                // What code 0 is also used by getTaskList, so a target that receives both cannot
                // tell them apart by what alone.
                message.what = 0;
                message.obj = baseVo.getData();
                message.handleMessageToTargetUnrecycle();
            }
        });
    }

    public void report(Context context, String wkt, String sssx, String ssxz, String ssxzc, String FK_FlOW, String TaskNo, String featureId, double lon, double lat) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        // The token and user id are read from LoginSpAPI on each call. Values are joined into the
        // query as given, and the From parameter appears twice, first with one value and then with
        // "close".
        String url = Api.APP_DOMAIN + "/CCMobile/MyFlow.htm?From=evenList201902&token=" + LoginSpAPI.getToken(context) + "&userId=" + LoginSpAPI.getUserId(context) + "&graphics=" + wkt + "&featureId=" + featureId + "&FK_Flow=" + FK_FlOW + "&TaskNo=" + TaskNo + "&sssx=" + sssx + "&ssxz=" + ssxz + "&ssxzc=" + ssxzc + "&From=close";
        // Both coordinates are appended only when both are strictly positive. For example, lon
        // 116.4 with lat 39.9 adds "&lon=116.4&lat=39.9", while lon 0 adds neither.
        if (lon > 0 && lat > 0) {
            url += "&lon=" + lon + "&lat=" + lat;
        }
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public void eventInfo(Context context, WaitEventResponseVo.ContentBean contentBean) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        // The web page gets the event's flow, node, work and FID ids, its read flag, and its
        // atpara value as the Paras parameter.
        String url = Api.APP_DOMAIN + "/CCMobile/MyFlowGener.htm?" +
                "token=" + LoginSpAPI.getToken(context) +
                "&FK_flow=" + contentBean.getFkFlow() +
                "&FK_Node=" + contentBean.getFkNode() +
                "&WorkID=" + contentBean.getWorkId() +
                "&FID=" + contentBean.getFid() +
                "&IsRead=" + contentBean.getIsRead() +
                "&Paras=" + contentBean.getAtpara() +
                "&From=close";
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public void intentLocation(Context context, String wkt) {
        Intent intent = new Intent(context, EventLocationMapActivity.class);
        // This passes the integer 2 under "bLocation" along with the WKT geometry; intentLocation2
        // sends the same pair to a different activity.
        intent.putExtra("bLocation", 2);
        intent.putExtra("wktGeometry", wkt);
        context.startActivity(intent);
    }

    public void intentLocation2(Context context, String wkt, String taskName, String taskType) {
        Intent intent = new Intent(context, MapLocatinActivity.class);
        // Besides the geometry, this variant also passes the task name and type.
        intent.putExtra("bLocation", 2);
        intent.putExtra("wktGeometry", wkt);
        intent.putExtra("taskType", taskType);
        intent.putExtra("taskName", taskName);
        context.startActivity(intent);
    }

    /**
     * 待处理事件列表
     *
     * @param page
     */
    public void waitEventList(Message message, String taskId, int page, String keyWord) {
        mModel.waitEventList(taskId, page, keyWord).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            addDispose(disposable);
            // The indicator is shown only for page 0, so loading later pages adds no indicator,
            // yet hideLoading in doFinally is called for every page.
            if (page == 0)
                message.getTarget().showLoading();
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            message.getTarget().hideLoading();
        }).subscribe(new ErrorHandleSubscriber<BaseVo<WaitEventResponseVo>>(mErrorHandler) {
            @Override
            public void onNext(BaseVo<WaitEventResponseVo> contentBeanBaseVo) {
                // Pending-event results arrive with what code 2.
                message.what = 2;
                message.obj = contentBeanBaseVo.getData();
                message.handleMessageToTargetUnrecycle();
            }
        });
    }

    public void intentMapSpotList(Context context, String id) {
        Intent intent = new Intent(context, MapSpotListActivity.class);
        // The list activity receives only the task id under "taskId".
        intent.putExtra("taskId", id);
        context.startActivity(intent);
    }

    //我的任务
    public void getTaskList(Message msg, String ssmk, int page, int size, int flag) {
        // Here observeOn comes before doFinally, so hideLoading runs on the main thread. The
        // indicator is shown and hidden only when flag is 1, so other values load silently.
        mModel.getTaskList(ssmk, page, size).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            addDispose(disposable);
            if (flag == 1) {
                msg.getTarget().showLoading();//显示进度条
            }
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (flag == 1) {
                msg.getTarget().hideLoading();//隐藏进度条
            }
        }).subscribe(new ErrorHandleSubscriber<BaseVo<TaskQueryResponseVo>>(mErrorHandler) {
            @Override
            public void onNext(BaseVo<TaskQueryResponseVo> baseVo) {
                // Task list results use what code 0, the same code as lowerRecord.
                msg.what = 0;
                msg.obj = baseVo.getData();
                msg.handleMessageToTargetUnrecycle();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the handler after the base cleanup; a request method called afterwards would
        // build its subscriber with a null handler.
        this.mErrorHandler = null;
    }
}

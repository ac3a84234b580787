/*
 * Fetches the leader dashboard data from LeaderRepository: a paged population list, pie chart, bar
 * chart and today-or-total figures. It hands each result to the view through the passed Message,
 * whose what field tells the view which result arrived: 0 list, 1 today/total, 2 pie, 3 bar, 4
 * region picked, 5 date picked. Each request runs on the io scheduler, is registered with
 * addDispose when it subscribes, and delivers on the main thread. Errors go to the shared
 * RxErrorHandler through ErrorHandleSubscriber, so no onError is written here. The two picker
 * dialogs write their choice into a TextView and signal the view the same way.
 */
package com.nordatec.mnr.hism.mvp.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.nordatec.mnr.hism.mvp.model.LeaderRepository;
import com.nordatec.mnr.hism.mvp.model.bean.LeaderLisResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.BarChartResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.LeaderTodayResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.PieChartResponseVo;
import com.nordatec.mnr.hism.mvp.ui.activity.LeaderListActivity;
import com.nordatec.mnr.hism.mvp.ui.dialog.AddressDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.DateDialog;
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
 * 领导端presenter
 */
public class LeaderPresenter extends BasePresenter<LeaderRepository> {

    /**
     * Shared by every ErrorHandleSubscriber built in this class; it is taken once from the app
     * component.
     */
    private RxErrorHandler mErrorHandler;


    public LeaderPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(LeaderRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * 跳转领导端行政单位对应的人口列表
     *
     * @param mContext
     * @param taskId
     * @param nodeName
     * @param districtId
     * @param pieChartResponseVo
     */
    public void intentLeaderList(Context mContext, String taskId, String nodeName, String districtId, PieChartResponseVo pieChartResponseVo) {
        // Opens the population list for one region, carrying the task id, node name, region id and
        // the pie chart data as extras.
        Intent intent = new Intent(mContext, LeaderListActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("nodeName", nodeName);
        intent.putExtra("districtId", districtId);
        intent.putExtra("pieChartResponseVo", pieChartResponseVo);
        mContext.startActivity(intent);
    }


    /**
     * 获取领导端人口列表
     *
     * @param mContext
     * @param message
     * @param page
     * @param taskId
     * @param districtId
     * @param startTime
     * @param endTime
     * @param nodeName
     */
    public void leaderList(Context mContext, Message message, int page, String taskId, String districtId, String startTime, String endTime, String nodeName) {
        ((LeaderRepository) mModel).leaderList(page, taskId, districtId, startTime, endTime, nodeName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Ties the request to the presenter's disposables so it can be cancelled
                    // together with the presenter.
                    addDispose(disposable);
                    // Only the first page (page 0) shows the loading indicator, so loading a later
                    // page, for example page 2, runs without it. The same check in doFinally keeps
                    // each hide paired with a show.
                    if (page == 0) {
                        message.getTarget().showLoading();
                    }
                })
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so the indicator shown for
                    // page 0 is hidden in every one of these cases.
                    if (page == 0) {
                        message.getTarget().hideLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<LeaderLisResponseVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo<LeaderLisResponseVo> baseVo) {
                        // On a failed response the view gets no message, and the server's msg is
                        // shown as a toast instead.
                        if (baseVo.isSuccess()) {
                            //成功后将返回的数据传给页面
                            message.what = 0;
                            message.obj = baseVo.getData();
                            // The unrecycle variant hands the message to the view without
                            // recycling it, so the caller's Message object can be reused for later
                            // pages.
                            message.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.showShort(mContext, baseVo.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取饼状图数据
     *
     * @param message
     * @param taskId
     * @param districtId
     * @param startTime
     * @param endTime
     */
    public void getPieChartData(Message message, String taskId, String districtId, String startTime, String endTime) {
        ((LeaderRepository) mModel).peiChart(taskId, districtId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Unlike the list, the pie chart shows the loading indicator on every call,
                    // and doFinally hides it on every call.
                    message.getTarget().showLoading();
                })
                .doFinally(() -> {
                    message.getTarget().hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<PieChartResponseVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        // Delivered under code 2 with getData passed on as returned; isSuccess is
                        // not checked here.
                        message.what = 2;
                        message.obj = baseVo.getData();
                        message.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 获取柱状图数据
     *
     * @param message
     * @param taskId
     * @param districtId
     * @param startTime
     * @param endTime
     */
    public void getBarChartData(Message message, String taskId, String districtId, String startTime, String endTime) {
        ((LeaderRepository) mModel).barChart(taskId, districtId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Bar chart and today data load without a loading indicator, and their
                    // doFinally blocks do nothing.
                    addDispose(disposable);
                })
                .doFinally(() -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<BarChartResponseVo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        // Delivered under code 3 with the data as returned; isSuccess is not
                        // checked.
                        message.what = 3;
                        message.obj = baseVo.getData();
                        message.handleMessageToTargetUnrecycle();
                    }
                });
    }

    /**
     * 获取今日数据或者总数据
     *
     * @param message
     * @param taskid
     * @param districtId
     */
    public void getTodayOrTotalData(Message message, String taskid, String districtId) {
        ((LeaderRepository) mModel).today(taskid, districtId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                })
                .doFinally(() -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseVo<List<LeaderTodayResponseVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseVo baseVo) {
                        // Code 1; obj is the list of LeaderTodayResponseVo taken from the
                        // response.
                        message.what = 1;
                        message.obj = baseVo.getData();
                        message.handleMessageToTargetUnrecycle();
                    }
                });


    }


    /**
     * 选择地区
     *
     * @param mContext
     * @param message
     */
    public void selectAddress(Context mContext, Message message, TextView tv) {
        // The context is cast to FragmentActivity, so callers must pass one or a
        // ClassCastException follows.
        new AddressDialog.Builder((FragmentActivity) mContext, 1, false)
                .setTitle("选择地区")
                .setLevelControl(true)
                .setListener(new AddressDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, String province, String city, String area, String mNext, String id) {
                        // The TextView shows province, city, area and the next level joined with
                        // no separator, while its tag keeps the selected id. The id therefore has
                        // to be read from the tag, not from the text.
                        tv.setText(province + city + area + mNext);
                        tv.setTag(id);
                        // Code 4 only signals that a region was picked. obj is not set here, so
                        // the view reads the choice from the TextView.
                        message.what = 4;
                        message.handleMessageToTargetUnrecycle();
                    }

                    // The multi-level check callback and the cancel callback do nothing here; only
                    // a single selection updates the view.
                    @Override
                    public void onSelectedCheck(Dialog dialog, String province, String provinceId, String city, String cityId, String area, String areaId, String mNext, String mNextId) {
                        // 无需实现
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        // 无需实现
                    }
                })
                .show();
    }

    /*
     * 选择时间并显示到文本框
     */
    public void selectTime(Context mContext, Message message, String title, TextView tv) {
        // Needs a FragmentActivity context, like the region picker.
        new DateDialog.Builder((FragmentActivity) mContext, true)
                .setTitle(title)
                .setListener(new DateDialog.OnListener() {

                    @Override
                    public void onSelected(Dialog dialog, int year, int month, int day) {
                        // Written as year-month-day without zero padding, so month 3 and day 5 end
                        // in "-3-5"; month is shown as the dialog passes it.
                        tv.setText(year + "-" + month + "-" + day);
                        // Code 5 carries no obj; the view reads the chosen date from the TextView.
                        message.what = 5;
                        message.handleMessageToTargetUnrecycle();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        // 无需实现
                    }
                })
                .show();
    }


}

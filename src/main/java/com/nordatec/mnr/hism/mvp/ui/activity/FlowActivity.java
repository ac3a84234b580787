/*
 * Shows one month of per-day flow and wifi figures as a horizontal list of columns, with a date
 * dialog for choosing another month. initData fills the header labels with today's date, asks
 * MyPresenter for the current month, and sets the adapter over the shared list. Choosing a month
 * in the dialog updates selectedYear and selectedMonth and sends the request again. The reply
 * arrives in handleMessage with what 0, which rebuilds the list as one entry per day of the
 * selected month and sets the total.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.utils.DataUtils;
import com.nordatec.mnr.hism.mvp.model.vo.FlowResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.MyPresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.FlowAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.DateDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class FlowActivity extends MyBaseActivity<MyPresenter> implements IView {


    @BindView(R.id.tv_flow_total)
    TextView tv_flow_total;
    @BindView(R.id.tv_wifi)
    TextView tv_wifi;
    @BindView(R.id.tv_date)
    TextView tv_data;
    @BindView(R.id.tv_currenttv_month)
    TextView tv_currenttv_month;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;

    @BindView(R.id.rv_column)
    RecyclerView rvColumn;
    private LoadingDialog loadingDialog;
    /**
     * Largest single flow or wifi value seen so far. It is public and static, so all instances
     * share it. handleMessage only ever raises it, so it carries over from one month's reply to
     * the next.
     */
    public static long flowMax = 0;
    /**
     * Backing list given to the adapter. It is only cleared and refilled in place, so
     * notifyDataSetChanged is enough to refresh the view.
     */
    private List<FlowResponseVo.ContentBean> list = new ArrayList<>();
    private FlowAdapter adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Year and month of the data last requested. handleMessage uses them to decide how many day
     * slots to build, so they must be set before each request is sent.
     */
    private int selectedYear = DataUtils.getYear();
    private int selectedMonth = DataUtils.getMonth();

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_flow;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        TextView tv_time_select = findViewById(R.id.tv_time_select);
        // Header shows year and month, built from separate getters and joined with the 年 and 月
        // characters.
        tv_time_select.setText(DataUtils.getYear() + "年" + DataUtils.getMonth() + "月");
        tv_currenttv_month.setText(DataUtils.getMonth() + "月总计");
        String nowTime = DataUtils.getYear() + "年" + DataUtils.getMonth() + "月" + DataUtils.getDay() + "日";
        tv_data.setText(nowTime);
        tv_end_date.setText("截止日期" + nowTime);

        // Initial request for the current month, joined as year, a dash, then the month string.
        String time = DataUtils.getYear() + "-" + DataUtils.getMonthStr();
        mPresenter.getMonthFlow(Message.obtain(this), time);
        //设置adapter
        adapter = new FlowAdapter(list, this);
        //设置布局管理器
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        ArtUtils.configRecyclerView(rvColumn, mLayoutManager);
        rvColumn.setAdapter(adapter);
        //设置点击事件
        tv_time_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DateDialog.Builder(FlowActivity.this, false)
                        .setTitle("请选择日期")
                        .setListener(new DateDialog.OnListener() {
                            @Override
                            public void onSelected(Dialog dialog, int year, int month, int day) {
                                tv_time_select.setText(year + "年" + month + "月");
                                tv_currenttv_month.setText(month + "月总计");
                                // Stored before the request is sent so that the reply is laid out
                                // with this month's day count.
                                selectedYear = year;
                                selectedMonth = month;
                                // The month is zero-padded to two digits: month 3 sends year +
                                // "-03", while month 11 sends year + "-11".
                                if (month < 10) {
                                    mPresenter.getMonthFlow(Message.obtain(FlowActivity.this), year + "-0" + month);
                                } else {
                                    mPresenter.getMonthFlow(Message.obtain(FlowActivity.this), year + "-" + month);
                                }

                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public
    @Nullable
    MyPresenter obtainPresenter() {
        // The presenter gets the app component and this activity as its view, so its results come
        // back through handleMessage.
        return new MyPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {
        // A new dialog is created on each call, and hideLoading dismisses only the one created
        // most recently.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Only what 0 is handled here; any other code is ignored.
        if (message.what == 0) {
            // Cleared first so that the empty-result path below also empties the chart before the
            // toast.
            list.clear();
            if (message.obj == null) {
                adapter.notifyDataSetChanged();
                ToastUtils.showShort(this, "当月无流量统计信息！");
                return;
            }
            FlowResponseVo responseVo = (FlowResponseVo) message.obj;
            List<FlowResponseVo.ContentBean> content = responseVo.getContent();
            // The total is integer-divided by 1024 twice, so "5242880" gives 5 and "1048575" gives
            // 0. A null or non-numeric total makes Long.parseLong throw.
            tv_flow_total.setText("" + Long.parseLong(responseVo.getTotalFlow()) / 1024 / 1024);
            //按日期重新包装流量数据和wifi数据
            int maxday = DataUtils.getDays(selectedYear, selectedMonth);
            for (int i = 0; i < maxday; i++) {
                FlowResponseVo.ContentBean contentBean = new FlowResponseVo.ContentBean();
                contentBean.setFlow("0");
                contentBean.setIndex(i + 1);
                list.add(contentBean);
                // Linear scan for the first record whose createTime falls on day i + 1. A match
                // replaces the placeholder at position i and ends the scan, so later records for
                // the same day are ignored.
                for (int j = 0; j < content.size(); j++) {
                    FlowResponseVo.ContentBean flowBean = content.get(j);
                    String time = "" + flowBean.getCreateTime();
                    int currenttv_month = DataUtils.getDay(DataUtils.timeStampDate(time));
                    if (i + 1 != currenttv_month) {
                        continue;
                    } else {
                        flowBean.setIndex(i + 1);
                        // Flow is a comma-separated pair: "1200,300" gives l = 1200 and wifi =
                        // 300. A value of "1200" has no second part, so s[1] throws, the error is
                        // logged and wifi stays 0.
                        String[] s = flowBean.getFlow().split(",");
                        long l = Long.parseLong(s[0]);
                        long wifi = 0;
                        try {
                            wifi = Long.parseLong(s[1]);
                        } catch (Exception e) {
                            Log.e("xxx", e.getMessage());
                        }
                        flowBean.setFlowNum(l);
                        flowBean.setWifi(wifi);
                        // Both the flow and the wifi value feed the same shared maximum.
                        if (l > flowMax) {
                            flowMax = l;
                        }
                        if (wifi > flowMax) {
                            flowMax = wifi;
                        }
                        list.set(i, flowBean);
                        break;
                    }
                }
            }
            adapter.notifyDataSetChanged();
            //定位到几号
            if (DataUtils.getDay() > 8) {
                mLayoutManager.scrollToPosition(DataUtils.getDay() - 4);
            }
        }
    }
}

/*
 * Shows one task's details taken from the launching intent. initView copies six string extras into
 * fields before returning the layout. initData then writes them into four setting rows and two
 * text views, formatting the start and end times through DataUtils.timeStampDate. Presenter
 * messages are ignored.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.utils.DataUtils;
import com.nordatec.mnr.hism.mvp.ui.widget.SettingBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * 任务详情
 */
public class TaskInfoActivity extends MyBaseActivity implements IView {


    @BindView(R.id.sb_task_name)
    SettingBar sb_task_name;
    @BindView(R.id.sb_flow_type)
    SettingBar sb_flow_type;

    @BindView(R.id.sb_start_time)
    SettingBar sb_start_time;

    @BindView(R.id.sb_end_time)
    SettingBar sb_end_time;

    @BindView(R.id.et_task_desc)
    TextView et_task_desc;

    @BindView(R.id.et_task_demand)
    TextView et_task_demand;

    private String taskName;
    private String startTime;
    private String endTime;
    private String taskDesc;
    private String flowType;
    private String taskDemand;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        // An absent extra leaves its field null, and that null is passed unchanged to the view or
        // to timeStampDate.
        taskName = getIntent().getStringExtra("taskName");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        taskDesc = getIntent().getStringExtra("taskDesc");
        flowType = getIntent().getStringExtra("flowType");
        taskDemand = getIntent().getStringExtra("taskDemand");

        return R.layout.activity_task_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Start and end times arrive as raw strings and are converted for display; the other four
        // values are shown as given.
        sb_end_time.setRightText(DataUtils.timeStampDate(endTime));
        sb_flow_type.setRightText(flowType);
        sb_start_time.setRightText(DataUtils.timeStampDate(startTime));
        sb_task_name.setRightText(taskName);

        et_task_demand.setText(taskDemand);
        et_task_desc.setText(taskDesc);
    }

    /**
     * Messages are ignored here, and nothing is displayed.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }
}

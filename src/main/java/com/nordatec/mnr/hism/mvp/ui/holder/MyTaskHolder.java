/*
 * Binds one task row: the task name, start and end dates cut from formatted timestamps, and three
 * actions. The report action is visible only while the current time lies between the task's start
 * and end times. Each action's click is forwarded to the ClickListener with the row position.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.DataUtils;
import com.nordatec.mnr.hism.mvp.model.vo.TaskQueryResponseVo;

import me.jessyan.art.base.BaseHolder;

public class MyTaskHolder extends BaseHolder<TaskQueryResponseVo.ContentBean> {

    private TextView tv_taskName;
    private TextView tv_taskTime;
    private TextView tv_eventNum;
    private TextView tv_event;
    private TextView tv_mapSpot;
    private TextView tv_report;
   private ClickListener clickListener;

    /**
     * clickListener must be non-null, because the click handlers call it without checking.
     */
    public MyTaskHolder(View itemView, ClickListener clickListener) {
        super(itemView);
        tv_taskName = (TextView)itemView.findViewById(R.id.tv_task_name);
        tv_taskTime = (TextView) itemView.findViewById(R.id.tv_task_time);
        tv_eventNum = (TextView) itemView.findViewById(R.id.tv_event_num);
        tv_event = (TextView)itemView.findViewById(R.id.tv_event);
        tv_mapSpot = (TextView) itemView.findViewById(R.id.tv_map_spot);
        tv_report = (TextView) itemView.findViewById(R.id.tv_report);
        this.clickListener=clickListener;
    }



    @Override
    public void setData(@NonNull TaskQueryResponseVo.ContentBean data, final int position ) {
       // Concatenating with "" turns the numeric timestamp into the string form that
       // DataUtils.timeStampDate takes.
       String startTime = DataUtils.timeStampDate(data.getStartTime() + "");
        String endTime = DataUtils.timeStampDate(data.getEndTime() + "");
        tv_taskName.setText("任务名称：" + data.getName());
        // substring drops the last 8 characters of the formatted string. The string must therefore
        // be at least 8 characters long, or substring throws.
        tv_taskTime.setText("开始日期：" + startTime.substring(0, startTime.length() - 8));
        tv_eventNum.setText("结束日期：" + endTime.substring(0, startTime.length() - 8));
        // 判断时间是否在开始和结束时间之间
        long nowTime = System.currentTimeMillis();
        // Both bounds are exclusive millisecond comparisons. At exactly the start or end time the
        // report action is hidden, and one millisecond after the start it is shown.
        if (!(nowTime > data.getStartTime() && nowTime < data.getEndTime())) {
            tv_report.setVisibility( View.GONE);
        }else {
            tv_report.setVisibility( View.VISIBLE);
        }
        // Listeners are set again on each bind so that they capture this row's position.
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onReportClick(position);
            }
        });
        tv_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onEventClick(position);
            }
        });
        tv_mapSpot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onMapSpotClick(position);
            }
        });

    }


    public  interface ClickListener{
        public  void  onReportClick(int position);
        public  void  onEventClick(int position);
        public  void  onMapSpotClick(int position);
    }

}

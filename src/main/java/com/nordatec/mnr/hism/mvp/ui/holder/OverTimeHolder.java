/*
 * Binds one overdue-task row from HomeStatisticsResponseVo.OverTimeBean: sdt goes to
 * tv_event_name, the task name to tv_illegal_name and the overdue days to tv_overtime_day.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.HomeStatisticsResponseVo;

import me.jessyan.art.base.BaseHolder;

public class OverTimeHolder extends BaseHolder<HomeStatisticsResponseVo.OverTimeBean> {
    private TextView tv_event_name, tv_illegal_name, tv_overtime_day;

    public OverTimeHolder(View itemView) {
        super(itemView);
        tv_event_name = itemView.findViewById(R.id.tv_event_name);
        tv_illegal_name = itemView.findViewById(R.id.tv_illegal_name);
        tv_overtime_day = itemView.findViewById(R.id.tv_overtime_day);
    }

    @Override
    public void setData(@NonNull HomeStatisticsResponseVo.OverTimeBean data, int position) {
        tv_event_name.setText(data.getSdt());
        // overdate is a string; "0" gives 今天超时 and any other value is inserted as is, so "3" gives
        // 超时3天.
        if ("0".equals(data.getOverdate())) {
            tv_overtime_day.setText("今天超时");
        } else {
            tv_overtime_day.setText("超时" + data.getOverdate() + "天");
        }
        tv_illegal_name.setText(data.getTaskname());
    }
}

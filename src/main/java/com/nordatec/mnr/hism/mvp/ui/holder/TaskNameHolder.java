/*
 * Shows a task's name in one text view of a list row; tv_name is assigned by
 * TaskNameHolder_ViewBinding, so that binding must be in place before setData is called.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.TaskQueryResponseVo;

import me.jessyan.art.base.BaseHolder;

public class TaskNameHolder extends BaseHolder<TaskQueryResponseVo.ContentBean> {
    @BindView(R.id.tv_name)
    TextView tv_name;
    public TaskNameHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull TaskQueryResponseVo.ContentBean data, int position) {
        tv_name.setText(data.getName());
    }
}

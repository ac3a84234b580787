/*
 * Binds task query entries to rows, reusing the terrain_type_item layout and giving each row a
 * TaskNameHolder built from the row view alone.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.TaskQueryResponseVo;
import com.nordatec.mnr.hism.mvp.ui.holder.TaskNameHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class TaskNameAdapter extends DefaultAdapter<TaskQueryResponseVo.ContentBean> {

    public TaskNameAdapter(List<TaskQueryResponseVo.ContentBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<TaskQueryResponseVo.ContentBean> getHolder(@NonNull View v, int viewType) {
        // The holder gets only the view; no listener or Context is passed from here.
        return new TaskNameHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.terrain_type_item;
    }
}

/*
 * Binds TaskQueryResponseVo.ContentBean tasks to rows of task_item; each row is a MyTaskHolder
 * sharing the single click listener given at construction.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.TaskQueryResponseVo;
import com.nordatec.mnr.hism.mvp.ui.holder.MyTaskHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MyTaskAdapter extends DefaultAdapter<TaskQueryResponseVo.ContentBean> {
    private MyTaskHolder.ClickListener clickListener;

    public MyTaskAdapter(List<TaskQueryResponseVo.ContentBean> infos, MyTaskHolder.ClickListener clickListener) {
        super(infos);
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public BaseHolder<TaskQueryResponseVo.ContentBean> getHolder(@NonNull View v, int viewType) {
        // No context is kept here; the holder gets only the view and the listener.
        return new MyTaskHolder(v, clickListener);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.task_item;
    }
}

/*
 * Binds FlowResponseVo.ContentBean items to rows inflated from flow_item. Each FlowHolder is given
 * the context stored at construction.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.FlowResponseVo;
import com.nordatec.mnr.hism.mvp.ui.holder.FlowHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class FlowAdapter extends DefaultAdapter<FlowResponseVo.ContentBean> {
/**
 * Supplied once in the constructor and shared by every holder this adapter creates.
 */
private Context context;
    public FlowAdapter(List<FlowResponseVo.ContentBean> infos,Context context) {
        super(infos);
        this.context=context;
    }

    @NonNull
    @Override
    public BaseHolder<FlowResponseVo.ContentBean> getHolder(@NonNull View v, int viewType) {
        // Called for each newly inflated row view; holders are then reused across items.
        return new FlowHolder(v,context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.flow_item;
    }
}

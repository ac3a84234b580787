/*
 * Displays map spot entries in rows inflated from item_work_flow, giving each WorkFlowHolder the
 * Context, its row view and the single click listener supplied at construction, so every row
 * reports to the same callback.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.MapSpotListResponseVo;
import com.nordatec.mnr.hism.mvp.ui.holder.WorkFlowHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class WorkFlowAdapter extends DefaultAdapter<MapSpotListResponseVo.ContentBean> {

    /**
     * Shared by all holders; stored once here and passed unchanged to each.
     */
    private WorkFlowHolder.ClickListener clickListener;
    private Context context;

    /**
     * Context comes first here, unlike the other adapters in this package that take the item list
     * first.
     */
    public WorkFlowAdapter(Context context, List<MapSpotListResponseVo.ContentBean> infos, WorkFlowHolder.ClickListener clickListener) {
        super(infos);
        this.clickListener = clickListener;
        this.context = context;
    }

    @NonNull
    @Override
    public BaseHolder<MapSpotListResponseVo.ContentBean> getHolder(@NonNull View v, int viewType) {
        return new WorkFlowHolder(context, v, clickListener);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_work_flow;
    }

}

/*
 * Renders WaitEventResponseVo.ContentBean events with one MyEventHolder per row, built from the
 * stored context and click listener.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.WaitEventResponseVo;
import com.nordatec.mnr.hism.mvp.ui.holder.MyEventHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MyEventAdapter extends DefaultAdapter<WaitEventResponseVo.ContentBean> {
    private Context context;
    private MyEventHolder.ClickListener clickListener;

    public MyEventAdapter(Context context, List<WaitEventResponseVo.ContentBean> infos, MyEventHolder.ClickListener clickListener) {
        super(infos);
        this.context = context;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public BaseHolder<WaitEventResponseVo.ContentBean> getHolder(@NonNull View v, int viewType) {
        return new MyEventHolder(context, v, clickListener);
    }

    @Override
    public int getLayoutId(int viewType) {
        // This is the same layout resource the spot list uses, so edits to map_spot_item change
        // both lists.
        return R.layout.map_spot_item;
    }
}

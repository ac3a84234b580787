/*
 * Lists HomeStatisticsResponseVo.OverTimeBean entries in the home_overtime_item layout; each row
 * is an OverTimeHolder built from its view alone.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.HomeStatisticsResponseVo;
import com.nordatec.mnr.hism.mvp.ui.holder.OverTimeHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class OverTimeAdapter extends DefaultAdapter<HomeStatisticsResponseVo.OverTimeBean> {
    /**
     * Takes the item list as its only input and passes it to the base adapter unchanged.
     */
    public OverTimeAdapter(List<HomeStatisticsResponseVo.OverTimeBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<HomeStatisticsResponseVo.OverTimeBean> getHolder(@NonNull View v, int viewType) {
        return new OverTimeHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_overtime_item;
    }
}

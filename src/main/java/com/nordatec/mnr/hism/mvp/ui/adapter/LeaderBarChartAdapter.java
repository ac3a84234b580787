/*
 * Supplies the row layout and holder for a list of BarChartBean items. DefaultAdapter gets the
 * leader bar-chart item layout from getLayoutId and a LeaderBarChartHolder from getHolder. Each
 * holder is built with the context given at construction.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.bean.BarChartBean;
import com.nordatec.mnr.hism.mvp.ui.holder.LeaderBarChartHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class LeaderBarChartAdapter extends DefaultAdapter<BarChartBean> {

    /**
     * Only used when creating holders.
     */
    private Context context;
    public LeaderBarChartAdapter(List<BarChartBean> infos, Context context) {
        super(infos);
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.leader_batchat_item;
    }

    @NonNull
    @Override
    public BaseHolder<BarChartBean> getHolder(@NonNull View v, int viewType) {
        return new LeaderBarChartHolder(v, context);
    }
}

/*
 * Supplies the row layout and holder for a list of LegnedsBean entries nested in LegendResponseVo
 * layers. Every row uses the legend item layout and is filled by a LegendHolder, which gets the
 * stored context.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.LegendResponseVo;
import com.nordatec.mnr.hism.mvp.ui.holder.LegendHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class LegendAdapter extends DefaultAdapter<LegendResponseVo.LayersBean.LegnedsBean> {

    /**
     * Only passed to holders.
     */
    private Context context;
    public LegendAdapter(List<LegendResponseVo.LayersBean.LegnedsBean> infos, Context context) {
        super(infos);
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.legend_item;
    }

    @NonNull
    @Override
    public BaseHolder<LegendResponseVo.LayersBean.LegnedsBean> getHolder(@NonNull View v, int viewType) {
        return new LegendHolder(v, context);
    }
}

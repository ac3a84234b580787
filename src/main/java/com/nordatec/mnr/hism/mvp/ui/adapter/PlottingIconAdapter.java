/*
 * Binds a list of plotting icon entries to RecyclerView rows through the base DefaultAdapter:
 * every row inflates the plotting_icon_item layout and gets a PlottingIconHolder built with the
 * Context given at construction.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingIconResponseVo;
import com.nordatec.mnr.hism.mvp.ui.holder.PlottingIconHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class PlottingIconAdapter extends DefaultAdapter<PlottingIconResponseVo.ContentBean> {

    /**
     * Kept only to hand to each new holder; the adapter itself never reads it.
     */
    private Context context;

    public PlottingIconAdapter(List<PlottingIconResponseVo.ContentBean> infos, Context context) {
        super(infos);
        this.context = context;
    }

    @NonNull
    @Override
    public BaseHolder<PlottingIconResponseVo.ContentBean> getHolder(@NonNull View v, int viewType) {
        return new PlottingIconHolder(v, context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.plotting_icon_item;
    }
}

/*
 * Renders MapSpotListResponseVo.ContentBean items with the map_spot_item layout, creating one
 * MapSpotHolder per row from the stored context and click listener. The constructor takes the
 * context first and the item list second.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.MapSpotListResponseVo;
import com.nordatec.mnr.hism.mvp.ui.holder.MapSpotHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MapSpotAdapter extends DefaultAdapter<MapSpotListResponseVo.ContentBean> {
    private Context context;
    private MapSpotHolder.ClickListener clickListener;

    public MapSpotAdapter(Context context, List<MapSpotListResponseVo.ContentBean> infos, MapSpotHolder.ClickListener clickListener) {
        super(infos);
        this.clickListener = clickListener;
        this.context = context;
    }

    @NonNull
    @Override
    public BaseHolder<MapSpotListResponseVo.ContentBean> getHolder(@NonNull View v, int viewType) {
        // The holder constructor takes the context before the view, and every row shares the one
        // click listener.
        return new MapSpotHolder(context, v, clickListener);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.map_spot_item;
    }
}

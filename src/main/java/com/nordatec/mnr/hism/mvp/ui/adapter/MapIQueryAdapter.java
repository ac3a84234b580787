/*
 * Binds a list of MapIQueryResponseVo items to rows of the map_i_query_item layout, building one
 * MapIQueryHolder per row. Every holder receives the context, click listener and pick-up flag
 * stored at construction.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.MapIQueryResponseVo;
import com.nordatec.mnr.hism.mvp.ui.holder.MapIQueryHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MapIQueryAdapter extends DefaultAdapter<MapIQueryResponseVo> {
    private Context context;
    /**
     * Passed unchanged to every holder. It stays 0 when the three-argument constructor is used,
     * and the four-argument constructor sets it.
     */
    private int isPickUpTBBH = 0;
    private MapIQueryHolder.ItemClickListener itemClickListener;

    public MapIQueryAdapter(List<MapIQueryResponseVo> infos, Context context, MapIQueryHolder.ItemClickListener itemClickListener) {
        super(infos);
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    public MapIQueryAdapter(List<MapIQueryResponseVo> infos, Context context, MapIQueryHolder.ItemClickListener itemClickListener, int isPickUpTBBH) {
        super(infos);
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.isPickUpTBBH = isPickUpTBBH;
    }

    @NonNull
    @Override
    public BaseHolder<MapIQueryResponseVo> getHolder(@NonNull View v, int viewType) {
        // viewType is ignored, so every row gets the same holder type with the same shared
        // listener and flag.
        return new MapIQueryHolder(v, context, itemClickListener, isPickUpTBBH);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.map_i_query_item;
    }
}

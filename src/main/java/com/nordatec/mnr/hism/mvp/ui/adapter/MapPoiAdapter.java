/*
 * Shows IMapPoiResponseVo.PoisBean entries as list rows whose layout depends on a flag: flag 1
 * selects poi_item, and any other value selects poi_item2. Each MapPoiHolder is built with the
 * same flag and context, then gets the route listener through setRoute before it is returned.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.IMapPoiResponseVo;
import com.nordatec.mnr.hism.mvp.ui.holder.MapPoiHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MapPoiAdapter extends DefaultAdapter<IMapPoiResponseVo.PoisBean> {
    private int flag;
    private Context context;
    private MapPoiHolder.RouteListener routeListener;

    public MapPoiAdapter(List<IMapPoiResponseVo.PoisBean> infos, int flag, Context context, MapPoiHolder.RouteListener routeListener) {
        super(infos);
        this.flag = flag;
        this.context = context;
        this.routeListener = routeListener;
    }

    @NonNull
    @Override
    public BaseHolder<IMapPoiResponseVo.PoisBean> getHolder(@NonNull View v, int viewType) {
        MapPoiHolder holder = new MapPoiHolder(v, flag, context);
        // The listener is attached after construction, so the holder has no route listener until
        // this call runs.
        holder.setRoute(routeListener);
        return holder;
    }

    @Override
    public int getLayoutId(int viewType) {
        // For example, flag 1 gives poi_item, while 0 or 2 gives poi_item2; viewType is ignored,
        // so all rows in one adapter share a layout.
        if (flag == 1) {
            return R.layout.poi_item;
        } else {
            return R.layout.poi_item2;
        }
    }
}

/*
 * Supplies the row layout and holder for a list of InfoGatherGJVo entries. Each row becomes an
 * InfoGatherGjHolder built with the stored context, its item view and the shared location
 * listener, so all rows report to one callback.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.InfoGatherGJVo;
import com.nordatec.mnr.hism.mvp.ui.holder.InfoGatherGjHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class InfoGatherGjAdapter extends DefaultAdapter<InfoGatherGJVo> {
    private InfoGatherGjHolder.LocationListener locationListener;
    private Context mContext;
    /**
     * The context comes first here, unlike several other adapters, so callers must keep this
     * argument order.
     */
    public InfoGatherGjAdapter(Context context, List<InfoGatherGJVo> infos, InfoGatherGjHolder.LocationListener locationListener) {
        super(infos);
        this.locationListener = locationListener;
        this.mContext =   context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.check_list_item_interior_gather_gj;
    }

    @NonNull
    @Override
    public BaseHolder<InfoGatherGJVo> getHolder(@NonNull View v, int viewType) {
        return new InfoGatherGjHolder(mContext,v, locationListener);
    }
}

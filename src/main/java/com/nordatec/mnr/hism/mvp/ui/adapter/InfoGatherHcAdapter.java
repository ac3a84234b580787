/*
 * Supplies the row layout and holder for a list of LZGDBean records from the offline store. Each
 * row becomes an InfoGatherHcHolder built with the stored context, the item view and the one
 * location listener that all rows share.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.holder.InfoGatherHcHolder;
import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.LZGDBean;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class InfoGatherHcAdapter extends DefaultAdapter<LZGDBean> {
    /**
     * Passed unchanged to every holder this adapter creates.
     */
    private InfoGatherHcHolder.LocationListener locationListener;
    private Context mContext;

    public InfoGatherHcAdapter(Context context, List<LZGDBean> infos, InfoGatherHcHolder.LocationListener locationListener) {
        super(infos);
        this.locationListener = locationListener;
        this.mContext = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.check_list_item_interior_gather_hc;
    }

    @NonNull
    @Override
    public BaseHolder<LZGDBean> getHolder(@NonNull View v, int viewType) {
        return new InfoGatherHcHolder(mContext, v, locationListener);
    }
}

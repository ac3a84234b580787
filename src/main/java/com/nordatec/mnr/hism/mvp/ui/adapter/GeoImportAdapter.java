/*
 * Lists GeoImportData records in rows inflated from item_geo_import. Each GeoImportHolder receives
 * the location listener passed here, so row actions from any record reach one caller-supplied
 * callback.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.sqllite.bean.GeoImportData;
import com.nordatec.mnr.hism.mvp.ui.holder.GeoImportHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class GeoImportAdapter extends DefaultAdapter<GeoImportData> {

    /**
     * Set only in the constructor, with no setter, and passed unchanged to every holder.
     */
    private GeoImportHolder.LocationListener locationListener;

    public GeoImportAdapter(List<GeoImportData> infos, GeoImportHolder.LocationListener locationListener) {
        super(infos);
        this.locationListener = locationListener;
    }

    @NonNull
    @Override
    public BaseHolder<GeoImportData> getHolder(@NonNull View v, int viewType) {
        // Runs once per new row view, so all holders share this single listener instance.
        return new GeoImportHolder(v, locationListener);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_geo_import;
    }
}

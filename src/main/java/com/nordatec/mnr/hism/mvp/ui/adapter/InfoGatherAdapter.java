/*
 * Supplies the row layout and holder for a list of InfoGatherVo entries. Each row is an
 * InfoGatherHolder that receives the same location listener given at construction, so all rows
 * report to one callback.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.InfoGatherVo;
import com.nordatec.mnr.hism.mvp.ui.holder.InfoGatherHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class InfoGatherAdapter extends DefaultAdapter<InfoGatherVo> {
    /**
     * Shared by every row holder; the adapter only stores it and passes it on.
     */
    private InfoGatherHolder.LocationListener locationListener;

    public InfoGatherAdapter(List<InfoGatherVo> infos, InfoGatherHolder.LocationListener locationListener) {
        super(infos);
        this.locationListener = locationListener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.check_list_item_interior_gather;
    }

    @NonNull
    @Override
    public BaseHolder<InfoGatherVo> getHolder(@NonNull View v, int viewType) {
        return new InfoGatherHolder(v, locationListener);
    }
}

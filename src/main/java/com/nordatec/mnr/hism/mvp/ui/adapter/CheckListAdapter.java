/*
 * Binds a list of CheckMapSpotInfoVo items to rows inflated from check_list_item. Each row is
 * handled by a CheckListHolder that receives the one location listener given to this adapter, so
 * location actions from any row reach a single callback owned by the caller.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.CheckMapSpotInfoVo;
import com.nordatec.mnr.hism.mvp.ui.holder.CheckListHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class CheckListAdapter extends DefaultAdapter<CheckMapSpotInfoVo> {

    /**
     * Stored once at construction and handed unchanged to every holder in getHolder; there is no
     * setter, so swapping it means building a new adapter.
     */
    private CheckListHolder.LocationListener locationListener;

    public CheckListAdapter(List<CheckMapSpotInfoVo> infos, CheckListHolder.LocationListener locationListener) {
        super(infos);
        this.locationListener = locationListener;
    }

    @NonNull
    @Override
    public BaseHolder<CheckMapSpotInfoVo> getHolder(@NonNull View v, int viewType) {
        return new CheckListHolder(v, locationListener);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.check_list_item;
    }
}

/*
 * Binds YSTBVo items to rows inflated from check_list_item_interior. Each CheckListInteriorHolder
 * is given the listener passed to the constructor, so every row reports location actions to the
 * same caller-supplied callback.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.YSTBVo;
import com.nordatec.mnr.hism.mvp.ui.holder.CheckListInteriorHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class CheckListInteriorAdapter extends DefaultAdapter<YSTBVo> {
    /**
     * Set only in the constructor and shared by every holder this adapter creates, whatever the
     * view type.
     */
    private CheckListInteriorHolder.LocationListener locationListener;

    public CheckListInteriorAdapter(List<YSTBVo> infos, CheckListInteriorHolder.LocationListener locationListener) {
        super(infos);
        this.locationListener = locationListener;
    }

    @NonNull
    @Override
    public BaseHolder<YSTBVo> getHolder(@NonNull View v, int viewType) {
        return new CheckListInteriorHolder(v, locationListener);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.check_list_item_interior;
    }
}

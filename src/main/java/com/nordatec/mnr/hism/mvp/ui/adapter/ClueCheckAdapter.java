/*
 * Shows ClueVo items in rows inflated from clue_list_item_interior. Each ClueCheckHolder is built
 * with the location listener supplied here, so all rows route their actions to one caller-owned
 * callback.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.ClueVo;
import com.nordatec.mnr.hism.mvp.ui.holder.ClueCheckHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ClueCheckAdapter extends DefaultAdapter<ClueVo> {

    /**
     * Kept only to pass to each new holder; it is never read anywhere else in this adapter.
     */
    private ClueCheckHolder.LocationListener locationListener;

    public ClueCheckAdapter(List<ClueVo> infos, ClueCheckHolder.LocationListener locationListener) {
        super(infos);
        this.locationListener = locationListener;
    }

    @NonNull
    @Override
    public BaseHolder<ClueVo> getHolder(@NonNull View v, int viewType) {
        // Runs once per newly inflated row view, so holders are reused across items while still
        // sharing one listener instance.
        return new ClueCheckHolder(v, locationListener);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.clue_list_item_interior;
    }
}

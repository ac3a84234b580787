/*
 * Displays a list of plain strings, one per row inflated from color_select_item and bound by a
 * ColorSelectHolder that receives only the row view.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.holder.ColorSelectHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ColorSelectAdapter extends DefaultAdapter<String> {

    public ColorSelectAdapter(List<String> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<String> getHolder(@NonNull View v, int viewType) {
        // The holder gets no context or listener, so any click handling must come from the holder
        // itself.
        return new ColorSelectHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.color_select_item;
    }
}

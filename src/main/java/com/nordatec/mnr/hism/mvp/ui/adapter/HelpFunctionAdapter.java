/*
 * Shows HelpFunction items in rows inflated from help_function_item, each bound by a
 * HelpFunctionHolder that receives only the row view.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.Bean.HelpFunction;
import com.nordatec.mnr.hism.mvp.ui.holder.HelpFunctionHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class HelpFunctionAdapter extends DefaultAdapter<HelpFunction> {

    public HelpFunctionAdapter(List<HelpFunction> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<HelpFunction> getHolder(@NonNull View v, int viewType) {
        return new HelpFunctionHolder(v);
    }

    @Override
    public int getLayoutId(int layoutId) {
        return R.layout.help_function_item;
    }
}

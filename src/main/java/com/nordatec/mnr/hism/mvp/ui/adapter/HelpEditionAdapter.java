/*
 * Shows HelpEdition items in rows inflated from help_edition_item, each bound by a
 * HelpEditionHolder that receives only the row view.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.Bean.HelpEdition;
import com.nordatec.mnr.hism.mvp.ui.holder.HelpEditionHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class HelpEditionAdapter extends DefaultAdapter<HelpEdition> {

    public HelpEditionAdapter(List<HelpEdition> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<HelpEdition> getHolder(@NonNull View v, int viewType) {
        return new HelpEditionHolder(v);
    }

    @Override
    public int getLayoutId(int layoutId) {
        return R.layout.help_edition_item;
    }
}

/*
 * Binds template entries to rows, reusing the department_item layout, with a TemplateHolder
 * created from each inflated row view.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.TemplateResponseVo;
import com.nordatec.mnr.hism.mvp.ui.holder.TemplateHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class TemplateAdapter extends DefaultAdapter<TemplateResponseVo.ContentBean> {

    public TemplateAdapter(List<TemplateResponseVo.ContentBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<TemplateResponseVo.ContentBean> getHolder(@NonNull View v, int viewType) {
        return new TemplateHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Same layout for every view type, since the viewType argument is ignored.
        return R.layout.department_item;
    }
}

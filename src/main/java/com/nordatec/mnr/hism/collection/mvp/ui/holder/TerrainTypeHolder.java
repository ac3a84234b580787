/*
 * Fills a list row's single text view with a dictionary entry's label; nothing else from the entry
 * is shown.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;

import me.jessyan.art.base.BaseHolder;

public class TerrainTypeHolder extends BaseHolder<DictDetailVo.ContentBean> {
    private TextView tv_name;
    public TerrainTypeHolder(View itemView) {
        super(itemView);
        // Looked up once per holder and reused on every bind.
        tv_name = itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void setData(@NonNull DictDetailVo.ContentBean data, int position) {
        tv_name.setText(data.getLabel());
    }
}

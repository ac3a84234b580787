/*
 * Binds dictionary entries to TerrainTypeHolder rows, using the single terrain_type_item layout
 * for every row whatever the viewType.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.ui.holder.TerrainTypeHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 地类选择列表
 */
public class TerrainTypeAdapter extends DefaultAdapter<DictDetailVo.ContentBean> {

    public TerrainTypeAdapter(List<DictDetailVo.ContentBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<DictDetailVo.ContentBean> getHolder(@NonNull View v, int viewType) {
        // The holder alone decides how an entry is shown; the adapter adds no state of its own.
        return new TerrainTypeHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.terrain_type_item;
    }
}

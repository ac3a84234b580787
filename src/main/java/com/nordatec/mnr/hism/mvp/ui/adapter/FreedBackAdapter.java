/*
 * Shows FreedBackResponseVo.ContentBean items in rows inflated from freedback_item. Each
 * FreedBackHolder is given only its row view, with no listener or context.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.FreedBackResponseVo;
import com.nordatec.mnr.hism.mvp.ui.holder.FreedBackHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class FreedBackAdapter extends DefaultAdapter<FreedBackResponseVo.ContentBean> {

    public FreedBackAdapter(List<FreedBackResponseVo.ContentBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<FreedBackResponseVo.ContentBean> getHolder(@NonNull View v, int viewType) {
        // Nothing besides the row view reaches the holder, so it handles binding on its own.
        return new FreedBackHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.freedback_item;
    }
}

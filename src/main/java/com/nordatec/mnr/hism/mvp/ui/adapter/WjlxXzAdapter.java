/*
 * Lists OptionVo choices in rows inflated from wjlx_xz_item, each backed by a WjlxXzHolder that
 * receives only its row view; the viewType argument is ignored, so every row shares one layout and
 * holder type.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.OptionVo;
import com.nordatec.mnr.hism.mvp.ui.holder.WjlxXzHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class WjlxXzAdapter extends DefaultAdapter<OptionVo> {
    public WjlxXzAdapter(List<OptionVo> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<OptionVo> getHolder(@NonNull View v, int viewType) {
        return new WjlxXzHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.wjlx_xz_item;
    }
}

/*
 * Supplies the row layout and holder for a list of LowerRecordResponseVo entries. Every row uses
 * the lower record item layout and a LowerRecordHolder built from the view alone, with no context
 * or listener.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.LowerRecordResponseVo;
import com.nordatec.mnr.hism.mvp.ui.holder.LowerRecordHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class LowerRecordAdapter extends DefaultAdapter<LowerRecordResponseVo> {

    public LowerRecordAdapter(List<LowerRecordResponseVo> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.lower_record_item;
    }

    @NonNull
    @Override
    public BaseHolder<LowerRecordResponseVo> getHolder(@NonNull View v, int viewType) {
        return new LowerRecordHolder(v);
    }
}

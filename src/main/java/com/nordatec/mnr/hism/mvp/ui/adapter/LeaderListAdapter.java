/*
 * Supplies the row layout and holder for a list of ContentBean entries from LeaderLisResponseVo.
 * Every row uses the leader list item layout and a LeaderListHolder, which gets the context stored
 * at construction.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.bean.LeaderLisResponseVo;
import com.nordatec.mnr.hism.mvp.ui.holder.LeaderListHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class LeaderListAdapter extends DefaultAdapter<LeaderLisResponseVo.ContentBean> {

    /**
     * Only passed to holders; the adapter draws nothing itself.
     */
    private Context context;
    public LeaderListAdapter(List<LeaderLisResponseVo.ContentBean> infos, Context context) {
        super(infos);
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.leader_list_item;
    }

    @NonNull
    @Override
    public BaseHolder<LeaderLisResponseVo.ContentBean> getHolder(@NonNull View v, int viewType) {
        return new LeaderListHolder(v, context);
    }
}

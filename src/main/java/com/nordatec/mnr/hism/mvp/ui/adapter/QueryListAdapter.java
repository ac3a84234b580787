/*
 * Presents query results in rows built from query_list_item, each with a QueryListHolder wired to
 * one shared collection listener. The adapter remembers the last holder it created so that endTiem
 * can reach it from outside.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.QueryListResponseVo;
import com.nordatec.mnr.hism.mvp.ui.holder.QueryListHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class QueryListAdapter extends DefaultAdapter<QueryListResponseVo.ContentBean> {

    private QueryListHolder.QueryCollectionListener queryCollectionListener;
    /**
     * Overwritten on every getHolder call, so it only ever points at the most recently created
     * holder.
     */
    private QueryListHolder holder;

    public QueryListAdapter(List<QueryListResponseVo.ContentBean> infos, QueryListHolder.QueryCollectionListener queryCollectionListener) {
        super(infos);
        this.queryCollectionListener = queryCollectionListener;
    }

    @NonNull
    @Override
    public BaseHolder<QueryListResponseVo.ContentBean> getHolder(@NonNull View v, int viewType) {
        holder = new QueryListHolder(v, queryCollectionListener);
        return holder;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.query_list_item;
    }

    //关闭定时器
    public void endTiem(){
        // Null until the first holder is created; calling endTiem before any row exists does
        // nothing.
        if (holder==null){
            return;
        }
        holder.endTime();
    }
}

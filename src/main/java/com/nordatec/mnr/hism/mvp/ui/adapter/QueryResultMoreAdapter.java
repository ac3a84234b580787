/*
 * Lists the request-map result entries of a query result, inflating fragment_query_result_one for
 * each row and handing it to a QueryResultMoreHolder together with the stored Context.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.QueryResultResponsVo;
import com.nordatec.mnr.hism.mvp.ui.holder.QueryResultMoreHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class QueryResultMoreAdapter extends DefaultAdapter<QueryResultResponsVo.RequestMapResultVosBean> {

    private Context context;

    /**
     * Takes a raw List, so the element type is not checked at compile time even though the class
     * is typed on RequestMapResultVosBean.
     */
    public QueryResultMoreAdapter(List infos, Context context) {
        super(infos);
        this.context = context;
    }

    @NonNull
    @Override
    public BaseHolder getHolder(@NonNull View v, int viewType) {
        return new QueryResultMoreHolder(v, context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.fragment_query_result_one;
    }
}

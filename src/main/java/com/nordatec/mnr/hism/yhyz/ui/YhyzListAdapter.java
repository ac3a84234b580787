/*
 * Shows YhyzListResponseVo.ContentBean records as yhyz_list_item rows, each backed by a
 * YhyzListHolder. The context, status type and button listener given at construction are passed on
 * to every holder.
 */
package com.nordatec.mnr.hism.yhyz.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzListResponseVo;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class YhyzListAdapter extends  DefaultAdapter<YhyzListResponseVo.ContentBean> {
    private Context context;
    private String type;
    private YhyzListHolder.ClickListener listener;
    public YhyzListAdapter(List<YhyzListResponseVo.ContentBean> infos, Context context,String type,YhyzListHolder.ClickListener listener) {
        super(infos);
        this.context = context;
        this.type=type;
        this.listener=listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.yhyz_list_item;
    }

    @NonNull
    @Override
    public BaseHolder<YhyzListResponseVo.ContentBean> getHolder(@NonNull View v, int viewType) {
        // Every row of one adapter gets the same type and listener, so all rows in a list share
        // its status.
        return new YhyzListHolder(v,context,type,listener);
    }
}

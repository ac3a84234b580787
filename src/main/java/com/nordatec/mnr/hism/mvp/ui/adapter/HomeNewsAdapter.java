/*
 * Supplies the row layout and holder for a list of NewsBean items, handing the base DefaultAdapter
 * the home news item layout and a HomeNewsHolder for each row. The context given at construction
 * is passed on to every holder.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.bean.NewsBean;
import com.nordatec.mnr.hism.mvp.ui.holder.HomeNewsHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class HomeNewsAdapter extends DefaultAdapter<NewsBean> {
    /**
     * Kept only so it can be handed to each new HomeNewsHolder; the adapter itself does not use
     * it.
     */
    private Context context;
    public HomeNewsAdapter(List<NewsBean> infos, Context context) {
        super(infos);
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_news_item;
    }

    @NonNull
    @Override
    public BaseHolder<NewsBean> getHolder(@NonNull View v, int viewType) {
        return new HomeNewsHolder(v, context);
    }
}

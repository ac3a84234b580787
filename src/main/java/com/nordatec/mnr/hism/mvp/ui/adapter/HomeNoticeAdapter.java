/*
 * Supplies the row layout and holder for a list of notice ContentBean entries from
 * NoticeListResponseVo. DefaultAdapter asks getLayoutId for the home notice item layout and
 * getHolder for a HomeNoticeHolder, which receives the context stored at construction.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.NoticeListResponseVo;
import com.nordatec.mnr.hism.mvp.ui.holder.HomeNoticeHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class HomeNoticeAdapter extends DefaultAdapter<NoticeListResponseVo.ContentBean> {

    /**
     * Used only to build holders, so it must be set before the first row is created.
     */
    private Context context;

    public HomeNoticeAdapter(List<NoticeListResponseVo.ContentBean> infos, Context context) {
        super(infos);
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_notice_item;
    }

    @NonNull
    @Override
    public BaseHolder<NoticeListResponseVo.ContentBean> getHolder(@NonNull View v, int viewType) {
        return new HomeNoticeHolder(v, context);
    }
}

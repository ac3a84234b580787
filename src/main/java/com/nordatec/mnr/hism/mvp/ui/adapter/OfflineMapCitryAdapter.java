/*
 * Shows one level of a nested region tree in the offlinemap_citry_item layout. Three constructors
 * accept a ContentBean, a ChildrenBeanXX or a ChildrenBeanX, and each passes that node's
 * getChildren() list to the base adapter, so the rows are the children of the given node. Every
 * row is an OfflineMapCitryHolder that receives the same context, flag and list of download
 * records.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.sqllite.bean.OffLineMapDownload;
import com.nordatec.mnr.hism.mvp.model.vo.OfflineMapCitryResponseVo;
import com.nordatec.mnr.hism.mvp.ui.holder.OfflineMapCitryHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * Declared with the raw DefaultAdapter type, so any of the three child list types can back it,
 * while getHolder is typed for ChildrenBeanXX.
 */
public class OfflineMapCitryAdapter extends DefaultAdapter {

    private int flag;
    private Context context;
    /**
     * The same list is handed to every holder, which lets each row be compared against the stored
     * download records.
     */
    private List<OffLineMapDownload> list;

    public OfflineMapCitryAdapter(OfflineMapCitryResponseVo.ContentBean responseVo, Context context, int flag, List<OffLineMapDownload> list) {
        super(responseVo.getChildren());
        this.context = context;
        this.flag = flag;
        this.list = list;
    }

    public OfflineMapCitryAdapter(OfflineMapCitryResponseVo.ContentBean.ChildrenBeanXX responseVo, Context context, int flag, List<OffLineMapDownload> list) {
        super(responseVo.getChildren());
        this.context = context;
        this.flag = flag;
        this.list = list;
    }

    public OfflineMapCitryAdapter(OfflineMapCitryResponseVo.ContentBean.ChildrenBeanXX.ChildrenBeanX responseVo, Context context, int flag, List<OffLineMapDownload> list) {
        super(responseVo.getChildren());
        this.context = context;
        this.flag = flag;
        this.list = list;
    }

    @NonNull
    @Override
    public BaseHolder<OfflineMapCitryResponseVo.ContentBean.ChildrenBeanXX> getHolder(@NonNull View v, int viewType) {
        return new OfflineMapCitryHolder(v, context, flag, list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.offlinemap_citry_item;
    }
}

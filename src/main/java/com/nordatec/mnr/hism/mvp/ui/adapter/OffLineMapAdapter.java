/*
 * Shows OffLineMapDownload records in the offlinemap_item layout, creating one OffLineMapHolder
 * per row from the stored context and download listener. As a result, every row reports download
 * actions through the same listener.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.sqllite.bean.OffLineMapDownload;
import com.nordatec.mnr.hism.mvp.ui.holder.OffLineMapHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class OffLineMapAdapter extends DefaultAdapter<OffLineMapDownload> {

    private Context context;
    /**
     * Shared by all rows and set once in the constructor.
     */
    private OffLineMapHolder.DownloadListener listener;

    public OffLineMapAdapter(List<OffLineMapDownload> infos, Context context, OffLineMapHolder.DownloadListener listener) {
        super(infos);
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public BaseHolder<OffLineMapDownload> getHolder(@NonNull View v, int viewType) {
        return new OffLineMapHolder(context, v, listener);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.offlinemap_item;
    }
}

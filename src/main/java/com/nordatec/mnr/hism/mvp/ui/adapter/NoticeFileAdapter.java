/*
 * Lists FileBean attachments in the notice_file_item layout. Each row is a NoticeFileHolder built
 * from the view alone, with no listener or context.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.bean.FileBean;
import com.nordatec.mnr.hism.mvp.ui.holder.NoticeFileHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class NoticeFileAdapter extends DefaultAdapter<FileBean> {
    public NoticeFileAdapter(List<FileBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<FileBean> getHolder(@NonNull View v, int viewType) {
        // viewType is ignored, so every row uses the same holder type.
        return new NoticeFileHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.notice_file_item;
    }
}

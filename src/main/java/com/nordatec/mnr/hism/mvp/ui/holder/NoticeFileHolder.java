/*
 * Shows a FileBean's file name in a single text view, which NoticeFileHolder_ViewBinding assigns.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.bean.FileBean;

import me.jessyan.art.base.BaseHolder;

public class NoticeFileHolder  extends BaseHolder<FileBean> {
    /**
     * Stays null until NoticeFileHolder_ViewBinding assigns it, so setData needs that binding done
     * first.
     */
    @BindView(R.id.tv_fileName)
    TextView tv_fileName;

    public NoticeFileHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull FileBean data, int position) {
        tv_fileName.setText(data.getFileName());
    }

}

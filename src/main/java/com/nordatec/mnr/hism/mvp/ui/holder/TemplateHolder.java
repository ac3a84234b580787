/*
 * Binds a template entry to a row layout that has two text views: the title goes into
 * tv_department, and tv_duty is hidden on every bind, so it never shows for this holder.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.TemplateResponseVo;

import io.reactivex.annotations.NonNull;

import me.jessyan.art.base.BaseHolder;

public class TemplateHolder extends BaseHolder<TemplateResponseVo.ContentBean> {
    @BindView(R.id.tv_department)
    TextView tv_department;
    @BindView(R.id.tv_duty)
    TextView tv_duty;

    public TemplateHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull TemplateResponseVo.ContentBean data, int position) {
        tv_department.setText(data.getTitle());
        tv_duty.setVisibility(View.GONE);
    }
}

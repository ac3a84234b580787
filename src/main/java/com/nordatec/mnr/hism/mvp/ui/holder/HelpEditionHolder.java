/*
 * Shows a help version entry's name, description and date. The three TextViews are assigned by
 * HelpEditionHolder_ViewBinding before setData runs.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.Bean.HelpEdition;

import me.jessyan.art.base.BaseHolder;

public class HelpEditionHolder extends BaseHolder<HelpEdition> {
    public HelpEditionHolder(View itemView) {
        super(itemView);
    }

    /**
     * These fields are package-private so that HelpEditionHolder_ViewBinding can assign them.
     */
    @BindView(R.id.tv_edition_name) TextView mName;
    @BindView(R.id.tv_edition_content) TextView mContent;
    @BindView(R.id.tv_edition_date) TextView mDate;

    @Override
    public void setData(@NonNull HelpEdition data, int position) {
        mName.setText(data.getName());
        mContent.setText(data.getDescription());
        mDate.setText(data.getDate());
    }
}

/*
 * Binds one plotting-icon cell by loading the image at Api.APP_DOMAIN plus the item's path into
 * iv_icon with Glide.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingIconResponseVo;

import me.jessyan.art.base.BaseHolder;

public class PlottingIconHolder extends BaseHolder<PlottingIconResponseVo.ContentBean> {
    private Context context;
    /**
     * Assigned by PlottingIconHolder_ViewBinding from the item view and set back to null on
     * unbind.
     */
    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    public PlottingIconHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    public void setData(@NonNull PlottingIconResponseVo.ContentBean data, int position) {
        // Plain concatenation, so the path has to supply any separator APP_DOMAIN does not end
        // with.
        Glide.with(context).load(Api.APP_DOMAIN + data.getPath()).into(iv_icon);
    }
}

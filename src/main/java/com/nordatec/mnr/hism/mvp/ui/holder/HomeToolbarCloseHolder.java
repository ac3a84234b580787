/*
 * Item holder for one home grid tile that shows a model name, an icon and an optional count badge
 * from a HomeGraidBean. The constructor finds the three child views, and setData sets all three on
 * every bind, so a recycled tile keeps nothing from an earlier one. A remote icon URL takes
 * priority over the bundled image resource.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.bean.HomeGraidBean;

import me.jessyan.art.base.BaseHolder;

public class HomeToolbarCloseHolder extends BaseHolder<HomeGraidBean> {

    private final ImageView imageView;
    private final TextView textView;
    private Context context;
    private TextView tv_num;

    public HomeToolbarCloseHolder(View itemView, Context context) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.home_model_img);
        textView = (TextView) itemView.findViewById(R.id.home_modle_name);
        tv_num = (TextView) itemView.findViewById(R.id.tv_num);
        this.context = context;
    }

    @Override
    public void setData(@NonNull HomeGraidBean data, int position) {

        String modelName = data.getModelName();
        // Names longer than four characters are split after the fourth character, so "ABCDEF"
        // becomes "ABCD\nEF". A null modelName would throw here.
        if (modelName.length() > 4) {
            modelName = modelName.substring(0, 4) + "\n" + modelName.substring(4, modelName.length());
        }
        textView.setText(modelName);
        // A non-empty icon string is loaded through Glide. Otherwise the local drawable id from
        // getModelImgId() is used.
        if(!TextUtils.isEmpty(data.getIcon())){
            Glide.with(context).load(data.getIcon()).into(imageView);
        }else{
            imageView.setImageResource(data.getModelImgId());
        }

        // The badge appears only for a positive integer. "12" shows "12", while "0", "-3", "abc"
        // and null (parseInt throws) all hide it.
        try {
            int num = Integer.parseInt(data.getNum());
            if(num>0){
                tv_num.setVisibility(View.VISIBLE);
                tv_num.setText(data.getNum());
            }else{
                tv_num.setVisibility(View.GONE);
            }
        }catch (Exception e){
            tv_num.setVisibility(View.GONE);
        }

    }
}

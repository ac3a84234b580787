/*
 * Shows one legend entry: its name in a text view and, depending on getType, a colour swatch, an
 * image loaded with Glide, or a bitmap decoded from base64 text. Views are found by id in the
 * constructor rather than through field binding.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.BitmapUtils;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.vo.LegendResponseVo;

import me.jessyan.art.base.BaseHolder;

public class LegendHolder extends BaseHolder<LegendResponseVo.LayersBean.LegnedsBean> {

    private Context context;
    private TextView tv_name;
    private ImageView iv_icon;

    public LegendHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        iv_icon = (ImageView) itemView.findViewById(R.id.iv_legend_icon);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void setData(@NonNull LegendResponseVo.LayersBean.LegnedsBean data, int position) {
        tv_name.setText(data.getName());
        String type = data.getType();
        String imgValue = data.getValue();
        // Resets the background to white and clears the image, and any load still pending for it,
        // first, so a recycled row does not keep the previous entry's colour or image.
        iv_icon.setBackgroundColor(Color.parseColor("#ffffff"));
        Glide.clear(iv_icon);
        iv_icon.setImageDrawable(null);
        // Type "1" treats the value as a colour string for Color.parseColor, which throws on a
        // value it cannot parse; any type other than "1" to "3" leaves the white, empty icon set
        // above.
        if ("1".equals(type)) {
            iv_icon.setBackgroundColor(Color.parseColor(imgValue));
        } else if ("2".equals(type)) {
            // The value is a path appended to Api.APP_DOMAIN; Glide loads it asynchronously into
            // the icon.
            Glide.with(context).load(Api.APP_DOMAIN + imgValue).into(iv_icon);
        } else if ("3".equals(type)) {
            iv_icon.setImageBitmap(BitmapUtils.base64ToBitmap(imgValue));
        }

    }
}

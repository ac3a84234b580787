/*
 * Draws one day of a data-usage chart. It shows the day index, the mobile and wifi amounts in
 * megabytes with two decimals, and two bars. Each bar's height scales its value against the static
 * FlowActivity.flowMax up to 180 dp.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.FlowResponseVo;
import com.nordatec.mnr.hism.mvp.ui.activity.FlowActivity;

import java.text.DecimalFormat;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.utils.ArtUtils;

public class FlowHolder extends BaseHolder<FlowResponseVo.ContentBean>{
    private TextView tv_flow,tv_wifi,tv_days;
    private View ratio,v_wifi;
    private Context context;
    public FlowHolder( View itemView,Context context) {
        super(itemView);
        tv_days = itemView.findViewById(R.id.tv_days);
        ratio = itemView.findViewById(R.id.ratio);
        tv_flow = itemView.findViewById(R.id.tv_flow);
        v_wifi =  itemView.findViewById(R.id.wifi);
        tv_wifi = itemView.findViewById(R.id.tv_wifi);
        this.context = context;
    }

    @Override
    public void setData(@NonNull FlowResponseVo.ContentBean data, int position) {
        tv_days.setText(""+data.getIndex());
        long flow = data.getFlowNum();
        long wifi = data.getWifi();
        // Bytes are divided by 1024 twice to get MB, so 5,242,880 bytes shows as "5.00M".
        double flowD = flow / 1024.0/1024.0;
        double wifiD = wifi / 1024.0/1024.0;
        DecimalFormat myformat=new DecimalFormat("0.00");
        tv_flow.setText(myformat.format(flowD)+"M");
        tv_wifi.setText(myformat.format(wifiD)+"M");
        // The cast requires the bar's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ratio.getLayoutParams();
        // The height is value / flowMax × 180 dp, converted to px. A value equal to flowMax gives
        // 180 dp, and half of it gives 90 dp. flowMax is read at every bind, so bars only stay
        // within 180 dp while it holds the largest value.
        params.height = ArtUtils.dip2px(context,(flow*1.f/FlowActivity.flowMax)*180.0);
        ratio.setLayoutParams(params);

        RelativeLayout.LayoutParams params_2 = (RelativeLayout.LayoutParams) v_wifi.getLayoutParams();
        params_2.height = ArtUtils.dip2px(context,(wifi*1.f/FlowActivity.flowMax)*180.0);
        v_wifi.setLayoutParams(params_2);
    }
}

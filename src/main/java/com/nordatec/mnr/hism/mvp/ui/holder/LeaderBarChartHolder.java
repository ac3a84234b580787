/*
 * Draws one group of a bar chart: the group name from getX and, for each entry in getList, an
 * inflated bar showing its value and colour, with a height scaled against LeaderFragment.max.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.bean.BarChartBean;
import com.nordatec.mnr.hism.mvp.ui.fragment.LeaderFragment;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.utils.ArtUtils;

public class LeaderBarChartHolder extends BaseHolder<BarChartBean> {
    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    private Context context;

    public LeaderBarChartHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    public void setData(@NonNull BarChartBean data, int position) {
        tv_name.setText(data.getX());
        List<BarChartBean.ContentBean> contentBeans = data.getList();
        // Old bars are removed first, because a recycled row would otherwise keep the previous
        // group's bars; an empty list leaves only the name.
        ll_bar.removeAllViews();
        for (BarChartBean.ContentBean contentBean : contentBeans) {
            RelativeLayout itemView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.barchart_item, null);
            TextView textView = (TextView) itemView.findViewById(R.id.tv_num);
            View bar = itemView.findViewById(R.id.bar);
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse.
            bar.setBackgroundColor(Color.parseColor(contentBean.getColor()));
            textView.setText(contentBean.getY() + "");
            // The cast needs bar to sit directly in a RelativeLayout inside barchart_item.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bar.getLayoutParams();
            // Height is y divided by the shared static maximum, times 195 dp: y 30 with max 60
            // gives 97.5 dp before conversion to pixels, and an entry equal to max reaches 195 dp.
            params.height = ArtUtils.dip2px(context, contentBean.getY() * 1f / LeaderFragment.max * 195.0);
            bar.setLayoutParams(params);
            ll_bar.addView(itemView);
        }
    }
}

/*
 * Item holder for one parcel-survey row whose views are bound by InfoGatherGjHolder_ViewBinding.
 * setData writes the labelled code, city, town, year and area fields from an InfoGatherGJVo. It
 * then maps the survey-status value to a short label and a background colour on the BeveLabelView.
 * The location icon sends the row position to an optional LocationListener.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.InfoGatherGJVo;
import com.nordatec.mnr.hism.mvp.ui.widget.BeveLabelView;

import java.text.DecimalFormat;

import me.jessyan.art.base.BaseHolder;

public class InfoGatherGjHolder extends BaseHolder<InfoGatherGJVo> {
    @BindView(R.id.tv_tbbh)
    TextView tv_tbbh;
    @BindView(R.id.tv_sssx)
    TextView tv_sssx;
    @BindView(R.id.tv_ssxz)
    TextView tv_ssxz;
    @BindView(R.id.tv_mj)
    TextView tv_mj;
    @BindView(R.id.tv_jsnf)
    TextView tv_jsnf;
    @BindView(R.id.statuLabel)
    BeveLabelView statuLabel;
    @BindView(R.id.iv_location)
    ImageView iv_location;


    /**
     * Used only to resolve the status colour resources.
     */
    private Context mContext;
    /**
     * May be null. The click handler checks it before calling location().
     */
    private LocationListener locationListener;

    public InfoGatherGjHolder(Context context,  View itemView, LocationListener locationListener) {
        super(itemView);
        this.locationListener = locationListener;
        this.mContext = context;
    }

    @Override
    public void setData(@NonNull InfoGatherGJVo data, int position) {
        tv_tbbh.setText("图斑编号：" + data.getTBBH());
        tv_sssx.setText("所属市县：" + data.getXZQMC());
        tv_ssxz.setText("所属乡镇：" + data.getXZMC());
        tv_jsnf.setText("建设年份：" + data.getJSND());
        // "#.00" always prints two decimals and drops a leading zero, so 1234.5 prints as
        // "1234.50" and 0.5 prints as ".50".
        DecimalFormat df = new DecimalFormat("#.00");
        tv_mj.setText("图斑面积：" + df.format(data.getTBMJ()) + "平方米");
        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationListener != null) {
                    locationListener.location(position);
                }
            }
        });
        // The raw status text is set first. Only the three known values replace it with a short
        // label and set a colour, so any other value keeps its raw text and whatever background
        // the view already has.
        statuLabel.setText(data.getSXGLBJ());
        if ("未摸排完成".equals(data.getSXGLBJ())) {
            statuLabel.setBackgroundColor(mContext.getResources().getColor(R.color.statu_info_gj_2));
            statuLabel.setText("未摸排");
        } else if ("已摸排完成".equals(data.getSXGLBJ())) {
            statuLabel.setBackgroundColor(mContext.getResources().getColor(R.color.statu_info_gj_1));
            statuLabel.setText("已摸排");
        } else if ("疑似空地".equals(data.getSXGLBJ())) {
            statuLabel.setBackgroundColor(mContext.getResources().getColor(R.color.statu_info_gj_3));
            statuLabel.setText("疑似空地");
        }
    }

    /**
     * Receives the adapter position of the row whose location icon was tapped.
     */
    public interface LocationListener {
        void location(int position);
    }
}

/*
 * Binds one InfoGatherVo into a list row: five text lines with area and relationship values, and a
 * pair of check labels of which exactly one is shown, chosen by SFHC. Tapping the location icon
 * reports the row's position to the listener given at construction.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.InfoGatherVo;
import com.nordatec.mnr.hism.mvp.ui.widget.BeveLabelView;

import me.jessyan.art.base.BaseHolder;

public class InfoGatherHolder extends BaseHolder<InfoGatherVo> {
    @BindView(R.id.tv_tbbh)
    TextView tv_tbbh;
    @BindView(R.id.tv_sssx)
    TextView tv_sssx;
    @BindView(R.id.tv_ssxz)
    TextView tv_ssxz;
    @BindView(R.id.MJ)
    TextView MJ;
    @BindView(R.id.ZYGDMJ)
    TextView ZYGDMJ;
    @BindView(R.id.ZYJBNTMJ)
    TextView ZYJBNTMJ;
    @BindView(R.id.YGDGX)
    TextView YGDGX;
    @BindView(R.id.blvCheckFalse)
    BeveLabelView blvCheckFalse;
    @BindView(R.id.blvCheckTrue)
    BeveLabelView blvCheckTrue;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    /**
     * May be null; the location click then does nothing.
     */
    private LocationListener locationListener;

    public InfoGatherHolder(View itemView, LocationListener locationListener) {

        super(itemView);
        this.locationListener = locationListener;
    }

    @Override
    public void setData(@NonNull InfoGatherVo data, int position) {
        tv_tbbh.setText("图斑编号：" + data.getTBBH());
        tv_sssx.setText("所属市县：" + data.getSSSXNAME());
        tv_ssxz.setText("所属乡镇：" + data.getSSXZNAME());
        // Values are joined to their labels by string concatenation, so a null getter shows as the
        // text null.
        MJ.setText("占用土地面积:" + data.getMJ());
        ZYGDMJ.setText("占用耕地面积:" + data.getZYGDMJ());
        ZYJBNTMJ.setText("占用基本农田面积:" + data.getZYJBNTMJ());
        YGDGX.setText("与耕地关系:" + data.getYGDGX());
        // Only SFHC equal to "是" shows blvCheckTrue; its text then follows TBLY, with "A", "C" and
        // "D" each giving their own label and any other TBLY leaving the earlier text in place.
        // Any other SFHC, including null, shows blvCheckFalse instead.
        if ("是".equals(data.getSFHC())) {
            blvCheckTrue.setVisibility(View.VISIBLE);
            if ("A".equals(data.getTBLY())) {
                blvCheckTrue.setText("已核查");
            }else if ("C".equals(data.getTBLY())) {
                blvCheckTrue.setText("已拆分");
            }else if ("D".equals(data.getTBLY())) {
                blvCheckTrue.setText("已合并");
            }
            blvCheckFalse.setVisibility(View.GONE);
        } else {
            blvCheckFalse.setVisibility(View.VISIBLE);
            blvCheckTrue.setVisibility(View.GONE);
        }
        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(locationListener != null){
                    locationListener.location(position);
                }
            }
        });
    }

    /**
     * Single callback, fired from iv_location with the position of the last bind.
     */
    public interface LocationListener {
        void location(int position);
    }
}

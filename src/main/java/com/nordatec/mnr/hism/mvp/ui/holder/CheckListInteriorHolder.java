/*
 * Binds a YSTBVo into a list row: three labelled text lines, and a pair of labels of which only
 * one is shown. The location icon passes the row position to an optional LocationListener.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.YSTBVo;
import com.nordatec.mnr.hism.mvp.ui.widget.BeveLabelView;

import me.jessyan.art.base.BaseHolder;

public class CheckListInteriorHolder extends BaseHolder<YSTBVo> {
    @BindView(R.id.tv_tbbh)
    TextView tv_tbbh;
    @BindView(R.id.tv_sssx)
    TextView tv_sssx;
    @BindView(R.id.tv_ssxz)
    TextView tv_ssxz;
    @BindView(R.id.blvCheckTrue)
    BeveLabelView blvCheckTrue;
    @BindView(R.id.blvCheckFalse)
    BeveLabelView blvCheckFalse;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    /**
     * Given by the adapter when the holder is created. When null, the location icon does nothing.
     */
    private LocationListener locationListener;

    public CheckListInteriorHolder(View itemView, LocationListener locationListener) {
        super(itemView);
        this.locationListener = locationListener;
    }

    @Override
    public void setData(@NonNull YSTBVo data, int position) {
        tv_tbbh.setText("图斑编号：" + data.getTBBH());
        tv_sssx.setText("所属市县：" + data.getSSSXNAME());
        tv_ssxz.setText("所属乡镇：" + data.getSSXZNAME());
        // Only an exact match of SFHC with the "是" string shows blvCheckTrue. null or any other
        // value shows blvCheckFalse, and exactly one of the two is visible after each bind.
        if ("是".equals(data.getSFHC())) {
            blvCheckTrue.setVisibility(View.VISIBLE);
            blvCheckFalse.setVisibility(View.GONE);
        } else {
            blvCheckTrue.setVisibility(View.GONE);
            blvCheckFalse.setVisibility(View.VISIBLE);
        }
        // Replaced on each bind so a reused row reports the position it was last bound to.
        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationListener != null) {
                    locationListener.location(position);
                }
            }
        });
    }

    /**
     * Implemented by the owner of the list to act on a location tap for the given position.
     */
    public interface LocationListener {
        void location(int pos);
    }
}

/*
 * Binds a ClueVo into a list row: number, district, name, address and a verified flag. The
 * location icon passes the row position to an optional LocationListener.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.ClueVo;

import me.jessyan.art.base.BaseHolder;

public class ClueCheckHolder extends BaseHolder<ClueVo> {
    @BindView(R.id.tv_tbbh)
    TextView tv_tbbh;
    @BindView(R.id.tv_district)
    TextView tv_district;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_sfhc)
    TextView tv_sfhc;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    /**
     * Given by the adapter when the holder is created. When null, the location icon does nothing.
     */
    private LocationListener locationListener;

    public ClueCheckHolder(View itemView, LocationListener locationListener) {
        super(itemView);
        this.locationListener = locationListener;
    }

    @Override
    public void setData(@NonNull ClueVo data, int position) {
        tv_tbbh.setText("线索编号：" + data.getNo());
        // City, town and village names are joined with no separator into one district string.
        tv_district.setText("所属区域：" + data.getCityname() + data.getTownname() + data.getVillagename());
        tv_name.setText("线索名称：" + data.getName());
        tv_address.setText("详细地址：" + data.getAddress());
        // Only status 1 shows "是". Every other value, for example 0 or 2, shows "否".
        tv_sfhc.setText("是否核实：" + (data.getStatus()==1?"是":"否"));
        // Set again on each bind so the captured position matches the current data.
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
     * Implemented by the owner of the list to act on the tapped row's position.
     */
    public interface LocationListener {
        void location(int pos);
    }
}

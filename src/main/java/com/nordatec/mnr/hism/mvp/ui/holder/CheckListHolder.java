/*
 * Binds a CheckMapSpotInfoVo into a list row: its number, a party label, and two status lines
 * built from numeric code strings. Each status code is turned into a label by an if/else chain.
 * The location icon reports the row position to a LocationListener supplied by the adapter that
 * builds the holder.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.CheckMapSpotInfoVo;

import me.jessyan.art.base.BaseHolder;

/**
 * The view fields are package-private so CheckListHolder_ViewBinding can assign them.
 */
public class CheckListHolder extends BaseHolder<CheckMapSpotInfoVo> {
    @BindView(R.id.tv_map_spot_num)
    TextView tv_mapSpotNum;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_people)
    TextView tv_people;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_state1)
    TextView tv_state1;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    /**
     * May be null, and clicks on the location icon then do nothing.
     */
    private LocationListener locationListener;

    public CheckListHolder(View itemView, LocationListener locationListener) {
        super(itemView);
        this.locationListener = locationListener;
    }

    @Override
    public void setData(@NonNull CheckMapSpotInfoVo data, int position) {
        tv_mapSpotNum.setText(data.getTbbh());
        tv_people.setText("当事人：" + data.getWjdsr());
        // Codes "0" to "4" each pick a label. Any other value, including null, leaves the label
        // empty, so the row shows only the prefix.
        String statu = "";
        if ("0".equals(data.getBlshstatus())) {
            statu = "未补录";
        } else if ("1".equals(data.getBlshstatus())) {
            statu = "补录未完成";
        } else if ("2".equals(data.getBlshstatus())) {
            statu = "补录已提交";
        } else if ("3".equals(data.getBlshstatus())) {
            statu = "补录已回退";
        } else if ("4".equals(data.getBlshstatus())) {
            statu = "补录审核通过";
        }
        tv_state.setText("补录状态：" + statu);
        // The second status covers codes "0" to "6". For example, "5" picks the sixth label, and
        // "9" leaves it blank.
        String statu1 = "";
        if ("0".equals(data.getFlczstatus())) {
            statu1 = "未计划";
        } else if ("1".equals(data.getFlczstatus())) {
            statu1 = "已计划";
        } else if ("2".equals(data.getFlczstatus())) {
            statu1 = "计划已提交";
        } else if ("3".equals(data.getFlczstatus())) {
            statu1 = "计划已上报";
        } else if ("4".equals(data.getFlczstatus())) {
            statu1 = "整改已提交";
        } else if ("5".equals(data.getFlczstatus())) {
            statu1 = "已申请销号";
        } else if ("6".equals(data.getFlczstatus())) {
            statu1 = "销号完成";
        }
        tv_state1.setText("处置状态：" + statu1);

        // A new listener is set on every bind and replaces the previous one, so a recycled row
        // reports its current position.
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
     * Implemented by the owner of the list to react to a tap on a row's location icon, given that
     * row's position.
     */
    public interface LocationListener {
        void location(int pos);
    }
}

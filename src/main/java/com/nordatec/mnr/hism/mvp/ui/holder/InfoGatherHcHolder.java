/*
 * Binds one LZGDBean record into a list row. It fills the number, city, township and
 * collection-type texts, colours and labels a status badge from TBZT, and shows the return state
 * from THZT. It then decides whether the delete and geometry-edit actions appear, which depends on
 * TBZT, on whether XZTBR matches the user name kept in shared preferences, and on TBLY. Clicks on
 * the action views go to the LocationListener given at construction, with the position passed to
 * setData.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.mvp.ui.widget.BeveLabelView;
import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.LZGDBean;

import me.jessyan.art.base.BaseHolder;

/**
 * @Description Lzgd图斑信息ViewHolder
 */
public class InfoGatherHcHolder extends BaseHolder<LZGDBean> {
    /**
     * Used to resolve colours and to read the stored user name during binding.
     */
    private Context mContext;
    @BindView(R.id.tv_tbbh)
    TextView tv_tbbh;
    @BindView(R.id.tv_sssx)
    TextView tv_sssx;
    @BindView(R.id.tv_ssxz)
    TextView tv_ssxz;
    @BindView(R.id.CJLX)
    TextView CJLX;
    @BindView(R.id.THZT)
    TextView THZT;
    @BindView(R.id.tv_CKTHYJ)
    TextView tvShow;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_update_geometry)
    TextView tvUpdateGeometry;
    @BindView(R.id.labelView)
    BeveLabelView labelView;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    /**
     * May be null, in which case every click handler does nothing.
     */
    private LocationListener locationListener;

    public InfoGatherHcHolder(Context context, View itemView, LocationListener locationListener) {
        super(itemView);
        this.locationListener = locationListener;
        this.mContext = context;
    }

    @Override
    public void setData(@NonNull LZGDBean data, int position) {
        tv_tbbh.setText("图斑编号：" + data.getTBBH());
        tv_sssx.setText("所属市县：" + data.getSSSXNAME());
        tv_ssxz.setText("所属乡镇：" + data.getSSXZNAME());
        // The collection-type text is written only when config types are available; otherwise the
        // view keeps the text it already had. The label comes from getLabelByValue, given
        // getCJType() and the bean's CJLX.
        if (OptionsManager.getConfigTypes() != null) {
            CJLX.setText("采集类型：" + OptionsManager.getConfigTypes().getLabelByValue(OptionsManager.getConfigTypes().getCJType(), data.getCJLX()));
        }
        // Status badge by TBZT: "0" uses colorAccent, "1" to "4" use blue1 with their own text,
        // and any other value, including null, leaves the badge's colour and text as they were.
        if ("0".equals(data.getTBZT())) {
            labelView.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
            labelView.setText("未提交");
        } else if ("1".equals(data.getTBZT())) {
            labelView.setBackgroundColor(mContext.getResources().getColor(R.color.blue1));
            labelView.setText("已提交");
        } else if ("2".equals(data.getTBZT())) {
            labelView.setBackgroundColor(mContext.getResources().getColor(R.color.blue1));
            labelView.setText("已审核");
        } else if ("3".equals(data.getTBZT())) {
            labelView.setBackgroundColor(mContext.getResources().getColor(R.color.blue1));
            labelView.setText("已审核");
        } else if ("4".equals(data.getTBZT())) {
            labelView.setBackgroundColor(mContext.getResources().getColor(R.color.blue1));
            labelView.setText("已复核");
        }
        String strTHZT;
        // Only THZT "1" counts as returned; null or any other value takes the other label, and the
        // same test decides whether tvShow is visible.
        if ("1".equals(data.getTHZT())) {
            strTHZT = "已退回";
        } else {
            strTHZT = "未退回";
        }
        THZT.setText("退回状态：" + strTHZT);
        if ("1".equals(data.getTHZT())) {
            tvShow.setVisibility(View.VISIBLE);
        } else {
            tvShow.setVisibility(View.GONE);
        }
        // Actions are allowed only for an empty or non-positive status whose XZTBR equals the
        // current user; a non-numeric TBZT makes Integer.valueOf throw NumberFormatException.
        // Example: TBZT "0" with XZTBR equal to the stored name keeps isDelete true, while TBZT
        // "2" or a null XZTBR makes it false.
        String TBZT = data.getTBZT();
        boolean isDelete = true;
        if (!StringUtils.isEmpty(TBZT)) {
            int iZBZT = Integer.valueOf(TBZT);
            if (iZBZT > 0) {
                isDelete = false;
            }
        }
        String userName = SharedPreferencesUtils.init(mContext).getString("userName");
        if (data.getXZTBR() == null || !data.getXZTBR().equals(userName)) {
            isDelete = false;
        }
        if (isDelete) {
            tvDelete.setVisibility(View.VISIBLE);
            tvUpdateGeometry.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        // This test sets the final visibility of tvUpdateGeometry: it shows only when actions are
        // allowed and TBLY is not "A".
        if (!"A".equals(data.getTBLY()) && isDelete) {
            tvUpdateGeometry.setVisibility(View.VISIBLE);
        } else {
            tvUpdateGeometry.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind, so a recycled row reports the position from its
        // latest setData call.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationListener != null) {
                    locationListener.delete(position);
                }
            }
        });
        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationListener != null) {
                    locationListener.show(position);
                }
            }
        });
        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationListener != null) {
                    locationListener.location(position);
                }
            }
        });
        tvUpdateGeometry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationListener != null) {
                    locationListener.updateGeometry(position);
                }
            }
        });
    }

    /**
     * Callbacks for the row's actions, each given the bound position: location from iv_location,
     * delete from tvDelete, show from tvShow, updateGeometry from tvUpdateGeometry.
     */
    public interface LocationListener {
        void location(int position);
        void delete(int position);
        void show(int position);
        void updateGeometry(int position);
    }
}

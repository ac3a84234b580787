/*
 * Binds one row of the plotting list: name, description, formatted creation time, an optional
 * share line, a type icon and, in selection mode, a checkbox. Location and route taps go to
 * LocationListener with the bound position, and checkbox changes are written into the shared
 * booleanlist and reported to SelectorListener. The static PlottingListFragment.selector flag
 * picks whether the checkbox or the go arrow is shown.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.DataUtils;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingListResponseVo;
import com.nordatec.mnr.hism.mvp.ui.fragment.PlottingListFragment;

import java.util.List;

import me.jessyan.art.base.BaseHolder;

/**
 * @description: 标绘列表
 */
public class PlottingListHolder extends BaseHolder<PlottingListResponseVo.ContentBean> {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.iv_route)
    ImageView iv_route;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.cb_select)
    CheckBox cb_select;
    @BindView(R.id.iv_go)
    ImageView iv_go;
    private LocationListener locationListener;
    /**
     * Only "2" shows the share line; any other value, null included, hides it.
     */
    private String shareTag;
    /**
     * Checked state per adapter position, shared with the creator of the holder; it needs an entry
     * for every bound position, as List.set throws IndexOutOfBoundsException otherwise.
     */
    private List<Boolean> booleanlist;
    private SelectorListener selectorListener;

    public PlottingListHolder(View itemView, String shareTag, List<Boolean> booleanlist,
                              LocationListener locationListener, SelectorListener selectorListener) {
        super(itemView);
        this.locationListener = locationListener;
        this.shareTag = shareTag;
        this.booleanlist = booleanlist;
        this.selectorListener = selectorListener;
    }

    @Override
    public void setData(@NonNull PlottingListResponseVo.ContentBean data, int position) {
        tv_describe.setText(data.getDescription());
        tv_name.setText(data.getName());
        tv_time.setText(DataUtils.timeStampDate("" + data.getCreateTime()));
        if ("2".equals(shareTag)) {
            // Reads createUserName, then 分享给, then acceptUserName, with no spaces between.
            String share = data.getCreateUserName() + "分享给" + data.getAcceptUserName();
            tv_share.setText(share);
            tv_share.setVisibility(View.VISIBLE);
        } else {
            tv_share.setVisibility(View.GONE);
        }
        // Type "1" shows the dot icon, "2" the line icon, and any other value, null included, the
        // face icon.
        if ("1".equals(data.getGraphicsType())) {
            iv_type.setImageResource(R.mipmap.collection_dot);
        } else if ("2".equals(data.getGraphicsType())) {
            iv_type.setImageResource(R.mipmap.collection_line);
        } else {
            iv_type.setImageResource(R.mipmap.collection_face);
        }
        // Read on each bind, so rows switch mode only when they are bound again after the flag
        // changes.
        if (PlottingListFragment.selector) {
            cb_select.setVisibility(View.VISIBLE);
            iv_go.setVisibility(View.GONE);
        } else {
            cb_select.setVisibility(View.GONE);
            iv_go.setVisibility(View.VISIBLE);
        }

        // position is captured at bind time, so both callbacks report the position this row was
        // last bound at.
        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (locationListener != null) {
                    locationListener.location(position);
                }
            }
        });
        iv_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (locationListener != null) {
                    locationListener.route(position);
                }
            }
        });

        // Replacing the listener before setChecked keeps the restore from writing into the entry
        // of the row's previous position; since a CheckBox notifies only on a real change,
        // setChecked below calls this listener whenever the restored state differs, updating
        // booleanlist and SelectorListener as a tap would.
        cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Written even when no SelectorListener is set.
                booleanlist.set(position, b);
                if (selectorListener == null) {
                    return;
                }
                if (b) {
                    selectorListener.selector(position);
                } else {
                    selectorListener.cleanSelector(position);
                }
            }
        });
        cb_select.setChecked(data.isSelector());
    }

    /**
     * Affects rows already bound too, since the checkbox callback reads the field when it fires.
     */
    public void setSelectorListener(SelectorListener selectorListener) {
        this.selectorListener = selectorListener;
    }

    public interface LocationListener {
        void location(int position);

        void route(int position);
    }

    public interface SelectorListener {
        void selector(int position);

        void cleanSelector(int postion);
    }
}

/*
 * Binds one map spot entry to a work-flow list row. Fixed views are hidden, action links are shown
 * or hidden by work id and task type, a duplication hint is set, and key/value rows are built from
 * a JSON column. setData parses that JSON into the map field and then calls addView, which
 * rebuilds ll_add from it. Each action click passes the row position to ClickListener.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.MapSpotListResponseVo;

import java.util.Map;

import me.jessyan.art.base.BaseHolder;

public class WorkFlowHolder extends BaseHolder<MapSpotListResponseVo.ContentBean> {
    @BindView(R.id.tv_map_spot_num)
    TextView tv_map_spot_num;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_report)
    TextView tv_report;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.tv_event)
    TextView tv_event;
    @BindView(R.id.tv_withdraw)
    TextView tv_withdraw;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_xfxq)
    TextView tv_xfxq;
    /**
     * Holds the parsed display columns of the entry bound last; it is replaced on every setData
     * and read by addView.
     */
    private Map<String, String> map;
    private WorkFlowHolder.ClickListener clickListener;
    private Context context;

    public WorkFlowHolder(Context context, View itemView, WorkFlowHolder.ClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        this.context = context;
    }

    @Override
    public void setData(@NonNull MapSpotListResponseVo.ContentBean data, int position) {
        // Address, spot number and state are hidden on every bind, and setData never shows them.
        tv_address.setVisibility(View.GONE);
        tv_map_spot_num.setVisibility(View.GONE);
        tv_state.setVisibility(View.GONE);
        // The report link appears only when the entry has a work id, and both null and empty count
        // as having none.
        if (TextUtils.isEmpty(data.getWorkId())) {
            tv_report.setVisibility(View.GONE);
        } else {
            tv_report.setVisibility(View.VISIBLE);
        }
        // The task type decides the record and xfxq links: "0", "5" and "6" hide both, and any
        // other value, null included, shows both. For example, a task type of "3" takes the else
        // branch and matches neither later check, so both links stay visible.
        if ("0".equals(data.getTaskType())) {
            tv_record.setVisibility(View.GONE);
            tv_xfxq.setVisibility(View.GONE);
        } else {
            tv_record.setVisibility(View.VISIBLE);
            tv_xfxq.setVisibility(View.VISIBLE);
        }
        // A type of "5" took the else branch above, so this check hides both links again after
        // they were shown.
        if ("5".equals(data.getTaskType())) {
            tv_record.setVisibility(View.GONE);
            tv_xfxq.setVisibility(View.GONE);
            tv_xfxq.setText("线索详情");
        }
        if ("6".equals(data.getTaskType())) {
            tv_record.setVisibility(View.GONE);
            tv_xfxq.setVisibility(View.GONE);
        }
        // The hint is shown only when the duplication value is non-empty, with that value placed
        // inside fixed text.
        if (TextUtils.isEmpty(data.getDuplication())) {
            tv_hint.setVisibility(View.GONE);
        } else {
            tv_hint.setText("与" + data.getDuplication() + "图斑重复");
            tv_hint.setVisibility(View.VISIBLE);
        }
        Gson gson = new Gson();
        // fromJson returns null for null or empty input, and addView then shows no rows.
        // Malformed JSON throws JsonSyntaxException.
        map = (Map<String, String>) gson.fromJson(data.getDisPlayColumn(), new TypeToken<Map<String, String>>() {
        }.getType());
        // Has to run after the parse above, because addView reads the map field.
        addView();
        // Each listener captures the position passed to this bind. clickListener is called without
        // a null check, so the constructor must get a non-null listener.
        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onLocationClcic(position);
            }
        });
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.handleClick(position);
            }
        });
        tv_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.lowreRecordClick(position);
            }
        });
        tv_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onQueryClick(position);
            }
        });
        tv_xfxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.xfxq(position);
            }
        });
        // The withdraw link is hidden on every bind, but it still gets a listener.
        tv_withdraw.setVisibility(View.GONE);
        tv_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.withdrawClick(position);
            }
        });
    }

    /**
     * Removes the earlier rows first, so a recycled row does not keep the previous entry's
     * columns, then inflates one key/value row per map entry in key-set order. If the map is null,
     * the container is left empty.
     */
    void addView() {
        ll_add.removeAllViews();
        if (map == null) {
            return;
        }
        for (String key : map.keySet()) {
            String value = map.get(key);
            // Inflated without a parent, so ll_add gives the row default layout params when it is
            // added.
            LinearLayout itemView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.key_value_item, null);
            TextView tv_key = itemView.findViewById(R.id.tv_key);
            TextView tv_value = itemView.findViewById(R.id.tv_value);
            tv_key.setText(key);
            tv_value.setText(value);
            ll_add.addView(itemView);
        }

    }

    /**
     * Each method receives the position captured when the row was bound.
     */
    public interface ClickListener {
        void onLocationClcic(int position);

        void handleClick(int position);

        void lowreRecordClick(int position);

        void onQueryClick(int position);

        void withdrawClick(int position);

        void xfxq(int position);
    }


}

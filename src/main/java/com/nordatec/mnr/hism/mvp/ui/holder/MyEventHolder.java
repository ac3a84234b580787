/*
 * Binds one event row from a WaitEventResponseVo item. It turns the item's display-column JSON
 * into key/value rows inside ll_add, and it sets the visibility of the withdraw, report, record,
 * hint and approval views from the item's fields. Each action view forwards its click, with the
 * row position, to the ClickListener passed in the constructor. The @BindView fields are assigned
 * by MyEventHolder_ViewBinding.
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
import com.nordatec.mnr.hism.mvp.model.vo.WaitEventResponseVo;

import java.util.Iterator;
import java.util.Map;

import me.jessyan.art.base.BaseHolder;

public class MyEventHolder extends BaseHolder<WaitEventResponseVo.ContentBean> {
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
    @BindView(R.id.tv_withdraw)
    TextView tv_withdraw;
    //事件查看
    @BindView(R.id.tv_event)
    TextView tv_event;
    //审批状态
    @BindView(R.id.tv_withdraw_state)
    TextView tv_withdraw_state;
    //图斑重复提示
    @BindView(R.id.tv_hint)
    TextView tv_hint;


    private Context context;
    private ClickListener clickListener;



    /**
     * clickListener must be non-null: every click handler set in setData calls it without
     * checking.
     */
    public  MyEventHolder(Context context ,View itemView,ClickListener clickListener) {
        super(itemView);
        this.context = context;
        this.clickListener=clickListener;
    }

    /**
     * This field is filled by setData and read by addView, so it must be assigned before addView
     * runs.
     */
    private Map<String,String> map;

    @Override
    public void setData(@NonNull WaitEventResponseVo.ContentBean data, final int position) {
        // These three views are hidden on every bind, whatever the data holds.
        tv_address.setVisibility(View.GONE);
        tv_map_spot_num.setVisibility(View.GONE);
        tv_state.setVisibility(View.GONE);
        Gson gson = new Gson();
        // Gson returns null for null or empty input, and addView then shows no attribute rows.
        map = gson.fromJson(data.getDisPlayColumn(),  new TypeToken<Map<String, String>>() {
        }.getType());
        addView();
        // An empty workId shows withdraw and hides report, and a non-empty one does the reverse.
        // An approval status further down can still hide withdraw.
        if(TextUtils.isEmpty(data.getWorkId()))
        {
            tv_withdraw.setVisibility(View.VISIBLE);
        }else {
            tv_withdraw.setVisibility(View.GONE);
        }
            if(TextUtils.isEmpty(data.getDuplication()))
            {
                tv_hint.setVisibility(View.GONE);
            }else {
                // For example, a duplication of "A12" shows "与A12图斑重复".
                tv_hint.setText("与"+data.getDuplication()+"图斑重复");
                tv_hint.setVisibility(View.VISIBLE);
            }
            if(TextUtils.isEmpty(data.getWorkId()))
            {
                tv_report.setVisibility(View.GONE);
            }else {
                tv_report.setVisibility(View.VISIBLE);
            }
        // Task type "0" or "5" hides the record action and any other type shows it. The second
        // check runs after this one and overrides its VISIBLE for "5".
        if("0".equals(data.getTaskType()))
        {
            tv_record.setVisibility(View.GONE);
        }else  {
            tv_record.setVisibility(View.VISIBLE);
        }
        if("5".equals(data.getTaskType()))
        {
            tv_record.setVisibility(View.GONE);
        }

        // This runs after the workId check on purpose. With an empty workId and a non-empty
        // approval status, withdraw ends up hidden and the status label is shown.
        if(!TextUtils.isEmpty(data.getApprovalStatus()))
        {
            tv_withdraw_state.setText("审批状态："+data.getApprovalStatus());
            tv_withdraw_state.setVisibility(View.VISIBLE);
            tv_withdraw.setVisibility(View.GONE);
        }else {
            tv_withdraw_state.setVisibility(View.GONE);

        }

        // Listeners are set on every bind so that each one captures this row's position.
        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 clickListener.onLocationClcic(position);
            }
        });
        tv_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onQueryClick(position);
            }
        });
        tv_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onWithdrawClick(position);
            }
        });
        tv_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.lowreRecordClick(position);
            }
        });
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.handleClick(position);
            }
        });
    }


    /**
     * Rebuilds the attribute rows from map, adding one inflated key_value_item per entry in the
     * map's iteration order.
     */
    void addView() {
        // Clearing first stops rows from a previous item piling up when this view is reused.
        ll_add.removeAllViews();
        if (map == null) {
            return;
        }
        for (Iterator it = map.keySet().iterator(); it.hasNext(); ) {
            String key = (String) it.next();
            String value = map.get(key);

            // Inflating with a null parent means the item root's layout parameters from XML are
            // not applied, and addView uses the LinearLayout defaults.
            LinearLayout itemView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.key_value_item, null);
            TextView tv_key = (TextView) itemView.findViewById(R.id.tv_key);
            TextView tv_value = (TextView) itemView.findViewById(R.id.tv_value);
            tv_key.setText(key);
            tv_value.setText(value);

            ll_add.addView(itemView);
        }

    }


    /**
     * Each method gets the adapter position of the row whose view was clicked.
     */
    public  interface ClickListener{
        public  void onLocationClcic(int position);
        public  void  onQueryClick(int position);
        public   void onWithdrawClick(int position);
        public  void lowreRecordClick(int position);
        public  void handleClick(int position);
    }

}

/*
 * Binds one map spot task to a list item. The visibility of the report, record, detail and
 * duplicate hint views follows the task's fields, and the display-column JSON is expanded into
 * key/value rows. The annotated view fields are filled by MapSpotHolder_ViewBinding. Each button
 * forwards the row position to the ClickListener given at construction.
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

public class MapSpotHolder extends BaseHolder<MapSpotListResponseVo.ContentBean> {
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
    /**
     * Every button calls this without a null check, so a listener is required once any button can
     * be tapped.
     */
    private ClickListener clickListener;
    private Context context;
   @BindView(R.id.tv_hint)
   TextView tv_hint;  //提示与其他图斑重复
   @BindView(R.id.tv_xfxq)
   TextView tv_xfxq;

    /**
     * Set in setData and read by addView, so addView shows the columns of the item bound most
     * recently.
     */
    private Map<String,String> map;
    public MapSpotHolder(Context context, View itemView, ClickListener clickListener) {
        super(itemView);
        this.clickListener=clickListener;
        this.context=context;
    }

    @Override
    public void setData(@NonNull MapSpotListResponseVo.ContentBean data, int position) {
        // These three views are hidden on every bind and never filled here.
        tv_address.setVisibility(View.GONE);
        tv_map_spot_num.setVisibility(View.GONE);
        tv_state.setVisibility(View.GONE);

        // The report button appears only when the task has a work id.
        if(TextUtils.isEmpty(data.getWorkId())){
            tv_report.setVisibility(View.GONE);
        }else{
            tv_report.setVisibility(View.VISIBLE);
        }

        // Task type "0" hides the record and detail buttons; any other value, including null,
        // shows them.
        if("0".equals(data.getTaskType())){
            tv_record.setVisibility(View.GONE);
            tv_xfxq.setVisibility(View.GONE);
        }else{
            tv_record.setVisibility(View.VISIBLE);
            tv_xfxq.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(data.getDuplication())){
            tv_hint.setVisibility(View.GONE);
        }else{
            // For example, a duplication value of "A12" yields "与A12图斑重复".
            tv_hint.setText("与"+data.getDuplication()+"图斑重复");
            tv_hint.setVisibility(View.VISIBLE);
        }

        Gson gson = new Gson();
        // A null or empty disPlayColumn makes Gson return null, and addView then shows no
        // attribute rows.
        map = gson.fromJson(data.getDisPlayColumn(), new TypeToken<Map<String, String>>() {
        }.getType());

        // This must follow the parse above because addView reads the map field.
        addView();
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
        // The withdraw button is always hidden, though its click handler is still attached.
        tv_withdraw.setVisibility(View.GONE);
        tv_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.withdrawClick(position);
            }
        });
    }



    /**
     * Clears the container first, since holders are reused, then inflates one key/value row per
     * entry; with no map the container is left empty.
     */
    void addView(){
         ll_add.removeAllViews();
         if (map == null) {
             return;
         }
         for (String key:map.keySet()){
             String value = map.get(key);
             LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.key_value_item, null);
             TextView tv_key = view.findViewById(R.id.tv_key);
             TextView tv_value = view.findViewById(R.id.tv_value);
             tv_key.setText(key);
             tv_value.setText(value);
             ll_add.addView(view);
         }
    }

    /**
     * Callbacks for the item's buttons, each given the adapter position captured when the item was
     * bound.
     */
    public interface ClickListener{
          void onLocationClcic(int position);
          void handleClick(int position);
          void lowreRecordClick(int position);
          void onQueryClick(int position);  //上报事件查询
          void withdrawClick(int position);
          void xfxq(int position);
    }

}

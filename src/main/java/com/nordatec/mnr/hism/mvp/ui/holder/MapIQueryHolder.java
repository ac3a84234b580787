/*
 * Binds one map query result to a collapsible list item: a title row that opens or closes, one
 * key/value row per entry of the result's attribute map, and a bottom bar of action buttons. Which
 * buttons and which status label show depends on the service name, service type, layer type,
 * collection state, the current user's role and the isPickUpTBBH flag passed in by the creator.
 * Clicks are not handled here. They are forwarded with the row position to the ItemClickListener,
 * which is expected to change the item's show flag and rebind it.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.RoleManager;
import com.nordatec.mnr.hism.app.utils.NumberUtils;
import com.nordatec.mnr.hism.mvp.config.ServiceConstant;
import com.nordatec.mnr.hism.mvp.model.vo.MapIQueryResponseVo;

import java.util.Map;

import me.jessyan.art.base.BaseHolder;

public class MapIQueryHolder extends BaseHolder<MapIQueryResponseVo> {


    /**
     * Fixed at construction and consulted only for the two farmland service names, together with
     * the role check.
     */
    private int isPickUpTBBH=0;//为1时显示选择图斑编号按钮
    private ItemClickListener itemClickListener;
    /**
     * Callbacks for the item's controls; every method receives the adapter position captured at
     * bind time.
     */
    public interface ItemClickListener{
        void setShow(int position);
        void setHide(int position);
        void location(int position,String tag);
        void info(int position);
        void route(int position);
        void edit(int position);
        void check(int position);
        void pick_tbbh(int position);
    }

    private LinearLayout linearLayout;
    private TextView tv_title;
    private TextView tv_check;
    private Context context;
    public MapIQueryHolder(View itemView, Context context,
                           ItemClickListener itemClickListener,int isPickUpTBBH) {
        super(itemView);
        this.context = context;
        this.itemClickListener=itemClickListener;
        tv_title=itemView.findViewById(R.id.tv_title);
        linearLayout=itemView.findViewById(R.id.ll_list);
        tv_check=itemView.findViewById(R.id.tv_check);
        this.isPickUpTBBH=isPickUpTBBH;
    }

    @Override
    public void setData(@NonNull MapIQueryResponseVo data, int position) {
        // Holder views are reused, so rows from the previous binding are removed first; without
        // this every rebind would append another set of attribute rows and another bottom bar.
        linearLayout.removeAllViews();
        JsonObject jo = data.getResultMap();
        Gson gson = new Gson();
        // The attribute object is re-parsed as a flat map of strings, and each entry becomes one
        // label/value row below.
        Map<String, String> maps = gson.fromJson(jo.toString(), new TypeToken<Map<String, String>>() {
        }.getType());
        tv_title.setText( data.getServiceName());
        if (data.isShow()) {
            // The tag records the expanded state so the title click handler can tell whether to
            // ask for hide or show; it is cast to boolean there, so it must be set on every bind
            // before any click can occur.
            tv_title.setTag(true);
            linearLayout.setVisibility(View.VISIBLE);
            tv_title.setCompoundDrawables(null,null,getDrawable(R.mipmap.close),null);
        } else {
            tv_title.setTag(false);
            linearLayout.setVisibility(View.GONE);
            tv_title.setCompoundDrawables(null,null,getDrawable(R.mipmap.ico_go_black),null);
        }
        for (String key : maps.keySet()) {
            LinearLayout layout= (LinearLayout) LayoutInflater.from(context).inflate(R.layout.textview_item, null);
            TextView textView_key = layout.findViewById(R.id.tv_key);
            TextView textView_value = layout.findViewById(R.id.tv_value);
            String value = maps.get(key);
            textView_key.setText(key + ":");
            // getValue turns a "采集类型" code into its label, for example "1" becomes "公共管理服务类", and
            // the result is then passed to NumberUtils.numberFormat.
            textView_value.setText(NumberUtils.numberFormat(getValue(key,value)));
            linearLayout.addView(layout);
        }
        // The action bar is appended last, after all attribute rows, so it sits at the bottom of
        // the expanded list and is hidden with it when the item is collapsed.
        RelativeLayout item = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.map_i_query_bottom_item, null);
        linearLayout.addView(item);
        TextView tv_location = (TextView) item.findViewById(R.id.tv_location);
        TextView tv_edit = (TextView) item.findViewById(R.id.tv_edit);
        TextView tv_info = (TextView) item.findViewById(R.id.tv_info);
        TextView tv_route = (TextView) item.findViewById(R.id.tv_route);
        TextView tv_check2 = (TextView) item.findViewById(R.id.tv_check2);
        TextView tv_2_pick = (TextView) item.findViewById(R.id.tv_2_pick);

        tv_info.setTextColor(context.getResources().getColor(R.color.title_color));
        // For these two services the check button replaces the locate button; later steps can
        // still show tv_check2 for other services.
        if ("疑似图斑核查".equals(data.getServiceName()) || "一户一宅采集".equals(data.getServiceName())) {
            tv_check2.setVisibility(View.VISIBLE);
            tv_location.setVisibility(View.GONE);
        } else {
            tv_check2.setVisibility(View.GONE);
            tv_location.setVisibility(View.VISIBLE);
        }
        if("2".equals(data.getServiceType())){
            tv_info.setVisibility(View.GONE);
        }
        if("2".equals(data.getServiceType())&&"1".equals(data.getLayerType())){
            tv_edit.setVisibility(View.GONE);
        }else{
            tv_edit.setVisibility(View.GONE);
        }
        // Layer type 5 takes priority over the collection state. In that case tv_check is hidden.
        if("5".equals(data.getLayerType())){
            tv_check.setVisibility(View.GONE);
            tv_info.setText("详情");
        }else if("0".equals(data.getCollectionType()) && "1".equals(data.getIsReprt())){
            tv_check.setVisibility(View.VISIBLE);
            tv_check.setText("已核查");
            tv_check.setTextColor(context.getResources().getColor(R.color.title_color));
            tv_info.setText("详情");
        }else if("0".equals(data.getCollectionType())){
            tv_check.setVisibility(View.VISIBLE);
            tv_check.setText("待核查");
            tv_check.setTextColor(context.getResources().getColor(R.color.red));
            tv_info.setText("点击核查");
            tv_info.setTextColor(context.getResources().getColor(R.color.red));
        }else{
            tv_check.setVisibility(View.GONE);
            tv_info.setVisibility(View.GONE);
        }

        // The checks from here on only ever make tv_check2 or tv_2_pick visible, so they can
        // override the earlier hiding but never hide anything shown above.
        if(ServiceConstant.SETVICE_NAME_LW.indexOf(data.getServiceName())>-1){
            tv_check2.setVisibility(View.VISIBLE);
        }

        // For a farmland service name and a user holding the named role, the pick button is shown
        // when isPickUpTBBH is 1, and the check button otherwise.
        if( (ServiceConstant.SETVICE_NAME_GD.equals(data.getServiceName()) || ServiceConstant.SETVICE_NAME_GD2.equals(data.getServiceName())) && RoleManager.getInstance().hasRole("农村乱占耕地建房乱占耕地乡镇信息填报员")){
            if(isPickUpTBBH==1){ // 显示选择图斑编号按钮
                tv_2_pick.setVisibility(View.VISIBLE);
            }else{
                tv_check2.setVisibility(View.VISIBLE);
            }
        }

        // With no listener the method stops here, so no click handlers are attached and nothing is
        // forwarded.
        if(itemClickListener==null){
            return;
        }
        // Binding the first row sends a location request with tag "2", while a tap on the locate
        // button sends tag "1"; this happens on every rebind of position 0.
        if(position==0){
            itemClickListener.location(position,"2");
        }


        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the state stored by this bind: an open item asks to hide, and a closed one
                // asks to show.
                if((boolean)tv_title.getTag()){
                    itemClickListener.setHide(position);
                }else{
                    itemClickListener.setShow(position);
                }

            }
        });

        tv_2_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.pick_tbbh(position);
            }
        });
        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.location(position,"1");
            }
        });
        tv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.info(position);
            }
        });
        tv_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.route(position);
            }
        });
        tv_check2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.check(position);
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.edit(position);
            }
        });

    }

    /**
     * Loads a drawable and gives it bounds equal to its minimum width and height, which is the
     * size it takes beside the title text.
     */
    Drawable getDrawable(Integer i){
        Drawable dra = context.getResources().getDrawable(i);  //setCompoundDrawables 需要先设置边界
        dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
        return dra;
    }

    /**
     * Only the key "采集类型" with codes "0" to "3" is translated; any other key or code is returned
     * unchanged, including null.
     */
    private String getValue(String key,String value){
        if("采集类型".equals(key)){
            if("0".equals(value)){
                value="住宅类";
            }else if("1".equals(value)){
                value="公共管理服务类";
            }else if("2".equals(value)){
                value="产业类";
            }else if("3".equals(value)){
                value="不纳入摸排范围类";
            }
        }
        return value;
    }



}

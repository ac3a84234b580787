/*
 * Binds one row of the 一户一宅 list: each setData call clears the row's key/value container, appends
 * label/value rows built from the bean, and, when type is "3", shows the return button and adds
 * the report time and reporter rows. The four buttons each pass the bound row position to the
 * ClickListener given at construction, so the owner of the list decides what each action does.
 * setData relies on the view fields already being assigned, which YhyzListHolder_ViewBinding does.
 */
package com.nordatec.mnr.hism.yhyz.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.DataUtils;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzListResponseVo;

import me.jessyan.art.base.BaseHolder;

/**
 * 一户一宅列表
 */
public class YhyzListHolder extends BaseHolder<YhyzListResponseVo.ContentBean> {
    /**
     * Used only to get a LayoutInflater in addView.
     */
    private Context context;
    /**
     * Fixed for the life of the holder; only "3" changes the row. Any other value, including null,
     * leaves the return button hidden and adds just the three base rows, since "3".equals(type) is
     * null-safe.
     */
    private String type;
    @BindView(R.id.tv_tbxq)
    TextView tv_tbxq;
    @BindView(R.id.tv_dw)
    TextView tv_dw;
    @BindView(R.id.tv_th)
    TextView tv_th;
    @BindView(R.id.tv_zhcx)
    TextView tv_zhcx;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    /**
     * Never null-checked, so a click on a holder built with a null listener throws
     * NullPointerException.
     */
    private ClickListener listener;
    public YhyzListHolder(View itemView, Context context, String type, ClickListener listener) {
        super(itemView);
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void setData(@NonNull YhyzListResponseVo.ContentBean data, final int position) {
        // Holders are reused for other items, so without clearing, each bind would stack its rows
        // under the previous item's: a second bind would show six rows instead of three.
        ll_add.removeAllViews();
        addView("图斑编号", data.getTbbh());
        addView("当事人", data.getWjdsr());
        addView("详细地址", data.getWfjzxxdz());
        // Hidden first so the button's visibility depends only on type, whatever state the
        // inflated layout or an earlier bind left it in.
        tv_th.setVisibility(View.GONE);  //退回功能按钮
        if("3".equals(type)){
            tv_th.setVisibility(View.VISIBLE);
            addView("上报时间", DataUtils.timeStampDate(data.getGxsj()));
            addView("上报人",data.getSbr());
        } else if("2".equals(type)){

        }
        //图斑详情按钮点击事件
        tv_tbxq.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Reports the position captured when setData ran; every bind installs fresh
                // listeners, so a reused holder reports its latest position, not an earlier one.
                listener.tbxqClick(position);
            }
        });
        //退回按钮点击事件
        tv_th.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reachable only when the button is visible, which happens only for type "3".
                listener.thClick(position);
            }
        });
        //定位按钮点击事件
        tv_dw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.dwClick(position);
            }
        });
        //综合查询按钮点击事件
        tv_zhcx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.zhcxClick(position);
            }
        });
    }

    /**
     * Rows are appended in call order, so the three base rows always come before the type "3"
     * rows. Inflating with a null parent means layout attributes on the root of key_value_item are
     * not applied.
     */
    void addView(String key, String value){
        LinearLayout itemView = (LinearLayout)LayoutInflater.from(context)
                .inflate(R.layout.key_value_item, null);
        TextView tv_key = (TextView)itemView.findViewById(R.id.tv_key);
        TextView tv_value = (TextView)itemView.findViewById(R.id.tv_value);
        tv_key.setText(key);
        tv_value.setText(value);
        ll_add.addView(itemView);
    }

    /**
     * Each callback receives the position that was passed to setData for the clicked row.
     */
    public interface ClickListener{
        //图斑详情按钮点击回调接口  pos:被点击的位置
        void tbxqClick(int pos);
        //退回按钮点击回调接口
        void  thClick(int pos);
        //定位按钮点击回调接口
        void  dwClick(int pos);
        //综合查询按钮点击回调接口
        void zhcxClick(int pos);
    }
}

/*
 * Renders each locally stored record as one row of a BaseQuickAdapter list, filling text views
 * with labelled values from the bean. The collection-type code picks both the type caption and
 * which bean field is shown as the subject. The row's delete button is registered as a child
 * click, so the hosting list receives those taps.
 */
package com.nordatec.mnr.hism.offline.lzgd.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.LZGDBean;

import java.util.List;

public class LZGDItemAdapter extends BaseQuickAdapter<LZGDBean, BaseViewHolder> {

    private Context context;

    public LZGDItemAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<LZGDBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LZGDBean item) {
        helper.setText(R.id.tv_tbbh, "图斑编号：" + item.getTBBH());
        //采集类型
        String cjlx = "";
        String jsztmc = "";
        // For code "0" the subject depends on FWLX: "0" shows GRXM, "1" shows DWMC, and an empty
        // or other FWLX leaves it blank. Codes "1" to "3" always show JSZTMC. For example, CJLX
        // "0" with FWLX "1" shows DWMC. An unknown CJLX leaves both the type and the subject
        // empty.
        if("0".equals(item.getCJLX())){//住宅类
            cjlx = "住宅类";
            if (!StringUtils.isEmpty(item.getFWLX())){
                if("0".equals(item.getFWLX())){
                    jsztmc = item.getGRXM();
                }else if("1".equals(item.getFWLX())){
                    jsztmc = item.getDWMC();
                }
            }
        }else if("1".equals(item.getCJLX())){//公共服务管理类
            cjlx = "公共服务管理类";
            jsztmc = item.getJSZTMC();
        }else if("2".equals(item.getCJLX())){//产业类
            cjlx = "产业类";
            jsztmc = item.getJSZTMC();
        }else if("3".equals(item.getCJLX())){//不纳入摸排范围类
            cjlx = "不纳入摸排范围类";
            jsztmc = item.getJSZTMC();
        }
        helper.setText(R.id.tv_cjlx, "采集类型：" + cjlx);
        helper.setText(R.id.tv_jszt, "建设主体：" + jsztmc);
        helper.setText(R.id.tv_jssj, "采集时间：" + item.getCREATETIME());

        helper.setText(R.id.tv_tjjg, "提交结果：" + item.getTJJG());

        // Taps on deleteBtn go to the adapter's OnItemChildClickListener rather than the row click
        // listener.
        helper.addOnClickListener(R.id.deleteBtn);
    }


}

/*
 * Shows plotting list entries in rows backed by PlottingListHolder, passing each holder the share
 * tag, the two callback listeners and a list of per-row selection flags. The flags are copied from
 * each item's isSelector value whenever a holder is created, and a static isSelect flag holds a
 * selection mode shared by every instance of the class.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingListResponseVo;
import com.nordatec.mnr.hism.mvp.ui.holder.PlottingListHolder;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class PlottingListAdapter extends DefaultAdapter<PlottingListResponseVo.ContentBean> {

    private PlottingListHolder.LocationListener locationListener;
    private PlottingListHolder.SelectorListener selectorListener;
    private String shareTag;
    /**
     * Static, so one value is shared by all adapters of this type; each constructor call resets it
     * to false for every existing instance too.
     */
    public static boolean isSelect = false;
    public List<Boolean> booleanlist = new ArrayList<>();


    public PlottingListAdapter(List<PlottingListResponseVo.ContentBean> infos, String shareTag, PlottingListHolder.LocationListener locationListener, PlottingListHolder.SelectorListener selectorListener) {
        super(infos);
        this.locationListener = locationListener;
        this.shareTag = shareTag;
        this.selectorListener = selectorListener;
        isSelect = false;
    }

    public void setSelect(boolean select){
        isSelect = select;
    }
    @NonNull
    @Override
    public BaseHolder<PlottingListResponseVo.ContentBean> getHolder(@NonNull View v, int viewType) {
        // Cleared and refilled in place from the current items, so its size and order match
        // getInfos() when this holder is made, e.g. three items give three flags in the same
        // order.
        booleanlist.clear();
        for (PlottingListResponseVo.ContentBean contentBean : getInfos()) {
            booleanlist.add(contentBean.isSelector());
        }
        return new PlottingListHolder(v, shareTag, booleanlist, locationListener, selectorListener);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.plotting_list_item;
    }
}

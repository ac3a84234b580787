/*
 * Supplies DefaultAdapter with a layout and one DataManagerHolder per row, passing flag and the
 * type dictionary to every holder so the rows can render themselves.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DataManagerResposenVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.ui.holder.DataManagerHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 采集数据（flag 1）/ 方案（flag 2）列表
 */
public class DataManagerAdapter extends DefaultAdapter<DataManagerResposenVo.ContentBean> {
    private final int flag;
    /**
     * Kept by reference and handed to each holder; the adapter itself never reads it.
     */
    private final List<DictDetailVo.ContentBean> typeList;

    /**
     * @param flag     1 采集数据，2 方案
     * @param typeList 地类字典（flag 1 时用来显示类型名称）
     */
    public DataManagerAdapter(List<DataManagerResposenVo.ContentBean> infos, int flag, List<DictDetailVo.ContentBean> typeList) {
        super(infos);
        this.flag = flag;
        this.typeList = typeList;
    }

    @NonNull
    @Override
    public BaseHolder<DataManagerResposenVo.ContentBean> getHolder(@NonNull View v, int viewType) {
        return new DataManagerHolder(v, flag, typeList);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Only flag 1 uses the first layout; 2 or any other value gets the second one.
        return flag == 1 ? R.layout.data_manager_adapter_item_1 : R.layout.data_manager_adapter_item_2;
    }
}

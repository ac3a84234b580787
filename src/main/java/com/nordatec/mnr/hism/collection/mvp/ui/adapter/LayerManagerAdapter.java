/*
 * Lists one group of layers for the layer manager. It stores the dialog's collaborators and hands
 * them, together with one shared checkbox-state list, to every LayerManagerHolder it creates. The
 * adapter is raw so the same class can hold either row bean type. setLayer lets a caller change
 * the selection of flag 2 layers by name.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.helper.MapWebViewHelper;
import com.nordatec.mnr.hism.collection.mvp.model.vo.MapLayersResponseVo;
import com.nordatec.mnr.hism.collection.mvp.ui.dialog.LayerManagerDialog;
import com.nordatec.mnr.hism.collection.mvp.ui.holder.LayerManagerHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * 图层管理中一组图层的列表。flag 2 的数据是 MapLayersResponseVo.SubListBean，其它是 DictDetailVo.ContentBean。
 */
public class LayerManagerAdapter extends DefaultAdapter {
    private final Context context;
    private final MapWebViewHelper mapWebViewHelper;
    private final Map<String, Integer> layerIconMap;
    private final int flag;
    private final int intentFlag;
    private final LayerManagerHolder.AllCheckedListener checkedListener;
    private final LayerManagerDialog layerManagerDialog;
    /** 各行复选框的状态（由行视图维护） */
    private final List<Boolean> checkedList = new ArrayList<>();

    /**
     * infos is raw: entries are SubListBean or DictDetailVo.ContentBean depending on flag, so the
     * unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public LayerManagerAdapter(List infos, Context context, MapWebViewHelper mapWebViewHelper, Map<String, Integer> layerIconMap,
                               int flag, int intentFlag, LayerManagerHolder.AllCheckedListener checkedListener,
                               LayerManagerDialog layerManagerDialog) {
        super(infos);
        this.context = context;
        this.mapWebViewHelper = mapWebViewHelper;
        this.layerIconMap = layerIconMap;
        this.flag = flag;
        this.intentFlag = intentFlag;
        this.checkedListener = checkedListener;
        this.layerManagerDialog = layerManagerDialog;
    }

    @NonNull
    @Override
    public BaseHolder getHolder(@NonNull View v, int viewType) {
        // Every holder receives the same checkedList instance, so checkbox state is shared across
        // all rows of this adapter rather than kept per holder.
        return new LayerManagerHolder(v, context, mapWebViewHelper, layerIconMap, flag, intentFlag, checkedListener, checkedList, layerManagerDialog);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layer_manager_adapter_item;
    }

    /**
     * 按名称勾选/取消一个图层（flag 2 的图层服务）
     */
    public void setLayer(String name, boolean checked) {
        if (mInfos == null) {
            return;
        }
        // Every entry whose name equals name is updated, so duplicate names all change; entries of
        // the other bean type are skipped, and a null name matches nothing.
        for (Object info : mInfos) {
            if (info instanceof MapLayersResponseVo.SubListBean) {
                MapLayersResponseVo.SubListBean bean = (MapLayersResponseVo.SubListBean) info;
                if (name != null && name.equals(bean.getName())) {
                    bean.setAllElection(checked);
                }
            }
        }
    }
}

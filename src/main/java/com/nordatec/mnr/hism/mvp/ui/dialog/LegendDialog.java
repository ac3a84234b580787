/*
 * Builds legend views from service groups: each group gets a title, a checkbox that collapses it,
 * and one row per layer that shows that layer's entries in a three-column grid. There are two ways
 * in. The two-argument constructor fills ll_group inside a RightDialogView, and show() then
 * displays it. formatView instead appends groups to a LinearLayout supplied by the caller and
 * skips two fixed service names. Both addViewService overloads share the layer-building steps,
 * which are buildList and addViewLayer.
 */
package com.nordatec.mnr.hism.mvp.ui.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.helper.SpaceItemDecoration;
import com.nordatec.mnr.hism.mvp.model.vo.LegendResponseVo;
import com.nordatec.mnr.hism.mvp.ui.adapter.LegendAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.ArtUtils;

public class LegendDialog {
    private Context context;
    /**
     * Created only by the list constructor; with the one-argument constructor it stays null.
     */
    private RightDialogView buttomDialogView;
    private List<LegendResponseVo> list;

    public LegendDialog(Context context, List<LegendResponseVo> list) {
        this.context = context;
        this.list = list;
        initRightDialog();
    }

    /**
     * Sets no list, dialog or ll_group, so only formatView can be used after this constructor;
     * show() and the two-argument addViewService need the other one.
     */
    public LegendDialog(Context context) {
        this.context = context;
    }

    /**
     * Container inside the dialog layout; the two-argument addViewService appends each group here.
     */
    private LinearLayout ll_group;

    private void initRightDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_legend, null);
        buttomDialogView = new RightDialogView(context, dialogView, true, true);
        ll_group = dialogView.findViewById(R.id.ll_group);
        // Unlike formatView, no service is skipped here.
        for (LegendResponseVo legendResponseVo : list) {
            addViewService(legendResponseVo.getServiceName(), legendResponseVo.getLayers());
        }
    }


    public void formatView(LinearLayout mListView, List<LegendResponseVo> list) {
        for (LegendResponseVo legendResponseVo : list) {
            // Services whose name equals either fixed title are left out; the constant is on the
            // left, so a null name is simply kept.
            if("我的标绘".equals(legendResponseVo.getServiceName())
                    || "我的轨迹".equals(legendResponseVo.getServiceName())){
                continue;
            }
            addViewService(legendResponseVo.getServiceName(), legendResponseVo.getLayers(), mListView);
        }
    }

    /**
     * Same steps as the two-argument overload below, except that the group goes into the given
     * container instead of ll_group.
     */
    void addViewService(String title, List<LegendResponseVo.LayersBean> layersBeanList, LinearLayout mListView) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.legend_group_item, null);
        final LinearLayout ll_layers = linearLayout.findViewById(R.id.ll_layers);
        TextView tv_title = linearLayout.findViewById(R.id.tv_title);
        final CheckBox cb_close = linearLayout.findViewById(R.id.cb_close);
        tv_title.setText(title);
        // Each layer gets a fresh list with status entries first and legend entries after. For
        // example, 2 statuses and 3 legends give 5 grid items, with the statuses in positions 0
        // and 1. Null or empty lists add nothing, so a layer can end up with an empty grid.
        for (LegendResponseVo.LayersBean layersBean : layersBeanList) {
            List<LegendResponseVo.LayersBean.LegnedsBean> legendList = new ArrayList<>();
            List<LegendResponseVo.LayersBean.LegnedsBean> legnedsBeanList = layersBean.getLegneds();
            List<LegendResponseVo.LayersBean.LegnedsBean> statusList = layersBean.getStatus();
            if (statusList != null && statusList.size() > 0) {   //图层中的状态
                buildList(legendList, statusList);
            }
            if (legnedsBeanList != null && legnedsBeanList.size() > 0) {//图层中的图例
                buildList(legendList, legnedsBeanList);
            }
            addViewLayer(layersBean.getLayerName(), legendList, ll_layers);
        }
        // The checkbox state decides visibility on each click; before any click, the layout file
        // decides whether the layers show.
        cb_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_close.isChecked()) {
                    ll_layers.setVisibility(View.VISIBLE);
                } else {
                    ll_layers.setVisibility(View.GONE);
                }
            }
        });
        mListView.addView(linearLayout);
    }

    /**
     * Needs the two-argument constructor, since buttomDialogView is only built there.
     */
    public void show() {
        buttomDialogView.show();
    }

    /**
     * Depends on initRightDialog having set ll_group before the loop calls this method.
     */
    void addViewService(String title, List<LegendResponseVo.LayersBean> layersBeanList) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.legend_group_item, null);
        final LinearLayout ll_layers = linearLayout.findViewById(R.id.ll_layers);
        TextView tv_title = linearLayout.findViewById(R.id.tv_title);
        final CheckBox cb_close = linearLayout.findViewById(R.id.cb_close);
        tv_title.setText(title);
        for (LegendResponseVo.LayersBean layersBean : layersBeanList) {
            List<LegendResponseVo.LayersBean.LegnedsBean> legendList = new ArrayList<>();
            List<LegendResponseVo.LayersBean.LegnedsBean> legnedsBeanList = layersBean.getLegneds();
            List<LegendResponseVo.LayersBean.LegnedsBean> statusList = layersBean.getStatus();
            if (statusList != null && statusList.size() > 0) {   //图层中的状态
                buildList(legendList, statusList);
            }
            if (legnedsBeanList != null && legnedsBeanList.size() > 0) {//图层中的图例
                buildList(legendList, legnedsBeanList);
            }
            addViewLayer(layersBean.getLayerName(), legendList, ll_layers);
        }
        cb_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_close.isChecked()) {
                    ll_layers.setVisibility(View.VISIBLE);
                } else {
                    ll_layers.setVisibility(View.GONE);
                }
            }
        });
        ll_group.addView(linearLayout);
    }

    /**
     * Appends the items in order and keeps duplicates, the same result as toList.addAll(fromList).
     */
    void buildList(List<LegendResponseVo.LayersBean.LegnedsBean> toList,
                   List<LegendResponseVo.LayersBean.LegnedsBean> fromList) {
        for (LegendResponseVo.LayersBean.LegnedsBean legnedsBean : fromList) {
            toList.add(legnedsBean);
        }
    }

    /**
     * Adds one layer row to the group's ll_layers: a title, a hidden select-all checkbox, and a
     * RecyclerView with a three-column GridLayoutManager. The row's checkbox shows or hides that
     * grid.
     */
    void addViewLayer(String title, List<LegendResponseVo.LayersBean.LegnedsBean> legnedsBeanList, LinearLayout ll_layers) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.layer_manager_item_1, null);
        final RecyclerView mRecyclerView = linearLayout.findViewById(R.id.rv_layer);
        TextView tv_title = linearLayout.findViewById(R.id.tv_title);
        CheckBox cb_allElection = linearLayout.findViewById(R.id.cb_all_election);
        final CheckBox cb_close = linearLayout.findViewById(R.id.cb_close);
        cb_allElection.setVisibility(View.GONE);
        tv_title.setText(title);
        LegendAdapter adapter = new LegendAdapter(legnedsBeanList, context);
        // The spacing decoration is built from 0 and 10dp converted to pixels for this context's
        // screen density.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, ArtUtils.dip2px(context, 10)));
        ArtUtils.configRecyclerView(mRecyclerView, new GridLayoutManager(context, 3));
        mRecyclerView.setAdapter(adapter);
        cb_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_close.isChecked()) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        });
        ll_layers.addView(linearLayout);
    }
}

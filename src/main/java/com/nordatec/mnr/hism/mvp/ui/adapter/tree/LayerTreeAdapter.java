/*
 * Shows a tree of layer groups, map services and local layers as RecyclerView rows, on top of
 * TreeRecyclerAdapter. getItemViewType picks a row kind from each visible node's bean class and
 * tree level, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the row
 * and attaches its listeners. A check click runs onCheck, which cascades down through a group's
 * subtree and reports each service or local layer to the LayerTreeCallback, then parentCheck
 * recomputes the direct parent, then the whole list is refreshed. Slider moves and delete taps go
 * to the same callback, and setNodeCheck lets outside code set check state by node id.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter.tree;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.LayerGroupVo;
import com.nordatec.mnr.hism.mvp.model.vo.LocalLayerVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapServiceVo;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.util.List;

/**
 * Relies on the superclass for the node lists (getVisibleNodes, getAllNodes), the shared mContext
 * and expandOrCollapse; this class only adds row kinds, binding and check propagation.
 */
public class LayerTreeAdapter extends TreeRecyclerAdapter{
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; a top-level
     * group (value 0) gets its own root layout, deeper groups use value 1.
     */
    private static final int ITEM_TYPE_LAYERGROUP = 1;
    private static final int ITEM_TYPE_LAYERGROUP_ROOT = 0;
    private static final int ITEM_TYPE_MAPSERVICE = 2;
    private static final int ITEM_TYPE_LOCALLAYER = 3;

    private Context context;
    /**
     * Receives check, transparency and delete events; check and slider events are skipped while it
     * is null, so setCallback should be called before rows are bound.
     */
    private LayerTreeCallback callback;

    /**
     * All arguments are passed to the superclass unchanged; the context is also kept in a field of
     * this class.
     */
    public LayerTreeAdapter( RecyclerView mTree, Context context,  List<Node> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
        this.context = context;
    }

    /**
     * Dispatches on the holder class created by onCreateViewHolder, so each branch assumes the
     * node's bean matches that kind, e.g. a MapServiceViewHolder row holds a MapServiceVo.
     */
    @Override
    public void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LayerGroupViewHolder) {
            Log.e("showmap", "LayerGroupViewHolder is be used ");
            LayerGroupViewHolder layerGroupViewHolder = (LayerGroupViewHolder)holder;
            layerGroupViewHolder.tvLayerGroupName.setText(node.getName());
            if (node.isChecked()) {
                layerGroupViewHolder.checkBox.setChecked(true);
            } else {
                layerGroupViewHolder.checkBox.setChecked(false);
            }
            // animate().rotation sets an absolute angle, so a rebound row settles at 0 degrees
            // when expanded or -90 when collapsed, whatever its earlier rotation was.
            if(node.isExpand()){
                layerGroupViewHolder.ivArrow.animate().rotation(0);
                layerGroupViewHolder.ivArrow.setBackgroundResource(R.mipmap.icon_down_sub);
            }else{
                layerGroupViewHolder.ivArrow.animate().rotation(-90);//逆时针旋转90度
                layerGroupViewHolder.ivArrow.setBackgroundResource(R.mipmap.icon_up_sub);
            }
            //点击展开/隐藏下级
            layerGroupViewHolder.pArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time to toggle this node's children in
                    // the visible list.
                    expandOrCollapse(position);
                }
            });

            //点击CheckBox
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles this group and its whole subtree, recomputes the parent's box from
                    // its children, then refreshes every row, since rows other than this one may
                    // have changed state.
                    onCheck(node, !node.isChecked());
                    parentCheck(node);
                    notifyDataSetChanged();
            }};
            layerGroupViewHolder.checkBox.setOnClickListener(onClickListener);

        } else if (holder instanceof LayerGroupViewRootHolder) {
            Log.e("showmap", "LayerGroupViewRootHolder is be used ");
            LayerGroupViewRootHolder layerGroupViewRootHolder = (LayerGroupViewRootHolder)holder;
            layerGroupViewRootHolder.tvLayerGroupName.setText(node.getName());

            // Root rows set the box from the node state and share the group click behaviour.
            layerGroupViewRootHolder.checkBox.setChecked(node.isChecked());
            // A new listener is set on each bind, which replaces the one from the node this
            // recycled holder showed before.
            layerGroupViewRootHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCheck(node, !node.isChecked());
                    parentCheck(node);
                    notifyDataSetChanged();
                }
            });
            // Root rows show their expanded state through colours and icon: white text on the
            // accent background with the down icon when open, black2 text on gray with the up icon
            // when closed.
            if(node.isExpand()){
                layerGroupViewRootHolder.tvLayerGroupName.setTextColor(mContext.getResources().getColor(R.color.white));
                layerGroupViewRootHolder.viewContent.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
                layerGroupViewRootHolder.ivArrow.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_down));
            }else{
                layerGroupViewRootHolder.viewContent.setBackgroundColor(mContext.getResources().getColor(R.color.gray));
                layerGroupViewRootHolder.tvLayerGroupName.setTextColor(mContext.getResources().getColor(R.color.black2));
                layerGroupViewRootHolder.ivArrow.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_up));
            }
            layerGroupViewRootHolder.pArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    expandOrCollapse(position);
                }
            });
        } else if (holder instanceof MapServiceViewHolder) {
            // The cast assumes getItemViewType chose the map service type for this node, which it
            // does only when the bean is a MapServiceVo.
            final MapServiceVo mapServiceVo = (MapServiceVo) node.getBean();
            final MapServiceViewHolder mapServiceViewHolder = (MapServiceViewHolder) holder;
            mapServiceViewHolder.tvServiceName.setText(node.getName());
            mapServiceViewHolder.cb_select_progress.setChecked(node.isChecked());

            //信息提示
            mapServiceViewHolder.iv_layer_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty or null introduction shows a short toast instead of a dialog.
                    showMapServiceIntroduce(mapServiceVo.getServiceIntroduce());
                }
            });
            //展开和隐藏透明度调节
            mapServiceViewHolder.tv_transparency.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isShown is true only while the panel and all its ancestors are visible, so a
                    // tap hides a shown panel and shows a hidden one.
                    if (mapServiceViewHolder.rl_progress.isShown()) {
                        mapServiceViewHolder.rl_progress.setVisibility(View.GONE);
                    } else {
                        mapServiceViewHolder.rl_progress.setVisibility(View.VISIBLE);
                    }
                }
            });
            //设置透明度
            mapServiceViewHolder.sb_transparency.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // The raw progress value goes to the callback on every change, whether or not
                    // the user made it, since the fromUser flag is not checked.
                    if (callback == null) {
                        return;
                    }
                    callback.onTransparencyChange(mapServiceVo,i);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            //点击复选框
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same toggle sequence as for groups; for a service node onCheck reports the
                    // new state through onMapServiceCheck.
                    onCheck(node, !node.isChecked());
                    parentCheck(node);
                    notifyDataSetChanged();
                }
            };
            mapServiceViewHolder.cb_select_progress.setOnClickListener(onClickListener);
            // The surrounding row area shares the checkbox listener, so tapping either one toggles
            // the node once.
            mapServiceViewHolder.ll_select_progress.setOnClickListener(onClickListener);
        } else if (holder instanceof LocalLayerViewHolder) {
            // The local layer branch mirrors the map service branch, with a delete button in place
            // of the info button.
            final LocalLayerVo localLayerVo = (LocalLayerVo) node.getBean();
            final LocalLayerViewHolder localLayerViewHolder = (LocalLayerViewHolder) holder;
            localLayerViewHolder.tvServiceName.setText(node.getName());
            localLayerViewHolder.cb_select_progress.setChecked(node.isChecked());
            //删除
            localLayerViewHolder.iv_layer_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands the layer's value object to the callback; removing it from the tree is
                    // left to the callback.
                    callback.onDeleteLocalLayer(localLayerVo);
                }
            });

            //显示隐藏进度条
            localLayerViewHolder.tv_transparency.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (localLayerViewHolder.rl_progress.isShown()) {
                        localLayerViewHolder.rl_progress.setVisibility(View.GONE);
                    } else {
                        localLayerViewHolder.rl_progress.setVisibility(View.VISIBLE);
                    }
                }
            });
            //设置透明度
            localLayerViewHolder.sb_transparency.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // Local layers report transparency through the same callback method as map
                    // services, passing a LocalLayerVo as the Object argument.
                    if (callback == null) {
                        return;
                    }
                    callback.onTransparencyChange(localLayerVo,i);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            //点击复选框
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCheck(node, !node.isChecked());
                    parentCheck(node);
                    notifyDataSetChanged();
                }
            };
            localLayerViewHolder.cb_select_progress.setOnClickListener(onClickListener);
            localLayerViewHolder.ll_select_progress.setOnClickListener(onClickListener);
        }


    }

    @Override
    public int getItemViewType(int position) {
        // The position indexes the visible node list, the same list the bind positions refer to.
        Node node = getVisibleNodes().get(position);
        if(node.getBean() instanceof LayerGroupVo){
            // Level 0 marks a top-level group; for example a group at level 2 returns
            // ITEM_TYPE_LAYERGROUP (1).
            if(node.getLevel() == 0){
                return ITEM_TYPE_LAYERGROUP_ROOT;
            }else{
                return ITEM_TYPE_LAYERGROUP;
            }
        }else if(node.getBean() instanceof MapServiceVo){
            return ITEM_TYPE_MAPSERVICE;
        }else if(node.getBean() instanceof LocalLayerVo){
            return ITEM_TYPE_LOCALLAYER;
        }
        // Nodes with any other bean fall back to the superclass type, which onCreateViewHolder
        // maps to the map service layout.
        return super.getItemViewType(position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if(i == ITEM_TYPE_LAYERGROUP){
            return new LayerGroupViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layer_group, viewGroup, false));
        } else if(i == ITEM_TYPE_LAYERGROUP_ROOT){
            return new LayerGroupViewRootHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layer_group_root, viewGroup, false));
        } else if (i == ITEM_TYPE_LOCALLAYER) {
            return new LocalLayerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.locallayer_manager_item, viewGroup, false));
        }else{
            // Every type code other than 0, 1 and 3 ends up here, including 2 and any value the
            // superclass returns.
            return new MapServiceViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layer_manager_item2, viewGroup, false));
        }
    }

    /**
     * CheckBox勾选
     */
    private void onCheck(Node node, boolean isCheck) {
        // The node's own state is set first, so the callback below reads the new value through
        // isChecked.
        node.setChecked(isCheck);
        // Groups are not reported to the callback themselves; each descendant is set to the same
        // value by recursion and each service or local layer among them is reported, e.g. checking
        // a group with two services calls onMapServiceCheck twice with true.
        if(node.getBean() instanceof LayerGroupVo){
            //所有子节点都选中
            List<Node> children = node.getChildren();
            // A group with a null or empty child list changes only its own flag.
            if (children != null && children.size() > 0) {
                for (Node temp : children) {
                    onCheck(temp, isCheck);
                }
            }
        } else if(node.getBean() instanceof MapServiceVo){
            MapServiceVo mapService = (MapServiceVo)node.getBean();
            // Without a callback the node state still changes; only the notification is skipped.
            if(callback == null) {
                return;
            }
            callback.onMapServiceCheck(mapService,node.isChecked());
        } else if(node.getBean() instanceof LocalLayerVo) {
            LocalLayerVo localLayerVo = (LocalLayerVo) node.getBean();
            if(callback == null) {
                return;
            }
            // Local layers are reported through onMapServiceCheck too, so receivers must tell the
            // two bean types apart.
            callback.onMapServiceCheck(localLayerVo, node.isChecked());
        }
    }

    /**
     * 若子节点有未选中的，父节点变为false，否则变为true
     */
    public void parentCheck(Node node) {

        // Only the direct parent is recomputed here; a node with no parent, such as a root, leaves
        // everything unchanged.
        Node parentNode = node.getParent();
        if(parentNode == null){
            return;
        }
        List<Node> children = parentNode.getChildren();
        // An empty child list leaves the parent's state as it is.
        if (children == null || children.size() == 0) {
            return;
        }
        boolean flag = false;

        // The loop sets the flag on any unchecked child and keeps going through the rest; for
        // children checked, unchecked, checked the flag ends true and the parent is unchecked.
        for (Node temp : children) {
            if (!temp.isChecked()) {
                flag = true;
            }
        }

        // 如果子节点有为false时
        if (flag) {
            // One unchecked child is enough to clear the parent; the parent is checked only when
            // every child is checked.
            parentNode.setChecked(false);
        } else {
            parentNode.setChecked(true);
        }
    }



    /**
     * Can be called at any time; listeners read the field when they fire, not when they are
     * created.
     */
    public void setCallback(LayerTreeCallback callback) {
        this.callback = callback;
    }

    /**
     * Holds the views of a non-root group row from item_layer_group: name, arrow icon, the arrow's
     * clickable container and the check box.
     */
    class LayerGroupViewHolder extends RecyclerView.ViewHolder {

        public TextView tvLayerGroupName;
        public ImageView ivArrow;
        public LinearLayout pArrow;
        public CheckBox checkBox;

        public LayerGroupViewHolder(View v) {
            super(v);
            tvLayerGroupName = (TextView) v.findViewById(R.id.tv_layer_group_name);
            ivArrow = (ImageView) v.findViewById(R.id.iv_arrow);
            pArrow = (LinearLayout) v.findViewById(R.id.pArrow);
            checkBox = (CheckBox) v.findViewById(R.id.cb_check);
        }
    }
    /**
     * Same views as the group row plus viewContent, whose background colour marks a root row as
     * expanded or collapsed.
     */
    class LayerGroupViewRootHolder extends RecyclerView.ViewHolder {

        public TextView tvLayerGroupName;
        public ImageView ivArrow;
        public LinearLayout pArrow;
        public CheckBox checkBox;
        public LinearLayout viewContent;

        public LayerGroupViewRootHolder(View v) {
            super(v);
            tvLayerGroupName = (TextView) v.findViewById(R.id.tv_layer_group_name);
            ivArrow = (ImageView) v.findViewById(R.id.iv_arrow);
            pArrow = (LinearLayout) v.findViewById(R.id.pArrow);
            checkBox = (CheckBox) v.findViewById(R.id.cb_check);
            viewContent = (LinearLayout)v.findViewById(R.id.viewContent);
        }
    }

    /**
     * Views of a map service row: name, check box with its clickable container, the transparency
     * toggle and the panel with its slider, and the info button.
     */
    class MapServiceViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_layer;
        private TextView tv_layer_name;
        private TextView tv_transparency;
        private CheckBox cb_select_progress;
        private final RelativeLayout rl_progress;
        private SeekBar sb_transparency;
        private ImageView iv_layer_info;
        public TextView tvServiceName;
        private LinearLayout ll_select_progress;

        public MapServiceViewHolder(View v) {
            super(v);
            // tvServiceName and tv_layer_name are looked up from the same view id, so both refer
            // to one TextView.
            tvServiceName = (TextView) v.findViewById(R.id.tv_layer_name);
            ll_select_progress = (LinearLayout)v.findViewById(R.id.ll_select_progress);
            cb_select_progress = (CheckBox)v.findViewById(R.id.cb_select_progress);
            sb_transparency = (SeekBar)v.findViewById(R.id.sb_transparency);
            tv_layer_name = (TextView) v.findViewById(R.id.tv_layer_name);
            tv_transparency = (TextView) v.findViewById(R.id.tv_transparency);
            rl_progress = (RelativeLayout) v.findViewById(R.id.rl_progress);
            iv_layer_info = (ImageView) v.findViewById(R.id.iv_layer_info);
        }

    }

    /**
     * Views of a local layer row, laid out like a map service row but with a delete button instead
     * of the info button.
     */
    class LocalLayerViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_layer;
        private TextView tv_layer_name;
        private TextView tv_transparency;
        private CheckBox cb_select_progress;
        private final RelativeLayout rl_progress;
        private SeekBar sb_transparency;
        private ImageView iv_layer_delete;
        public TextView tvServiceName;
        private LinearLayout ll_select_progress;

        public LocalLayerViewHolder(View v) {
            super(v);
            tvServiceName = (TextView) v.findViewById(R.id.tv_layer_name);
            ll_select_progress = (LinearLayout)v.findViewById(R.id.ll_select_progress);
            cb_select_progress = (CheckBox)v.findViewById(R.id.cb_select_progress);
            sb_transparency = (SeekBar)v.findViewById(R.id.sb_transparency);
            tv_layer_name = (TextView) v.findViewById(R.id.tv_layer_name);
            tv_transparency = (TextView) v.findViewById(R.id.tv_transparency);
            rl_progress = (RelativeLayout) v.findViewById(R.id.rl_progress);
            iv_layer_delete = (ImageView) v.findViewById(R.id.iv_layer_delete);
        }

    }
    /**
     * Check and transparency events carry either a MapServiceVo or a LocalLayerVo, hence the
     * Object parameter.
     */
    public interface LayerTreeCallback {
        /**
         * 当图层选中状态发生改变
         */
        void onMapServiceCheck(Object o, boolean check);

        /**
         * 当透明度发生变化
         */
        void onTransparencyChange(Object o, int value);

        /**
         * 当删除本地下载图层
         */
        void onDeleteLocalLayer(LocalLayerVo localLayerVo);
    }


    /**
     * 显示简介
     */
    private void showMapServiceIntroduce(String serviceIntroduce) {
        // TextUtils.isEmpty treats null and a zero-length string alike, so both lead to the toast.
        if (TextUtils.isEmpty(serviceIntroduce)) {
            ToastUtils.showShort(mContext, "该图层暂无说明");
            return;
        }
        // The cast requires the adapter's context to be a FragmentActivity; any other context
        // throws ClassCastException here.
        new MessageDialog.Builder((FragmentActivity) mContext)
                .setMessage(serviceIntroduce)
                .setCancel("")
                .setConfirm("确定")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                    }
                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }

    /**
     * 更新节点状态
     */
    public void setNodeCheck(String id, boolean isCheck) {
        // Searches all nodes, not just visible ones, so collapsed nodes are updated too.
        List<Node> allNodes = getAllNodes();
        for (Node node : allNodes) {
            // Ids are compared as strings, so every node whose id converts to the given text is
            // updated; a null id matches nothing.
            String nodeId = String.valueOf(node.getId());
            if (nodeId.equals(id)) {
                node.setChecked(isCheck);
            }
        }
        // Only the matching nodes change: children, parents and the callback are not involved,
        // unlike a check made by a click.
        notifyDataSetChanged();
    }

}

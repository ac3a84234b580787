/*
 * Renders a tree of local layer groups, plot services and local layers in a RecyclerView, choosing
 * one of four row layouts from each visible node's bean type and tree level. getItemViewType
 * classifies the node, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * the row and attaches its click and slider listeners. A checkbox tap runs onCheck, which pushes
 * the new state down through group children and reports leaf changes through the
 * LocalLayerTreeCallback. parentCheck then recomputes the parent from its children, and
 * notifyDataSetChanged redraws every row. Slider moves and delete taps also go to the callback, so
 * setCallback should be called before the list is shown.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter.tree;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.nordatec.mnr.hism.mvp.model.vo.LocalLayerGroupVo;
import com.nordatec.mnr.hism.mvp.model.vo.LocalLayerVo;
import com.nordatec.mnr.hism.mvp.model.vo.LocalPoltsVo;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.util.List;

/**
 * 图层管理的树列表的适配器
 */
public class LocalLayerTreeAdapter extends TreeRecyclerAdapter {

    /**
     * The view type values only need to differ from each other. getItemViewType returns them and
     * onCreateViewHolder matches on them to pick a layout.
     */
    private static final int ITEM_TYPE_LOCALLAYERGROUP_ROOT = 0;
    private static final int ITEM_TYPE_LOCALLAYERGROUP = 1;
    private static final int ITEM_TYPE_LOCALPOLT = 2;
    private static final int ITEM_TYPE_LOCALLAYER = 3;
    /**
     * Stays null until setCallback is called. The slider and check paths return early when it is
     * null.
     */
    private LocalLayerTreeCallback callback;

    /**
     * Passes everything to the inherited tree adapter, which owns the node list, the expand level
     * and the arrow icons.
     */
    public LocalLayerTreeAdapter(RecyclerView mTree, Context context, List<Node> datas,
                            int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }


    /**
     * Branches on the holder class chosen by onCreateViewHolder. Each branch rebinds text and
     * check state and replaces the listeners on every bind, because a recycled holder would
     * otherwise keep listeners that capture an earlier node and position.
     */
    @Override
    public void onBindViewHolder(final Node node, RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LayerGroupViewRootHolder) {
            LayerGroupViewRootHolder layerGroupViewHolder = (LayerGroupViewRootHolder) holder;
            layerGroupViewHolder.tvLayerGroupName.setText(node.getName());
            // The checkbox always mirrors the node, so a recycled root row shows this node's state.
            layerGroupViewHolder.checkBox.setChecked(node.isChecked());
            // Both branches set the text colour, background and arrow, so a recycled root row
            // never keeps the previous node's look. Expanded means white text on the accent colour
            // with a down arrow. Collapsed means black2 text on gray with an up arrow.
            if (node.isExpand()) {
                layerGroupViewHolder.tvLayerGroupName.setTextColor(mContext.getResources().getColor(R.color.white));
                layerGroupViewHolder.viewContent.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
                layerGroupViewHolder.ivArrow.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_down));
            } else {
                layerGroupViewHolder.viewContent.setBackgroundColor(mContext.getResources().getColor(R.color.gray));
                layerGroupViewHolder.tvLayerGroupName.setTextColor(mContext.getResources().getColor(R.color.black2));
                layerGroupViewHolder.ivArrow.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_up));
            }

            // The position is taken from this bind, and the next bind replaces the listener.
            layerGroupViewHolder.pArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //这个点击方法是一级目录点击进行伸缩效果
                    expandOrCollapse(position);
                }
            });
            layerGroupViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order matters. First the node and its whole subtree flip, then the
                    // parent is recomputed from the updated siblings. The full list is redrawn
                    // because the affected descendant and parent rows can sit anywhere in the
                    // visible list.
                    onCheck(node, !node.isChecked());
                    parentCheck(node);
                    notifyDataSetChanged();
                }
            });
        } else if (holder instanceof LayerGroupViewHolder) {
            LayerGroupViewHolder layerGroupViewHolder = (LayerGroupViewHolder) holder;
            layerGroupViewHolder.tvLayerGroupName.setText(node.getName());
            if (node.isChecked()) {
                layerGroupViewHolder.checkBox.setChecked(true);
            } else {
                layerGroupViewHolder.checkBox.setChecked(false);
            }

            // Sub-group rows show their state in two ways: the arrow animates to 0 degrees when
            // expanded and -90 when collapsed, and its background image is swapped.
            if (node.isExpand()) {
                layerGroupViewHolder.ivArrow.animate().rotation(0);
                layerGroupViewHolder.ivArrow.setBackgroundResource(R.mipmap.icon_down_sub);
            } else {
                layerGroupViewHolder.ivArrow.animate().rotation(-90);
                layerGroupViewHolder.ivArrow.setBackgroundResource(R.mipmap.icon_up_sub);
            }

            layerGroupViewHolder.pArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //这个点击方法是子项目目录点击进行伸缩效果
                    expandOrCollapse(position);
                }
            });
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCheck(node, !node.isChecked());
                    //根据兄弟节点的勾选状态更新父节点
                    parentCheck(node);
                    notifyDataSetChanged();
                }
            };
            layerGroupViewHolder.checkBox.setOnClickListener(onClickListener);
        } else if (holder instanceof LocalLayerViewHolder) {
            // The cast holds because getItemViewType only yields the LocalLayerViewHolder type
            // when the bean is a LocalLayerVo.
            LocalLayerVo localLayerVo = (LocalLayerVo) node.getBean();
            LocalLayerViewHolder localLayerViewHolder = (LocalLayerViewHolder) holder;
            localLayerViewHolder.tvServiceName.setText(node.getName());
            localLayerViewHolder.cb_select_progress.setChecked(node.isChecked());

            // Deleting is left entirely to the callback. The adapter does not remove the node
            // itself.
            localLayerViewHolder.iv_layer_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   callback.onDeleteLocalLayer(localLayerVo);
                }
            });

            // Toggles the transparency panel under this row. isShown is true only when the panel
            // and all its ancestors are visible.
            localLayerViewHolder.tv_transparency.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (localLayerViewHolder.rl_progress.isShown()) {
                        localLayerViewHolder.rl_progress.setVisibility(View.GONE);
                    } else {
                        localLayerViewHolder.rl_progress.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Every progress change is forwarded, including changes set from code, since fromUser
            // is not checked. progress is passed raw, within whatever range the layout's SeekBar
            // defines.
            localLayerViewHolder.sb_transparency.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (callback == null) {
                        return;
                    }
                    callback.onTransparencyChange(localLayerVo, progress);
                }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            // The same listener is attached to the checkbox and to its surrounding row, so tapping
            // either one toggles the layer. The redraw afterwards resets the checkbox from
            // node.isChecked().
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCheck(node, !node.isChecked());
                    //根据兄弟节点的勾选状态更新父节点
                    parentCheck(node);
                    //更新数据
                    notifyDataSetChanged();
                }
            };
            localLayerViewHolder.cb_select_progress.setOnClickListener(onClickListener);
            localLayerViewHolder.ll_select_progress.setOnClickListener(onClickListener);
        } else if (holder instanceof LocalPoltViewHolder) {
            // Plot rows match layer rows but have an info button in place of delete. Here too the
            // cast relies on getItemViewType having matched LocalPoltsVo.
            LocalPoltsVo localPoltsVo =  (LocalPoltsVo) node.getBean();
            LocalPoltViewHolder localPoltViewHolder = (LocalPoltViewHolder) holder;
            localPoltViewHolder.tvServiceName.setText(node.getName());
            localPoltViewHolder.cb_select_progress.setChecked(node.isChecked());
            // Shows the service's description text, or a toast when there is none.
            localPoltViewHolder.iv_layer_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showMapServiceIntroduce(localPoltsVo.getServiceIntroduce());
                }
            });
            localPoltViewHolder.tv_transparency.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (localPoltViewHolder.rl_progress.isShown()) {
                        localPoltViewHolder.rl_progress.setVisibility(View.GONE);
                    } else {
                        localPoltViewHolder.rl_progress.setVisibility(View.VISIBLE);
                    }
                }
            });
            localPoltViewHolder.sb_transparency.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (callback == null) {
                        return;
                    }
                    callback.onTransparencyChange(localPoltsVo, progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCheck(node, !node.isChecked());
                    //根据兄弟节点的勾选状态更新父节点
                    parentCheck(node);
                    //更新数据
                    notifyDataSetChanged();
                }
            };
            localPoltViewHolder.cb_select_progress.setOnClickListener(onClickListener);
            localPoltViewHolder.ll_select_progress.setOnClickListener(onClickListener);
        }
    }

    /**
     * Example: a LocalLayerGroupVo node at level 0 gets type 0, the same bean at level 1 or deeper
     * gets type 1, a LocalPoltsVo gets type 2 and a LocalLayerVo gets type 3. Any other bean falls
     * back to the inherited type.
     */
    @Override
    public int getItemViewType(int position) {
        Node node = getVisibleNodes().get(position);
        if (node.getBean() instanceof LocalLayerGroupVo) {
            //一级图层组
            if (node.getLevel() == 0) {
                return ITEM_TYPE_LOCALLAYERGROUP_ROOT;
            }
            //其它大节点图层
            else {
                return ITEM_TYPE_LOCALLAYERGROUP;
            }
        }
        else if (node.getBean() instanceof LocalPoltsVo) {
            return ITEM_TYPE_LOCALPOLT;
        }
        else if (node.getBean() instanceof LocalLayerVo) {
            return ITEM_TYPE_LOCALLAYER;
        }
        return super.getItemViewType(position);
    }

    /**
     * The final else covers type 2 and also any other value, including a type returned by the
     * inherited getItemViewType, so unknown nodes get the plot row layout.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOCALLAYERGROUP_ROOT) {
            return new LayerGroupViewRootHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layer_group_root, parent, false));
        }
        else if (viewType == ITEM_TYPE_LOCALLAYERGROUP){
            return new LayerGroupViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layer_group, parent, false));
        }
        else if (viewType == ITEM_TYPE_LOCALLAYER) {
            return new LocalLayerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.locallayer_manager_item, parent, false));
        }
        else  {
            return new LocalPoltViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layer_manager_item2, parent, false));
        }
    }

    /**
     * Holder for level-0 group rows. viewContent is the row body that is recoloured to show the
     * expanded state.
     */
    class LayerGroupViewRootHolder extends RecyclerView.ViewHolder {
        public TextView tvLayerGroupName;
        public ImageView ivArrow;
        public LinearLayout pArrow;
        public CheckBox checkBox;
        public LinearLayout viewContent;

        public LayerGroupViewRootHolder(View itemView) {
            super(itemView);
            tvLayerGroupName = itemView.findViewById(R.id.tv_layer_group_name);
            ivArrow = itemView.findViewById(R.id.iv_arrow);
            pArrow = itemView.findViewById(R.id.pArrow);
            checkBox = itemView.findViewById(R.id.cb_check);
            viewContent = itemView.findViewById(R.id.viewContent);
        }
    }

    /**
     * Holder for nested group rows. It has no body view to recolour, so only the arrow shows the
     * expanded state.
     */
    class LayerGroupViewHolder extends RecyclerView.ViewHolder {
        public TextView tvLayerGroupName;
        public ImageView ivArrow;
        public LinearLayout pArrow;
        public CheckBox checkBox;

        public LayerGroupViewHolder(View itemView) {
            super(itemView);
            tvLayerGroupName = itemView.findViewById(R.id.tv_layer_group_name);
            ivArrow = itemView.findViewById(R.id.iv_arrow);
            pArrow = itemView.findViewById(R.id.pArrow);
            checkBox = itemView.findViewById(R.id.cb_check);
        }
    }

    /**
     * tvServiceName and tv_layer_name both look up R.id.tv_layer_name, so they refer to the same
     * view.
     */
    class LocalLayerViewHolder extends RecyclerView.ViewHolder {
        public TextView tvServiceName;
        private ImageView iv_layer;
        private TextView tv_layer_name;
        private TextView tv_transparency;
        private ImageView iv_layer_delete;
        private LinearLayout ll_select_progress;
        private CheckBox cb_select_progress;
        private final RelativeLayout rl_progress;
        private SeekBar sb_transparency;

        public LocalLayerViewHolder(View itemView) {
            super(itemView);
            tvServiceName = itemView.findViewById(R.id.tv_layer_name);
            ll_select_progress = itemView.findViewById(R.id.ll_select_progress);
            cb_select_progress = itemView.findViewById(R.id.cb_select_progress);
            sb_transparency = itemView.findViewById(R.id.sb_transparency);
            tv_layer_name = itemView.findViewById(R.id.tv_layer_name);
            tv_transparency = itemView.findViewById(R.id.tv_transparency);
            rl_progress = (RelativeLayout) itemView.findViewById(R.id.rl_progress);
            iv_layer_delete = itemView.findViewById(R.id.iv_layer_delete);
        }
    }

    /**
     * Holds the same views as the layer row, with iv_layer_info in place of the delete icon.
     */
    class LocalPoltViewHolder extends RecyclerView.ViewHolder {
        public TextView tvServiceName;
        private ImageView iv_layer;
        private TextView tv_layer_name;
        private TextView tv_transparency;
        private LinearLayout ll_select_progress;
        private CheckBox cb_select_progress;
        private final RelativeLayout rl_progress;
        private SeekBar sb_transparency;
        private ImageView iv_layer_info;

        public LocalPoltViewHolder(View itemView) {
            super(itemView);
            tvServiceName = itemView.findViewById(R.id.tv_layer_name);
            ll_select_progress = itemView.findViewById(R.id.ll_select_progress);
            cb_select_progress = itemView.findViewById(R.id.cb_select_progress);
            sb_transparency = itemView.findViewById(R.id.sb_transparency);
            tv_layer_name = itemView.findViewById(R.id.tv_layer_name);
            tv_transparency = itemView.findViewById(R.id.tv_transparency);
            rl_progress = (RelativeLayout) itemView.findViewById(R.id.rl_progress);
            iv_layer_info = itemView.findViewById(R.id.iv_layer_info);
        }
    }

    /**
     * A null or empty description shows a toast and returns. Otherwise a message dialog opens
     * whose confirm button dismisses it. The cast requires mContext to be a FragmentActivity and
     * throws ClassCastException otherwise.
     */
    private void showMapServiceIntroduce(String serviceIntroduce) {
        if (TextUtils.isEmpty(serviceIntroduce)) {
            ToastUtils.showShort(mContext, "该图层暂无说明");
            return;
        }
        new MessageDialog.Builder((FragmentActivity) mContext)
                // 标题可以不用填写
                // 内容必须要填写
                .setMessage(serviceIntroduce)
                .setCancel("")
                // 确定按钮文本
                .setConfirm("确定")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                    }
                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
       *  @Description: 对图层树的图层和图层组的选中框选择事件的实现
       */
    private void onCheck(Node node, boolean isCheck) {
        // The node's state is set before any callback check, so the tree still updates when no
        // callback is registered.
        node.setChecked(isCheck);

        Object bean = node.getBean();
        //如果当前node是图层组就递归遍历其子节点
        if (bean instanceof LocalLayerGroupVo) {
            //遍历子图层组
            List<Node> children = node.getChildren();
            // Recursion passes the same isCheck value down. Example: a group holding a sub-group
            // with two layers and one plot sets all five nodes, and each of the three leaves
            // reports through the callback.
            if (children != null && children.size() > 0) {
                for (Node temp : children) {
                    onCheck(temp, isCheck);
                }
            }
        }
        //如果是图层服务
        else if (bean instanceof LocalPoltsVo) {
            LocalPoltsVo localPoltsVo = (LocalPoltsVo) node.getBean();
            // Only leaves report to the callback. Group nodes change silently and rely on their
            // leaves' reports.
            if (callback == null) {
                return;
            }
            callback.onLocalPoltsCheck(localPoltsVo, node.isChecked());
        }
        else if (bean instanceof LocalLayerVo) {
            LocalLayerVo localLayerVo = (LocalLayerVo) node.getBean();
            if (callback == null) {
                return;
            }
            callback.onLocalLayerCheck(localLayerVo, node.isChecked());
        }

    }

    /**
     * Implemented by the adapter's host, which applies visibility, transparency and deletion to
     * the actual layers.
     */
    public interface LocalLayerTreeCallback {
        /**
         * object is the row's bean, either a LocalLayerVo or a LocalPoltsVo.
         */
        void onTransparencyChange(Object object, int progress);
        void onLocalLayerCheck(LocalLayerVo layerVo, boolean isChecked);
        void onLocalPoltsCheck(LocalPoltsVo poltsVo, boolean isChecked);
        void onDeleteLocalLayer(LocalLayerVo layerVo);
    }

    /**
     * Replaces any earlier callback. Passing null stops the slider and check reports.
     */
    public void setCallback(LocalLayerTreeCallback callback) {
        this.callback = callback;
    }

    /*
     * 判断是否所有子节点都被勾选，如果都被勾选，则父节点被勾选,否则父节点不被勾选
     */
    public void parentCheck(Node node) {
        // Top-level nodes have no parent, so nothing is recomputed for them.
        Node parentNode = node.getParent();
        if (parentNode == null) {
            return;
        }
        List<Node> children = parentNode.getChildren();
        if (children == null || children.size() == 0) {
            return;
        }
        // check becomes true when any child is unchecked. Example: a parent with three children,
        // two checked, ends up unchecked. Once the third is checked, the parent becomes checked.
        // Only this direct parent is recomputed; ancestors above it are not visited.
        boolean check = false;
        for (Node temp : children) {
            if (!temp.isChecked()) {
                check = true;
            }
        }
        if (check) {
            parentNode.setChecked(false);
        } else {
            parentNode.setChecked(true);
        }
    }

}

/*
 * Draws a two-level tree of local layers and their features on top of TreeRecyclerAdapter, which
 * keeps the visible node list and handles expanding and collapsing. getItemViewType maps each
 * visible node's bean class to a row type. onCreateViewHolder inflates the root layout for layers
 * and the leaf layout for anything else, and onBindViewHolder fills the row and wires its buttons.
 * Delete, locate and route clicks go to MapEventListener, and check-box clicks go to
 * SelectorListener. Check-box visibility follows the static LocalLayerTreeFragment.selector flag,
 * read on each bind.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.LocalFeatureVo;
import com.nordatec.mnr.hism.mvp.model.vo.LocalLayerVo;
import com.nordatec.mnr.hism.mvp.ui.adapter.tree.Node;
import com.nordatec.mnr.hism.mvp.ui.adapter.tree.TreeRecyclerAdapter;
import com.nordatec.mnr.hism.mvp.ui.fragment.LocalLayerTreeFragment;

import java.util.List;

public class LocalLayerItemAdapter extends TreeRecyclerAdapter {

    /**
     * Row type values returned by getItemViewType and tested in onCreateViewHolder.
     */
    private final static int ITEM_TYPE_LOCAL_LAYER = 0;
    private final static int ITEM_TYPE_LOCAL_FEATURE = 1;

    /**
     * May be null; each click handler checks for null before calling it.
     */
    private MapEventListener mapEventListener;
    private SelectorListener selectorListener;

    public LocalLayerItemAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand, MapEventListener mapEventListener, SelectorListener selectorListener) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
        this.mapEventListener = mapEventListener;
        this.selectorListener = selectorListener;
    }

    /**
     * Runs on every bind, including for recycled holders, so all text, icons, visibility, click
     * handlers and check state are set again each time. Each handler captures the node and
     * position from this bind, so a row never reports a node it no longer shows. A bean that is
     * neither a layer nor a feature leaves the row unchanged.
     */
    @Override
    public void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position) {

        if (node.getBean() instanceof LocalLayerVo) {
            LocalLayerViewHolder mholder = (LocalLayerViewHolder) holder;
            mholder.tv_layer_name.setText(((LocalLayerVo) node.getBean()).getLayername());
            mholder.tv_time.setText(((LocalLayerVo) node.getBean()).getCreatetime());

            // The arrow turns to 90 degrees when the node is expanded and back to 0 when
            // collapsed. animate() runs the turn instead of jumping to the angle.
            if (node.isExpand()) {
                mholder.ivExpand.animate().rotation(90);
            } else {
                mholder.ivExpand.animate().rotation(0);
            }

            // The static flag is read at bind time, so a change only shows once rows are bound
            // again.
            if (LocalLayerTreeFragment.selector) {
                mholder.cb_select.setVisibility(View.VISIBLE);
            } else {
                mholder.cb_select.setVisibility(View.GONE);
            }

            mholder.rl_item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time to ask the base tree adapter to
                    // toggle this layer's children.
                    expandOrCollapse(position);
                }
            });

            mholder.iv_layer_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mapEventListener != null) {
                        mapEventListener.deleteLayerByLayerid(((LocalLayerVo) node.getBean()).getLayerid());
                    }
                }
            });

            // A click listener is used instead of a checked-change listener, so the setChecked
            // call below restores saved state without reporting it as a user change. The value
            // reported is the box's state after the click.
            mholder.cb_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectorListener == null) {
                        return;
                    }
                    selectorListener.localLayerSelectorChange(((LocalLayerVo) node.getBean()), ((CheckBox) v).isChecked());
                }
            });

            // Restores the stored selection after the listener is attached, so recycled rows do
            // not keep the previous node's check state.
            mholder.cb_select.setChecked(((LocalLayerVo) node.getBean()).getSelector());
        } else if (node.getBean() instanceof LocalFeatureVo) {
            LocalFeatureViewHolder mholder = (LocalFeatureViewHolder) holder;
            LocalFeatureVo bean = (LocalFeatureVo) node.getBean();

            mholder.tv_name.setText(((LocalFeatureVo) node.getBean()).getFeatureid());

            // Picks the icon from the graphics type string; values other than the three listed set
            // no image here.
            switch (bean.getGraphicsType()) {
                case "POINT":
                    mholder.iv_type.setImageResource(R.mipmap.collection_dot);
                    break;
                case "LINESTRING":
                    mholder.iv_type.setImageResource(R.mipmap.collection_line);
                    break;
                case "POLYGON":
                    mholder.iv_type.setImageResource(R.mipmap.collection_face);
                    break;
            }
            if (LocalLayerTreeFragment.selector) {
                mholder.cb_select.setVisibility(View.VISIBLE);
            } else {
                mholder.cb_select.setVisibility(View.GONE);
            }

            mholder.iv_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mapEventListener != null) {
                        mapEventListener.location(((LocalFeatureVo) node.getBean()).getGraphic());
                    }
                }
            });

            mholder.iv_route.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mapEventListener != null) {
                        mapEventListener.route(((LocalFeatureVo) node.getBean()).getGraphic());
                    }
                }
            });

            mholder.cb_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectorListener == null) {
                        return;
                    }
                    // The feature node's parent id, as a string, is passed as the layer id
                    // argument, because a feature's parent in the tree is its layer.
                    selectorListener.localFeatureSelectorChange(((LocalFeatureVo) node.getBean()), node.getpId().toString(), ((CheckBox) v).isChecked());
                }
            });

            mholder.cb_select.setChecked(bean.getSelector());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemViewType) {
        // Only type 0 gets the root layout; type 1 and any other type from the super fallback get
        // the leaf layout.
        if (itemViewType == ITEM_TYPE_LOCAL_LAYER) {
            return (new LocalLayerViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.locallayer_treelist_root_item, viewGroup, false)));
        } else {
            return (new LocalFeatureViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.locallayer_treelist_leaf_item, viewGroup, false)));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Looks the node up in the base class's visible list, so position counts only rows that
        // are shown. For example, with one expanded layer holding two features, positions 0, 1 and
        // 2 map to the layer, the first feature and the second feature.
        Node node = (Node) getVisibleNodes().get(position);
        if (node.getBean() instanceof LocalLayerVo) {
            return ITEM_TYPE_LOCAL_LAYER;
        } else if (node.getBean() instanceof LocalFeatureVo) {
            return ITEM_TYPE_LOCAL_FEATURE;
        }
        return super.getItemViewType(position);
    }

    /**
     * Holds the views of a layer row; every field is filled once in the constructor and reused on
     * each bind.
     */
    public class LocalLayerViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivExpand;
        public TextView tv_layer_name;
        public TextView tv_time;
        public CheckBox cb_select;
        public ImageView iv_layer_delete;
        public RelativeLayout rl_item_view;

        public LocalLayerViewHolder(View itemView) {
            super(itemView);
            rl_item_view = itemView.findViewById(R.id.rl_item_view);
            ivExpand = (ImageView) itemView.findViewById(R.id.iv_expand);
            tv_layer_name = itemView.findViewById(R.id.tv_layer_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_layer_delete = itemView.findViewById(R.id.iv_layer_delete);
            cb_select = itemView.findViewById(R.id.cb_select);
        }
    }

    /**
     * Holds the views of a feature row: type icon, name, locate and route buttons, and the
     * selection box.
     */
    public class LocalFeatureViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_type;
        public TextView tv_name;
        public ImageView iv_location;
        public ImageView iv_route;
        public CheckBox cb_select;

        public LocalFeatureViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_type = itemView.findViewById(R.id.iv_type);
            iv_location = itemView.findViewById(R.id.iv_location);
            iv_route = itemView.findViewById(R.id.iv_route);
            cb_select = itemView.findViewById(R.id.cb_select);
        }
    }

    /**
     * Receives map actions from rows: the layer id for delete, and the feature's geometry string
     * from getGraphic for locate and route.
     */
    public interface MapEventListener {
        void deleteLayerByLayerid(String layerid);

        void location(String geometry);

        void route(String geometry);
    }

    /**
     * Receives selection changes. Feature changes also carry the parent node id as the layer id.
     */
    public interface SelectorListener {
        void localLayerSelectorChange(LocalLayerVo bean, boolean selector);

        void localFeatureSelectorChange(LocalFeatureVo bean, String layerid, boolean selector);
    }
}

/*
 * Keeps two lists: mAllNodes holds every node in depth-first order with each parent before its
 * children, and mNodes holds the subset whose ancestors are all expanded, which is what the
 * RecyclerView shows. setNodes rebuilds the links from id/pId and then both lists.
 * expandOrCollapse, addData and addDataAll change the tree, recompute the visible list and notify
 * the adapter. onBindViewHolder indents each row by level and installs the expand-and-notify click
 * handler before calling the subclass's abstract bind.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter.tree;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 树状列表的基类：由节点的 id/pId 建树（上级在前、深度优先），只显示上级都已展开的节点；
 * 点一行时展开/收起并回调 OnTreeNodeClickListener。子类实现行视图的创建和绑定。
 */
public abstract class TreeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected RecyclerView mTree;
    /** 当前可见的节点 */
    protected List<Node> mNodes = new ArrayList<>();
    /** 全部节点（已排序） */
    protected List<Node> mAllNodes = new ArrayList<>();
    private int iconExpand = -1;
    private int iconNoExpand = -1;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    /**
     * The tree is built here, so datas is read when the adapter is constructed; later changes need
     * addData or addDataAll.
     */
    public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        this.mTree = mTree;
        this.mContext = context;
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        setNodes(datas, defaultExpandLevel);
    }

    public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        this(mTree, context, datas, defaultExpandLevel, -1, -1);
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    /**
     * 重新建树：连接上下级、排序；未设置过展开状态且层级小于defaultExpandLevel的节点展开
     */
    private void setNodes(List<Node> datas, int defaultExpandLevel) {
        // The input is copied so the caller's list is not changed, and null becomes empty. Old
        // parent and child links are cleared first so links from an earlier build do not survive.
        List<Node> nodes = datas == null ? new ArrayList<Node>() : new ArrayList<>(datas);
        for (Node node : nodes) {
            node.setParent(null);
            node.getChildren().clear();
        }
        // Every pair is compared (O(n²)) by the String form of id and pId, so an Integer id 5
        // matches a pId of "5"; child order follows list order.
        for (int i = 0; i < nodes.size(); i++) {
            Node n = nodes.get(i);
            for (int j = 0; j < nodes.size(); j++) {
                Node m = nodes.get(j);
                if (i != j && m.getpId() != null && n.getId() != null
                        && String.valueOf(m.getpId()).equals(String.valueOf(n.getId()))) {
                    n.getChildren().add(m);
                    m.setParent(n);
                }
            }
        }
        List<Node> sorted = new ArrayList<>();
        for (Node node : nodes) {
            // Roots are the nodes left without a parent, which includes any node whose pId matches
            // no id in the list.
            if (node.getParent() == null) {
                addNode(sorted, node, defaultExpandLevel);
            }
        }
        mAllNodes = sorted;
        refreshVisibleNodes();
    }

    private void addNode(List<Node> sorted, Node node, int defaultExpandLevel) {
        // A node reached by more than one path is listed once, at its first place.
        if (sorted.contains(node)) {
            return;
        }
        sorted.add(node);
        // Example: with defaultExpandLevel 1, level-0 nodes not yet set are expanded and level-1
        // nodes are not; -1 expands nothing.
        if (!node.expandSet && defaultExpandLevel > node.getLevel()) {
            node.setExpand(true);
        }
        for (Object child : node.getChildren()) {
            addNode(sorted, (Node) child, defaultExpandLevel);
        }
    }

    private void refreshVisibleNodes() {
        List<Node> visible = new ArrayList<>();
        // Visibility and icons are recomputed for all nodes in one pass; hidden nodes also get
        // their icon updated.
        for (Node node : mAllNodes) {
            if (node.isParentExpand()) {
                visible.add(node);
            }
            if (node.isLeaf()) {
                // Leaves get -1; other nodes get iconExpand or iconNoExpand by state, and both are
                // -1 when the short constructor is used.
                node.setIcon(-1);
            } else {
                node.setIcon(node.isExpand() ? iconExpand : iconNoExpand);
            }
        }
        mNodes = visible;
    }

    /**
     * 展开或收起可见列表中该位置的节点
     */
    public void expandOrCollapse(int position) {
        // Positions outside the visible list are ignored.
        if (position < 0 || position >= mNodes.size()) {
            return;
        }
        Node node = mNodes.get(position);
        if (node != null && !node.isLeaf()) {
            // Toggles the node, then rebuilds the visible list before the full notify, because
            // rows below the node appear or disappear.
            node.setExpand(!node.isExpand());
            refreshVisibleNodes();
            notifyDataSetChanged();
        }
    }

    /**
     * 在全部节点的该位置插入节点（通过pId挂到上级下面）后刷新
     */
    public void addData(int index, List<Node> list) {
        List<Node> nodes = new ArrayList<>(mAllNodes);
        // Without a visible anchor the index is clamped into 0..size of the full list.
        int at = Math.max(0, Math.min(index, nodes.size()));
        // index is a visible position: for 0 < index <= visible count, nodes go right after the
        // visible node before it in mAllNodes. With visible [A, C] and all [A, B, C], index 1
        // inserts after A. Since setNodes rebuilds depth-first, this position only decides order
        // among siblings.
        if (index >= 0 && index <= mNodes.size() && index > 0) {
            // 可见位置转为全部节点中的位置
            Node before = mNodes.get(index - 1);
            at = nodes.indexOf(before) + 1;
        }
        nodes.addAll(at, list);
        // -1 keeps the expand state the nodes already carry and expands none of the new ones by
        // default.
        setNodes(nodes, -1);
        notifyDataSetChanged();
    }

    /**
     * 用新的节点替换全部节点后刷新
     */
    public void addDataAll(List<Node> list, int defaultExpandLevel) {
        setNodes(list, defaultExpandLevel);
        notifyDataSetChanged();
    }

    public List<Node> getVisibleNodes() {
        // Returns the live list, which is replaced on every rebuild, so callers should not keep
        // it.
        return mNodes;
    }

    public List<Node> getAllNodes() {
        return mAllNodes;
    }

    @Override
    public int getItemCount() {
        return mNodes.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Node node = mNodes.get(position);
        // 15 dp per level: a level-2 node at density 2.0 gets 60 px of left padding; the other
        // paddings are kept.
        int indent = (int) (node.getLevel() * 15 * mContext.getResources().getDisplayMetrics().density);
        holder.itemView.setPadding(indent, holder.itemView.getPaddingTop(), holder.itemView.getPaddingRight(), holder.itemView.getPaddingBottom());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles first and then reports the node with the position captured at bind time;
                // a full notify follows each toggle, so rows are rebound.
                expandOrCollapse(position);
                if (onTreeNodeClickListener != null) {
                    onTreeNodeClickListener.onClick(node, position);
                }
            }
        });
        // The subclass bind runs last, so it can override the padding or click listener set above.
        onBindViewHolder(node, holder, position);
    }

    public abstract void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position);
}

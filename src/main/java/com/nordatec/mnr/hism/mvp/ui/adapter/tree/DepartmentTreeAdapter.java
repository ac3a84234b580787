/*
 * Shows department nodes in a tree through the TreeRecyclerAdapter base class. Each row has an
 * icon, a label and a show-users text view. Tapping the icon or the label asks the base class to
 * expand or collapse the node at the bound position. Tapping show-users passes the node and
 * position to the listener registered through setOnTreeNodeCheckedListener. Both constructors only
 * forward their arguments to the base class.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter.tree;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordatec.mnr.hism.R;

import java.util.List;

public class DepartmentTreeAdapter extends TreeRecyclerAdapter {

    /**
     * Null until setOnTreeNodeCheckedListener is called; while it is null, taps on show-users do
     * nothing.
     */
    private OnTreeNodeCheckedListener mOnTreeNodeCheckedListener;
    public DepartmentTreeAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }

    public DepartmentTreeAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent but not attached to it, so the layout's own size
        // settings apply and RecyclerView attaches the row itself.
        return new DepartmentTreeAdapter.MyHoder(LayoutInflater.from(mContext).inflate(R.layout.item_tree_department, parent, false));
    }

    @Override
    public void onBindViewHolder(final Node node, RecyclerView.ViewHolder holder, final int position) {
        DepartmentTreeAdapter.MyHoder viewHolder = (DepartmentTreeAdapter.MyHoder) holder;
        // An icon value of -1 means no icon. INVISIBLE still keeps the icon's space, so labels
        // stay aligned across rows.
        if (node.getIcon() == -1) {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(node.getIcon());
        }
        viewHolder.label.setText(node.getName());

        viewHolder.icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; the icon and the label share the same
                // action.
                expandOrCollapseTree(position);
            }
        });
        viewHolder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandOrCollapseTree(position);
            }
        });
        viewHolder.showUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTreeNodeCheckedListener != null) {
                    mOnTreeNodeCheckedListener.showUser(node, position);
                }
            }
        });

    }

    private void expandOrCollapseTree(int position) {
        expandOrCollapse(position);
    }

    public void setOnTreeNodeCheckedListener(OnTreeNodeCheckedListener onTreeNodeCheckedListener) {
        mOnTreeNodeCheckedListener = onTreeNodeCheckedListener;
    }

    /**
     * Holds the views of item_tree_department, found once when the row is created.
     */
    class MyHoder extends RecyclerView.ViewHolder {
        public TextView label;
        public ImageView icon;
        public TextView showUsers;

        public MyHoder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.id_tree_node_label);
            icon = itemView.findViewById(R.id.icon);
            showUsers = itemView.findViewById(R.id.tv_showUser);
        }
    }

    /**
     * Callback for the show-users tap; it receives the bound node and its adapter position.
     */
    public interface OnTreeNodeCheckedListener {
        void showUser(Node node, int position);
    }

}

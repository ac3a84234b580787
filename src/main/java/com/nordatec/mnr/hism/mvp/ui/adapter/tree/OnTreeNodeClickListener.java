/*
 * Callback for a tap on a tree node, given the node and its position.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter.tree;

/**
 * 树状列表点击事件
 */
public interface OnTreeNodeClickListener {
    void onClick(Node node, int position);

}

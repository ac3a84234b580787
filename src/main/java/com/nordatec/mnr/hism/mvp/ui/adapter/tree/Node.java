/*
 * Tree node whose parent and children links are not set by its constructors;
 * TreeRecyclerAdapter.setNodes fills them from id/pId. Level is either fixed at construction or
 * derived by walking the parent chain. A node counts as visible only while every ancestor is
 * expanded.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * 树节点：id/pId 连接上下级（按字符串值比较），bean 是节点携带的数据
 *
 * @param <T> id的类型
 * @param <B> 数据的类型
 */
public class Node<T, B> {
    private T id;
    private T pId;
    private String name;
    private B bean;
    /** 构造时给出的层级，-1 表示按上级计算 */
    private int level = -1;
    /**
     * Starts false; setNodes may set it from the default expand level unless expandSet is already
     * true.
     */
    private boolean isExpand;
    /** 是否在代码中设置过展开状态（设置过的不受默认展开层级影响） */
    boolean expandSet;
    private boolean isChecked;
    private boolean isAutoExpand;
    /**
     * -1 is what TreeRecyclerAdapter stores for leaves; other values are the adapter's expand or
     * collapse icons.
     */
    private int icon = -1;
    private Node parent;
    /**
     * Returned directly by getChildren, so the adapter clears and fills this same list when it
     * rebuilds the tree.
     */
    private List<Node> children = new ArrayList<>();
    /** 动态加入的节点（如部门下加载出的人员） */
    public boolean isNewAdd;

    public Node(T id, T pId, String name, B bean) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.bean = bean;
    }

    public Node(T id, T pId, String name, B bean, int level) {
        this(id, pId, name, bean);
        this.level = level;
    }

    public T getId() {
        return id;
    }

    public T getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public B getBean() {
        return bean;
    }

    /**
     * 层级：构造时给出的值，否则根节点为0，下级逐级加1
     */
    public int getLevel() {
        // A fixed level wins over the tree: a node built with level 2 reports 2 even when it sits
        // directly under a root.
        if (level >= 0) {
            return level;
        }
        // Computed recursively on each call: root 0, its child 1, grandchild 2.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * 收起时连同所有下级一起收起
     */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        // Marked even when set to false, so a later rebuild with a default expand level will not
        // reopen a node closed here.
        this.expandSet = true;
        // Expanding affects only this node, while collapsing recurses so every descendant is
        // closed and marked as set.
        if (!isExpand) {
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setAutoExpand(boolean autoExpand) {
        isAutoExpand = autoExpand;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isLeaf() {
        // A null children list also counts as a leaf.
        return children == null || children.isEmpty();
    }

    /**
     * 上级都展开时本节点可见
     */
    public boolean isParentExpand() {
        // Walks up to the root: a grandparent that is collapsed hides the node even when its own
        // parent is expanded.
        return parent == null || (parent.isExpand() && parent.isParentExpand());
    }
}

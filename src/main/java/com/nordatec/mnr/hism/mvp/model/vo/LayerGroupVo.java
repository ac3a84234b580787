/*
 * Builds a tree of layer groups: each node has its own id and a pid, a list of MapServiceVo
 * entries and a list of child LayerGroupVo nodes of the same type. A caller walks the tree by
 * recursing into getChildren; the class keeps no link back to a parent object, only the pid
 * string.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 图层分组树: a group with its map services (subList) and sub-groups (children).
 */
public class LayerGroupVo implements Serializable {
    private String id;
    private String pid;
    private String groupName;
    /**
     * A String, not a boolean, so callers compare its text.
     */
    private String isAutoExpand;
    private List<MapServiceVo> subList;
    private List<LayerGroupVo> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getIsAutoExpand() {
        return isAutoExpand;
    }

    public void setIsAutoExpand(String isAutoExpand) {
        this.isAutoExpand = isAutoExpand;
    }

    public List<MapServiceVo> getSubList() {
        return subList;
    }

    public void setSubList(List<MapServiceVo> subList) {
        this.subList = subList;
    }

    public List<LayerGroupVo> getChildren() {
        return children;
    }

    public void setChildren(List<LayerGroupVo> children) {
        this.children = children;
    }
}

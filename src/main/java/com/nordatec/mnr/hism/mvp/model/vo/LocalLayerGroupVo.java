/*
 * Forms a tree like LayerGroupVo but with int ids and an untyped subList, so one group can hold
 * entries of more than one class. Children are nested LocalLayerGroupVo nodes.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 本地图层分组: built on the device; subList holds LocalPoltsVo or LocalLayerVo entries.
 */
public class LocalLayerGroupVo implements Serializable {
    /**
     * id and pid are ints and default to 0 when never set.
     */
    private int id;
    private int pid;
    private String groupName;
    private String isAutoExpand;
    /**
     * Declared as List<?>, so callers must test each element with instanceof before casting, and
     * nothing but null can be added through getSubList.
     */
    private List<?> subList;
    private List<LocalLayerGroupVo> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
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

    public List<?> getSubList() {
        return subList;
    }

    public void setSubList(List<?> subList) {
        this.subList = subList;
    }

    public List<LocalLayerGroupVo> getChildren() {
        return children;
    }

    public void setChildren(List<LocalLayerGroupVo> children) {
        this.children = children;
    }
}

/*
 * A recursive tree node: each district has an id and a name plus a list of child nodes of the same
 * type, so any depth of nesting is held by the same three fields.
 */
package com.nordatec.mnr.hism.offline.lzgd.ui.utils;

import java.io.Serializable;
import java.util.List;

/**
 * 行政区划树 (assets district.json).
 */
public class DistrictBean implements Serializable {
    private String id;
    private String name;
    /**
     * Each child can hold children of its own, so walking this list level by level yields
     * successive sub-districts.
     */
    private List<DistrictBean> children;

    /**
     * The name, as the option picker shows it.
     */
    @Override
    public String toString() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DistrictBean> getChildren() {
        return children;
    }

    public void setChildren(List<DistrictBean> children) {
        this.children = children;
    }
}

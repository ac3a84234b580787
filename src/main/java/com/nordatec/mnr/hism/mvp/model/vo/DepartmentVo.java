/*
 * Describes one department as a tree node. childrens holds nested DepartmentVo nodes, so a whole
 * hierarchy hangs from one root. parentId and depth are stored as given, with no check against the
 * tree's actual shape.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.util.List;

public class DepartmentVo {
    private String deptName;
    private String userSize;
    private String depth;
    private String deptId;
    private String parentId;
    private List<DepartmentVo> childrens;

    @Override
    public String toString() {
        return "DepartmentVo{" +
                "deptName='" + deptName + '\'' +
                ", userSize='" + userSize + '\'' +
                ", depth='" + depth + '\'' +
                ", deptId='" + deptId + '\'' +
                ", parentId='" + parentId + '\'' +
                ", childrens=" + childrens +
                '}';
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getUserSize() {
        return userSize;
    }

    public void setUserSize(String userSize) {
        this.userSize = userSize;
    }

    public String getDepth() {
        return depth;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public List<DepartmentVo> getChildrens() {
        return childrens;
    }

    public void setChildrens(List<DepartmentVo> childrens) {
        this.childrens = childrens;
    }
}

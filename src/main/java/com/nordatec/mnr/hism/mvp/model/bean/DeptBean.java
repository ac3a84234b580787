/*
 * Holds a department's id, names and number, plus a responsibility text, as plain strings with no
 * logic.
 */
package com.nordatec.mnr.hism.mvp.model.bean;

import java.io.Serializable;

/**
 * 部门/农场: id, name and number of a department, or the title data of a contact department.
 */
public class DeptBean implements Serializable {
    /**
     * deptId and no, and likewise deptName and name, are separate fields: setting one never fills
     * the other, so callers must read whichever one the source filled.
     */
    private String deptId;
    private String deptName;
    private String name;
    private String no;
    private String responsibility;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getResponsibility() {
        return responsibility;
    }

    public void setResponsibility(String responsibility) {
        this.responsibility = responsibility;
    }
}

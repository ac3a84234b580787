/*
 * Holds one district as three strings; grade is text, not a number, so callers compare it as a
 * string.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

/**
 * 行政区: id, name and grade ("2" county, "3" town, "4" village).
 */
public class DistrictVo implements Serializable {
    private String id;
    private String name;
    /**
     * Kept as a String, so a grade of 2 must be given as "2"; no check here limits it to
     * particular values.
     */
    private String grade;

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

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}

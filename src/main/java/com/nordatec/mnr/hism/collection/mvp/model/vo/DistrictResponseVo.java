/*
 * Holds a district's id and name as strings, with no checks.
 */
package com.nordatec.mnr.hism.collection.mvp.model.vo;

import java.io.Serializable;

/**
 * 行政区: id and name of a district.
 */
public class DistrictResponseVo implements Serializable {
    private String id;
    private String name;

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
}

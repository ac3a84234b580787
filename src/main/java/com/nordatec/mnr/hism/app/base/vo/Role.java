package com.nordatec.mnr.hism.app.base.vo;

import java.io.Serializable;

/**
 * 用户角色: the role name and the district the role belongs to.
 */
public class Role implements Serializable {
    /**
     * Both fields stay null until set. Serializable lets a role be put into an Intent or Bundle
     * extra.
     */
    private String name;
    private String districtId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }
}

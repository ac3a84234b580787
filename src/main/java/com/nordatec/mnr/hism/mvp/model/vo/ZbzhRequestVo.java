/*
 * Sends one wkId together with a list of WKT strings; every item in the list shares that single
 * wkId, so different targets need separate requests.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 坐标转换请求: the target EPSG code and the WKTs to convert.
 */
public class ZbzhRequestVo implements Serializable {
    private String wkId;
    private List<String> wktList;

    public String getWkId() {
        return wkId;
    }

    public void setWkId(String wkId) {
        this.wkId = wkId;
    }

    public List<String> getWktList() {
        return wktList;
    }

    public void setWktList(List<String> wktList) {
        this.wktList = wktList;
    }
}

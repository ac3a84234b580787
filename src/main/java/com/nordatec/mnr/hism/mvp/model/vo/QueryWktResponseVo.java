package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

/**
 * 请求范围: the geometry of a query request.
 */
public class QueryWktResponseVo implements Serializable {
    private String wkt;

    public String getWkt() {
        return wkt;
    }

    public void setWkt(String wkt) {
        this.wkt = wkt;
    }
}

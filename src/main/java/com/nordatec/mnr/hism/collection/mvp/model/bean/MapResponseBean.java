package com.nordatec.mnr.hism.collection.mvp.model.bean;

import java.io.Serializable;

/**
 * A geometry drawn on the map page (WKT), with its area and the county/town it lies in.
 */
public class MapResponseBean implements Serializable {
    private String wkt;
    /**
     * area is kept as text exactly as received. No rounding or number formatting happens here.
     */
    private String area;
    private String sssx;
    private String ssxz;

    public String getWkt() {
        return wkt;
    }

    public void setWkt(String wkt) {
        this.wkt = wkt;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSssx() {
        return sssx;
    }

    public void setSssx(String sssx) {
        this.sssx = sssx;
    }

    public String getSsxz() {
        return ssxz;
    }

    public void setSsxz(String ssxz) {
        this.ssxz = ssxz;
    }
}

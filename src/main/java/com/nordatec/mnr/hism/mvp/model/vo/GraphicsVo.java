/*
 * Holds one shape in two text forms, arcgisGeometry and wkt, each null until set, and neither is
 * derived from or checked against the other.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

public class GraphicsVo {
    private String arcgisGeometry;
    private String wkt;

    public String getArcgisGeometry() {
        return arcgisGeometry;
    }

    public void setArcgisGeometry(String arcgisGeometry) {
        this.arcgisGeometry = arcgisGeometry;
    }

    public String getWkt() {
        return wkt;
    }

    public void setWkt(String wkt) {
        this.wkt = wkt;
    }
}

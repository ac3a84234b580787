package com.nordatec.mnr.hism.collection.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the map page's doJsGetGeometryArea: one area per geometry, in request order.
 */
public class AreaJsBean implements Serializable {
    /**
     * Stays null unless set, so check it before indexing.
     */
    private List<AreasBean> areas;

    public List<AreasBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreasBean> areas) {
        this.areas = areas;
    }

    public static class AreasBean implements Serializable {
        private double area;

        public double getArea() {
            return area;
        }

        public void setArea(double area) {
            this.area = area;
        }
    }
}

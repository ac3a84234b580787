package com.nordatec.mnr.hism.collection.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 高度采集: the point [lon, lat] with the width and height entered, sent to the map page as JSON.
 */
public class GdCjMapBean implements Serializable {
    private List<Double> point;
    /**
     * width and height are doubles and read 0.0 when never set.
     */
    private double width;
    private double height;

    public List<Double> getPoint() {
        return point;
    }

    public void setPoint(List<Double> point) {
        this.point = point;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }
}

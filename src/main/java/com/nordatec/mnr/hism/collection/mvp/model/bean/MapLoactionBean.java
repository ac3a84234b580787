package com.nordatec.mnr.hism.collection.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 定位点: coordinates [lon, lat] and whether the map centres on it, sent to the map page as JSON.
 */
public class MapLoactionBean implements Serializable {
    private List<Double> coordinates;
    private boolean isToCenter;

    public List<Double> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * Named getIsToCenter/setIsToCenter, so accessor-based mapping sees the property isToCenter,
     * the same as the field.
     */
    public boolean getIsToCenter() {
        return isToCenter;
    }

    public void setIsToCenter(boolean isToCenter) {
        this.isToCenter = isToCenter;
    }
}

package com.nordatec.mnr.hism.collection.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 采集轨迹点: [lon, lat], sent to the map page as JSON.
 */
public class CoordinatesBean implements Serializable {
    /**
     * Longitude comes first, then latitude. Swapping them moves the point on the map.
     */
    private List<Double> coordinates;

    public List<Double> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }
}

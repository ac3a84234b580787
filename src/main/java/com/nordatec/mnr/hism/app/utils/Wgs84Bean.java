package com.nordatec.mnr.hism.app.utils;

import java.io.Serializable;

/**
 * A point in degrees; wgLon is the longitude, wgLat the latitude.
 */
public class Wgs84Bean implements Serializable {
    /**
     * Holds whatever coordinate system the caller stores. Gps84_To_bd09 puts BD09 values here.
     */
    private double wgLat;
    private double wgLon;

    public double getWgLat() {
        return wgLat;
    }

    public void setWgLat(double wgLat) {
        this.wgLat = wgLat;
    }

    public double getWgLon() {
        return wgLon;
    }

    public void setWgLon(double wgLon) {
        this.wgLon = wgLon;
    }
}

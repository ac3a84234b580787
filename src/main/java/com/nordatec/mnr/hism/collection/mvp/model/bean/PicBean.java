/*
 * Holds the fields of one photo as plain values with no logic: each getter returns exactly what a
 * constructor or setter stored. Coordinates, time and direction are kept as strings and are never
 * parsed here, and id is the only numeric field.
 */
package com.nordatec.mnr.hism.collection.mvp.model.bean;

import java.io.Serializable;

/**
 * 图片: a local photo (picPath) or a server photo (httpPath, id), with the direction, time and
 * position it was taken at, and its photo type.
 */
public class PicBean implements Serializable {
    private String direction;
    private String picPath;
    private String time;
    /**
     * Kept as text, so a caller that needs a number must parse it and deal with null or malformed
     * values.
     */
    private String longitude;
    private String latitude;
    private String type;
    private String httpPath;
    /**
     * 0 is both the default and a possible stored value, so it does not by itself show that an id
     * was set.
     */
    private int id;

    /**
     * All string fields stay null and id stays 0.
     */
    public PicBean() {
    }

    /**
     * Sets only picPath; every other string is null and id is 0.
     */
    public PicBean(String picPath) {
        this.picPath = picPath;
    }

    /**
     * Arguments are taken in field order and assigned one to one, with no checks, so null strings
     * pass through.
     */
    public PicBean(String direction, String picPath, String time, String longitude, String latitude,
                   String type, String httpPath, int id) {
        this.direction = direction;
        this.picPath = picPath;
        this.time = time;
        this.longitude = longitude;
        this.latitude = latitude;
        this.type = type;
        this.httpPath = httpPath;
        this.id = id;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHttpPath() {
        return httpPath;
    }

    public void setHttpPath(String httpPath) {
        this.httpPath = httpPath;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

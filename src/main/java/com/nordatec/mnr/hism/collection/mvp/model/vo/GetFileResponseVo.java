/*
 * Holds the fields of one annex as plain values. Position and angle are text, and the upload time
 * is a number.
 */
package com.nordatec.mnr.hism.collection.mvp.model.vo;

import java.io.Serializable;

/**
 * 附件: one annex as the server lists it; uploadtime in epoch milliseconds.
 */
public class GetFileResponseVo implements Serializable {
    /**
     * An int here, while FileIdRequestVo holds its id as a String, so the value must be converted
     * when it is sent back.
     */
    private int id;
    private String path;
    private String annextype;
    private String annexname;
    /**
     * angle, lon and lat are kept as text and never parsed here.
     */
    private String angle;
    private String lon;
    private String lat;
    /**
     * Epoch milliseconds do not fit in an int: Integer.MAX_VALUE milliseconds is only about 24.8
     * days after the epoch.
     */
    private long uploadtime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAnnextype() {
        return annextype;
    }

    public void setAnnextype(String annextype) {
        this.annextype = annextype;
    }

    public String getAnnexname() {
        return annexname;
    }

    public void setAnnexname(String annexname) {
        this.annexname = annexname;
    }

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public long getUploadtime() {
        return uploadtime;
    }

    public void setUploadtime(long uploadtime) {
        this.uploadtime = uploadtime;
    }
}

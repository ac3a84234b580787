/*
 * Gathers what one share needs: a title and text, a web link, a picture or a file path, and a
 * position as lon/lat or as WKT. Unlike the other beans it does not implement Serializable, so it
 * is passed around as a live object rather than serialized.
 */
package com.nordatec.mnr.hism.mvp.model.bean;

import android.graphics.Bitmap;

/**
 * 分享内容: title, text, link, picture or file, and the shared position.
 */
public class WxShareBean {
    private String title;
    private String content;
    private String webUrl;
    /**
     * This holds the caller's Bitmap object itself; the setter stores the reference it is given.
     */
    private Bitmap bitmap;
    private String filePath;
    /**
     * lon and lat are primitives, so an unset position reads as 0.0, 0.0; callers cannot tell it
     * apart from a real point at those coordinates.
     */
    private double lon;
    private double lat;
    private String wkt;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getWkt() {
        return wkt;
    }

    public void setWkt(String wkt) {
        this.wkt = wkt;
    }
}

package com.nordatec.mnr.hism.mvp.model.bean;

import java.io.Serializable;

/**
 * 当天轨迹: content is the track as WKT.
 */
public class TrackBean implements Serializable {
    /**
     * One WKT string for the whole day's track, not a list of points.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

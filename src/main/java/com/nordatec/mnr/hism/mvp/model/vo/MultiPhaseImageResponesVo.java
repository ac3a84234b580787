package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

/**
 * 多期影像: one period; displayTime is the label on the time bar, name and url the image service the page shows.
 */
public class MultiPhaseImageResponesVo implements Serializable {
    /**
     * All three are plain Strings. Nothing here parses displayTime or orders the periods.
     */
    private String displayTime;
    private String name;
    private String url;

    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

/**
 * 多期影像: one period; displayTime is the label on the time bar.
 */
public class MultiPhaseImageResponesVo implements Serializable {
    private String displayTime;

    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }
}

/*
 * Carries one boolean switch, read by isMapSwitch and written by setMapSwitch, false until set.
 */
package com.nordatec.mnr.hism.mvp.model.bean;

public class MapSwBean {

    private boolean mapSwitch;

    public boolean isMapSwitch() {
        return mapSwitch;
    }

    public void setMapSwitch(boolean mapSwitch) {
        this.mapSwitch = mapSwitch;
    }
}

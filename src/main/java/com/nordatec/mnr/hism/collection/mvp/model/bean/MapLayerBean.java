/*
 * Holds one map layer's display settings: a shown flag, opacity, token and layer name, each behind
 * a plain getter and setter with no checks, so unset fields stay false, 0 and null.
 */
package com.nordatec.mnr.hism.collection.mvp.model.bean;

public class MapLayerBean {

    private boolean show;
    private String token;
    private float opacity;
    private String layerName;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLayerName() {
        return layerName;
    }

    public void setLayerName(String layerName) {
        this.layerName = layerName;
    }
}

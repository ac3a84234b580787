/*
 * Carries one map layer's id, name, type, sort value, visibility flag and introduction text
 * together with the list of plotting records that belong to it. Every member is a plain field read
 * and assigned through its own getter and setter, with no checks and no derived values.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.util.List;

public class LocalPoltsVo {
    private String layerid;
    private String layername;
    private String layerType;
    private int layerSort;
    /**
     * Holds the layer's plotting records as the reference passed to the setter; it stays null
     * until set, so callers must null-check before iterating.
     */
    private List<PlottingRequestVo> localPolts;
    private boolean show;
    private String serviceIntroduce;

    public String getLayerid() {
        return layerid;
    }

    public void setLayerid(String layerid) {
        this.layerid = layerid;
    }

    public String getLayername() {
        return layername;
    }

    public void setLayername(String layername) {
        this.layername = layername;
    }

    public String getLayerType() {
        return layerType;
    }

    public void setLayerType(String layerType) {
        this.layerType = layerType;
    }

    public int getLayerSort() {
        return layerSort;
    }

    public void setLayerSort(int layerSort) {
        this.layerSort = layerSort;
    }

    public List<PlottingRequestVo> getLocalPolts() {
        return localPolts;
    }

    public void setLocalPolts(List<PlottingRequestVo> localPolts) {
        this.localPolts = localPolts;
    }



    /**
     * A get-prefixed accessor for a boolean; the field reads false until setShow is called.
     */
    public boolean getShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getServiceIntroduce() {
        return serviceIntroduce;
    }

    public void setServiceIntroduce(String serviceIntroduce) {
        this.serviceIntroduce = serviceIntroduce;
    }
}

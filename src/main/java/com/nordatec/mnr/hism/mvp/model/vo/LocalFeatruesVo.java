/*
 * Groups one layer's settings: its id, type, sort position, the LocalFeatureVo entries under it,
 * and two display flags, all behind plain accessors. Only Java defaults apply, so localFeatures
 * stays null until setLocalFeatures is called, and readers must check for null before iterating.
 * layerSort starts at 0, and both flags start false.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.util.ArrayList;

/**
 * 类的描述：图片、图指类型
 */
public class LocalFeatruesVo {
    // 图层ID
    private String layerid;
    // 图层类型
    private String layerType;
    // 图层顺序
    private int layerSort;
    // 图层下面的名称和几何结构
    private ArrayList<LocalFeatureVo> localFeatures;
    //是否显示
    private boolean show;
    //是否以当前最新的数据居中
    private boolean isToCenter;
    public String getLayerid() {
        return layerid;
    }

    public void setLayerid(String layerid) {
        this.layerid = layerid;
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


    /**
     * Returns the held list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public ArrayList<LocalFeatureVo> getLocalFeatures() {
        return localFeatures;
    }

    /**
     * Takes an ArrayList rather than a List, so a caller holding another List type must copy it
     * into an ArrayList first.
     */
    public void setLocalFeatures(ArrayList<LocalFeatureVo> localFeatures) {
        this.localFeatures = localFeatures;
    }


    /**
     * These boolean getters use the get prefix rather than is, so bean introspection reports the
     * properties show and isToCenter.
     */
    public boolean getShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }


    public boolean getIsToCenter() {
        return isToCenter;
    }

    public void setIsToCenter(boolean toCenter) {
        isToCenter = toCenter;
    }
}

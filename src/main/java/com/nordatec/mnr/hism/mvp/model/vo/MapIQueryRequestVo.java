/*
 * Packs the parameters of a spatial query into four strings: selected service ids, a geometry, the
 * current map extent and the image size. Every value is kept as raw text with no parsing or
 * validation, so the format of each string is set by whoever fills it and must be understood by
 * whoever reads it. All fields are Strings, so Java serialization of an instance needs nothing
 * more.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

/**
 * 请求参数：
 * {
 * serviceIds:自然资源站;调查评价;  表示选中数据
 * geometry: {
 * spatialReference:{latestWkid:2383, wkid:2383},
 * rings : [[[526956.3994917697, 368673.52378303397], [526956.3994917697, 3697760.849046366], [407232.17837666487, 3697760.849046366], [407232.17837666487, 368673.52378303397], [526956.3994917697, 368673.52378303397]]],
 * type : polygon
 * },
 * mapExtent: 1195853.8165224388,3775713.542511836 : 1313939.11661463,3817386.556016148:2065933.7738476712:3869973.7063717162,
 * imageDisplay: 2093,681
 * }
 */
public class MapIQueryRequestVo implements Serializable {


    //服务id
    private String srviceIds;

    //空间范围
    private String geometry;

    //当前地图显示范围
    private String mapExtent;

    //图片宽高
    private String imageDisplay;

    /**
     * Returned as one unsplit string; splitting it into single ids is left to the caller.
     */
    public String getSrviceIds() {
        return srviceIds;
    }

    public void setSrviceIds(String srviceIds) {
        this.srviceIds = srviceIds;
    }

    public String getGeometry() {
        return geometry;
    }

    public void setGeometry(String geometry) {
        this.geometry = geometry;
    }

    public String getMapExtent() {
        return mapExtent;
    }

    public void setMapExtent(String mapExtent) {
        this.mapExtent = mapExtent;
    }

    public String getImageDisplay() {
        return imageDisplay;
    }

    public void setImageDisplay(String imageDisplay) {
        this.imageDisplay = imageDisplay;
    }
}

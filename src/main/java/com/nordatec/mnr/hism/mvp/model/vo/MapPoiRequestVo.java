/*
 * Holds a place search request as eight string fields, from the key word to the paging values;
 * count and start are strings too, so numbers must be turned into text before they are set.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

/**
 * 天地图地名搜索请求; sent as the JSON of postStr.
 */
public class MapPoiRequestVo implements Serializable {
    private String keyWord;
    /**
     * level and mapBound are stored as text with no range or format check.
     */
    private String level;
    private String mapBound;
    private String queryType;
    /**
     * pointLonlat and queryRadius are plain strings; nothing here checks that the point has a
     * lon,lat form or that the radius is numeric.
     */
    private String pointLonlat;
    private String queryRadius;
    private String count;
    private String start;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMapBound() {
        return mapBound;
    }

    public void setMapBound(String mapBound) {
        this.mapBound = mapBound;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getPointLonlat() {
        return pointLonlat;
    }

    public void setPointLonlat(String pointLonlat) {
        this.pointLonlat = pointLonlat;
    }

    public String getQueryRadius() {
        return queryRadius;
    }

    public void setQueryRadius(String queryRadius) {
        this.queryRadius = queryRadius;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }
}

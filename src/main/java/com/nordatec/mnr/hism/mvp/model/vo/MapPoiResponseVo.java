/*
 * Implements IMapPoiResponseVo with a stored list of places; getPois returns that list, which is
 * null until setPois is called.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 地名搜索结果 (天地图/百度): the places found.
 */
public class MapPoiResponseVo implements IMapPoiResponseVo, Serializable {
    private List<PoisBean> pois;

    @Override
    public List<PoisBean> getPois() {
        return pois;
    }

    public void setPois(List<PoisBean> pois) {
        this.pois = pois;
    }
}

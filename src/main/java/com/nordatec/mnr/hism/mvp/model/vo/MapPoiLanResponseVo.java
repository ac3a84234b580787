/*
 * Extends MapPoiResponseVo, so it has both the inherited pois field and its own results list.
 * toPois builds a new list of PoisBean from results but does not store it, so getPois keeps
 * returning the inherited field until setPois is given that list.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * 地名搜索结果 of the local place service: its own result list (results), turned into pois by
 * toPois.
 */
public class MapPoiLanResponseVo extends MapPoiResponseVo {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * The results as places; the position becomes "lon,lat". No results give an empty list.
     */
    public List<PoisBean> toPois() {
        List<PoisBean> pois = new ArrayList<>();
        if (results == null) {
            return pois;
        }
        // Keeps the order of results; each result becomes one new PoisBean.
        for (ResultsBean result : results) {
            PoisBean poisBean = new PoisBean();
            poisBean.setName(result.getName());
            poisBean.setAddress(result.getAddress());
            // Joins the two doubles by string concatenation: lon 116.4 and lat 39.9 give
            // "116.4,39.9", and a whole value such as 120 is written "120.0". distance is left
            // unset.
            poisBean.setLonlat(result.getLon() + "," + result.getLat());
            pois.add(poisBean);
        }
        return pois;
    }

    public static class ResultsBean implements java.io.Serializable {
        private String name;
        private String address;
        private double lon;
        private double lat;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }
    }
}

package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A place search answer, whichever service gave it: the places found.
 */
public interface IMapPoiResponseVo {

    /**
     * MapPoiResponseVo returns its field as is, so this can be null.
     */
    List<PoisBean> getPois();

    /**
     * One place: name, address, position as "lon,lat" and the distance in metres.
     */
    class PoisBean implements Serializable {
        private String name;
        private String address;
        /**
         * lonlat is a single string with longitude first, e.g. "116.4,39.9".
         */
        private String lonlat;
        /**
         * distance is text in metres; parse it before any arithmetic.
         */
        private String distance;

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

        public String getLonlat() {
            return lonlat;
        }

        public void setLonlat(String lonlat) {
            this.lonlat = lonlat;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}

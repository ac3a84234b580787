/*
 * Groups six collection-list filters whose names match the filter query parameters of
 * CollectionService.cumulativeList, held as Strings behind plain getters and setters.
 */
package com.nordatec.mnr.hism.collection.mvp.model.vo;

public class CollectionListRequestVo {

    private String collectionType;
    private String isreport;
    private String otherCollection;
    private String locationTownship;
    private String keyword;
    private String terrainType;

    public String getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
    }

    public String getIsreport() {
        return isreport;
    }

    public void setIsreport(String isreport) {
        this.isreport = isreport;
    }

    public String getOtherCollection() {
        return otherCollection;
    }

    public void setOtherCollection(String otherCollection) {
        this.otherCollection = otherCollection;
    }

    public String getLocationTownship() {
        return locationTownship;
    }

    public void setLocationTownship(String locationTownship) {
        this.locationTownship = locationTownship;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getTerrainType() {
        return terrainType;
    }

    public void setTerrainType(String terrainType) {
        this.terrainType = terrainType;
    }
}

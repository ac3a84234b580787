/*
 * Holds summary counts for today and in total, covering collections, other collections and
 * inserts, as returned inside BaseVo by CollectionService.collectionHomeData, each behind a plain
 * getter and setter.
 */
package com.nordatec.mnr.hism.collection.mvp.model.vo;

public class CollectionHomeResponseVo {

    /**
     * Counts are Strings, not numbers, so they can be shown as they are, but any arithmetic must
     * parse them first, and Integer.parseInt throws NumberFormatException on null or non-numeric
     * text.
     */
    private String todaCollectCount;
    private String totalCollectCount;
    private String todayOtherCount;
    private String collectCount;
    private String otherCollectionCount;
    private String totalInsertCount;
    private String todayInsertCount;

    public String getTodaCollectCount() {
        return todaCollectCount;
    }

    public void setTodaCollectCount(String todaCollectCount) {
        this.todaCollectCount = todaCollectCount;
    }

    public String getTotalCollectCount() {
        return totalCollectCount;
    }

    public void setTotalCollectCount(String totalCollectCount) {
        this.totalCollectCount = totalCollectCount;
    }

    public String getTodayOtherCount() {
        return todayOtherCount;
    }

    public void setTodayOtherCount(String todayOtherCount) {
        this.todayOtherCount = todayOtherCount;
    }

    /**
     * Setters store the String as given, with no parsing or validation.
     */
    public String getTodayInsertCount() {
        return todayInsertCount;
    }

    public void setTodayInsertCount(String todayInsertCount) {
        this.todayInsertCount = todayInsertCount;
    }


    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public String getOtherCollectionCount() {
        return otherCollectionCount;
    }

    public void setOtherCollectionCount(String otherCollectionCount) {
        this.otherCollectionCount = otherCollectionCount;
    }

    public String getTotalInsertCount() {
        return totalInsertCount;
    }

    public void setTotalInsertCount(String totalInsertCount) {
        this.totalInsertCount = totalInsertCount;
    }
}

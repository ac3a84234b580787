/*
 * Holds the parameters of a place search request: the query text q, a format, a search type,
 * bounds and paging.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

/**
 * 地名搜索请求 (place search of the local service).
 */
public class MapPoiLanRequestVo implements Serializable {
    private String q;
    /**
     * Starts as "json", the only field with a default value; setFormat can replace it, including
     * with null.
     */
    private String format = "json";
    private String sq_type;
    private String bounds;
    /**
     * Both paging ints default to 0 when never set, so a request built without them carries page
     * size 0 and page number 0.
     */
    private int page_size;
    private int page_num;

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getSq_type() {
        return sq_type;
    }

    public void setSq_type(String sq_type) {
        this.sq_type = sq_type;
    }

    public String getBounds() {
        return bounds;
    }

    public void setBounds(String bounds) {
        this.bounds = bounds;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }
}

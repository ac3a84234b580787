/*
 * Holds the state of one analysis request: an int id, a name, an area, a time, a status text and a
 * senior string. It has the same fields as RequestVo, but the two classes are unrelated types, so
 * one cannot be cast to the other and values must be copied field by field.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

/**
 * 分析请求状态.
 */
public class QueryStateResponseVo implements Serializable {
    private int id;
    private String requestName;
    private String requestArea;
    private long requestTime;
    /**
     * requestStatuTotal is a String, so status checks compare text.
     */
    private String requestStatuTotal;
    private String senior;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRequestName() {
        return requestName;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    public String getRequestArea() {
        return requestArea;
    }

    public void setRequestArea(String requestArea) {
        this.requestArea = requestArea;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public String getRequestStatuTotal() {
        return requestStatuTotal;
    }

    public void setRequestStatuTotal(String requestStatuTotal) {
        this.requestStatuTotal = requestStatuTotal;
    }

    public String getSenior() {
        return senior;
    }

    public void setSenior(String senior) {
        this.senior = senior;
    }
}

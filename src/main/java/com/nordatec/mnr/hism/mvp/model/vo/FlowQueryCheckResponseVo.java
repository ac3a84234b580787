/*
 * Carries the status of one request: a numeric id, its name and a status text, with no logic
 * beyond getters and setters.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

/**
 * 查询请求状态.
 */
public class FlowQueryCheckResponseVo implements Serializable {
    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
    private int id;
    private String requestName;
    private String requestStatuTotal;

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

    public String getRequestStatuTotal() {
        return requestStatuTotal;
    }

    public void setRequestStatuTotal(String requestStatuTotal) {
        this.requestStatuTotal = requestStatuTotal;
    }
}

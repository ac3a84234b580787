/*
 * Holds three counts for a leader's home page, node, today and cumulative, each kept as a String,
 * so callers parse them before doing any arithmetic.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

/**
 * 领导首页: counts of nodes, today's and all cases.
 */
public class LeaderTodayResponseVo implements Serializable {
    private String node;
    private String today;
    private String cumulative;

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getCumulative() {
        return cumulative;
    }

    public void setCumulative(String cumulative) {
        this.cumulative = cumulative;
    }
}

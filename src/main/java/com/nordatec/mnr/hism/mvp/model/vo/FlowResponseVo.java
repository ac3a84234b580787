/*
 * Holds a flow report: the total as text and a list of ContentBean entries, each pairing a
 * creation time with flow figures. The total is not computed from the entries; it is whatever
 * string was set.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 流量统计: the month's total and one entry per day.
 */
public class FlowResponseVo implements Serializable {
    private String totalFlow;
    private List<ContentBean> content;

    public String getTotalFlow() {
        return totalFlow;
    }

    public void setTotalFlow(String totalFlow) {
        this.totalFlow = totalFlow;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One entry of the report; its numeric fields are primitives, so values that are never set
     * read as 0.
     */
    public static class ContentBean implements Serializable {
        private long createTime;
        /**
         * flow is text while flowNum and wifi are longs; nothing here keeps flow and flowNum
         * consistent with each other.
         */
        private String flow;
        private long flowNum;
        private int index;
        private long wifi;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getFlow() {
            return flow;
        }

        public void setFlow(String flow) {
            this.flow = flow;
        }

        public long getFlowNum() {
            return flowNum;
        }

        public void setFlowNum(long flowNum) {
            this.flowNum = flowNum;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public long getWifi() {
            return wifi;
        }

        public void setWifi(long wifi) {
            this.wifi = wifi;
        }
    }
}

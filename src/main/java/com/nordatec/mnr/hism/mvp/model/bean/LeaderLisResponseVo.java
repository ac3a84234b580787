/*
 * Holds one page of list items: totalElements is the count across all pages and content holds only
 * the items of this page. Each item is a ContentBean whose fields are all strings, copied in and
 * out unchanged by plain getters and setters.
 */
package com.nordatec.mnr.hism.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 领导待办案件列表 (page).
 */
public class LeaderLisResponseVo implements Serializable {
    /**
     * This is the server's total, not content.size(); for example, 45 items fetched 20 at a time
     * arrive as pages of 20, 20 and 5, each carrying 45 here.
     */
    private int totalElements;
    private List<ContentBean> content;

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * This nested class shares its simple name with the ContentBean classes of BarChartBean,
     * ComppanyListVo and ContactQueryResponseVo but is a different type, so refer to it through
     * LeaderLisResponseVo to avoid mixing them up.
     */
    public static class ContentBean implements Serializable {
        private String ajmc;
        private String title;
        private String featureId;
        /**
         * status, rdt and workid are kept as text like every other field here, so any comparison,
         * date handling or number parsing is left to the code that reads them.
         */
        private String status;
        private String rdt;
        private String nodename;
        private String todoemps;
        private String fkFlow;
        private String fkNode;
        private String workid;

        public String getAjmc() {
            return ajmc;
        }

        public void setAjmc(String ajmc) {
            this.ajmc = ajmc;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFeatureId() {
            return featureId;
        }

        public void setFeatureId(String featureId) {
            this.featureId = featureId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRdt() {
            return rdt;
        }

        public void setRdt(String rdt) {
            this.rdt = rdt;
        }

        public String getNodename() {
            return nodename;
        }

        public void setNodename(String nodename) {
            this.nodename = nodename;
        }

        public String getTodoemps() {
            return todoemps;
        }

        public void setTodoemps(String todoemps) {
            this.todoemps = todoemps;
        }

        public String getFkFlow() {
            return fkFlow;
        }

        public void setFkFlow(String fkFlow) {
            this.fkFlow = fkFlow;
        }

        public String getFkNode() {
            return fkNode;
        }

        public void setFkNode(String fkNode) {
            this.fkNode = fkNode;
        }

        public String getWorkid() {
            return workid;
        }

        public void setWorkid(String workid) {
            this.workid = workid;
        }
    }
}

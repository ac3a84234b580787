/*
 * Carries summary figures: event and task counts, a generEmpWorksCount value, and a list of
 * OverTimeBean entries. Counts are held as Strings, so arithmetic such as done over total needs
 * parsing first. Every field is null until set.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.util.List;

public class HomeStatisticsResponseVo {

    /**
     * Nothing ties doneEventCount to totalEventCount, or doneTaskCount to totalTaskCount. For a
     * ratio, parse both, for example "3" and "10" give 3 of 10 done, and guard against a total of
     * "0" or null.
     */
    private String doneEventCount;
    private String totalEventCount;
    private String totalTaskCount;
    private String doneTaskCount;
    private String generEmpWorksCount;
    private List<OverTimeBean> overtimeList;

    public String getGenerEmpWorksCount() {
        return generEmpWorksCount;
    }

    public void setGenerEmpWorksCount(String generEmpWorksCount) {
        this.generEmpWorksCount = generEmpWorksCount;
    }

    /**
     * Returns the stored list itself, not a copy, or null when setOvertimeList was never called.
     */
    public List<OverTimeBean> getOvertimeList() {
        return overtimeList;
    }

    public void setOvertimeList(List<OverTimeBean> overtimeList) {
        this.overtimeList = overtimeList;
    }

    public String getDoneEventCount() {
        return doneEventCount;
    }

    public void setDoneEventCount(String doneEventCount) {
        this.doneEventCount = doneEventCount;
    }

    public String getTotalEventCount() {
        return totalEventCount;
    }

    public void setTotalEventCount(String totalEventCount) {
        this.totalEventCount = totalEventCount;
    }

    public String getTotalTaskCount() {
        return totalTaskCount;
    }

    public void setTotalTaskCount(String totalTaskCount) {
        this.totalTaskCount = totalTaskCount;
    }

    public String getDoneTaskCount() {
        return doneTaskCount;
    }

    public void setDoneTaskCount(String doneTaskCount) {
        this.doneTaskCount = doneTaskCount;
    }

    /**
     * Static, so entries can be built on their own. sdt and overdate are plain text with no date
     * parsing here, and fkFlow, fkNode and workid are text as well.
     */
    public static class OverTimeBean {
        private String featureId;
        private String fkFlow;
        private String fkNode;
        private String sdt;
        private String taskname;
        private String overdate;
        private String workid;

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

        /**
         * workid here is spelled with a lower-case i, unlike workId in EventInfoResponseVo, so its
         * accessors are getWorkid and setWorkid.
         */
        public String getWorkid() {
            return workid;
        }

        public void setWorkid(String workid) {
            this.workid = workid;
        }

        public String getFeatureId() {
            return featureId;
        }

        public void setFeatureId(String featureId) {
            this.featureId = featureId;
        }

        public String getSdt() {
            return sdt;
        }

        public void setSdt(String sdt) {
            this.sdt = sdt;
        }

        public String getTaskname() {
            return taskname;
        }

        public void setTaskname(String taskname) {
            this.taskname = taskname;
        }

        public String getOverdate() {
            return overdate;
        }

        public void setOverdate(String overdate) {
            this.overdate = overdate;
        }
    }
}

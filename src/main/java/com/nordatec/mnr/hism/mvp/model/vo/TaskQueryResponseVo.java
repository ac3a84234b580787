/*
 * Carries one page of tasks with a separate totalElements count that this class does not check
 * against content.size(). Each ContentBean describes one task: its identity and type, wfNo and
 * wfName, an int nodeNum, three strings named today, cumulative and wait, a start time and an end
 * time, and a free-text description and demand.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 任务列表 (page); startTime/endTime in epoch milliseconds.
 */
public class TaskQueryResponseVo implements Serializable {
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

    public static class ContentBean implements Serializable {
        /**
         * An int id that defaults to 0 when absent.
         */
        private int id;
        private String name;
        /**
         * taskType is a free string, and this class does not limit its values.
         */
        private String taskType;
        private String wfNo;
        private String wfName;
        /**
         * nodeNum is an int, while today, cumulative and wait are Strings, so using them together
         * in arithmetic means parsing those three first.
         */
        private int nodeNum;
        /**
         * Kept as text; joining "3" and "4" with + gives "34", so parse the values before summing
         * them.
         */
        private String today;
        private String cumulative;
        private String wait;
        /**
         * Both times are longs, and a duration is endTime minus startTime: 7200000 minus 3600000
         * gives 3600000 ms, which is one hour. Unset values are 0, so a missing endTime yields a
         * negative duration.
         */
        private long startTime;
        private long endTime;
        private String taskDescription;
        /**
         * taskDescription and taskDemand are separate texts; neither is derived from the other.
         */
        private String taskDemand;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public String getWfNo() {
            return wfNo;
        }

        public void setWfNo(String wfNo) {
            this.wfNo = wfNo;
        }

        public String getWfName() {
            return wfName;
        }

        public void setWfName(String wfName) {
            this.wfName = wfName;
        }

        public int getNodeNum() {
            return nodeNum;
        }

        public void setNodeNum(int nodeNum) {
            this.nodeNum = nodeNum;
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

        public String getWait() {
            return wait;
        }

        public void setWait(String wait) {
            this.wait = wait;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getTaskDescription() {
            return taskDescription;
        }

        public void setTaskDescription(String taskDescription) {
            this.taskDescription = taskDescription;
        }

        public String getTaskDemand() {
            return taskDemand;
        }

        public void setTaskDemand(String taskDemand) {
            this.taskDemand = taskDemand;
        }
    }
}

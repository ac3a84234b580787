/*
 * Wraps a list of ContentBean items together with a separate totalElements count. Each item is a
 * flat set of String fields with direct accessors. Nothing here ties totalElements to
 * content.size(), and neither type implements Serializable.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.util.List;

public class WaitEventResponseVo {

    /**
     * Primitive int, 0 when unset; it is stored on its own and may differ from the number of items
     * in content.
     */
    private int totalElements;
    /**
     * Null until setContent is called; the getter returns the stored reference, so null must be
     * handled before iterating.
     */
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
     * Static nested, so items are created as new WaitEventResponseVo.ContentBean() without a
     * wrapper instance; it has only the implicit no-arg constructor, and every field starts null.
     */
    public static class ContentBean {

        /**
         * Held as a String, not a boolean, so any check on it is a text comparison.
         */
        private String isRead;
        private String duplication;
        /**
         * The sssx, ssxz and ssxzc groups each have a Code field and a Name field, set separately;
         * nothing here keeps a code and its name consistent.
         */
        private String sssxCode;
        private String ssxzcCode;
        private String ssxzCode;
        private String fkFlow;
        private String approvalStatus;
        /**
         * fid and featureId are two distinct fields with their own accessors; writing one leaves
         * the other unchanged.
         */
        private String fid;
        private String sssxName;
        private String ssxzcName;
        private String ssxzName;
        private String graphics;
        private String taskId;
        /**
         * The accessors keep the same mixed case, getDisPlayColumn and setDisPlayColumn, so bean
         * introspection names the property disPlayColumn.
         */
        private String disPlayColumn;
        private String workId;
        private String atpara;
        private String fkNode;
        private String xfzt;
        private String taskType;

        public String getDuplication() {
            return duplication;
        }

        public void setDuplication(String duplication) {
            this.duplication = duplication;
        }

        public String getSssxCode() {
            return sssxCode;
        }

        public void setSssxCode(String sssxCode) {
            this.sssxCode = sssxCode;
        }

        public String getSsxzcCode() {
            return ssxzcCode;
        }

        public void setSsxzcCode(String ssxzcCode) {
            this.ssxzcCode = ssxzcCode;
        }

        public String getSsxzCode() {
            return ssxzCode;
        }

        public void setSsxzCode(String ssxzCode) {
            this.ssxzCode = ssxzCode;
        }

        public String getFkFlow() {
            return fkFlow;
        }

        public void setFkFlow(String fkFlow) {
            this.fkFlow = fkFlow;
        }

        public String getApprovalStatus() {
            return approvalStatus;
        }

        public void setApprovalStatus(String approvalStatus) {
            this.approvalStatus = approvalStatus;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getSssxName() {
            return sssxName;
        }

        public void setSssxName(String sssxName) {
            this.sssxName = sssxName;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }


        public String getGraphics() {
            return graphics;
        }

        public void setGraphics(String graphics) {
            this.graphics = graphics;
        }

        public String getWorkId() {
            return workId;
        }

        public void setWorkId(String workId) {
            this.workId = workId;
        }

        public String getAtpara() {
            return atpara;
        }

        public void setAtpara(String atpara) {
            this.atpara = atpara;
        }

        public String getFkNode() {
            return fkNode;
        }

        public void setFkNode(String fkNode) {
            this.fkNode = fkNode;
        }

        public String getXfzt() {
            return xfzt;
        }

        public void setXfzt(String xfzt) {
            this.xfzt = xfzt;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public String getSsxzcName() {
            return ssxzcName;
        }

        public void setSsxzcName(String ssxzcName) {
            this.ssxzcName = ssxzcName;
        }

        public String getSsxzName() {
            return ssxzName;
        }

        public void setSsxzName(String ssxzName) {
            this.ssxzName = ssxzName;
        }

        public String getDisPlayColumn() {
            return disPlayColumn;
        }

        public void setDisPlayColumn(String disPlayColumn) {
            this.disPlayColumn = disPlayColumn;
        }

        public String getFeatureId() {
            return featureId;
        }

        public void setFeatureId(String featureId) {
            this.featureId = featureId;
        }

        /**
         * Declared after its accessors; field position has no effect, and it starts null like the
         * others.
         */
        private String featureId;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

    }
}

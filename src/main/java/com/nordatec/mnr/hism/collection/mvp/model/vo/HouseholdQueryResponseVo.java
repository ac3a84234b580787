/*
 * Pairs a count, totalElements, with a list of member rows. The count is set separately and is not
 * derived from the size of content.
 */
package com.nordatec.mnr.hism.collection.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 户籍成员列表.
 */
public class HouseholdQueryResponseVo implements Serializable {
    /**
     * Defaults to 0 when it is never set, and may differ from content.size().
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
     * Every field of a row is a String, including the number and the sex, so nothing here checks
     * format.
     */
    public static class ContentBean implements Serializable {
        private String no;
        private String name;
        private String sex;
        /**
         * The field name is used as it stands, so the getter and setter names follow it exactly.
         */
        private String indetify;
        private String relationName;
        /**
         * Kept as text with the row, and never compared with anything here.
         */
        private String createUserId;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getIndetify() {
            return indetify;
        }

        public void setIndetify(String indetify) {
            this.indetify = indetify;
        }

        public String getRelationName() {
            return relationName;
        }

        public void setRelationName(String relationName) {
            this.relationName = relationName;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }
    }
}

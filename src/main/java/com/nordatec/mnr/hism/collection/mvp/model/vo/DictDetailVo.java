/*
 * A single list of entries, each holding id, label, value and type strings, a subDicts string and
 * an allElection flag. Nothing here checks or relates these values.
 */
package com.nordatec.mnr.hism.collection.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 字典明细: the entries of one dictionary.
 */
public class DictDetailVo implements Serializable {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean implements Serializable {
        private String id;
        private String label;
        private String value;
        private String type;
        /**
         * Stored as one string, not as a list, so any structure inside it is left to the caller.
         */
        private String subDicts;
        /**
         * Defaults to false when it is never set.
         */
        private boolean allElection;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSubDicts() {
            return subDicts;
        }

        public void setSubDicts(String subDicts) {
            this.subDicts = subDicts;
        }

        /**
         * Uses the "is" getter form, unlike the String getters above it.
         */
        public boolean isAllElection() {
            return allElection;
        }

        public void setAllElection(boolean allElection) {
            this.allElection = allElection;
        }
    }
}

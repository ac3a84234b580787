/*
 * Wraps a detail response as a list of key/value string pairs, kept in the order the setter
 * receives; nothing here merges duplicate keys or checks for null entries.
 */
package com.nordatec.mnr.hism.yhyz.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 一户一宅图斑详情: the brief info as key/value pairs.
 */
public class YhyzTbxqResponseVo implements Serializable {
    private List<BriefInfoBean> briefInfo;

    public List<BriefInfoBean> getBriefInfo() {
        return briefInfo;
    }

    public void setBriefInfo(List<BriefInfoBean> briefInfo) {
        this.briefInfo = briefInfo;
    }

    /**
     * Serializable like its outer class, because serializing the outer object also writes every
     * element of the list.
     */
    public static class BriefInfoBean implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}

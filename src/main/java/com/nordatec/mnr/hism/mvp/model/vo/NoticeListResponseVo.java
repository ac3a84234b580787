/*
 * Wraps a list of notices, each a ContentBean with an id, a title, an HTML body and an update
 * time, all kept as Strings. Both classes are Serializable, and the nested one must stay so,
 * because serializing a non-empty list needs every element in it to be serializable as well.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 通知公告列表; content of an entry is HTML.
 */
public class NoticeListResponseVo implements Serializable {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean implements Serializable {
        private String id;
        private String title;
        private String content;
        /**
         * updateTime is a String, not a number, so any sorting or formatting by time must parse it
         * first.
         */
        private String updateTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}

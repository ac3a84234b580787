/*
 * Holds a count, total, and one list of ContentBean messages; total is set on its own and is not
 * the size of content, so the two can differ.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 消息列表: total count and one page of messages.
 */
public class MessageListResponseVo implements Serializable {
    private int total;
    private List<ContentBean> content;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One message; it has its own content string, unrelated to the outer content list.
     */
    public static class ContentBean implements Serializable {
        private int id;
        /**
         * typeId is an int and reads 0 when unset, so a type of 0 cannot be told apart from a
         * missing type here.
         */
        private int typeId;
        private String title;
        private String content;
        /**
         * A long time value; 0 when never set.
         */
        private long createTime;
        /**
         * A boolean kept on the message itself, false until setSelector is called; nothing in this
         * class reads it.
         */
        private boolean selector;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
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

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public boolean isSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }
}

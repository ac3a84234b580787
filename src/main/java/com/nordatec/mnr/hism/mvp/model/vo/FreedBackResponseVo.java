/*
 * Holds a list of feedback entries, each a ContentBean with what was submitted and the reply to
 * it. The class only stores values; status and type are free strings with no check on what they
 * contain.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 意见反馈列表; times in epoch milliseconds.
 */
public class FreedBackResponseVo implements Serializable {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean implements Serializable {
        private String id;
        private String type;
        private String feedbackSynopsis;
        /**
         * A primitive long, so an entry without a time set gives 0, which a date formatter would
         * show as the start of the epoch rather than as blank.
         */
        private long feedbackTime;
        private String status;
        /**
         * Independent of feedbackTime; replyTime and replySynopsis stay unset (0 and null) for an
         * entry with no reply set.
         */
        private long replyTime;
        private String replySynopsis;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFeedbackSynopsis() {
            return feedbackSynopsis;
        }

        public void setFeedbackSynopsis(String feedbackSynopsis) {
            this.feedbackSynopsis = feedbackSynopsis;
        }

        public long getFeedbackTime() {
            return feedbackTime;
        }

        public void setFeedbackTime(long feedbackTime) {
            this.feedbackTime = feedbackTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(long replyTime) {
            this.replyTime = replyTime;
        }

        public String getReplySynopsis() {
            return replySynopsis;
        }

        public void setReplySynopsis(String replySynopsis) {
            this.replySynopsis = replySynopsis;
        }
    }
}

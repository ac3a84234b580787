/*
 * Wraps the receiving user id and a ContentBean whose position list holds the coordinates to
 * share.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 位置分享: the receiver and the position [lon, lat].
 */
public class SharePositionRequestVo implements Serializable {
    private String receiveUserId;
    private ContentBean content;

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean implements Serializable {
        /**
         * The entries are boxed Doubles, so one can be null, and unboxing a null throws
         * NullPointerException. The length of the list is not checked here, so readers must
         * confirm it has two values before they read index 0 and index 1.
         */
        private List<Double> position;

        public List<Double> getPosition() {
            return position;
        }

        public void setPosition(List<Double> position) {
            this.position = position;
        }
    }
}

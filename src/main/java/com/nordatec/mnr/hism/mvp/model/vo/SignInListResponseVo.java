/*
 * Lists sign-in records, each a ContentBean with a long time and a position name string.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 签到记录; signTime in epoch milliseconds.
 */
public class SignInListResponseVo implements Serializable {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean implements Serializable {
        /**
         * A long keeps full millisecond precision; integer division by 1000 gives seconds, so 1500
         * becomes 1 and the remainder is dropped.
         */
        private long signTime;
        private String positionName;

        public long getSignTime() {
            return signTime;
        }

        public void setSignTime(long signTime) {
            this.signTime = signTime;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }
    }
}

/*
 * Carries a single int, totalElements, which stays 0 until a setter or deserializer fills it.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

/**
 * 未读消息数.
 */
public class MessageQueryStateResponseVo implements Serializable {
    private int totalElements;

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }
}

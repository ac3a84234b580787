/*
 * Holds one page of CheckMapSpotInfoVo items: totalElements counts every match on the server,
 * while content holds only the items of this page.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 核查图斑列表 (page).
 */
public class CheckListResponseVo implements Serializable {
    private int totalElements;
    private List<CheckMapSpotInfoVo> content;

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public List<CheckMapSpotInfoVo> getContent() {
        return content;
    }

    public void setContent(List<CheckMapSpotInfoVo> content) {
        this.content = content;
    }
}

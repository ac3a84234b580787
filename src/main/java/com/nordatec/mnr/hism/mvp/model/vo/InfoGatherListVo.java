/*
 * Holds a page of InfoGatherVo entries and a separate totalElements count; the count is an int
 * that reads 0 when unset and is not derived from content.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 信息采集列表 (page).
 */
public class InfoGatherListVo implements Serializable {
    private int totalElements;
    private List<InfoGatherVo> content;

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public List<InfoGatherVo> getContent() {
        return content;
    }

    public void setContent(List<InfoGatherVo> content) {
        this.content = content;
    }
}

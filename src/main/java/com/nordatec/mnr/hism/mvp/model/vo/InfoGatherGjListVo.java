/*
 * Holds one page of InfoGatherGJVo entries with totalElements, a count set apart from the list;
 * nothing ties it to the size of content.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 信息采集(耕地)列表 (page).
 */
public class InfoGatherGjListVo implements Serializable {
    private int totalElements;
    private List<InfoGatherGJVo> content;

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public List<InfoGatherGJVo> getContent() {
        return content;
    }

    public void setContent(List<InfoGatherGJVo> content) {
        this.content = content;
    }
}

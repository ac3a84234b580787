/*
 * Holds one page of clues: totalElements counts every clue on the server, while content holds only
 * this page's ClueVo items.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 线索列表 (page).
 */
public class ClueVoList implements Serializable {
    private int totalElements;
    private List<ClueVo> content;

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public List<ClueVo> getContent() {
        return content;
    }

    public void setContent(List<ClueVo> content) {
        this.content = content;
    }
}

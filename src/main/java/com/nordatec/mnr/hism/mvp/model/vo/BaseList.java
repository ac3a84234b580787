package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A page of T: content of the page and the server's total count.
 */
public class BaseList<T> implements Serializable {
    /**
     * Total on the server across all pages; content.size() is only this page's count.
     */
    private int totalElements;
    private List<T> content;

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public List<T> getContent() {
        return content;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }
}

/*
 * Holds one page of YSTBVo items plus a separate totalElements count. The field is declared as an
 * ArrayList, which is itself Serializable, rather than as the List interface.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 疑似图斑列表 (page).
 */
public class YSTBListVo implements Serializable {
    private int totalElements;
    private ArrayList<YSTBVo> content;

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public ArrayList<YSTBVo> getContent() {
        return content;
    }

    public void setContent(ArrayList<YSTBVo> content) {
        this.content = content;
    }
}

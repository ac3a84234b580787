/*
 * Wraps a list of InfoGatherHCTBVo entries with no count or paging field; getContent returns null
 * until it is set.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 核查图斑列表.
 */
public class InfoGatherHCTBListVo implements Serializable {
    private List<InfoGatherHCTBVo> content;

    public List<InfoGatherHCTBVo> getContent() {
        return content;
    }

    public void setContent(List<InfoGatherHCTBVo> content) {
        this.content = content;
    }
}

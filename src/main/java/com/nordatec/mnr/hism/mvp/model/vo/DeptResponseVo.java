/*
 * Wraps a list of DeptBean entries under content; getContent returns null until setContent has
 * been called.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import com.nordatec.mnr.hism.mvp.model.bean.DeptBean;

import java.io.Serializable;
import java.util.List;

/**
 * 全部部门.
 */
public class DeptResponseVo implements Serializable {
    private List<DeptBean> content;

    public List<DeptBean> getContent() {
        return content;
    }

    public void setContent(List<DeptBean> content) {
        this.content = content;
    }
}

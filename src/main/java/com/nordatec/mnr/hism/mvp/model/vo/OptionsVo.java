/*
 * Wraps one page of OptionVo entries with a total count, built either empty through the
 * no-argument constructor and setters or in one step through the two-argument constructor.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 用户下拉分页
 */
public class OptionsVo implements Serializable {

    public OptionsVo(){

    }
    /**
     * Stores the given list reference as it is, so later changes made through that list show here
     * too.
     */
    public OptionsVo(int totalElements,List<OptionVo>  content){
        this.totalElements=totalElements;
        this.content=content;
    }
    private int totalElements;
    private List<OptionVo> content;

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public List<OptionVo> getContent() {
        return content;
    }

    public void setContent(List<OptionVo> content) {
        this.content = content;
    }
}

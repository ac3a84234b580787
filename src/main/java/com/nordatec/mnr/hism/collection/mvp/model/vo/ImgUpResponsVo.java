package com.nordatec.mnr.hism.collection.mvp.model.vo;

import java.io.Serializable;

/**
 * Answer of an upload: result is the id of the stored annex.
 */
public class ImgUpResponsVo implements Serializable {
    /**
     * result is a string even though it carries the stored annex id.
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}

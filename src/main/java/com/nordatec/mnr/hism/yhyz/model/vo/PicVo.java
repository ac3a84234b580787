package com.nordatec.mnr.hism.yhyz.model.vo;

import java.io.Serializable;

/**
 * 一户一宅附件: the id of an uploaded annex.
 */
public class PicVo implements Serializable {
    /**
     * Id of the uploaded annex, held as a string.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

package com.nordatec.mnr.hism.collection.mvp.model.vo;

import java.io.Serializable;

/**
 * The id of an uploaded annex, sent in annexIds.
 */
public class FileIdRequestVo implements Serializable {
    private String id;

    /**
     * The no-arg form leaves id null. The one-argument form builds an entry for annexIds directly.
     */
    public FileIdRequestVo() {
    }

    public FileIdRequestVo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

package com.nordatec.mnr.hism.mvp.model.bean;

import java.io.Serializable;

/**
 * 通知文件: the name of the document in assets.
 */
public class NoticeBean implements Serializable {
    /**
     * A name inside the app's assets, not a path on storage.
     */
    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}

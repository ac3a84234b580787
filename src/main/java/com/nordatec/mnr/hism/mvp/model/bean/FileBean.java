/*
 * Pairs a file's display name with its path; both stay null until set, and nothing here checks
 * that they match.
 */
package com.nordatec.mnr.hism.mvp.model.bean;

import java.io.Serializable;

/**
 * 附件文件: display name and download path.
 */
public class FileBean implements Serializable {
    private String fileName;
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}

/*
 * Carries the answer of a version check: a single DataBean with the newest package's version code
 * and name, a description, the file's path and size, and a force value. It is a plain holder with
 * no logic, so any comparison with the installed version is done by its callers.
 */
package com.nordatec.mnr.hism.mvp.model.bean;

import java.io.Serializable;

/**
 * Answer of the version check: data describes the newest package.
 */
public class CustomResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is optional here: the strings stay null and fileSize stays 0 when the answer
     * leaves them out, so callers must check for a missing versionCode or force before using them.
     */
    public static class DataBean implements Serializable {
        private String versionCode;
        private String versionName;
        private String description;
        private String filePath;
        /**
         * fileSize is a long, so sizes above about 2 GB still fit; 0 cannot be told apart from a
         * size that was never sent.
         */
        private long fileSize;
        /**
         * versionCode and force are kept as text rather than as a number and a boolean, so any
         * numeric comparison or flag test needs the caller to parse them.
         */
        private String force;

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public String getForce() {
            return force;
        }

        public void setForce(String force) {
            this.force = force;
        }
    }
}

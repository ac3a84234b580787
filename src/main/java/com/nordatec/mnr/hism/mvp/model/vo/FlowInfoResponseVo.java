/*
 * Groups the details of one flow into four lists. briefInfo and formInfo hold name/value pairs,
 * while pictureInfo and documentInfo hold file descriptions and share the AttrInfoBean type. Each
 * list is null until its setter runs, and getters return the stored list itself, so changes made
 * through a getter alter this object. The nested bean classes are static, so they can be built
 * without an enclosing FlowInfoResponseVo.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.util.List;

public class FlowInfoResponseVo {

    private List<BriefInfoBean> briefInfo;
    private List<AttrInfoBean> pictureInfo;
    private List<AttrInfoBean> documentInfo;
    private List<FormInfoBean> formInfo;

    public List<FormInfoBean> getFormInfo() {
        return formInfo;
    }

    public void setFormInfo(List<FormInfoBean> formInfo) {
        this.formInfo = formInfo;
    }

    public List<BriefInfoBean> getBriefInfo() {
        return briefInfo;
    }

    public void setBriefInfo(List<BriefInfoBean> briefInfo) {
        this.briefInfo = briefInfo;
    }

    public List<AttrInfoBean> getPictureInfo() {
        return pictureInfo;
    }

    public void setPictureInfo(List<AttrInfoBean> pictureInfo) {
        this.pictureInfo = pictureInfo;
    }

    public List<AttrInfoBean> getDocumentInfo() {
        return documentInfo;
    }

    public void setDocumentInfo(List<AttrInfoBean> documentInfo) {
        this.documentInfo = documentInfo;
    }

    /**
     * Has the same two String fields as FormInfoBean but is a separate type. A BriefInfoBean
     * cannot be placed in formInfo, nor a FormInfoBean in briefInfo.
     */
    public static class BriefInfoBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Shared by pictureInfo and documentInfo. All five fields are unchecked text, and fileexts and
     * fileType are stored on their own, so nothing keeps them consistent with filename or
     * filefullname.
     */
    public static class AttrInfoBean {
        private String mypk;
        private String filename;
        private String filefullname;
        private String fileexts;
        private String fileType;

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getMypk() {
            return mypk;
        }

        public void setMypk(String mypk) {
            this.mypk = mypk;
        }

        public String getFilefullname() {
            return filefullname;
        }

        public void setFilefullname(String filefullname) {
            this.filefullname = filefullname;
        }

        public String getFileexts() {
            return fileexts;
        }

        public void setFileexts(String fileexts) {
            this.fileexts = fileexts;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }
    }



    public static class FormInfoBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}

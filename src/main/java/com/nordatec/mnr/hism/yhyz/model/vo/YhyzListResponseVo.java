/*
 * One page of the yhyzList response: a total count across all pages plus the rows of the current
 * page, which the repository requests 15 at a time.
 */
package com.nordatec.mnr.hism.yhyz.model.vo;

import java.util.List;

public class YhyzListResponseVo {

    /**
     * Counts all matching records, not just this page. With 32 records and pages of 15, the pages
     * carry 15, 15 and 2 rows, so comparing the rows loaded so far against this value tells
     * whether another page exists.
     */
    private int totalElements;
    private List<ContentBean> content;

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Static nested type, so rows are built without an outer YhyzListResponseVo instance.
     */
    public static class ContentBean {

        private String gxsj;
        private String hh;
        private String hzxm;
        /**
         * A primitive int, unlike the String id in YhyzHjInfoVo; an unset id reads as 0 rather
         * than null.
         */
        private int id;
        private String sbr;
        private String tbbh;
        private String wfjzxxdz;
        private String wjdsr;
        private String zz;

        public String getGxsj() {
            return gxsj;
        }

        public void setGxsj(String gxsj) {
            this.gxsj = gxsj;
        }

        public String getHh() {
            return hh;
        }

        public void setHh(String hh) {
            this.hh = hh;
        }

        public String getHzxm() {
            return hzxm;
        }

        public void setHzxm(String hzxm) {
            this.hzxm = hzxm;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSbr() {
            return sbr;
        }

        public void setSbr(String sbr) {
            this.sbr = sbr;
        }

        public String getTbbh() {
            return tbbh;
        }

        public void setTbbh(String tbbh) {
            this.tbbh = tbbh;
        }

        public String getWfjzxxdz() {
            return wfjzxxdz;
        }

        public void setWfjzxxdz(String wfjzxxdz) {
            this.wfjzxxdz = wfjzxxdz;
        }

        public String getWjdsr() {
            return wjdsr;
        }

        public void setWjdsr(String wjdsr) {
            this.wjdsr = wjdsr;
        }

        public String getZz() {
            return zz;
        }

        public void setZz(String zz) {
            this.zz = zz;
        }
    }
}

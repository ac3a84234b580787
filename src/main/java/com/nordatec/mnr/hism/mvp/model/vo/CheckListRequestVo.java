/*
 * Carries the filter and paging values for a check-list query as plain fields with getters and
 * setters. Three getters, for sxglbj, tbbh and ssxzcode, pass the stored value through
 * StringUtils.isEmpty and return an empty string in its place when that check is true. Every other
 * getter returns its field unchanged.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import com.nordatec.mnr.hism.app.utils.StringUtils;

/**
 * 核查列表查询请求参数vo
 */
public class CheckListRequestVo {
    private String nfqs;
    private String sssx;
    private String ssxzcode;
    private String ssxzccode;
    /**
     * Ints default to 0, so a request whose page or size is never set carries 0 for both, and no
     * range is checked here.
     */
    private int page;
    private int size;
    private String clshstatus;
    private String tbbh;
    private String sxglbj;
    private String lwsfxh;
    private String sfhc  ;
    private String sfwf;

    // 为空时返回空字符串
    public String getSxglbj() {
        // Only the returned value is swapped: the field keeps what setSxglbj stored, so a value
        // that StringUtils.isEmpty accepts reads back as an empty string.
        if(StringUtils.isEmpty(sxglbj)){
            return "";
        }
        return sxglbj;
    }

    public void setSxglbj(String sxglbj) {
        this.sxglbj = sxglbj;
    }

    public String getLwsfxh() {
        return lwsfxh;
    }

    public void setLwsfxh(String lwsfxh) {
        this.lwsfxh = lwsfxh;
    }

    public String getSfhc() {
        return sfhc;
    }

    public void setSfhc(String sfhc) {
        this.sfhc = sfhc;
    }

    public String getTbbh() {
        if(StringUtils.isEmpty(tbbh)){
            return "";
        }
        return tbbh;
    }

    public void setTbbh(String tbbh) {
        this.tbbh = tbbh;
    }

    public String getNfqs() {
        return nfqs;
    }

    public void setNfqs(String nfqs) {
        this.nfqs = nfqs;
    }

    public String getSssx() {
        return sssx;
    }

    public void setSssx(String sssx) {
        this.sssx = sssx;
    }

    public String getSsxzcode() {
        // Unlike getSsxzccode below, this getter puts an empty string in place of a value that
        // StringUtils.isEmpty accepts.
        if(StringUtils.isEmpty(ssxzcode)){
            return "";
        }
        return ssxzcode;
    }

    public void setSsxzcode(String ssxzcode) {
        this.ssxzcode = ssxzcode;
    }

    public String getSsxzccode() {
        return ssxzccode;
    }

    public void setSsxzccode(String ssxzccode) {
        this.ssxzccode = ssxzccode;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getClshstatus() {
        return clshstatus;
    }

    public void setClshstatus(String clshstatus) {
        this.clshstatus = clshstatus;
    }

    public String getSfwf() {
        return sfwf;
    }

    public void setSfwf(String sfwf) {
        this.sfwf = sfwf;
    }
}

/*
 * Holds one record of twenty-five strings, many paired as a code and a matching NAME text, such as
 * TBLY with TBLYNAME or XZSHR with XZSHRNAME. Each value has its own getter and setter that store
 * and return the string unchanged, so nothing keeps a code and its name consistent, and whoever
 * fills the object must set both. The class is not Serializable, and every field starts as null.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

//核查地图保持和土耕地保持数据实体
public class InfoGatherHCTBVo {

    private String TBBH;
    private String TBLY;
    private String TBLYNAME;
    private String THZT;
    private String THZTNAME;
    /**
     * JSZT has no NAME partner, unlike THZT and TBZT on either side of it.
     */
    private String JSZT;
    private String TBZT;
    private String TBZTNAME;
    private String XZSHR;
    private String XZSHRNAME;
    private String XZTBR;
    private String XZTBRNAME;
    /**
     * SXSHR, SXFHR and their NAME fields are four independent strings; a setter call on one leaves
     * the others untouched.
     */
    private String SXSHR;
    private String SXSHRNAME;
    private String SXFHR;
    private String SXFHRNAME;
    /**
     * KGSJ is held as a raw string, and no date parsing or format check happens, so any text is
     * accepted and returned as given.
     */
    private String KGSJ;
    private String CJLX;
    private String CJLXNAME;
    //市县乡项目编号code
    private String SSXZCODE;
    //市县乡代码
    private String SSXZCCODE;
    /**
     * SSXZCODE and SSXZCCODE differ by only one letter, so confirm which one a caller means before
     * changing either accessor pair.
     */
    private String SSXZCNAME;
    //市县乡名称
    private String SSXZNAME;
    //省属与市属code
    private String SSSX;
    //省属与市属名称
    private String SSSXNAME;


    /**
     * Accessors follow no field order, so find members by name rather than by position.
     */
    public String getTHZTNAME() {
        return THZTNAME;
    }

    public void setTHZTNAME(String THZTNAME) {
        this.THZTNAME = THZTNAME;
    }

    public String getSSXZNAME() {
        return SSXZNAME;
    }

    public void setSSXZNAME(String SSXZNAME) {
        this.SSXZNAME = SSXZNAME;
    }

    public String getSXFHRNAME() {
        return SXFHRNAME;
    }

    public void setSXFHRNAME(String SXFHRNAME) {
        this.SXFHRNAME = SXFHRNAME;
    }

    public String getTHZT() {
        return THZT;
    }

    public void setTHZT(String THZT) {
        this.THZT = THZT;
    }

    public String getTBZT() {
        return TBZT;
    }

    public void setTBZT(String TBZT) {
        this.TBZT = TBZT;
    }

    public String getKGSJ() {
        return KGSJ;
    }

    public void setKGSJ(String KGSJ) {
        this.KGSJ = KGSJ;
    }

    public String getSSXZCNAME() {
        return SSXZCNAME;
    }

    public void setSSXZCNAME(String SSXZCNAME) {
        this.SSXZCNAME = SSXZCNAME;
    }

    public String getTBBH() {
        return TBBH;
    }

    public void setTBBH(String TBBH) {
        this.TBBH = TBBH;
    }

    public String getSSSXNAME() {
        return SSSXNAME;
    }

    public void setSSSXNAME(String SSSXNAME) {
        this.SSSXNAME = SSSXNAME;
    }

    public String getCJLXNAME() {
        return CJLXNAME;
    }

    public void setCJLXNAME(String CJLXNAME) {
        this.CJLXNAME = CJLXNAME;
    }

    public String getXZSHR() {
        return XZSHR;
    }

    public void setXZSHR(String XZSHR) {
        this.XZSHR = XZSHR;
    }

    public String getTBLY() {
        return TBLY;
    }

    public void setTBLY(String TBLY) {
        this.TBLY = TBLY;
    }

    public String getXZTBR() {
        return XZTBR;
    }

    public void setXZTBR(String XZTBR) {
        this.XZTBR = XZTBR;
    }

    public String getJSZT() {
        return JSZT;
    }

    public void setJSZT(String JSZT) {
        this.JSZT = JSZT;
    }

    public String getSXSHR() {
        return SXSHR;
    }

    public void setSXSHR(String SXSHR) {
        this.SXSHR = SXSHR;
    }

    public String getSXSHRNAME() {
        return SXSHRNAME;
    }

    public void setSXSHRNAME(String SXSHRNAME) {
        this.SXSHRNAME = SXSHRNAME;
    }

    public String getSSSX() {
        return SSSX;
    }

    public void setSSSX(String SSSX) {
        this.SSSX = SSSX;
    }

    public String getTBZTNAME() {
        return TBZTNAME;
    }

    public void setTBZTNAME(String TBZTNAME) {
        this.TBZTNAME = TBZTNAME;
    }

    /**
     * Returns SSXZCODE, not SSXZCCODE, whose getter comes later.
     */
    public String getSSXZCODE() {
        return SSXZCODE;
    }

    public void setSSXZCODE(String SSXZCODE) {
        this.SSXZCODE = SSXZCODE;
    }

    public String getCJLX() {
        return CJLX;
    }

    public void setCJLX(String CJLX) {
        this.CJLX = CJLX;
    }

    public String getXZTBRNAME() {
        return XZTBRNAME;
    }

    public void setXZTBRNAME(String XZTBRNAME) {
        this.XZTBRNAME = XZTBRNAME;
    }

    public String getSXFHR() {
        return SXFHR;
    }

    public void setSXFHR(String SXFHR) {
        this.SXFHR = SXFHR;
    }

    public String getSSXZCCODE() {
        return SSXZCCODE;
    }

    public void setSSXZCCODE(String SSXZCCODE) {
        this.SSXZCCODE = SSXZCCODE;
    }

    public String getXZSHRNAME() {
        return XZSHRNAME;
    }

    public void setXZSHRNAME(String XZSHRNAME) {
        this.XZSHRNAME = XZSHRNAME;
    }

    /**
     * TBLYNAME may be null even when TBLY is set, because nothing here fills one from the other.
     */
    public String getTBLYNAME() {
        return TBLYNAME;
    }

    public void setTBLYNAME(String TBLYNAME) {
        this.TBLYNAME = TBLYNAME;
    }
}

/*
 * Holds one record as a flat set of String fields, each declared beside its own getter and setter
 * with no checks or conversion; every field reads null until set.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

public class YSTBHCVo implements Serializable {
    private String WJMC;

    public String getWJMC() {
        return WJMC;
    }

    public void setWJMC(String WJMC) {
        this.WJMC = WJMC;
    }

    //处理状态
    private String CLSHSTATUSNAME;

    public String getCLSHSTATUSNAME() {
        return CLSHSTATUSNAME;
    }

    public void setCLSHSTATUSNAME(String CLSHSTATUSNAME) {
        this.CLSHSTATUSNAME = CLSHSTATUSNAME;
    }

    /**
     * TBLYNAME is stored on its own; this type holds no matching code field beside it.
     */
    private String TBLYNAME;
    public String getTBLYNAME() {
        return TBLYNAME;
    }

    public void setTBLYNAME(String TBLYNAME) {
        this.TBLYNAME = TBLYNAME;
    }

    //所属市县
    private String SSSX;
    public String getSSSX() {
        return SSSX;
    }

    public void setSSSX(String SSSX) {
        this.SSSX = SSSX;
    }

    //所属乡镇
    private String SSXZ;
    public String getSSXZ() {
        return SSXZ;
    }

    public void setSSXZ(String SSXZ) {
        this.SSXZ = SSXZ;
    }

    /**
     * Held as text rather than a boolean, so any check on it compares strings.
     */
    private String SFWF;
    public String getSFWF() {
        return SFWF;
    }

    public void setSFWF(String SFWF) {
        this.SFWF = SFWF;
    }

    private String WFJZXXDZ;
    public String getWFJZXXDZ() {
        return WFJZXXDZ;
    }

    public void setWFJZXXDZ(String WFJZXXDZ) {
        this.WFJZXXDZ = WFJZXXDZ;
    }

    //图斑编号
    private String TBBH;
    public String getTBBH() {
        return TBBH;
    }

    public void setTBBH(String TBBH) {
        this.TBBH = TBBH;
    }

    //涉及市县
    private String SSSXNAME;
    /**
     * SSSXNAME and SSSX are set separately; nothing here derives one from the other.
     */
    public String getSSSXNAME() {
        return SSSXNAME;
    }

    public void setSSSXNAME(String SSSXNAME) {
        this.SSSXNAME = SSSXNAME;
    }

    private String WJDSR;
    public String getWJDSR() {
        return WJDSR;
    }

    public void setWJDSR(String WJDSR) {
        this.WJDSR = WJDSR;
    }

    //核查状态
    private String CLSHSTATUS;
    /**
     * CLSHSTATUS and CLSHSTATUSNAME are independent fields; setting the status does not update the
     * name text, so whoever fills the record sets each one.
     */
    public String getCLSHSTATUS() {
        return CLSHSTATUS;
    }

    public void setCLSHSTATUS(String CLSHSTATUS) {
        this.CLSHSTATUS = CLSHSTATUS;
    }

    private String NFQS;
    public String getNFQS() {
        return NFQS;
    }

    public void setNFQS(String NFQS) {
        this.NFQS = NFQS;
    }

}

/*
 * Holds one person row as five String fields with direct accessors. Only SFDSR is initialised, to
 * the empty string, so it reads "" when never set, while the other four read null.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

/*
 * 疑似重车--常住人口登记库
 */
public class SuspectedZcCzrkdjkVo implements Serializable {
    private String XM;
    private String XB;
    private String HZHYHZGX;
    private String GMSFZJBH;
    /**
     * Calling the setter with null still replaces this empty-string default.
     */
    private String SFDSR = "";

    public String getXM() {
        return XM;
    }
    public void setXM(String XM) {
        this.XM = XM;
    }

    public String getXB() {
        return XB;
    }
    public void setXB(String XB) {
        this.XB = XB;
    }

    public String getHZHYHZGX() {
        return HZHYHZGX;
    }
    public void setHZHYHZGX(String HZHYHZGX) {
        this.HZHYHZGX = HZHYHZGX;
    }

    public String getGMSFZJBH() {
        return GMSFZJBH;
    }
    public void setGMSFZJBH(String GMSFZJBH) {
        this.GMSFZJBH = GMSFZJBH;
    }

    public String getSFDSR() {
        return SFDSR;
    }
    public void setSFDSR(String SFDSR) {
        this.SFDSR = SFDSR;
    }
}

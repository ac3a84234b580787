/*
 * Carries one record of twelve values, eleven strings and one double, through getters and setters
 * that store and return each value unchanged, with no checks or conversions. Unlike InfoGatherVo
 * it does not implement Serializable, so writing it with ObjectOutputStream throws
 * NotSerializableException.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

public class InfoGatherGJVo {

    private String TBBH;
    private String SSSX;
    private String XZQDM;
    private String XZQMC;
    private String XZQHDM;
    private String XZMC;
    /**
     * TBBH_GJ, XZQDM_GJ and XZQMC_GJ are stored apart from TBBH, XZQDM and XZQMC; setting one
     * never updates its counterpart, so both must be filled if both are read.
     */
    private String TBBH_GJ;
    private String XZQDM_GJ;
    private String XZQMC_GJ;
    private String JSND;
    /**
     * A primitive double, so an unset value reads as 0.0 and cannot be told apart from a real
     * zero, and null can never be stored.
     */
    private double TBMJ;
    private String SXGLBJ;

    public String getTBBH() {
        return TBBH;
    }

    public void setTBBH(String TBBH) {
        this.TBBH = TBBH;
    }

    public String getSSSX() {
        return SSSX;
    }

    public void setSSSX(String SSSX) {
        this.SSSX = SSSX;
    }

    public String getXZQDM() {
        return XZQDM;
    }

    public void setXZQDM(String XZQDM) {
        this.XZQDM = XZQDM;
    }

    public String getXZQMC() {
        return XZQMC;
    }

    public void setXZQMC(String XZQMC) {
        this.XZQMC = XZQMC;
    }

    public String getXZQHDM() {
        return XZQHDM;
    }

    public void setXZQHDM(String XZQHDM) {
        this.XZQHDM = XZQHDM;
    }

    public String getXZMC() {
        return XZMC;
    }

    public void setXZMC(String XZMC) {
        this.XZMC = XZMC;
    }

    public String getTBBH_GJ() {
        return TBBH_GJ;
    }

    public void setTBBH_GJ(String TBBH_GJ) {
        this.TBBH_GJ = TBBH_GJ;
    }

    public String getXZQDM_GJ() {
        return XZQDM_GJ;
    }

    public void setXZQDM_GJ(String XZQDM_GJ) {
        this.XZQDM_GJ = XZQDM_GJ;
    }

    public String getXZQMC_GJ() {
        return XZQMC_GJ;
    }

    public void setXZQMC_GJ(String XZQMC_GJ) {
        this.XZQMC_GJ = XZQMC_GJ;
    }

    public String getJSND() {
        return JSND;
    }

    public void setJSND(String JSND) {
        this.JSND = JSND;
    }

    public double getTBMJ() {
        return TBMJ;
    }

    public void setTBMJ(double TBMJ) {
        this.TBMJ = TBMJ;
    }

    public String getSXGLBJ() {
        return SXGLBJ;
    }

    public void setSXGLBJ(String SXGLBJ) {
        this.SXGLBJ = SXGLBJ;
    }
}

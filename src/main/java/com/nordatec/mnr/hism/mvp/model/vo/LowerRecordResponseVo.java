/*
 * Holds three text values of one record, each read and written through its own getter and setter
 * with no checks, so any field left unset reads as null.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

public class LowerRecordResponseVo {

    private String xfr;
    /**
     * 接收人
     */
    private String jsr;
    private String xfsj;

    public String getXfr() {
        return xfr;
    }

    public void setXfr(String xfr) {
        this.xfr = xfr;
    }

    public String getJsr() {
        return jsr;
    }

    public void setJsr(String jsr) {
        this.jsr = jsr;
    }

    public String getXfsj() {
        return xfsj;
    }

    public void setXfsj(String xfsj) {
        this.xfsj = xfsj;
    }
}

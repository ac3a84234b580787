/*
 * Carries the single sfwf string from tbbhSfWf, which the presenter delivers with what 3.
 */
package com.nordatec.mnr.hism.yhyz.model.vo;

public class SfWfVo {

    private String  sfwf;

    public String getSfwf() {
        return sfwf;
    }

    public void setSfwf(String sfwf) {
        this.sfwf = sfwf;
    }
}

/*
 * Holds one record as a flat set of fields, mostly Strings plus the double MJ and the int
 * OBJECTID, each reached by a direct getter and setter. Fields are declared partly at the top and
 * partly beside their accessors, and position has no effect. Unset Strings read null, while MJ and
 * OBJECTID read 0, so a zero cannot be told apart from a missing value.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

public class YSTBVo implements Serializable {

    private String SSSX;
    private String TBBH;
    private String NFQS;
    private String TBLY;
    private String FWND;
    private String SFHC;
    /**
     * Primitive double; reads 0.0 when never set.
     */
    private double MJ;
    /**
     * The SSSX/SSSXNAME and SSXZ/SSXZNAME pairs are stored independently; nothing here derives a
     * name from its code.
     */
    private String SSSXNAME;
    /**
     * Each SFLR field is a separate String with its own accessors and no shared state.
     */
    private String SFLRZGYHLD;
    private String SFLRZGYHKFBJ;
    private String SFLRZGYHLDZDGYL;
    /**
     * SXDM and SSSX are separate fields; setting one does not change the other.
     */
    private String SXDM;
    private String FWLX;
    private String SSXZ;
    private String SSXZNAME;

    public String getSSSX() {
        return SSSX;
    }

    public void setSSSX(String SSSX) {
        this.SSSX = SSSX;
    }

    public String getSSXZ() {
        return SSXZ;
    }

    public void setSSXZ(String SSXZ) {
        this.SSXZ = SSXZ;
    }

    public String getSSXZNAME() {
        return SSXZNAME;
    }

    public void setSSXZNAME(String SSXZNAME) {
        this.SSXZNAME = SSXZNAME;
    }

    public String getSFLRZGYHJBNT() {
        return SFLRZGYHJBNT;
    }

    public void setSFLRZGYHJBNT(String SFLRZGYHJBNT) {
        this.SFLRZGYHJBNT = SFLRZGYHJBNT;
    }

    /**
     * Declared after its accessors; like the other late fields, it starts null.
     */
    private String SFLRZGYHJBNT;

    public String getFWND() {
        return FWND;
    }

    public void setFWND(String FWND) {
        this.FWND = FWND;
    }

    public String getSFLRZGJSYD() {
        return SFLRZGJSYD;
    }

    public void setSFLRZGJSYD(String SFLRZGJSYD) {
        this.SFLRZGJSYD = SFLRZGJSYD;
    }

    private String SFLRZGJSYD;
    /**
     * SFLRSLYSTHX and SFLRSHYSTHX sit next to each other but are two distinct fields with separate
     * accessor pairs; writing one never changes the other.
     */
    private String SFLRSLYSTHX;

    public String getSFLRSHYSTHX() {
        return SFLRSHYSTHX;
    }

    public void setSFLRSHYSTHX(String SFLRSHYSTHX) {
        this.SFLRSHYSTHX = SFLRSHYSTHX;
    }

    private String SFLRSHYSTHX;

    public String getSFHC() {
        return SFHC;
    }

    public void setSFHC(String SFHC) {
        this.SFHC = SFHC;
    }

    public String getSXDM() {
        return SXDM;
    }

    public void setSXDM(String SXDM) {
        this.SXDM = SXDM;
    }


    public String getSFLRZGYHLD() {
        return SFLRZGYHLD;
    }

    public void setSFLRZGYHLD(String SFLRZGYHLD) {
        this.SFLRZGYHLD = SFLRZGYHLD;
    }

    public String getSFLRNKJX() {
        return SFLRNKJX;
    }

    public void setSFLRNKJX(String SFLRNKJX) {
        this.SFLRNKJX = SFLRNKJX;
    }

    private String SFLRNKJX;

    public String getSFLRZGYHKFBJ() {
        return SFLRZGYHKFBJ;
    }

    public void setSFLRZGYHKFBJ(String SFLRZGYHKFBJ) {
        this.SFLRZGYHKFBJ = SFLRZGYHKFBJ;
    }

    public int getOBJECTID() {
        return OBJECTID;
    }

    public void setOBJECTID(int OBJECTID) {
        this.OBJECTID = OBJECTID;
    }

    /**
     * Primitive int, 0 until setOBJECTID is called.
     */
    private int OBJECTID;

    public String getSFLRXZJSYD() {
        return SFLRXZJSYD;
    }

    public void setSFLRXZJSYD(String SFLRXZJSYD) {
        this.SFLRXZJSYD = SFLRXZJSYD;
    }

    private String SFLRXZJSYD;

    public String getSFLRZGYHLDZDGYL() {
        return SFLRZGYHLDZDGYL;
    }

    public void setSFLRZGYHLDZDGYL(String SFLRZGYHLDZDGYL) {
        this.SFLRZGYHLDZDGYL = SFLRZGYHLDZDGYL;
    }

    public String getTBBH() {
        return TBBH;
    }

    public void setTBBH(String TBBH) {
        this.TBBH = TBBH;
    }

    public String getSFXZ() {
        return SFXZ;
    }

    public void setSFXZ(String SFXZ) {
        this.SFXZ = SFXZ;
    }

    public String getSSSXNAME() {
        return SSSXNAME;
    }

    public void setSSSXNAME(String SSSXNAME) {
        this.SSSXNAME = SSSXNAME;
    }

    /**
     * SFXZ is independent of SSXZ despite the similar spelling; each has its own accessors.
     */
    private String SFXZ;

    public String getSFLRSLYSTHX() {
        return SFLRSLYSTHX;
    }

    public void setSFLRSLYSTHX(String SFLRSLYSTHX) {
        this.SFLRSLYSTHX = SFLRSLYSTHX;
    }

    public String getZDHCBJ() {
        return ZDHCBJ;
    }

    public void setZDHCBJ(String ZDHCBJ) {
        this.ZDHCBJ = ZDHCBJ;
    }

    private String ZDHCBJ;


    public String getFWLX() {
        return FWLX;
    }

    public void setFWLX(String FWLX) {
        this.FWLX = FWLX;
    }

    public String getTBLY() {
        return TBLY;
    }

    public void setTBLY(String TBLY) {
        this.TBLY = TBLY;
    }

    public double getMJ() {
        return MJ;
    }

    public void setMJ(double MJ) {
        this.MJ = MJ;
    }

    public String getNFQS() {
        return NFQS;
    }

    public void setNFQS(String NFQS) {
        this.NFQS = NFQS;
    }


}

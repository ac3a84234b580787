/*
 * Holds one record of forty values, thirty-seven strings and three doubles, each behind a getter
 * and setter that store and return it unchanged. It implements Serializable, and since every field
 * is a String or a primitive double, default serialization needs nothing more. No value is
 * validated or derived from another, so keeping related fields consistent, such as a code and its
 * NAME, is up to whoever fills the object.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
 * removing or renaming any of the forty fields changes that id, and copies serialized earlier then
 * fail with InvalidClassException.
 */
public class InfoGatherVo implements Serializable {

    private String BZ;
    private String TBLX;
    private String QSX;
    private String HSX;
    private String YSTBLY;
    //坐标传输日期
    private String XFRQ;
    //图斑编号
    private String TBBH;

    //上年年图斑编号
    private String LWTBBH;

    /**
     * LWSFXH has no label; it sits beside LWTBBH, but nothing links the two values.
     */
    private String LWSFXH;

    //图斑年份
    private String NFQS;

    /**
     * SSSX and SSSXNAME are two independent strings, and setting the code does not fill the name.
     */
    private String SSSX;

    private String SSSXNAME;

    //市县乡代码
    private String SSXZCODE;

    //市县乡名称
    private String SSXZNAME;

    //省市乡代码
    private String SXDM;

    //房屋类型
    private String FWLX;

    //是否修建
    private String SFXZ;

    /**
     * The nine SFLR fields are flags held as strings rather than booleans, so they accept any text
     * and null means not set; every reader must compare against the same literal values the writer
     * used.
     */
    private String SFLRZGJSYD;

    private String SFLRSLYSTHX;

    private String SFLRSHYSTHX;

    private String SFLRZGYHKFBJ;

    private String SFLRZGYHJBNT;

    private String SFLRZGYHLD;

    private String SFLRZGYHLDZDGYL;

    private String SFLRXZJSYD;

    private String SFLRNKJX;

    //房屋年度
    private String FWND;

    //待处理标记
    private String ZDHCBJ;

    /**
     * SFHC is a string flag like the SFLR group and is stored apart from ZDHCBJ above; the two are
     * never kept in step by this class.
     */
    private String SFHC;

    //图斑来源
    private String TBLY;

    //面积
    private double MJ;

    /**
     * ZYGDMJ and ZYJBNTMJ, like MJ, are primitive doubles that start at 0.0, so an unset area
     * cannot be told apart from a true zero. No relation between the three areas is enforced here.
     */
    private double ZYGDMJ;

    private double ZYJBNTMJ;

    //影响范围
    private String YGDGX;

    //名称
    private String QQYXMC;

    //名称
    private String DQYXMC;

    //批次
    private String CJPC;

    //采集时间
    private String KGSJ;

    /**
     * NYPBLX and JZLXEJFL are declared last, but their accessors sit near the top of the class,
     * right after those for XFRQ.
     */
    private String NYPBLX;

    private String JZLXEJFL;


    /**
     * Accessor order differs from field order, so search by name when adding or removing a field,
     * and keep both the getter and the setter.
     */
    public String getBZ() {
        return BZ;
    }

    public void setBZ(String BZ) {
        this.BZ = BZ;
    }

    public String getTBLX() {
        return TBLX;
    }

    public void setTBLX(String TBLX) {
        this.TBLX = TBLX;
    }

    public String getQSX() {
        return QSX;
    }

    public void setQSX(String QSX) {
        this.QSX = QSX;
    }

    public String getHSX() {
        return HSX;
    }

    public void setHSX(String HSX) {
        this.HSX = HSX;
    }

    public String getYSTBLY() {
        return YSTBLY;
    }

    public void setYSTBLY(String YSTBLY) {
        this.YSTBLY = YSTBLY;
    }

    public String getXFRQ() {
        return XFRQ;
    }

    public void setXFRQ(String XFRQ) {
        this.XFRQ = XFRQ;
    }

    public String getQQYXMC() {
        return QQYXMC;
    }

    public void setQQYXMC(String QQYXMC) {
        this.QQYXMC = QQYXMC;
    }

    public String getDQYXMC() {
        return DQYXMC;
    }

    public void setDQYXMC(String DQYXMC) {
        this.DQYXMC = DQYXMC;
    }

    public String getCJPC() {
        return CJPC;
    }

    public void setCJPC(String CJPC) {
        this.CJPC = CJPC;
    }

    public String getKGSJ() {
        return KGSJ;
    }

    public void setKGSJ(String KGSJ) {
        this.KGSJ = KGSJ;
    }

    public String getNYPBLX() {
        return NYPBLX;
    }

    public void setNYPBLX(String NYPBLX) {
        this.NYPBLX = NYPBLX;
    }

    public String getJZLXEJFL() {
        return JZLXEJFL;
    }

    public void setJZLXEJFL(String JZLXEJFL) {
        this.JZLXEJFL = JZLXEJFL;
    }

    public String getLWTBBH() {
        return LWTBBH;
    }

    public void setLWTBBH(String LWTBBH) {
        this.LWTBBH = LWTBBH;
    }

    public String getLWSFXH() {
        return LWSFXH;
    }

    public void setLWSFXH(String LWSFXH) {
        this.LWSFXH = LWSFXH;
    }

    public String getTBBH() {
        return TBBH;
    }

    public void setTBBH(String TBBH) {
        this.TBBH = TBBH;
    }

    public String getNFQS() {
        return NFQS;
    }

    public void setNFQS(String NFQS) {
        this.NFQS = NFQS;
    }

    public String getSSSX() {
        return SSSX;
    }

    public void setSSSX(String SSSX) {
        this.SSSX = SSSX;
    }

    public String getSSSXNAME() {
        return SSSXNAME;
    }

    public void setSSSXNAME(String SSSXNAME) {
        this.SSSXNAME = SSSXNAME;
    }

    public String getSSXZCODE() {
        return SSXZCODE;
    }

    public void setSSXZCODE(String SSXZCODE) {
        this.SSXZCODE = SSXZCODE;
    }

    public String getSSXZNAME() {
        return SSXZNAME;
    }

    public void setSSXZNAME(String SSXZNAME) {
        this.SSXZNAME = SSXZNAME;
    }

    public String getSXDM() {
        return SXDM;
    }

    public void setSXDM(String SXDM) {
        this.SXDM = SXDM;
    }

    public String getFWLX() {
        return FWLX;
    }

    public void setFWLX(String FWLX) {
        this.FWLX = FWLX;
    }

    public String getSFXZ() {
        return SFXZ;
    }

    public void setSFXZ(String SFXZ) {
        this.SFXZ = SFXZ;
    }

    public String getSFLRZGJSYD() {
        return SFLRZGJSYD;
    }

    public void setSFLRZGJSYD(String SFLRZGJSYD) {
        this.SFLRZGJSYD = SFLRZGJSYD;
    }

    public String getSFLRSLYSTHX() {
        return SFLRSLYSTHX;
    }

    public void setSFLRSLYSTHX(String SFLRSLYSTHX) {
        this.SFLRSLYSTHX = SFLRSLYSTHX;
    }

    public String getSFLRSHYSTHX() {
        return SFLRSHYSTHX;
    }

    public void setSFLRSHYSTHX(String SFLRSHYSTHX) {
        this.SFLRSHYSTHX = SFLRSHYSTHX;
    }

    public String getSFLRZGYHKFBJ() {
        return SFLRZGYHKFBJ;
    }

    public void setSFLRZGYHKFBJ(String SFLRZGYHKFBJ) {
        this.SFLRZGYHKFBJ = SFLRZGYHKFBJ;
    }

    public String getSFLRZGYHJBNT() {
        return SFLRZGYHJBNT;
    }

    public void setSFLRZGYHJBNT(String SFLRZGYHJBNT) {
        this.SFLRZGYHJBNT = SFLRZGYHJBNT;
    }

    public String getSFLRZGYHLD() {
        return SFLRZGYHLD;
    }

    public void setSFLRZGYHLD(String SFLRZGYHLD) {
        this.SFLRZGYHLD = SFLRZGYHLD;
    }

    public String getSFLRZGYHLDZDGYL() {
        return SFLRZGYHLDZDGYL;
    }

    public void setSFLRZGYHLDZDGYL(String SFLRZGYHLDZDGYL) {
        this.SFLRZGYHLDZDGYL = SFLRZGYHLDZDGYL;
    }

    public String getSFLRXZJSYD() {
        return SFLRXZJSYD;
    }

    public void setSFLRXZJSYD(String SFLRXZJSYD) {
        this.SFLRXZJSYD = SFLRXZJSYD;
    }

    public String getSFLRNKJX() {
        return SFLRNKJX;
    }

    public void setSFLRNKJX(String SFLRNKJX) {
        this.SFLRNKJX = SFLRNKJX;
    }

    public String getFWND() {
        return FWND;
    }

    public void setFWND(String FWND) {
        this.FWND = FWND;
    }

    public String getZDHCBJ() {
        return ZDHCBJ;
    }

    public void setZDHCBJ(String ZDHCBJ) {
        this.ZDHCBJ = ZDHCBJ;
    }

    public String getSFHC() {
        return SFHC;
    }

    public void setSFHC(String SFHC) {
        this.SFHC = SFHC;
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

    public double getZYGDMJ() {
        return ZYGDMJ;
    }

    /**
     * Accepts any double, including negative values and NaN, without complaint; the same holds for
     * setMJ and setZYJBNTMJ.
     */
    public void setZYGDMJ(double ZYGDMJ) {
        this.ZYGDMJ = ZYGDMJ;
    }

    public double getZYJBNTMJ() {
        return ZYJBNTMJ;
    }

    public void setZYJBNTMJ(double ZYJBNTMJ) {
        this.ZYJBNTMJ = ZYJBNTMJ;
    }

    public String getYGDGX() {
        return YGDGX;
    }

    /**
     * YGDGX is a free string, stored and returned exactly as given, with null allowed.
     */
    public void setYGDGX(String YGDGX) {
        this.YGDGX = YGDGX;
    }
}

/*
 * Holds one map spot record as a Serializable bean of mostly text fields, each read and written
 * through a plain getter and setter with no checks or conversion. Most String fields start as an
 * empty string. updatetime, uploadtime, nfqs, tbly, year, month, days, x, y, distance, times, json
 * and wkt start as null, as do the two lists and jmhkbVo, so readers must handle both cases. Field
 * declarations are scattered between the accessors. Java runs every field initializer at
 * construction wherever it appears, so their position changes nothing.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes jmhkbVo and the two lists. When any of them is
 * set, its runtime class must be serializable, or writeObject fails with NotSerializableException.
 */
public class CheckMapSpotInfoVo implements Serializable {
    /**
     * Starting at "" rather than null means an unset id reads back as an empty string, and the
     * same holds for every field here initialised with "".
     */
    private String id = "";

    private String tbbh = "";
    private String sssx = "";
    private String ssxzcode = "";
    private String ssxzname = "";
    private String ssxzccode = "";
    private String ssxzcname = "";
    private String wjdsr = "";
    private String wjmc = "";
    private String czl = "";
    private String wfjzxxdz = "";
    private String kgsj = "";
    private String jsjd = "";

    private String jglx = "";

    private String zs = "";

    private String wfzdmj = "";

    private String wjlx = "";

    private String dsrsf = "";

    private String sfyhyz = "";
    private String clqk = "";

    private String clshstatus ="";

    /**
     * 数据是否已被锁定
     */
    private String datalock = "";

    private String jsjdbz = "";
    private String jglxbz = "";
    private String sssxname = "";

    private String tbsssx = "";

    private String dsrsfwjtjjzzcy = "";

    private String jsjdsm = "";

    private String jglxsm = "";

    private String wjlxsm = "";

    private String clqksm = "";

    private String bz = "";
    private String cs = "";
    private String sfwf = "";
    private String wgshstatus = "";
    private String wfjzmj = "";
    private String userid = "";
    /**
     * Stored by reference: setJmhkbVo keeps the caller's object itself, so later changes to that
     * object show through this bean.
     */
    private SuspectedZcJmhkbVo jmhkbVo;

    public SuspectedZcJmhkbVo getJmhkbVo() {
        return jmhkbVo;
    }

    public void setJmhkbVo(SuspectedZcJmhkbVo jmhkbVo) {
        this.jmhkbVo = jmhkbVo;
    }

    /**
     * bz1 through bz5 are declared further down with "" defaults. These accessors may come before
     * the declarations because Java resolves fields across the whole class body.
     */
    public String getBz1() {
        return bz1;
    }

    public void setBz1(String bz1) {
        this.bz1 = bz1;
    }

    public String getBz2() {
        return bz2;
    }

    public void setBz2(String bz2) {
        this.bz2 = bz2;
    }

    public String getBz3() {
        return bz3;
    }

    public void setBz3(String bz3) {
        this.bz3 = bz3;
    }

    public String getBz4() {
        return bz4;
    }

    public void setBz4(String bz4) {
        this.bz4 = bz4;
    }

    public String getBz5() {
        return bz5;
    }

    public void setBz5(String bz5) {
        this.bz5 = bz5;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    /**
     * Declared without an initializer, so updatetime is null until setUpdatetime runs, unlike the
     * neighbouring "" fields.
     */
    private String updatetime;

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUploadtime() {
        return uploadtime;
    }

    public void setUploadtime(String uploadtime) {
        this.uploadtime = uploadtime;
    }

    //上传时间
    private String uploadtime;
    //标明是哪个年度
    private String nfqs;

    public String getNfqs() {
        return nfqs;
    }

    public void setNfqs(String nfqs) {
        this.nfqs = nfqs;
    }
    /**
     * xztbbh starts as "", but the four fields after it start null. A bean built without setters
     * therefore returns "" for xztbbh and null for tbly, year, month and days.
     */
    private String xztbbh= "";
    private String tbly;
    /**
     * year, month and days are separate text fields, and nothing here combines or validates them.
     * A date split across them can hold any strings, for example month "13".
     */
    private String year;
    private String month;
    private String days;

    public String getXztbbh() {
        return xztbbh;
    }

    public void setXztbbh(String xztbbh) {
        this.xztbbh = xztbbh;
    }

    public String getTbly() {
        return tbly;
    }

    public void setTbly(String tbly) {
        this.tbly = tbly;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    private String ncname = "";
    private String fcname = "";

    public String getNcname() {
        return ncname;
    }

    public void setNcname(String ncname) {
        this.ncname = ncname;
    }

    public String getFcname() {
        return fcname;
    }

    public void setFcname(String fcname) {
        this.fcname = fcname;
    }

    /**
     * ssfc, ssnc and clzl default to "" and are independent of ncname and fcname above, since no
     * setter here updates more than its own field.
     */
    private String ssfc = "";
    private String ssnc = "";
    private String clzl = "";

    public String getSsfc() {
        return ssfc;
    }

    public void setSsfc(String ssfc) {
        this.ssfc = ssfc;
    }

    public String getSsnc() {
        return ssnc;
    }

    public void setSsnc(String ssnc) {
        this.ssnc = ssnc;
    }

    public String getClzl() {
        return clzl;
    }

    public void setClzl(String clzl) {
        this.clzl = clzl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTbbh() {
        return tbbh;
    }

    public void setTbbh(String tbbh) {
        this.tbbh = tbbh;
    }

    public String getSssx() {
        return sssx;
    }

    public void setSssx(String sssx) {
        this.sssx = sssx;
    }

    public String getSsxzcode() {
        return ssxzcode;
    }

    public void setSsxzcode(String ssxzcode) {
        this.ssxzcode = ssxzcode;
    }

    public String getSsxzname() {
        return ssxzname;
    }

    public void setSsxzname(String ssxzname) {
        this.ssxzname = ssxzname;
    }

    public String getSsxzccode() {
        return ssxzccode;
    }

    public void setSsxzccode(String ssxzccode) {
        this.ssxzccode = ssxzccode;
    }

    public String getSsxzcname() {
        return ssxzcname;
    }

    public void setSsxzcname(String ssxzcname) {
        this.ssxzcname = ssxzcname;
    }

    public String getWjdsr() {
        return wjdsr;
    }

    public void setWjdsr(String wjdsr) {
        this.wjdsr = wjdsr;
    }

    public String getWjmc() {
        return wjmc;
    }

    public void setWjmc(String wjmc) {
        this.wjmc = wjmc;
    }

    public String getCzl() {
        return czl;
    }

    public void setCzl(String czl) {
        this.czl = czl;
    }

    public String getWfjzxxdz() {
        return wfjzxxdz;
    }

    public void setWfjzxxdz(String wfjzxxdz) {
        this.wfjzxxdz = wfjzxxdz;
    }

    public String getKgsj() {
        return kgsj;
    }

    public void setKgsj(String kgsj) {
        this.kgsj = kgsj;
    }

    public String getJsjd() {
        return jsjd;
    }

    public void setJsjd(String jsjd) {
        this.jsjd = jsjd;
    }

    public String getJglx() {
        return jglx;
    }

    public void setJglx(String jglx) {
        this.jglx = jglx;
    }

    public String getZs() {
        return zs;
    }

    public void setZs(String zs) {
        this.zs = zs;
    }

    public String getWfzdmj() {
        return wfzdmj;
    }

    public void setWfzdmj(String wfzdmj) {
        this.wfzdmj = wfzdmj;
    }

    public String getWjlx() {
        return wjlx;
    }

    public void setWjlx(String wjlx) {
        this.wjlx = wjlx;
    }

    public String getDsrsf() {
        return dsrsf;
    }

    public void setDsrsf(String dsrsf) {
        this.dsrsf = dsrsf;
    }

    public String getSfyhyz() {
        return sfyhyz;
    }

    public void setSfyhyz(String sfyhyz) {
        this.sfyhyz = sfyhyz;
    }

    public String getClqk() {
        return clqk;
    }

    public void setClqk(String clqk) {
        this.clqk = clqk;
    }

    /**
     * Because of the field default, this returns "" rather than null for an unset status. Callers
     * can compare it with equals without a null check unless setClshstatus(null) was called.
     */
    public String getClshstatus() {
        return clshstatus;
    }

    public void setClshstatus(String clshstatus) {
        this.clshstatus = clshstatus;
    }

    /**
     * Returns the lock flag as stored text. Nothing in this class enforces a lock, so setters
     * still change every field whatever datalock holds.
     */
    public String getDatalock() {
        return datalock;
    }

    public void setDatalock(String datalock) {
        this.datalock = datalock;
    }

    public String getJsjdbz() {
        return jsjdbz;
    }

    public void setJsjdbz(String jsjdbz) {
        this.jsjdbz = jsjdbz;
    }

    public String getJglxbz() {
        return jglxbz;
    }

    public void setJglxbz(String jglxbz) {
        this.jglxbz = jglxbz;
    }

    public String getSssxname() {
        return sssxname;
    }

    public void setSssxname(String sssxname) {
        this.sssxname = sssxname;
    }

    public String getTbsssx() {
        return tbsssx;
    }

    public void setTbsssx(String tbsssx) {
        this.tbsssx = tbsssx;
    }

    public String getDsrsfwjtjjzzcy() {
        return dsrsfwjtjjzzcy;
    }

    public void setDsrsfwjtjjzzcy(String dsrsfwjtjjzzcy) {
        this.dsrsfwjtjjzzcy = dsrsfwjtjjzzcy;
    }

    public String getJsjdsm() {
        return jsjdsm;
    }

    public void setJsjdsm(String jsjdsm) {
        this.jsjdsm = jsjdsm;
    }

    public String getJglxsm() {
        return jglxsm;
    }

    public void setJglxsm(String jglxsm) {
        this.jglxsm = jglxsm;
    }

    public String getWjlxsm() {
        return wjlxsm;
    }

    public void setWjlxsm(String wjlxsm) {
        this.wjlxsm = wjlxsm;
    }

    public String getClqksm() {
        return clqksm;
    }

    public void setClqksm(String clqksm) {
        this.clqksm = clqksm;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getCs() {
        return cs;
    }

    public void setCs(String cs) {
        this.cs = cs;
    }

    public String getSfwf() {
        return sfwf;
    }

    public void setSfwf(String sfwf) {
        this.sfwf = sfwf;
    }

    public String getWgshstatus() {
        return wgshstatus;
    }

    public void setWgshstatus(String wgshstatus) {
        this.wgshstatus = wgshstatus;
    }

    public String getWfjzmj() {
        return wfjzmj;
    }

    public void setWfjzmj(String wfjzmj) {
        this.wfjzmj = wfjzmj;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * Accepts any value, including null, which replaces the "" default.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getKgnf() {
        return kgnf;
    }

    public void setKgnf(String kgnf) {
        this.kgnf = kgnf;
    }

    public String getJzlx() {
        return jzlx;
    }

    public void setJzlx(String jzlx) {
        this.jzlx = jzlx;
    }

    public String getSfsynk() {
        return sfsynk;
    }

    public void setSfsynk(String sfsynk) {
        this.sfsynk = sfsynk;
    }

    public String getWjdsrlx() {
        return wjdsrlx;
    }

    public void setWjdsrlx(String wjdsrlx) {
        this.wjdsrlx = wjdsrlx;
    }

    public String getGmsfzjbh() {
        return gmsfzjbh;
    }

    public void setGmsfzjbh(String gmsfzjbh) {
        this.gmsfzjbh = gmsfzjbh;
    }

    /**
     * Returns the live list, not a copy, so callers that add or remove ids change this bean's
     * state. It is null until setDeleteIds is called.
     */
    public List<Integer> getDeleteIds() {
        return deleteIds;
    }

    /**
     * Keeps the given list reference itself, and passing null clears it.
     */
    public void setDeleteIds(List<Integer> deleteIds) {
        this.deleteIds = deleteIds;
    }

    /**
     * Shares its list the same way as getDeleteIds: the stored list is returned directly, and it
     * is null until set.
     */
    public List<String> getDeleteFilePaths() {
        return deleteFilePaths;
    }

    public void setDeleteFilePaths(List<String> deleteFilePaths) {
        this.deleteFilePaths = deleteFilePaths;
    }

    /**
     * deleteIds holds Integer values and deleteFilePaths holds Strings. The class keeps no pairing
     * between them, so equal sizes or matching order are up to the caller.
     */
    private List<Integer> deleteIds;
    private List<String> deleteFilePaths;

    private String kgnf = "";
    private String jzlx = "";
    private String sfsynk = "";

    private String wjdsrlx = "";

    private String gmsfzjbh = "";

    private String jzlxejfl = "";
    private String jzlxejflname = "";

    //办理审核状态
    private String blshstatus = "";
    /**
     * flczstatus, like clshstatus and wgshstatus, is plain text, and this class checks it against
     * no set of allowed values.
     */
    private String flczstatus = "";

    private String zjlx = "";

    private String hfsm = "";



    public String getJzlxejfl() {
        return jzlxejfl;
    }

    public void setJzlxejfl(String jzlxejfl) {
        this.jzlxejfl = jzlxejfl;
    }

    public String getJzlxejflname() {
        return jzlxejflname;
    }

    public void setJzlxejflname(String jzlxejflname) {
        this.jzlxejflname = jzlxejflname;
    }

    public String getBlshstatus() {
        return blshstatus;
    }

    public void setBlshstatus(String blshstatus) {
        this.blshstatus = blshstatus;
    }

    public String getFlczstatus() {
        return flczstatus;
    }

    public void setFlczstatus(String flczstatus) {
        this.flczstatus = flczstatus;
    }

    public String getZjlx() {
        return zjlx;
    }

    public void setZjlx(String zjlx) {
        this.zjlx = zjlx;
    }

    public String getHfsm() {
        return hfsm;
    }

    public void setHfsm(String hfsm) {
        this.hfsm = hfsm;
    }

    /**
     * bz1 to bz5 start as "", as does bz declared earlier. The six are separate fields with no
     * shared storage.
     */
    private String bz1 = "";
    private String bz2 = "";
    private String bz3 = "";
    private String bz4 = "";
    private String bz5 = "";

    /**
     * x and y are kept as Strings and start null. Nothing here parses them, so number formatting
     * and range checks belong to the caller.
     */
    private String x;
    private String y;

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    /**
     * Returns whatever text was set, with no parsing, so malformed text passes through unchanged.
     */
    public String getWkt() {
        return wkt;
    }

    public void setWkt(String wkt) {
        this.wkt = wkt;
    }

    //图斑距离
    private String distance;

    /**
     * times, json and wkt, like distance above, are raw text that starts null. This bean never
     * parses json or wkt or checks that they describe the same shape.
     */
    private String times;

    private String json;
    private String wkt;

}

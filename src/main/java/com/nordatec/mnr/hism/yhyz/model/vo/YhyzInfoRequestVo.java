/*
 * Household record posted by yhyzSubmit for both new and edited entries, and also returned inside
 * YhyzHjInfoResponseVo. It carries the record's own fields, its member rows and its attachment
 * ids.
 */
package com.nordatec.mnr.hism.yhyz.model.vo;

import java.io.Serializable;
import java.util.List;

public class YhyzInfoRequestVo implements Serializable {
    public String getHbName() {
        return hbName;
    }

    public void setHbName(String hbName) {
        this.hbName = hbName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Fields are declared below the first accessors; hbName and hb are separate fields, each with
     * its own getter and setter.
     */
    private String hbName;
    private String tbbh;
    private String status;
    private String hh;
    private String hzxm;
    private String zz;
    private String hb;
    /**
     * Member rows sent with the record, each a YhyzHjInfoVo.
     */
    private List<YhyzHjInfoVo> ghdcWfjzzzCzrkdjkList;
    /**
     * Attachment ids for the record itself, the list shape that builPicList returns.
     */
    private List<PicVo> annexIds;

    public List<YhyzHjInfoVo> getGhdcWfjzzzCzrkdjkList() {
        return ghdcWfjzzzCzrkdjkList;
    }

    public void setGhdcWfjzzzCzrkdjkList(List<YhyzHjInfoVo> ghdcWfjzzzCzrkdjkList) {
        this.ghdcWfjzzzCzrkdjkList = ghdcWfjzzzCzrkdjkList;
    }

    public List<PicVo> getAnnexIds() {
        return annexIds;
    }

    public void setAnnexIds(List<PicVo> annexIds) {
        this.annexIds = annexIds;
    }

    public String getTbbh() {
        return tbbh;
    }

    public void setTbbh(String tbbh) {
        this.tbbh = tbbh;
    }

    public String getHh() {
        return hh;
    }

    public void setHh(String hh) {
        this.hh = hh;
    }

    public String getHb() {
        return hb;
    }

    public void setHb(String hb) {
        this.hb = hb;
    }

    public String getHzxm() {
        return hzxm;
    }

    public void setHzxm(String hzxm) {
        this.hzxm = hzxm;
    }

    public String getZz() {
        return zz;
    }

    public void setZz(String zz) {
        this.zz = zz;
    }
}

/*
 * One household member row with its attachments. It is Serializable because intentAddHj puts it
 * into an Intent extra, and it appears both in YhyzInfoRequestVo's member list and in
 * YhyzHjInfoResponseVo.
 */
package com.nordatec.mnr.hism.yhyz.model.vo;

import java.io.Serializable;
import java.util.List;

public class YhyzHjInfoVo implements Serializable {

    /**
     * Grouped attachments as received, one PicResponseVo per group.
     */
    private    List<PicResponseVo>    annexList;

    /**
     * Flat attachment id list of the same PicVo type that builPicList produces from upload
     * results.
     */
    private    List<PicVo>    annexIds;

    public List<PicResponseVo> getAnnexList() {
        return annexList;
    }

    public void setAnnexList(List<PicResponseVo> annexList) {
        this.annexList = annexList;
    }

    public List<PicVo> getAnnexIds() {
        return annexIds;
    }

    public void setAnnexIds(List<PicVo> annexIds) {
        this.annexIds = annexIds;
    }

    /**
     * Plain string fields declared after the attachment accessors; each stays null until set, and
     * tbbh and hh share their names with fields of YhyzInfoRequestVo.
     */
    private String id;
    private String tbbh;
    private String hh;
    private String xm;
    private String hzhyhzgx;
    private String xb;
    private String gmsfzjbh;
    private String sfdsr;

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

    public String getHh() {
        return hh;
    }

    public void setHh(String hh) {
        this.hh = hh;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getHzhyhzgx() {
        return hzhyhzgx;
    }

    public void setHzhyhzgx(String hzhyhzgx) {
        this.hzhyhzgx = hzhyhzgx;
    }

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public String getGmsfzjbh() {
        return gmsfzjbh;
    }

    public void setGmsfzjbh(String gmsfzjbh) {
        this.gmsfzjbh = gmsfzjbh;
    }

    public String getSfdsr() {
        return sfdsr;
    }

    public void setSfdsr(String sfdsr) {
        this.sfdsr = sfdsr;
    }
}

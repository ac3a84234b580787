/*
 * Carries one report record as plain data: identifiers, location strings, workflow fields and
 * three area values. Each is reached through a direct getter and setter with no checks or
 * conversion. Unset strings read null and unset numbers read zero, so a zero area cannot be told
 * apart from a missing one.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

/**
 * Several String fields here (isRead, atpara, fkNode, workId, taskType, graphics) share names and
 * types with fields of WaitEventResponseVo.ContentBean.
 */
public class ReportVo implements Serializable {
    private String atpara;
    // 是否已阅读
    private String isRead;
    // 对象标识
    private String fId;
    /**
     * Primitive int, so an unset type reads as 0.
     */
    private int type;
    private String sssx;
    private String ssxz;
    private String ssxzc;
    /**
     * The field name is capitalised while its accessors are getBillNo and setBillNo; any mapper
     * that matches by field name must use the key BillNo exactly.
     */
    private String BillNo;
    // 任务类型
    private String taskType;
    // 图斑来源
    private String tbly;
    private String YGDGX;
    /**
     * Primitive double with a default of 0.0; ZYJBNTMJ and MJ behave the same way.
     */
    private  double ZYGDMJ;
    private double ZYJBNTMJ;
    // 图斑面积
    private double MJ;

    // 经度
    private String lon;
    // 纬度
    private String lat;
    // 流程节点
    private String fkNode;
    // 流程id
    private String workId;


    // 补充属性
    private String districtId;
    /**
     * Stored as a plain String; nothing in this type parses or checks it.
     */
    private String graphics;
    private String FK_Flow;
    /**
     * setTaskNo assigns TaskNo without this. because the lowercase parameter taskNo does not
     * shadow the capitalised field; setBillNo relies on the same difference.
     */
    private String TaskNo;


    public double getMJ() {
        return MJ;
    }

    public void setMJ(double MJ) {
        this.MJ = MJ;
    }

    public double getZYGDMJ() {
        return ZYGDMJ;
    }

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

    public void setYGDGX(String YGDGX) {
        this.YGDGX = YGDGX;
    }

    public String getTbly() {
        return tbly;
    }

    public void setTbly(String tbly) {
        this.tbly = tbly;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }



    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAtpara() {
        return atpara;
    }

    public void setAtpara(String atpara) {
        this.atpara = atpara;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    /**
     * The accessor pair is getfId/setfId with a lowercase f, so JavaBeans introspection reports
     * the property as fId.
     */
    public String getfId() {
        return fId;
    }

    public void setfId(String fId) {
        this.fId = fId;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getFkNode() {
        return fkNode;
    }

    public void setFkNode(String fkNode) {
        this.fkNode = fkNode;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getGraphics() {
        return graphics;
    }

    public void setGraphics(String graphics) {
        this.graphics = graphics;
    }
    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getFK_Flow() {
        return FK_Flow;
    }

    public void setFK_Flow(String FK_Flow) {
        this.FK_Flow = FK_Flow;
    }

    public String getTaskNo() {
        return TaskNo;
    }

    public void setTaskNo(String taskNo) {
        TaskNo = taskNo;
    }

    public String getSssx() {
        return sssx;
    }

    public void setSssx(String sssx) {
        this.sssx = sssx;
    }

    public String getSsxz() {
        return ssxz;
    }

    public void setSsxz(String ssxz) {
        this.ssxz = ssxz;
    }

    public String getSsxzc() {
        return ssxzc;
    }

    public void setSsxzc(String ssxzc) {
        this.ssxzc = ssxzc;
    }

    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String billNo) {
        BillNo = billNo;
    }
}

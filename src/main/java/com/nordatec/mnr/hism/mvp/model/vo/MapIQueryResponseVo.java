/*
 * Represents one hit of a query against map services: the service and layer it came from, its
 * geometry as text, display and storage flags, workflow keys and an attribute object. The
 * attributes stay a Gson JsonObject instead of fixed fields, which lets each hit carry whatever
 * columns its layer returns. Members are plain fields with getters and setters and no logic, so
 * unset values read as null or false.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * 返回的结果（按图搜的返回结果）
 * serviceName: "国土调查.土地覆盖分布图-2016"
 * layerId: "79"
 * wktGeometry: null
 * isReprt: 1
 * isShow: true
 * collectionType: ""
 * serviceId: "2"
 * serviceType: ""
 * id: "0_0"
 * sssx: "测图"
 * idFieldType: ""
 * layerName: ""
 * <p>
 * 属性值
 * {
 * OBJECTID:"334051"
 * SPEC:"60.9/5.9/3"
 * SPEC_TYPE:"1:50000"
 * SPEC_ID:"1400170050320189001"
 * 图号:"国土调查.土地覆盖分布图-2016"
 * 比例尺:"1:50,000"
 * 图幅编号:"J49E008021"
 * 分幅类型:"经差1.0×纬差0.5"
 * 测绘带:"130"
 * 面积:"1734.12"
 * }
 */

public class MapIQueryResponseVo implements Serializable {
    //服务名称
    private String serviceName;
    //图层id
    private String layerId;
    //几何图形
    private String wktGeometry;
    //是否入库
    private String isReprt;
    //是否显示，客户端自带
    private boolean isShow;
    private String collectionType;
    private String serviceId;
    private String serviceType;
    //矢量图层id
    private String id;
    private String sssx;
    private String idFieldType;
    private String layerName;
    /**
     * Attribute values of the hit keyed by column name, as in the class example; JsonObject.get
     * returns null for an absent key, so check before calling getAsString on the result.
     */
    private JsonObject resultMap;
    private String workId;

    /**
     * The accessors are getfK_Flow and setfK_Flow, keeping the field's lower-case first letter
     * right after the get and set prefixes.
     */
    private String fK_Flow;
    private String taskNo;
    /**
     * The getter and setter for tbbh come before the field's declaration further down; Java allows
     * members in any order, so this has no effect on behaviour.
     */
    public String getTbbh() {
        return tbbh;
    }

    public void setTbbh(String tbbh) {
        this.tbbh = tbbh;
    }

    private String tbbh;

    public String getfK_Flow() {
        return fK_Flow;
    }

    public void setfK_Flow(String fK_Flow) {
        this.fK_Flow = fK_Flow;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }
    public String getIdFieldType() {
        return idFieldType;
    }

    public void setIdFieldType(String idFieldType) {
        this.idFieldType = idFieldType;
    }

    /**
     * Held as text, not a boolean, so compare it as a string, such as "1" in the class example.
     */
    public String getIsReprt() {
        return isReprt;
    }

    public void setIsReprt(String isReprt) {
        this.isReprt = isReprt;
    }

    public String getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
    }

    /**
     * Declared between methods; like the other String fields it reads null until setLayerType is
     * called.
     */
    private String layerType;

    public String getLayerType() {
        return layerType;
    }

    public void setLayerType(String layerType) {
        this.layerType = layerType;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    /**
     * Held as a String, which lets compound values such as the example's "0_0" pass through
     * unchanged instead of failing a numeric parse.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * The field is named isShow while the accessor pair is isShow and setShow, so bean-based tools
     * name the property show whereas code going by field names sees isShow; keep both in mind when
     * renaming.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getLayerId() {
        return layerId;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public String getLayerName() {
        return layerName;
    }

    public void setLayerName(String layerName) {
        this.layerName = layerName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public JsonObject getResultMap() {
        return resultMap;
    }

    public void setResultMap(JsonObject resultMap) {
        this.resultMap = resultMap;
    }

    public String getSssx() {
        return sssx;
    }

    public void setSssx(String sssx) {
        this.sssx = sssx;
    }

    /**
     * Geometry as text; the class example shows it null, so callers must handle a hit that has no
     * geometry.
     */
    public String getWktGeometry() {
        return wktGeometry;
    }

    public void setWktGeometry(String wktGeometry) {
        this.wktGeometry = wktGeometry;
    }
}

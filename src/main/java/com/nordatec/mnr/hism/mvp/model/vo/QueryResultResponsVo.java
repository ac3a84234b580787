/*
 * Holds a query result as plain data: a top-level graphics string, a multi-class value and a table
 * name, plus a list of per-request entries, each with its own list of column headers. Nothing here
 * computes or validates. Each accessor reads or writes one field directly, so whoever builds or
 * reads the object fills and walks all three levels. The outer class and both nested types
 * implement Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class shape, and any field change makes earlier serialized instances unreadable.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import com.google.gson.JsonArray;

import java.io.Serializable;
import java.util.List;

public class QueryResultResponsVo implements Serializable {
    /**
     * This top-level graphics is separate from the graphics field on each entry; setting one never
     * changes the others.
     */
    private String graphics;
    private String multiClassValue;
    private String tableName;

    /**
     * Stays null until setRequestMapResultVos is called; the getter returns the stored list
     * reference itself, so adding to that list changes this object's contents.
     */
    private List<RequestMapResultVosBean> requestMapResultVos;
    public String getGraphics() {
        return graphics;
    }

    public void setGraphics(String graphics) {
        this.graphics = graphics;
    }

    public String getMultiClassValue() {
        return multiClassValue;
    }

    public void setMultiClassValue(String multiClassValue) {
        this.multiClassValue = multiClassValue;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public List<RequestMapResultVosBean> getRequestMapResultVos() {
        return requestMapResultVos;
    }

    public void setRequestMapResultVos(List<RequestMapResultVosBean> requestMapResultVos) {
        this.requestMapResultVos = requestMapResultVos;
    }

    /**
     * Static nested, so an entry is created on its own as new
     * QueryResultResponsVo.RequestMapResultVosBean() with no outer instance; it has only the
     * implicit no-arg constructor, and every field starts at its default.
     */
    public static class RequestMapResultVosBean implements Serializable{
        private String isImage;
        private String multitDate;
        private String satelliteSource;
        private String serviceDescription;
        private String graphics;
        /**
         * Kept as a Gson JsonArray tree rather than typed beans, so readers walk its JsonElement
         * items and check their types themselves; null when never set.
         */
        private JsonArray featureMapList;

        public String getIsImage() {
            return isImage;
        }

        public void setIsImage(String isImage) {
            this.isImage = isImage;
        }

        public String getMultitDate() {
            return multitDate;
        }

        public void setMultitDate(String multitDate) {
            this.multitDate = multitDate;
        }

        public String getSatelliteSource() {
            return satelliteSource;
        }

        public void setSatelliteSource(String satelliteSource) {
            this.satelliteSource = satelliteSource;
        }

        public String getServiceDescription() {
            return serviceDescription;
        }

        public void setServiceDescription(String serviceDescription) {
            this.serviceDescription = serviceDescription;
        }

        public String getGraphics() {
            return graphics;
        }

        public void setGraphics(String graphics) {
            this.graphics = graphics;
        }

        public JsonArray getFeatureMapList() {
            return featureMapList;
        }

        public void setFeatureMapList(JsonArray featureMapList) {
            this.featureMapList = featureMapList;
        }

        /**
         * A second block of entry fields, declared below the first accessors; declaration order
         * has no effect on access.
         */
        private String baseResultPath;
        /**
         * Primitive long, so an entry that never got a value reads 0 rather than null, and the two
         * cases cannot be told apart.
         */
        private long createTime;
        /**
         * A raw String, unlike featureMapList, which is already parsed; the two are stored
         * independently.
         */
        private String featureJson;
        /**
         * Primitive int, with the same rule: an unset value reads as 0.
         */
        private int id;
        private String isMultiImage;
        private String layerName;
        private String multiName;
        private String multiPeriodClassify;
        private String queryShowMode;
        private String requestStatu;
        private String resultPath;
        private String serviceId;
        private String serviceName;
        /**
         * Null until set; like the outer list, the getter exposes the stored reference without
         * copying it.
         */
        private List<HeadersBean> headers;

        public String getBaseResultPath() {
            return baseResultPath;
        }

        public void setBaseResultPath(String baseResultPath) {
            this.baseResultPath = baseResultPath;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getFeatureJson() {
            return featureJson;
        }

        public void setFeatureJson(String featureJson) {
            this.featureJson = featureJson;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIsMultiImage() {
            return isMultiImage;
        }

        public void setIsMultiImage(String isMultiImage) {
            this.isMultiImage = isMultiImage;
        }

        public String getLayerName() {
            return layerName;
        }

        public void setLayerName(String layerName) {
            this.layerName = layerName;
        }

        public String getMultiName() {
            return multiName;
        }

        public void setMultiName(String multiName) {
            this.multiName = multiName;
        }

        public String getMultiPeriodClassify() {
            return multiPeriodClassify;
        }

        public void setMultiPeriodClassify(String multiPeriodClassify) {
            this.multiPeriodClassify = multiPeriodClassify;
        }

        public String getQueryShowMode() {
            return queryShowMode;
        }

        public void setQueryShowMode(String queryShowMode) {
            this.queryShowMode = queryShowMode;
        }

        public String getRequestStatu() {
            return requestStatu;
        }

        public void setRequestStatu(String requestStatu) {
            this.requestStatu = requestStatu;
        }

        public String getResultPath() {
            return resultPath;
        }

        public void setResultPath(String resultPath) {
            this.resultPath = resultPath;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public List<HeadersBean> getHeaders() {
            return headers;
        }

        public void setHeaders(List<HeadersBean> headers) {
            this.headers = headers;
        }

        /**
         * Static nested inside the entry type, reachable as
         * QueryResultResponsVo.RequestMapResultVosBean.HeadersBean; it declares only the
         * two-argument constructor, so the compiler adds no no-arg one.
         */
        public static class HeadersBean implements Serializable  {
            private String attributeName;
            private String compute;
            private String name;

            /**
             * Sets attributeName and name only; compute stays null until setCompute is called.
             */
            public HeadersBean(String attributeName, String name) {
                this.attributeName = attributeName;
                this.name = name;
            }

            public String getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(String attributeName) {
                this.attributeName = attributeName;
            }

            public String getCompute() {
                return compute;
            }

            public void setCompute(String compute) {
                this.compute = compute;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}

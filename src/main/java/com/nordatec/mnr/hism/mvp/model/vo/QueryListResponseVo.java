/*
 * Carries one page of analysis requests plus a separate totalElements count. Nothing here ties
 * that count to content.size(), so paging code must take the total from the field and the page
 * from the list. Each ContentBean holds one request's id, name, area, time, type and status text,
 * plus the senior, collection and sCollection strings.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 分析请求列表 (page); requestTime in epoch milliseconds.
 */
public class QueryListResponseVo implements Serializable {
    /**
     * An int that defaults to 0, so an unset total reads the same as an empty result.
     */
    private int totalElements;
    private List<ContentBean> content;

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean implements Serializable {
        /**
         * id is an int here, while PlottingRequestVo keeps its id as a String, so comparing ids
         * across the two needs a conversion.
         */
        private int id;
        private String requestName;
        private String requestArea;
        private long requestTime;
        private String requestType;
        private String requestStatuTotal;
        private String senior;
        private String collection;
        /**
         * The accessors for sCollection are named getsCollection and setsCollection. Under
         * JavaBeans naming this keeps the property name sCollection, matching the field, whereas
         * getSCollection would yield SCollection.
         */
        private String sCollection;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRequestName() {
            return requestName;
        }

        public void setRequestName(String requestName) {
            this.requestName = requestName;
        }

        public String getRequestArea() {
            return requestArea;
        }

        public void setRequestArea(String requestArea) {
            this.requestArea = requestArea;
        }

        public long getRequestTime() {
            return requestTime;
        }

        public void setRequestTime(long requestTime) {
            this.requestTime = requestTime;
        }

        public String getRequestType() {
            return requestType;
        }

        public void setRequestType(String requestType) {
            this.requestType = requestType;
        }

        public String getRequestStatuTotal() {
            return requestStatuTotal;
        }

        public void setRequestStatuTotal(String requestStatuTotal) {
            this.requestStatuTotal = requestStatuTotal;
        }

        public String getSenior() {
            return senior;
        }

        public void setSenior(String senior) {
            this.senior = senior;
        }

        public String getCollection() {
            return collection;
        }

        public void setCollection(String collection) {
            this.collection = collection;
        }

        public String getsCollection() {
            return sCollection;
        }

        public void setsCollection(String sCollection) {
            this.sCollection = sCollection;
        }
    }
}

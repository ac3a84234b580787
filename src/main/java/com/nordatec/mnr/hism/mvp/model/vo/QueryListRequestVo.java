/*
 * Holds the filter and paging parameters of a list query: a collection name, an ordering flag, a
 * request type and name, a page number and size, and two further switches. Values are plain fields
 * set one by one; page and size are ints while every other field, even number-like ones such as
 * requestTimeOrder, disData and share, is a String.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

/**
 * 入参：
 *         Map<String, String>map;
 *         map=new HashMap<>();
 *         map.put("collection","我的查询");
 *         map.put("requestTimeOrder","1");
 *         map.put("requestType","按属性");
 *         map.put("requestName","dcwc");
 *         map.put("page","1");
 *         map.put("size","36");
 *         map.put("disData","1");
 *         map.put("share","0");
 */
public class QueryListRequestVo {


    /**
     * collection : 我的查询
     * requestTimeOrder : 1
     * requestType : 按属性
     * requestName : dcwc
     * page : 1
     * size : 36
     * disData : 1
     * share : 0
     */

    private String collection;
    /**
     * Text ("1" in the class example) rather than a number or enum, so compare it as a string.
     */
    private String requestTimeOrder;
    private String requestType;
    private String requestName;
    /**
     * page and size default to 0 and accept any int, negatives included, with no bounds checked
     * here; the class example uses page 1 and size 36.
     */
    private int page;
    private int size;
    private String disData;
    private String share;

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getDisData() {
        return disData;
    }

    public void setDisData(String disData) {
        this.disData = disData;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getRequestName() {
        return requestName;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    public String getRequestTimeOrder() {
        return requestTimeOrder;
    }

    public void setRequestTimeOrder(String requestTimeOrder) {
        this.requestTimeOrder = requestTimeOrder;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }


}

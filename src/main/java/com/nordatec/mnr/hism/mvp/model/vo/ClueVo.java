/*
 * Holds one clue: its number, name, content and description, an address, its place as three
 * code/name pairs for city, town and village, a WKT geometry and an int status. It is a plain
 * holder with no logic or checks.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

/**
 * 线索: one clue with its place (city, town, village) and geometry.
 */
public class ClueVo implements Serializable {
    /**
     * no is text, so leading zeros or letters in a clue number survive unchanged.
     */
    private String no;
    private String name;
    private String content;
    private String describe;
    private String address;
    /**
     * Each code and its name are set separately, and nothing keeps them in step; code that changes
     * a city, town or village must update both fields of that pair.
     */
    private String citycode;
    private String cityname;
    private String towncode;
    private String townname;
    private String villagecode;
    private String villagename;
    /**
     * The geometry is held as WKT text and is not parsed or checked here.
     */
    private String wkt;
    /**
     * status is a primitive int, so a clue whose status was never set reads as 0.
     */
    private int status;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getTowncode() {
        return towncode;
    }

    public void setTowncode(String towncode) {
        this.towncode = towncode;
    }

    public String getTownname() {
        return townname;
    }

    public void setTownname(String townname) {
        this.townname = townname;
    }

    public String getVillagecode() {
        return villagecode;
    }

    public void setVillagecode(String villagecode) {
        this.villagecode = villagecode;
    }

    public String getVillagename() {
        return villagename;
    }

    public void setVillagename(String villagename) {
        this.villagename = villagename;
    }

    public String getWkt() {
        return wkt;
    }

    public void setWkt(String wkt) {
        this.wkt = wkt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

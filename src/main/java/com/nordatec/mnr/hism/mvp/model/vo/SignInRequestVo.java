/*
 * Plain holder for a sign-in request: a data string, a position name, a sign position, a wkt
 * string and the sign time, each with a direct getter and setter. It does not implement
 * Serializable, unlike most neighbouring value objects.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

public class SignInRequestVo {

    private String data;
    // 签到时间
    private long signTime;
    /**
     * Each String field here reads null until its setter runs.
     */
    private String positionName;
    private String signPosition;
    private String wkt;
    public String getWkt() {
        return wkt;
    }

    public void setWkt(String wkt) {
        this.wkt = wkt;
    }
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getSignTime() {
        return signTime;
    }

    public void setSignTime(long signTime) {
        this.signTime = signTime;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getSignPosition() {
        return signPosition;
    }

    public void setSignPosition(String signPosition) {
        this.signPosition = signPosition;
    }
}

/*
 * Holds a user's editable profile as seven plain String fields: id, username, enabled, name,
 * phone, bitthday and sex. Each field has its own getter and setter, with no checks or conversion,
 * so flags and dates stay in whatever text form the caller sets. Implementing Serializable lets an
 * instance go through Java serialization as a whole.
 */
package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

/**
 * 用户信息修改请求.
 */
public class UserRequestVo implements Serializable {
    /**
     * Every field, enabled and bitthday included, is a String that starts as null until its setter
     * is called.
     */
    private String id;
    private String username;
    private String enabled;
    private String name;
    private String phone;
    private String bitthday;
    private String sex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBitthday() {
        return bitthday;
    }

    public void setBitthday(String bitthday) {
        this.bitthday = bitthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}

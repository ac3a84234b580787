package com.nordatec.mnr.hism.mvp.model.vo;

import java.io.Serializable;

/**
 * 验证码/手机号: uuid of a sent code, or the user's phone number (tel).
 */
public class IdentifyCodeVo implements Serializable {
    private String uuid;
    private String tel;

    /**
     * The accessors are getuuid and setuuid in lower case; use those names as they stand.
     */
    public String getuuid() {
        return uuid;
    }

    public void setuuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}

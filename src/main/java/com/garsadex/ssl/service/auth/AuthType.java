/*
 * Maps each authentication mode to a fixed integer code and back. The constructor stores the code,
 * intValue returns it, and valueOf switches on an int to find the matching constant. Most codes
 * are single powers of two, while AUTH_TYPE_NONE is 0 and AUTH_TYPE_TWFID is 100.
 */
package com.garsadex.ssl.service.auth;

/**
 * 认证方式
 */
public enum AuthType {
    /**
     * 无认证
     */
    AUTH_TYPE_NONE(0),

    /**
     * 帐号密码认证
     */
    AUTH_TYPE_LOCAL_PASS(1),

    /**
     * 证书认证
     */
    AUTH_TYPE_CERT(1<<1),

    /**
     * 短信认证
     */
    AUTH_TYPE_SMS(1<<3),

    /**
     * 硬件ID认证
     */
    AUTH_TYPE_HID(1<<4),

    /**
     * 动态口令认证
     */
    AUTH_TYPE_TOKEN(1<<5),

    /**
     * EMM认证
     */
    AUTH_TYPE_EMM(1<<9),

    /**
     * 票据认证
     */
    AUTH_TYPE_TICKET(1<<11),

    /**
     * TwfID令牌认证
     */
    AUTH_TYPE_TWFID(100)
    ;

    /**
     * 获取枚举对象对应的整型值
     * @return 枚举值对应的整型值
     */
    public int intValue() {
        return mValue;
    }

    /**
     * 获取枚举类型对象
     * @param value
     *          枚举类型对象对应的整型值
     * @return 对应的枚举类型对象
     */
    public static AuthType valueOf(int value) {
        // Only exact codes match, so an OR of two modes such as 1|2 = 3 reaches default and throws
        // IllegalArgumentException instead of returning either mode.
        switch (value) {
            case 0: return AUTH_TYPE_NONE;
            case 1: return AUTH_TYPE_LOCAL_PASS;
            case 1 << 1: return AUTH_TYPE_CERT;
            case 1 << 3: return AUTH_TYPE_SMS;
            case 1 << 4: return AUTH_TYPE_HID;
            case 1 << 5: return AUTH_TYPE_TOKEN;
            case 1 << 9: return AUTH_TYPE_EMM;
            case 1 << 11: return AUTH_TYPE_TICKET;
            case 100: return AUTH_TYPE_TWFID;
            default: 
                throw new IllegalArgumentException("AuthType valueOf failed, invalid value = " 
                            + value);
        }
    }

    private AuthType(int value) {
        mValue = value;
    }

    private int mValue;
}

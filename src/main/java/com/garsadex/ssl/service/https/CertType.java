package com.garsadex.ssl.service.https;

/**
 * HTTPS通信支持的证书类型
 */
public enum CertType {
    /**
     * 此字段用来在传统/国密同时开启的情况下，
     * 当通信时只想使用某一种证书时设置
     */
    CERT_TYPE_NONE(-1),

    /**
     * 传统证书
     */
    CERT_TYPE_BUS(0),

    /**
     * 国密证书
     */
    CERT_TYPE_GM(1)
    ;

    /**
     * 枚举类型对象对应的整型值
     * @return 常量对应的整型值
     */
    public int intValue() {
        // CERT_TYPE_NONE returns -1, even when valueOf mapped it from -2, -3 or -4. A round trip
        // through valueOf is therefore not exact for those inputs.
        return mValue;
    }

    /**
     * 获取枚举类型对象
     * @param value
     *          常量对应的整型值
     * @return 枚举类型对象
     */
    public static CertType valueOf(int value) {
        // Only 0 and 1 name a concrete certificate. All negative values from -4 to -1 collapse to
        // CERT_TYPE_NONE.
        switch (value) {
            case 0: return CERT_TYPE_BUS;
            case 1: return CERT_TYPE_GM;
            case -1: // fall through
            case -4: // fall through
            case -3: // fall through
            case -2: return CERT_TYPE_NONE;
            // Values above 1 or below -4 throw rather than defaulting to NONE.
            default: 
                throw new IllegalArgumentException("CertType valueOf failed, invalid value = " 
                            + value);
        }
    }

    private CertType(int value) {
        mValue = value;
    }

    private int mValue;
}

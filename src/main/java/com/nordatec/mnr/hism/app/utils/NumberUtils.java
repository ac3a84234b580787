/*
 * Display formatting for phone numbers and decimal strings; both methods turn null into an empty
 * string.
 */
package com.nordatec.mnr.hism.app.utils;

import java.math.BigDecimal;

/**
 * 数字、电话号码显示格式
 */
public class NumberUtils {

    /**
     * 11位手机号显示为 "138 1234 5678"，其它原样返回
     */
    public static String phoneFormat(String phone) {
        if (phone == null) {
            return "";
        }
        String p = phone.trim();
        // Only exactly 11 digits are grouped 3-4-4; anything else comes back trimmed.
        if (p.length() == 11 && p.matches("\\d{11}")) {
            return p.substring(0, 3) + " " + p.substring(3, 7) + " " + p.substring(7);
        }
        return p;
    }

    /**
     * 小数最多保留两位并去掉末尾的0，不是数字时原样返回
     */
    public static String numberFormat(String value) {
        if (value == null) {
            return "";
        }
        String v = value.trim();
        // Only signed numbers with a fractional part are rounded; integers like "12" and
        // non-numbers come back unchanged and untrimmed.
        if (!v.matches("-?\\d+\\.\\d+")) {
            return value;
        }
        BigDecimal decimal = new BigDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        // "2.005" rounds half-up to "2.01", and "1.00" gives "1". toPlainString matters for
        // "10.0": stripping gives 1E+1, which prints as "10".
        return decimal.toPlainString();
    }
}

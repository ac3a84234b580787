/*
 * String emptiness checks and fixed three-decimal formatting.
 */
package com.nordatec.mnr.hism.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 为null或空串时返回true
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 保留三位小数，不是数字时原样返回
     */
    public static String float3(String value) {
        if (isEmpty(value)) {
            return "";
        }
        try {
            // Rounds half-up to exactly three places, so "1.23456" gives "1.235" and "2" gives
            // "2.000"; non-numeric text is returned as given, untrimmed.
            return new BigDecimal(value.trim()).setScale(3, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }
}

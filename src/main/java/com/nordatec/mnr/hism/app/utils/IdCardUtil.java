/*
 * Validates a resident ID number after trimming and upper-casing it. A 15-character number must be
 * all digits, have a listed region prefix and a valid 19xx birth date. An 18-character number must
 * be 17 digits plus a digit or X, have a listed prefix and a valid birth date, and end in the
 * check character computed from WEIGHTS and CHECK_CODES.
 */
package com.nordatec.mnr.hism.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 居民身份证号码校验（GB 11643）：15位旧号只校验出生日期，18位号校验地区、出生日期和校验码
 */
public class IdCardUtil {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isIdcard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim().toUpperCase();
        if (id.length() == 15) {
            // Old numbers hold a two-digit year starting at position 6, so "19" is prefixed to
            // form yyyyMMdd. The digit check runs first, so isProvince never parses non-digits.
            return id.matches("\\d{15}") && isProvince(id.substring(0, 2)) && isDate("19" + id.substring(6, 12));
        }
        if (id.length() != 18 || !id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        if (!isProvince(id.substring(0, 2)) || !isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // For example, if the weighted sum is 189, then 189 % 11 = 2 and the last character
            // must be CHECK_CODES[2], which is 'X'.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }

    private static boolean isProvince(String code) {
        // Both callers pass two checked digits, so parseInt cannot fail here; only prefixes in the
        // listed ranges and single values pass.
        int c = Integer.parseInt(code);
        return (c >= 11 && c <= 15) || (c >= 21 && c <= 23) || (c >= 31 && c <= 37)
                || (c >= 41 && c <= 46) || (c >= 50 && c <= 54) || (c >= 61 && c <= 65)
                || c == 71 || c == 81 || c == 82 || c == 91;
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects impossible dates such as 19990230 instead of rolling them
        // into March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // Birth dates in the future, or with a year before 1900, are also refused.
            return date.getTime() <= System.currentTimeMillis() && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}

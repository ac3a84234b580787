/*
 * Maps four listed codes to "460100" and four others to "460200". Any other input, including null,
 * is returned unchanged, because equals is called on the literals.
 */
package com.nordatec.mnr.hism.app.utils;

public class DistrictUtils {
    // 将市辖区的sssx归并为所属市的代码
    public static String spitialSSSX(String sssx) {
        if("460108".equals(sssx) || "460107".equals(sssx) || "460106".equals(sssx) || "460105".equals(sssx)) {
            return "460100";
        } else if("460202".equals(sssx) || "460204".equals(sssx) || "460205".equals(sssx) || "460203".equals(sssx)) {
            return "460200";
        } else {
            return sssx;
        }
    }
}

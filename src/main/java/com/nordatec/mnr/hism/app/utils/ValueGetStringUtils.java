/*
 * Maps comma-separated codes to display labels, once for dictionary ContentBean lists and once for
 * OptionVo lists, using the same logic. Each code is matched by exact value, the first match's
 * label is appended, and codes with no match are skipped.
 */
package com.nordatec.mnr.hism.app.utils;

import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.mvp.model.vo.OptionVo;

import java.util.List;

/**
 * 字典值转显示名称；多个值以逗号分隔时逐个转换后以逗号连接，找不到的值显示为空
 */
public class ValueGetStringUtils {

    public static String valueToString(String value, List<DictDetailVo.ContentBean> list) {
        if (value == null || list == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // With 1→A and 3→C, "1,9,3" gives "A,C". Codes are not trimmed, so in "1, 3" the code " 3"
        // matches nothing and is dropped.
        for (String v : value.split(",")) {
            for (DictDetailVo.ContentBean bean : list) {
                if (v.equals(bean.getValue())) {
                    // A separator goes only before a later label, so skipped codes leave no empty
                    // entries.
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(bean.getLabel());
                    break;
                }
            }
        }
        return builder.toString();
    }

    public static String getLabelByValue(String value, List<OptionVo> list) {
        if (value == null || list == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // The same lookup as valueToString, over OptionVo values and labels.
        for (String v : value.split(",")) {
            for (OptionVo optionVo : list) {
                if (v.equals(optionVo.getValue())) {
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(optionVo.getLabel());
                    break;
                }
            }
        }
        return builder.toString();
    }
}

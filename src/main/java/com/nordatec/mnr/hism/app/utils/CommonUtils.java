/*
 * Treats a null list and a zero-size list alike as empty.
 */
package com.nordatec.mnr.hism.app.utils;

import java.util.List;

public class CommonUtils {
    public static boolean isEmpty(List list) {
        return (list == null || list.size() == 0);
    }
}

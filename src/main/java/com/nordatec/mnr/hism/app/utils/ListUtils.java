/*
 * Appends a string to a list only when an equal element is not already present.
 */
package com.nordatec.mnr.hism.app.utils;

import java.util.List;

public class ListUtils {
    //去重
    public static void cancelRepeat(List<String>list,String content) {
        if(!list.contains(content)) {
            list.add(content);
        }
    }

}

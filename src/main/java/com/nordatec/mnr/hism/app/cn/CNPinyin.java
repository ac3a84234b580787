/*
 * Wraps a value with its Chinese sort name and pinyin initial so lists can be ordered by initial.
 * Entries marked '#' (no initial) go last, and ties are broken by Chinese collation.
 */
package com.nordatec.mnr.hism.app.cn;

import java.io.Serializable;
import java.text.Collator;
import java.util.Locale;

/**
 * 一条带拼音首字母的数据；按首字母（'#'排最后）再按中文名称排序
 */
public class CNPinyin<T> implements Serializable, Comparable<CNPinyin<T>> {
    private static final Collator COLLATOR = Collator.getInstance(Locale.CHINA);

    /** 原数据 */
    public final T data;
    /** 用于排序和取首字母的中文名称 */
    final String chinese;
    /** 大写拼音首字母，无法取得时为'#' */
    final char firstChar;

    CNPinyin(T data, String chinese, char firstChar) {
        this.data = data;
        // A null name becomes an empty string, so the collator never receives null.
        this.chinese = chinese == null ? "" : chinese;
        this.firstChar = firstChar;
    }

    public char getFirstChar() {
        return firstChar;
    }

    @Override
    public int compareTo(CNPinyin<T> other) {
        // Example: 'B' sorts before 'Z' and before '#'; two 'Z' entries fall through to the
        // locale-aware compare of their names.
        if (firstChar != other.firstChar) {
            if (firstChar == '#') {
                return 1;
            }
            if (other.firstChar == '#') {
                return -1;
            }
            return firstChar < other.firstChar ? -1 : 1;
        }
        return COLLATOR.compare(chinese, other.chinese);
    }

    @Override
    public String toString() {
        return firstChar + ":" + chinese;
    }
}

/*
 * Wraps each item of a collection in a CNPinyin that holds the item, its Chinese name and an
 * upper-case index letter. createCNPinyinList runs the loop and chineseOf picks the name.
 * getFirstChar reduces the name's first non-blank character to a letter: ASCII letters give
 * themselves, first-level GB2312 ideographs go through the two parallel tables, and anything else
 * gives '#'. All state is static and never changes, so calls need no order.
 */
package com.nordatec.mnr.hism.app.cn;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 把数据列表包装为带拼音首字母的列表。
 * 汉字首字母用GB2312一级汉字（按拼音排列）的区位码范围求得；字母取其大写；其它字符为'#'。
 * 数据的中文名称取自 {@link CN#chinese()}，未实现CN时取其 getName()。
 */
public class CNPinyinFactory {
    private static final Charset GB2312 = Charset.forName("GB2312");

    /** 各拼音首字母在GB2312一级汉字中的起始编码 */
    private static final int[] BOUNDARIES = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    /**
     * LETTERS[i] pairs with BOUNDARIES[i]; I, U and V have no entry, so no character maps to them.
     */
    private static final char[] LETTERS = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J',
            'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S',
            'T', 'W', 'X', 'Y', 'Z'};

    public static <T> List<CNPinyin<T>> createCNPinyinList(Collection<T> list) {
        List<CNPinyin<T>> result = new ArrayList<>();
        // A null collection gives an empty list, not null.
        if (list == null) {
            return result;
        }
        for (T t : list) {
            result.add(createCNPinyin(t));
        }
        return result;
    }

    private static <T> CNPinyin<T> createCNPinyin(T data) {
        String chinese = chineseOf(data);
        return new CNPinyin<>(data, chinese, getFirstChar(chinese));
    }

    /**
     * 字符串第一个字符的拼音首字母（大写），无法取得时为'#'
     */
    public static char getFirstChar(String text) {
        if (text == null) {
            return '#';
        }
        String t = text.trim();
        if (t.length() == 0) {
            return '#';
        }
        return getPinyinInitial(t.charAt(0));
    }

    private static char getPinyinInitial(char c) {
        if (c >= 'a' && c <= 'z') {
            return (char) (c - 'a' + 'A');
        }
        if (c >= 'A' && c <= 'Z') {
            return c;
        }
        // Only the basic CJK ideograph block is looked up; digits, punctuation and other scripts
        // give '#'.
        if (c < 0x4E00 || c > 0x9FA5) {
            return '#';
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return '#';
        }
        // Bytes are signed, so each is masked to 0-255 before the two are joined high byte first.
        int code = (bytes[0] & 0xFF) << 8 | (bytes[1] & 0xFF);
        // 一级汉字 0xB0A1 - 0xD7F9；二级汉字按部首排列，不能由编码得到拼音
        if (code < BOUNDARIES[0] || code > 0xD7F9) {
            return '#';
        }
        // Scans from the highest start down, and the first start not above the code names the
        // letter; e.g. 0xB0C5 stops at index 1 and gives 'B'.
        for (int i = LETTERS.length - 1; i >= 0; i--) {
            if (code >= BOUNDARIES[i]) {
                return LETTERS[i];
            }
        }
        return '#';
    }

    private static String chineseOf(Object data) {
        if (data == null) {
            return "";
        }
        if (data instanceof CN) {
            return ((CN) data).chinese();
        }
        // Without CN, a public getName() is called by reflection; a missing method or a call that
        // throws falls back to toString().
        try {
            Method method = data.getClass().getMethod("getName");
            Object name = method.invoke(data);
            return name == null ? "" : name.toString();
        } catch (Exception e) {
            return data.toString();
        }
    }
}

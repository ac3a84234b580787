/*
 * Static date helpers that read the current date from a fresh Calendar on each call, parse a
 * "yyyy-MM-dd" prefix, count the days in a month, and render millisecond timestamp strings through
 * one shared private format method; they hold no state, so they can be called in any order.
 */
package com.nordatec.mnr.hism.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DataUtils {

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        // Calendar.MONTH counts from 0, so 1 is added to give 1 for January through 12 for
        // December.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 当前月份，两位，如"03"
     */
    public static String getMonthStr() {
        int month = getMonth();
        // Single digits get a leading zero, so 3 becomes "03" while 11 stays "11".
        return month < 10 ? "0" + month : "" + month;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 从"yyyy-MM-dd..."格式的时间中取日
     */
    public static int getDay(String time) {
        try {
            // parse reads only the leading date and ignores trailing text such as a time; the
            // default lenient parser rolls overflow forward, so "2023-02-30" becomes March 2 and
            // yields 2.
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException | NullPointerException e) {
            // Null input, or text that does not start with a date, gives 0.
            return 0;
        }
    }

    /**
     * 某年某月的天数
     */
    public static int getDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops today's day of month; otherwise a day such as 31 set into February would
        // roll into March and report March's length.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        // The month is taken 1-based and shifted to Calendar's 0-based field, so year 2024, month
        // 2 gives 29.
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getNowDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 毫秒时间戳转 yyyy-MM-dd HH:mm:ss；不是时间戳时原样返回
     */
    public static String timeStampDate(String timeStamp) {
        return format(timeStamp, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 毫秒时间戳转 yyyy-M-d（日历标记所用的格式）；不是时间戳时原样返回
     */
    public static String timeStampDate2(String timeStamp) {
        // Month and day are not zero-padded, giving text like "2024-3-5" rather than "2024-03-05".
        return format(timeStamp, "yyyy-M-d");
    }

    private static String format(String timeStamp, String pattern) {
        // Null becomes an empty string instead of failing.
        if (timeStamp == null) {
            return "";
        }
        try {
            // Only a whole number of milliseconds, possibly padded with spaces, is formatted;
            // anything else, such as an already formatted date, is returned unchanged by the catch
            // below.
            long time = Long.parseLong(timeStamp.trim());
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
        } catch (NumberFormatException e) {
            return timeStamp;
        }
    }
}

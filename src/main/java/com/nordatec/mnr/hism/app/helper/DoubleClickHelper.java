/*
 * Tells whether the current call comes within a time window of the previous one.
 */
package com.nordatec.mnr.hism.app.helper;

import android.os.SystemClock;

/**
 * 双击判断（如"再按一次退出"）：两次调用相隔不超过1.5秒时返回true
 */
public final class DoubleClickHelper {
    private static final long TIME = 1500;
    /**
     * Shared by all callers through the synchronized method, so calls from different places count
     * together.
     */
    private static final long[] TIME_ARRAY = new long[2];

    public static boolean isOnDoubleClick() {
        return isOnDoubleClick(TIME);
    }

    public static synchronized boolean isOnDoubleClick(long time) {
        System.arraycopy(TIME_ARRAY, 1, TIME_ARRAY, 0, TIME_ARRAY.length - 1);
        TIME_ARRAY[TIME_ARRAY.length - 1] = SystemClock.uptimeMillis();
        return TIME_ARRAY[0] >= (SystemClock.uptimeMillis() - time);
    }
}

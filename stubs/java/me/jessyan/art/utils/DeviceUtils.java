// Stand-in for MVPArt's me.jessyan.art.utils.DeviceUtils (not served by any registry), written from the app's callers.
package me.jessyan.art.utils;

import android.content.Context;
import android.content.res.Configuration;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** True on a device whose screen is of the "large" size class or bigger. */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}

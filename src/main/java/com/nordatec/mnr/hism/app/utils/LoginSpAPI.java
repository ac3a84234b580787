/*
 * Holds the key strings under which login and user data are kept in shared preferences, and reads
 * some of them back through SharedPreferencesUtils.init(context). Each getter performs a fresh
 * lookup with nothing cached here, so a value written under the same constant is visible on the
 * next call. Code that writes these values must use these constants for reads to match.
 */
package com.nordatec.mnr.hism.app.utils;

import android.content.Context;

public class LoginSpAPI {
    /**
     * The stored key is the literal "tonken". Changing the string would leave tokens saved under
     * the old key unreadable; the same holds for "chekcAddress" below.
     */
    public static final String TOKEN = "tonken";

    public static final String IS_LOGIN = "isLogin";

    public static final String HEADER = "header";

    public static final String RADIUS = "radius";

    public static final String PSD = "password";

    public static final String AREA = "area";

    public static final String NAME = "name";
    public static final String ADDRESS= "address";
    public static final String CHEKC_ADDRESS= "chekcAddress";

    // 最后保存并使用的行政区
    public static final String USER_DISTRICT_ID = "userDistrictId";
    public static final String USER_SSSX_ID = "userSSSXid";

    public static final String USER_ID = "userId";
    public static final String USER_NAME = "userName";
    // 登录角色
    public static final String ROLES = "ROLES";
    //是否开启了离线模式
    public static final String IS_OPEN_OFFLINE_MODEL = "IS_OPEN_OFFLINE_MODEL";
    public static final String ENABLED = "enabled";


    public static String getName(Context context) {
        return SharedPreferencesUtils.init(context).getString(NAME);
    }

    public static String getToken(Context context) {
        return SharedPreferencesUtils.init(context).getString(TOKEN);
    }

    public static String getUserName(Context context) {
        return SharedPreferencesUtils.init(context).getString(USER_NAME);
    }

    public static String getUserId(Context context) {
        return SharedPreferencesUtils.init(context).getString(USER_ID);
    }

    /**
     * The value returned for a key that was never written is decided by SharedPreferencesUtils,
     * not here.
     */
    public static boolean getEnable(Context context) {
        return SharedPreferencesUtils.init(context).getBoolean(ENABLED);
    }
    public static String getHeader(Context context) {
        return SharedPreferencesUtils.init(context).getString(HEADER);
    }
    public static String getRadius(Context context) {
        return SharedPreferencesUtils.init(context).getString(RADIUS);
    }
    public static String getArea(Context context){
        return SharedPreferencesUtils.init(context).getString(AREA);
    }
    /**
     * Login state is only as current as the last write of IS_LOGIN.
     */
    public static boolean isLogin(Context context){
        return SharedPreferencesUtils.init(context).getBoolean(IS_LOGIN);
    }
}

/*
 * Thin wrapper over one private SharedPreferences file named by FILE_NAME. init wraps the
 * preferences on each call. Every write method opens its own editor, commits synchronously and
 * returns this, so writes can be chained, as in init(context).putString(k, v).putBoolean(b, true).
 * Reads default to "" or false unless a default is given.
 */
package com.nordatec.mnr.hism.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用配置存储（SharedPreferences "hism_config"）
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "hism_config";
    private final SharedPreferences sharedPreferences;

    private SharedPreferencesUtils(Context context) {
        // The application context is preferred so that the wrapper does not keep an Activity
        // alive; the given context is used when there is none.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sharedPreferences = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 取得应用配置（系统对同名SharedPreferences只建一个，这里每次包装即可）
     */
    public static SharedPreferencesUtils init(Context context) {
        return new SharedPreferencesUtils(context);
    }

    public SharedPreferencesUtils putString(String key, String value) {
        // commit writes to disk before returning, so each call blocks the calling thread; its
        // boolean result is dropped.
        sharedPreferences.edit().putString(key, value).commit();
        return this;
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public SharedPreferencesUtils putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).commit();
        return this;
    }

    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    /**
     * 按值的类型保存
     */
    public SharedPreferencesUtils put(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Booleans, integers, longs and floats keep their type, and null removes the key. Any
        // other value, such as a Double 1.5, is stored as the string "1.5" and must be read back
        // with getString.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.commit();
        return this;
    }

    public SharedPreferencesUtils remove(String key) {
        sharedPreferences.edit().remove(key).commit();
        return this;
    }
}

package com.nordatec.mnr.hism.app.utils;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a JSONObject by pairing keys[i] with values[i].
 */
public class JsonUtils  {

    /**
     * JSON 快捷构建函数
     */
    public static JSONObject buidJson(Context context, String[] keys, String[] values) {
        JSONObject jsonObject = new JSONObject();
        try {
            // values must be at least as long as keys, or an uncaught
            // ArrayIndexOutOfBoundsException is thrown. A repeated key keeps its last value.
            for (int i = 0; i < keys.length; i++) {
                jsonObject.put(keys[i], values[i]);
            }
        } catch (JSONException e) {
            // On JSONException, the pairs added before the failure are still returned; the context
            // only supplies the log tag.
            Log.e(context.getClass().getSimpleName(), e.getMessage());
        }
        return jsonObject;
    }
}

// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// the SDK's settings: two key/value stores (plain and global) in memory.
package com.garsadex.ssl.service.setting;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SettingManager {

    /** Whether the module is in use; cleared at logout. */
    public static boolean isAbleWork = true;

    private static final SettingManager INSTANCE = new SettingManager();

    private final Map<String, Object> values = new ConcurrentHashMap<>();
    private final Map<String, Object> globalValues = new ConcurrentHashMap<>();

    public static SettingManager getInstance() {
        return INSTANCE;
    }

    public void set(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public Object getGlobalValue(String key) {
        return globalValues.get(key);
    }

    public Object getGlobalValue(String key, Object defaultValue) {
        Object value = globalValues.get(key);
        return value != null ? value : defaultValue;
    }

    public void setGlobalValue(String key, Object value) {
        if (value == null) {
            globalValues.remove(key);
        } else {
            globalValues.put(key, value);
        }
    }
}

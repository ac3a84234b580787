// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// shortcuts into SettingManager.
package com.garsadex.ssl.service.setting;

public final class GlobalSettingUtils {

    private GlobalSettingUtils() {
    }

    public static void updateTwfid(String twfid) {
        SettingManager.getInstance().setGlobalValue("twfid", twfid);
    }
}

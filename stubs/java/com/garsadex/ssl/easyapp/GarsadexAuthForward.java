// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// the bridge to the SDK's native login core. Here it keeps the current session id (twfid) set by
// GarsadexAuthManager; the login core's result documents (auth conf, conf.csp, resource list) do not exist, so
// every result property is null.
package com.garsadex.ssl.easyapp;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.service.setting.GlobalSettingUtils;

public class GarsadexAuthForward {

    private static final String TAG = "GarsadexAuthForward";
    private static final GarsadexAuthForward INSTANCE = new GarsadexAuthForward();

    private volatile String twfid = "";

    public static GarsadexAuthForward getInstance() {
        return INSTANCE;
    }

    /** The session id of the current login ("" when logged out). */
    public String nGetTwfid() {
        return twfid;
    }

    /** Set by GarsadexAuthManager after a login. */
    public void setTwfid(String twfid) {
        this.twfid = twfid != null ? twfid : "";
        GlobalSettingUtils.updateTwfid(this.twfid);
    }

    /** A result document of the last login; this stand-in's login produces none. */
    public String nGetResultProperty(String key) {
        return null;
    }

    /** Ends the session. */
    public void nVpnLogout(boolean keepSession) {
        if (!keepSession) {
            setTwfid("");
        }
    }

    /** The L3VPN tunnel's status (a VpnStatus value), reported by L3vpnController. */
    public static void vpnStatusCallback(int status) {
        Log.info(TAG, "vpn tunnel status: %s", status);
    }
}

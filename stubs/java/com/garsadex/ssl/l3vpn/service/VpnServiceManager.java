// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// starts, watches and stops the L3VPN service (EasyappSvpnService) and tells its listener about the tunnel.
package com.garsadex.ssl.l3vpn.service;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

public class VpnServiceManager {

    private static final VpnServiceManager INSTANCE = new VpnServiceManager();

    private volatile IVpnStatusChangedListener listener;
    private volatile Context context;
    private volatile boolean shutDown = false;

    public static VpnServiceManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The system's VPN permission request, or null when the app may run a VPN service. */
    public Intent prepare(Context context) {
        return VpnService.prepare(context);
    }

    public void registerListener(IVpnStatusChangedListener listener) {
        this.listener = listener;
    }

    public void setShutDownStatus(boolean shutDown) {
        this.shutDown = shutDown;
    }

    public void stopService() {
        Context current = context;
        if (current != null) {
            current.stopService(new Intent(current, EasyappSvpnService.class));
        }
    }

    /** Called by EasyappSvpnService. */
    void notifyStatus(VpnStatus status, int errcode) {
        IVpnStatusChangedListener current = listener;
        if (current != null) {
            current.onVpnStatusChanged(status, errcode);
        }
    }

    void notifyPermissionRevoke() {
        IVpnStatusChangedListener current = listener;
        if (current != null) {
            current.onPermissionRevoke();
        }
    }
}

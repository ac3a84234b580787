// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// the L3VPN VpnService. The vendor's tunnel core is not available, so on start it reports that the service
// could not start the tunnel (disconnected, code 31) and stops.
package com.garsadex.ssl.l3vpn.service;

import android.content.Intent;
import android.net.VpnService;

public class EasyappSvpnService extends VpnService {

    private static final int START_SVPN_SERVICE_FAILED = 31;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnServiceManager.getInstance().notifyStatus(VpnStatus.VPN_STATUS_DISCONNECTED, START_SVPN_SERVICE_FAILED);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public void onRevoke() {
        VpnServiceManager.getInstance().notifyPermissionRevoke();
        super.onRevoke();
    }
}

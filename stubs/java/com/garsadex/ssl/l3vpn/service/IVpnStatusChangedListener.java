// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// told about the L3VPN tunnel.
package com.garsadex.ssl.l3vpn.service;

public interface IVpnStatusChangedListener {

    /** errcode says why the tunnel went down (see L3vpnController). */
    void onVpnStatusChanged(VpnStatus status, int errcode);

    void onPermissionRevoke();
}

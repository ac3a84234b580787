// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// the L3VPN tunnel's status.
package com.garsadex.ssl.l3vpn.service;

public enum VpnStatus {
    VPN_STATUS_DISCONNECTED(0),
    VPN_STATUS_CONNECTED(1);

    private final int mValue;

    VpnStatus(int value) {
        mValue = value;
    }

    public int intValue() {
        return mValue;
    }
}

// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// the SDK's constants.
package com.garsadex.ssl;

public interface IConstants {

    /** How the VPN carries traffic. */
    enum VPNMode { L3VPN, EASYAPP }

    /** VPNONLINE after a successful login, VPNCONNECTING while one runs, VPNOFFLINE otherwise. */
    enum VPNStatus { VPNOFFLINE, VPNCONNECTING, VPNONLINE }
}

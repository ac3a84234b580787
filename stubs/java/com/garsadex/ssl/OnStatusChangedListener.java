// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// told (on the main thread) when the VPN status changes.
package com.garsadex.ssl;

public interface OnStatusChangedListener {

    void onStatusCallback(IConstants.VPNStatus status, StatusChangedReason reason);
}

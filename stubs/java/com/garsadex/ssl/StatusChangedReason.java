// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// why the VPN status changed.
package com.garsadex.ssl;

public enum StatusChangedReason {
    /** A login started. */
    AUTH_STARTED,
    /** A login succeeded. */
    AUTH_SUCCESS,
    /** A login failed. */
    AUTH_FAILED,
    /** The user logged out. */
    LOGOUT
}

// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// why a login failed.
package com.garsadex.ssl.common;

public enum ErrorCode {
    /** The VPN address did not answer. */
    SF_ERROR_CONNECT_VPN_FAILED,
    /** The login data were refused or incomplete. */
    SF_ERROR_AUTH_FAILED,
    /** The authentication kind is not available. */
    SF_ERROR_AUTH_NOT_SUPPORT
}

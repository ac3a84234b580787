// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// where a logout task is and why it runs.
package com.garsadex.ssl.l3vpn.service;

import com.garsadex.ssl.common.AsyncTask.AsyncTaskState;

public class LogoutTaskState {

    public enum LogoutType { VPN_USER_LOGOUT, VPN_REVOKE_LOGOUT }

    public AsyncTaskState taskState;
    public LogoutType logoutType;

    public LogoutTaskState() {
    }
}

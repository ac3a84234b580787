// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// told (on the main thread) how a login ended.
package com.garsadex.ssl;

import com.garsadex.ssl.common.ErrorCode;

public interface LoginResultListener {

    void onLoginFailed(ErrorCode errorCode, String message);

    /** A further authentication step (an AuthType value) is needed. */
    void onLoginProcess(int nextAuthType, BaseMessage message);

    void onLoginSuccess();
}

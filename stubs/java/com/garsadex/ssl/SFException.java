// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// the error the SDK's calls throw when they cannot start.
package com.garsadex.ssl;

public class SFException extends Exception {

    public SFException(String message) {
        super(message);
    }
}

// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// the error HttpRequest's calls throw.
package com.garsadex.ssl.service.https;

public class SFException extends java.io.IOException {

    public SFException(String message) {
        super(message);
    }
}

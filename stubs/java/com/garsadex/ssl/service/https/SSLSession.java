// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// the TLS session a CertificateVerifier judges (HttpRequest passes an empty one when the native core gives none).
package com.garsadex.ssl.service.https;

public class SSLSession {

    public SSLSession() {
    }
}

// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// judges a server's TLS session for HttpRequest.
package com.garsadex.ssl.service.https;

public interface CertificateVerifier {

    boolean verify(SSLSession session);
}

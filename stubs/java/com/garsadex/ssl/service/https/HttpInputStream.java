// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// the body of an HttpRequest response, read through the SDK's native core (not available here: every read
// fails with an IOException).
package com.garsadex.ssl.service.https;

import java.io.IOException;
import java.io.InputStream;

public class HttpInputStream extends InputStream {

    private final long nativePtr;

    public HttpInputStream(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    @Override
    public int read() throws IOException {
        throw new IOException("the VPN SDK's native HTTP core is not available (stream " + nativePtr + ")");
    }
}

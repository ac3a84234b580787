package com.nordatec.mnr.hism.server;

import java.io.IOException;
import java.net.URI;

/**
 * The one stand-in server of a test JVM, listening where the system property {@code hism.server} (set by the
 * pom before the app's classes load) points.
 */
public final class TestBackend {

    private static StandInServer server;

    private TestBackend() {
    }

    /**
     * Synchronized so concurrent callers start only one server. A failed start leaves it null, and
     * the next call tries again.
     */
    public static synchronized StandInServer get() {
        if (server == null) {
            try {
                server = new StandInServer().start(URI.create(System.getProperty("hism.server")).getPort());
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        return server;
    }
}

/*
 * Lets callers customize each newly created SSLServerSocket, and adapts that callback to the
 * HttpCore bootstrap's SSLServerSetupHandler. The nested wrapper holds one initializer and
 * forwards initialize to its onCreated, letting any SSLException pass straight through to the
 * caller.
 */
package com.yanzhenjie.andserver.ssl;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLServerSocket;

import org.apache.httpcore.impl.bootstrap.SSLServerSetupHandler;

/**
 * SSLSocket injector.
 */
public interface SSLSocketInitializer {

    /**
     * An instance of a newly created {@link javax.net.ssl.SSLServerSocket}.
     *
     * @param sslServerSocket {@link javax.net.ssl.SSLServerSocket}.
     * @throws SSLException error.
     */
    void onCreated(SSLServerSocket sslServerSocket) throws SSLException;

    final class SSLSocketInitializerWrapper implements SSLServerSetupHandler {

        private SSLSocketInitializer mSSLSocketInitializer;

        public SSLSocketInitializerWrapper(SSLSocketInitializer sslSocketInitializer) {
            mSSLSocketInitializer = sslSocketInitializer;
        }

        @Override
        public void initialize(SSLServerSocket sslServerSocket) throws SSLException {
            // A wrapper built with a null initializer does nothing, so the server can be set up
            // without any socket customization.
            if (mSSLSocketInitializer != null)
                mSSLSocketInitializer.onCreated(sslServerSocket);
        }
    }
}

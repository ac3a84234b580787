package com.nordatec.mnr.hism.server;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps a test run on this machine: every connection opened through java.net (OkHttp, HttpURLConnection, plain
 * sockets such as the VPN stand-in's) asks the default ProxySelector, and this one sends a connection to any host
 * but the loopback one to a closed loopback port, so it fails instead of leaving the machine, and records it.
 * In this package so that one instance serves the whole JVM (HismTestRunner does not load it per sandbox).
 * OkHttp reads the default selector when a client is built: install before the app starts to cover it too.
 */
public final class LoopbackOnly extends ProxySelector {

    /**
     * Synchronized because connections may be opened from any thread.
     */
    private static final List<String> ATTEMPTS = Collections.synchronizedList(new ArrayList<>());

    private LoopbackOnly() {
    }

    public static synchronized void install() {
        // Installing twice keeps the first instance, so nothing recorded so far is lost.
        if (!(ProxySelector.getDefault() instanceof LoopbackOnly)) {
            ProxySelector.setDefault(new LoopbackOnly());
        }
    }

    /** The addresses off this machine that something tried to reach since the JVM started. */
    public static List<String> attempts() {
        synchronized (ATTEMPTS) {
            // Returns a copy so callers never iterate while another thread adds.
            return new ArrayList<>(ATTEMPTS);
        }
    }

    @Override
    public List<Proxy> select(URI uri) {
        String host = uri.getHost();
        // Loopback hosts and URIs without a host connect directly. IPv6 loopback can come with or
        // without brackets.
        if (host == null || host.startsWith("127.") || host.equals("localhost") || host.equals("::1") || host.equals("[::1]")) {
            return Collections.singletonList(Proxy.NO_PROXY);
        }
        ATTEMPTS.add(uri.toString());
        // Plain sockets ask with the "socket" scheme and need a SOCKS proxy type; other schemes
        // get HTTP.
        Proxy.Type type = "socket".equals(uri.getScheme()) ? Proxy.Type.SOCKS : Proxy.Type.HTTP;
        // Port 9 on loopback is the closed port the connection is sent to, so it fails on this
        // machine.
        return Collections.singletonList(new Proxy(type, new InetSocketAddress("127.0.0.1", 9)));
    }

    /**
     * The failure is the intended outcome and the attempt is already recorded, so nothing is done
     * here.
     */
    @Override
    public void connectFailed(URI uri, SocketAddress address, IOException e) {
    }
}

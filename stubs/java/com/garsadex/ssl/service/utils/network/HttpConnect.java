// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// the SDK's HTTP client; here only its cookie store (per host, in memory) is used.
package com.garsadex.ssl.service.utils.network;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpConnect {

    private static final Map<String, Map<String, String>> COOKIES = new ConcurrentHashMap<>();

    public HttpConnect() {
    }

    public void setCookie(String host, String name, String value) {
        String key = host != null ? host : "";
        Map<String, String> cookies = COOKIES.get(key);
        if (cookies == null) {
            cookies = new ConcurrentHashMap<>();
            COOKIES.put(key, cookies);
        }
        cookies.put(name, value != null ? value : "");
    }

    /** Drops every cookie. */
    public static void initializeCookies() {
        COOKIES.clear();
    }
}

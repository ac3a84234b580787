/*
 * Rewrites server addresses at run time from the hism.server system property: host keeps a URL's
 * path but swaps its scheme and authority, hosts does that element by element, and hostNames and
 * ports fill every element with the configured host or port. The property is read again on each
 * call. When it is unset or blank, each method returns its input, and hostNames and ports return
 * the very same array.
 */
package com.nordatec.mnr.hism.mvp.model.api;

import java.net.URI;

/**
 * 服务器地址设置：JVM 系统属性 hism.server（如 http://127.0.0.1:18085）设置时，
 * 代码中写定的每个地址都换成该属性的协议、主机和端口，保留代码给出的路径；未设置时沿用代码中的地址。
 */
public class ServerSetting {

    private static final String PROPERTY = "hism.server";

    private static URI server() {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        // URI.create throws IllegalArgumentException if the property value is not a valid URI.
        return URI.create(value.trim());
    }

    /**
     * 完整地址（协议://主机[:端口][路径]）换成设置的主机，路径不变
     */
    public static String host(String original) {
        URI server = server();
        if (server == null || original == null) {
            return original;
        }
        String rest = "";
        // If the original has a slash after its host, everything from that slash on, such as
        // /api/x, is kept and appended to the configured base. With no such slash, or no "://" at
        // all, the result is just the configured scheme and authority.
        int schemeEnd = original.indexOf("://");
        if (schemeEnd >= 0) {
            int pathStart = original.indexOf('/', schemeEnd + 3);
            rest = pathStart >= 0 ? original.substring(pathStart) : "";
        }
        // The raw authority carries the configured port along with the host, so both replace the
        // original ones.
        return server.getScheme() + "://" + server.getRawAuthority() + rest;
    }

    public static String[] hosts(String[] originals) {
        String[] result = new String[originals.length];
        for (int i = 0; i < originals.length; i++) {
            result[i] = host(originals[i]);
        }
        return result;
    }

    /**
     * 单独的主机名或 IP 换成设置的主机
     */
    public static String[] hostNames(String[] originals) {
        URI server = server();
        if (server == null) {
            return originals;
        }
        String[] result = new String[originals.length];
        for (int i = 0; i < originals.length; i++) {
            // Every entry becomes the same configured host, whatever the original held.
            result[i] = server.getHost();
        }
        return result;
    }

    /**
     * 单独的端口换成设置的端口
     */
    public static String[] ports(String[] originals) {
        URI server = server();
        if (server == null) {
            return originals;
        }
        // If the property gives no explicit port, https falls back to 443 and any other scheme to
        // 80.
        int port = server.getPort() >= 0 ? server.getPort() : ("https".equals(server.getScheme()) ? 443 : 80);
        String[] result = new String[originals.length];
        for (int i = 0; i < originals.length; i++) {
            result[i] = String.valueOf(port);
        }
        return result;
    }
}

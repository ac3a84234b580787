// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// the gateway's configuration documents (login auth conf = 2, conf.csp = 3), kept when well-formed. The
// switches read attributes of the conf.csp root: vpnLine="1", isolation="1".
package com.garsadex.ssl.service.setting;

import android.os.Build;

import org.w3c.dom.Document;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SystemConfiguration {

    /** Whether the module is in use; cleared at logout. */
    public static boolean isAbleWork = true;

    private static final int TYPE_CONF = 3;
    private static final SystemConfiguration INSTANCE = new SystemConfiguration();

    private final Map<Integer, Document> documents = new ConcurrentHashMap<>();

    public static SystemConfiguration getInstance() {
        return INSTANCE;
    }

    public boolean parse(int type, String xml) {
        Document document = XmlDocuments.parse(xml);
        if (document == null) {
            return false;
        }
        documents.put(type, document);
        isAbleWork = true;
        return true;
    }

    /** The system VPN service exists from Android 4.0. */
    public boolean isL3vpnServiceSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public boolean isVpnLineEnable() {
        return "1".equals(confAttribute("vpnLine"));
    }

    public boolean isIsolationEnable() {
        return "1".equals(confAttribute("isolation"));
    }

    private String confAttribute(String name) {
        Document conf = documents.get(TYPE_CONF);
        return conf != null ? conf.getDocumentElement().getAttribute(name) : null;
    }
}

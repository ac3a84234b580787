// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// the gateway's resource list, kept when well-formed; an L3VPN resource is an element with type="l3vpn".
package com.garsadex.ssl.service.setting;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ResourceManager {

    /** Whether the module is in use; cleared at logout. */
    public static boolean isAbleWork = true;

    private static final ResourceManager INSTANCE = new ResourceManager();

    private volatile Document resources;

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    public boolean parseRcXml(String xml) {
        Document document = XmlDocuments.parse(xml);
        if (document == null) {
            return false;
        }
        resources = document;
        isAbleWork = true;
        return true;
    }

    public boolean containL3vpnRc() {
        Document document = resources;
        if (document == null) {
            return false;
        }
        NodeList elements = document.getElementsByTagName("*");
        for (int i = 0; i < elements.getLength(); i++) {
            if ("l3vpn".equalsIgnoreCase(((Element) elements.item(i)).getAttribute("type"))) {
                return true;
            }
        }
        return false;
    }
}

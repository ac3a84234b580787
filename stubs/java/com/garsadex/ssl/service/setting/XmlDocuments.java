// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had),
// shared by SystemConfiguration and ResourceManager: reading the XML documents they are given.
package com.garsadex.ssl.service.setting;

import org.w3c.dom.Document;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

final class XmlDocuments {

    private XmlDocuments() {
    }

    /** The parsed document, or null when xml is empty or not well-formed. */
    static Document parse(String xml) {
        if (xml == null || xml.trim().isEmpty()) {
            return null;
        }
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        } catch (Exception e) {
            return null;
        }
    }
}

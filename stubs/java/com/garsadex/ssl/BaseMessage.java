// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// the extra data of a further authentication step (this stand-in asks for none).
package com.garsadex.ssl;

public class BaseMessage {
}

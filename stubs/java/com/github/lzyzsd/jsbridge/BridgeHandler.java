// Stand-in for JsBridge's handler interface (com.github.lzyzsd:jsbridge), written from the app's callers.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    /**
     * Handles a message from the page.
     *
     * @param data     the message data the page sent
     * @param function the reply channel to the page's callback, or null when the page gave none
     */
    void handler(String data, CallBackFunction function);
}

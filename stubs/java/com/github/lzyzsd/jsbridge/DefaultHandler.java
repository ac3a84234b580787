// Stand-in for JsBridge's default handler (com.github.lzyzsd:jsbridge): receives page messages that name no
// registered handler. It sends no reply itself; the app's subclasses reply after calling super.handler.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    /**
     * Empty here, while JsBridge's DefaultHandler replies with a fixed string.
     */
    @Override
    public void handler(String data, CallBackFunction function) {
    }
}

// Stand-in for JsBridge's callback interface (com.github.lzyzsd:jsbridge), written from the app's callers.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}

/*
 * Sends named handler calls into a page hosted in a jsbridge BridgeWebView, with an optional
 * string payload and reply callback, the same way as MapWebViewHelper; DO_JS_BY_WORK_ID names the
 * one handler defined here.
 */
package com.nordatec.mnr.hism.app.helper;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class MyWebViewHelper {


    public static String DO_JS_BY_WORK_ID = "getMyTodoInfoByWorkId";


    private BridgeWebView mWebView;
    private Context context;

    public MyWebViewHelper(BridgeWebView webView, Context context) {
        this.mWebView = webView;
        this.context = context;
    }



    public void doJsMothed(String methodName) {
        doJsMothed(methodName, null);
    }

    public void doJsMothed(String methodName, String params) {
        doJsMothed(methodName, params, null);
    }

    /**
     * Null params and callback from the shorter overloads end here; callHandler always gets a
     * wrapper, and replies are dropped when no callback was given.
     */
    public void doJsMothed(String methodName, String params, CallBackFunction callBackFunction) {
        mWebView.callHandler(methodName, params, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callBackFunction != null)
                    callBackFunction.onCallBack(data);
            }
        });
    }


}

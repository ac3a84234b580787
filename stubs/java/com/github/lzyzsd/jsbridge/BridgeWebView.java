// Stand-in for JsBridge's WebView (com.github.lzyzsd:jsbridge, com.github.lzyzsd.jsbridge.BridgeWebView),
// written from the app's callers: a two-way message bridge between Java and the page's script.
//
// Protocol (this stand-in's own):
// - Java -> page: every message is a JSON object passed as a string literal to
//   window.WebViewJavascriptBridge._handleMessageFromNative(json) with evaluateJavascript.
//   A call is {"handlerName": name or absent, "data": string, "callbackId": "java_cb_N" or absent};
//   a reply to a page call is {"responseId": id, "responseData": string}.
// - page -> Java: the page calls window.HismBridgeNative.postMessage(json) (an @JavascriptInterface object
//   added by this view) with the same two shapes ("callbackId" ids made by the page). Java handles it on
//   the main thread: a reply goes to the waiting CallBackFunction; a call goes to the handler registered
//   under handlerName, else to the default handler. Its CallBackFunction replies to the page's callback
//   (it does nothing when the page gave no callbackId).
// - The page-side object window.WebViewJavascriptBridge is installed by BridgeWebViewClient.onPageFinished
//   (the script below), which then fires the document event "WebViewJavascriptBridgeReady" and delivers the
//   messages Java queued while the page was loading. Its API:
//     bridge.init(function(data, responseCallback) {...})            default handler for Java's send()
//     bridge.registerHandler(name, function(data, responseCallback) {...})   target of Java's callHandler
//     bridge.callHandler(name, data, function(responseData) {...})  calls a Java registerHandler handler
//     bridge.send(data, function(responseData) {...})                goes to Java's default handler
//   data and replies travel as strings (objects given by the page are JSON.stringify'd).
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {

    /** Name of the JavaScript interface object the page posts its messages to. */
    public static final String NATIVE_INTERFACE_NAME = "HismBridgeNative";

    /** The page-side bridge, installed when a page has finished loading. */
    static final String BRIDGE_SCRIPT = "(function() {\n"
            + "  if (window.WebViewJavascriptBridge) { return; }\n"
            + "  var handlers = {}, callbacks = {}, uid = 0, defaultHandler = null;\n"
            + "  function asString(v) { return (v === undefined || v === null) ? null"
            + " : (typeof v === 'string' ? v : JSON.stringify(v)); }\n"
            + "  function post(m) { window." + NATIVE_INTERFACE_NAME + ".postMessage(JSON.stringify(m)); }\n"
            + "  function responder(id) { return function(d) { if (id) { post({responseId: id,"
            + " responseData: asString(d)}); } }; }\n"
            + "  var bridge = {\n"
            + "    init: function(h) { defaultHandler = h; },\n"
            + "    registerHandler: function(name, h) { handlers[name] = h; },\n"
            + "    callHandler: function(name, data, cb) {\n"
            + "      var m = {data: asString(data)};\n"
            + "      if (name) { m.handlerName = name; }\n"
            + "      if (cb) { var id = 'js_cb_' + (++uid) + '_' + new Date().getTime();"
            + " callbacks[id] = cb; m.callbackId = id; }\n"
            + "      post(m);\n"
            + "    },\n"
            + "    send: function(data, cb) { bridge.callHandler(null, data, cb); },\n"
            + "    _handleMessageFromNative: function(json) {\n"
            + "      var m = JSON.parse(json);\n"
            + "      if (m.responseId) { var cb = callbacks[m.responseId];"
            + " if (cb) { delete callbacks[m.responseId]; cb(m.responseData); } return; }\n"
            + "      var h = (m.handlerName && handlers[m.handlerName]) || defaultHandler;\n"
            + "      if (h) { h(m.data, responder(m.callbackId)); }\n"
            + "    }\n"
            + "  };\n"
            + "  window.WebViewJavascriptBridge = bridge;\n"
            + "  var ev = document.createEvent('Events'); ev.initEvent('WebViewJavascriptBridgeReady');"
            + " ev.bridge = bridge; document.dispatchEvent(ev);\n"
            + "})();";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private List<String> pendingMessages = new ArrayList<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeReceiver(), NATIVE_INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /** Calls the page handler registered under handlerName; the page's reply goes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        sendToPage(handlerName, data, callBack);
    }

    private void sendToPage(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            if (handlerName != null) {
                message.put("handlerName", handlerName);
            }
            if (data != null) {
                message.put("data", data);
            }
            if (callBack != null) {
                String callbackId = "java_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        queueMessage(message.toString());
    }

    private void queueMessage(String json) {
        if (pendingMessages != null) {
            pendingMessages.add(json);
        } else {
            dispatchMessage(json);
        }
    }

    private void dispatchMessage(String json) {
        String script = "window.WebViewJavascriptBridge && window.WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(json) + ");";
        runScript(script);
    }

    private void runScript(String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(script, null);
        } else {
            loadUrl("javascript:" + script);
        }
    }

    /** A new page is loading: messages wait until it has its bridge. */
    void onBridgePageStarted() {
        if (pendingMessages == null) {
            pendingMessages = new ArrayList<>();
        }
    }

    /** The page has loaded: install the page-side bridge, then deliver what was queued. */
    void onBridgePageFinished() {
        runScript(BRIDGE_SCRIPT);
        List<String> queued = pendingMessages;
        pendingMessages = null;
        if (queued != null) {
            for (String json : queued) {
                dispatchMessage(json);
            }
        }
    }

    /** Handles one message the page posted (on the main thread). */
    void handleMessageFromPage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callBack = responseCallbacks.remove(responseId);
            if (callBack != null) {
                callBack.onCallBack(message.isNull("responseData") ? null : message.optString("responseData"));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        CallBackFunction responseFunction = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId == null) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    if (data != null) {
                        response.put("responseData", data);
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                queueMessage(response.toString());
            }
        };
        String handlerName = message.optString("handlerName", null);
        BridgeHandler handler = handlerName != null ? messageHandlers.get(handlerName) : null;
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            handler.handler(message.isNull("data") ? null : message.optString("data"), responseFunction);
        }
    }

    /** The object the page reaches as window.HismBridgeNative (called on the WebView's JavaScript thread). */
    private class NativeReceiver {

        @JavascriptInterface
        public void postMessage(final String json) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleMessageFromPage(json);
                }
            });
        }
    }
}

package com.nordatec.mnr.hism.mvp.ui.fragment;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the map page (assets/index.html) for the map tests, since Robolectric runs no JavaScript: it reads
 * what Java sends the page (the bridge's calls, decoded from the scripts Java evaluates) and posts the page's
 * messages where the page would, the bridge's native entry point {@code window.HismBridgeNative.postMessage}.
 * Tests using it need {@code @Config(shadows = MapPage.Recording.class)}.
 */
final class MapPage {

    /** The WebView shadow that also keeps every script evaluated, in order. */
    @Implements(WebView.class)
    public static class Recording extends ShadowWebView {
        final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    private static final String ENTRY = "_handleMessageFromNative(";

    final BridgeWebView webView;

    MapPage(BridgeWebView webView) {
        this.webView = webView;
    }

    private Recording shadow() {
        // Holds only when Recording is the shadow in use, through @Config(shadows =
        // MapPage.Recording.class); otherwise this cast throws ClassCastException.
        return (Recording) (Object) shadowOf(webView);
    }

    /** The page has finished loading: the bridge delivers what Java queued meanwhile. */
    MapPage loaded() {
        String url = shadowOf(webView).getLastLoadedUrl();
        // Started, then finished, in the order a real load reports them.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        idle();
        return this;
    }

    /** Every bridge message Java sent to the page so far. */
    List<JSONObject> messages() throws JSONException {
        List<JSONObject> result = new ArrayList<>();
        for (String script : shadow().scripts) {
            int start = script.indexOf(ENTRY);
            // Scripts that are not bridge deliveries are skipped.
            if (start < 0) {
                continue;
            }
            // The argument is a quoted string literal. Wrapping it in brackets lets JSONArray
            // unescape it: "{\"handlerName\":\"x\"}" becomes {"handlerName":"x"}.
            String quoted = script.substring(start + ENTRY.length(), script.lastIndexOf(");"));
            result.add(new JSONObject(new JSONArray("[" + quoted + "]").getString(0)));
        }
        return result;
    }

    /** Java's calls of the page handler of this name, oldest first. */
    List<JSONObject> calls(String handlerName) throws JSONException {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject message : messages()) {
            if (handlerName.equals(message.optString("handlerName"))) {
                result.add(message);
            }
        }
        return result;
    }

    /** The data of Java's last call of this page handler. */
    JSONObject last(String handlerName) throws JSONException {
        List<JSONObject> calls = calls(handlerName);
        // Fails with the handler's name instead of an index error on get.
        assertFalse("the app called no " + handlerName, calls.isEmpty());
        JSONObject call = calls.get(calls.size() - 1);
        return call;
    }

    /** Forgets what was sent so far. */
    void clear() {
        shadow().scripts.clear();
    }

    /** The page answers Java's last call of this handler (its registered handler calls responseCallback). */
    void answer(String handlerName, String responseData) throws Exception {
        JSONObject reply = new JSONObject();
        // The bridge matches a reply to Java's callback only when responseId equals that call's
        // callbackId.
        reply.put("responseId", last(handlerName).getString("callbackId"));
        reply.put("responseData", responseData);
        post(reply);
    }

    /** The page calls a Java handler: bridge.callHandler(name, data, callback). */
    void call(String handlerName, JSONObject data) throws Exception {
        JSONObject message = new JSONObject();
        message.put("handlerName", handlerName);
        message.put("data", data.toString());
        // The time stamp gives each call its own callback id.
        message.put("callbackId", "js_cb_" + System.nanoTime());
        post(message);
    }

    private void post(JSONObject message) throws Exception {
        Object nativeEntry = shadowOf(webView).getJavascriptInterface(BridgeWebView.NATIVE_INTERFACE_NAME);
        Method postMessage = nativeEntry.getClass().getMethod("postMessage", String.class);
        // The interface object's class need not be public, and invoking a public method through a
        // non-public class would fail with IllegalAccessException.
        postMessage.setAccessible(true);
        postMessage.invoke(nativeEntry, message.toString());
        // Runs the work the handler posted to the main looper before the test checks its effects.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

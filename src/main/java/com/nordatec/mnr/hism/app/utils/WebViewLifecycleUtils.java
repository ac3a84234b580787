/*
 * Forwards page lifecycle events to a WebView; each method ignores a null view.
 */
package com.nordatec.mnr.hism.app.utils;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * 随页面生命周期暂停/恢复/销毁WebView
 */
public class WebViewLifecycleUtils {

    public static void onResume(WebView webView) {
        if (webView != null) {
            webView.onResume();
            // resumeTimers and pauseTimers act on every WebView in the process, not only this one.
            webView.resumeTimers();
        }
    }

    public static void onPause(WebView webView) {
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    public static void onDestroy(WebView webView) {
        if (webView == null) {
            return;
        }
        // The view is detached from its parent and stops loading before destroy is called, so the
        // view hierarchy no longer holds a destroyed WebView.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }
}

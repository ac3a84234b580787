// Stand-in for JsBridge's WebViewClient (com.github.lzyzsd:jsbridge): tells its BridgeWebView when a page
// starts (messages are queued) and when it has finished loading (the page-side bridge is installed and the
// queued messages are delivered). See BridgeWebView for the protocol.
package com.github.lzyzsd.jsbridge;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    /**
     * The bridge needs no special URLs (messages travel through a JavaScript interface), so every URL is
     * left to the WebView.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // JsBridge's client catches its bridge message URLs here; this one lets every URL through.
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webView.onBridgePageStarted();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.onBridgePageFinished();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }
}

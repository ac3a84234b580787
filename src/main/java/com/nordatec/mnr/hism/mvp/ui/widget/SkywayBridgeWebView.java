/*
 * Wraps the JsBridge BridgeWebView so that each of its three constructors applies the same
 * settings. It appends a marker to the user agent and turns off password saving.
 */
package com.nordatec.mnr.hism.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * 调用webview的jsbridge进行通信
 */
public class SkywayBridgeWebView extends BridgeWebView {

    public SkywayBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaultSettings();
    }

    public SkywayBridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDefaultSettings();
    }

    public SkywayBridgeWebView(Context context) {
        super(context);
        initDefaultSettings();
    }

    /**
     * Runs right after the superclass constructor, so the settings apply before the host loads any
     * page.
     */
    private void initDefaultSettings() {
        WebSettings webSettings = getSettings();
        // 修改userAgent，拼接上 skyway android
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "; "
                + "skyway android");
        // 禁止保存密码
        webSettings.setSavePassword(false);
    }
}

/*
 * Binds MyWebViewActivity's web view and title bar from a view tree, then clears both fields on
 * unbind.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;

public class MyWebViewActivity_ViewBinding implements Unbinder {
    private MyWebViewActivity target;

    /**
     * Searches the activity window's decor view, so the layout must already be set when this runs.
     */
    @UiThread
    public MyWebViewActivity_ViewBinding(MyWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWebViewActivity_ViewBinding(MyWebViewActivity target, View source) {
        this.target = target;

        // Lookups are required: a missing id or a view of another type throws instead of leaving
        // the field null.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", BridgeWebView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWebViewActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.title = null;
    }
}

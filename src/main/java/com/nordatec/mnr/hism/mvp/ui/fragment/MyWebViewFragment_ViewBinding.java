/*
 * Binds MyWebViewFragment's title bar and BridgeWebView fields to the views with ids title and
 * webView, and releases them on unbind.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;

public class MyWebViewFragment_ViewBinding implements Unbinder {
  private MyWebViewFragment target;

  @UiThread
  public MyWebViewFragment_ViewBinding(MyWebViewFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    // A required lookup fails if webView is missing from the layout or is not a BridgeWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWebViewFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mWebView = null;
  }
}

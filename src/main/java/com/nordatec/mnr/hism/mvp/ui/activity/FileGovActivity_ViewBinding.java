/*
 * Fills FileGovActivity's WebView field from the wv_webview id, searching the window's decor view
 * by default. unbind sets the field back to null and may run only once.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class FileGovActivity_ViewBinding implements Unbinder {
  private FileGovActivity target;

  @UiThread
  public FileGovActivity_ViewBinding(FileGovActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileGovActivity_ViewBinding(FileGovActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is absent or is not a WebView.
    target.displayWebview = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'displayWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileGovActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayWebview = null;
  }
}

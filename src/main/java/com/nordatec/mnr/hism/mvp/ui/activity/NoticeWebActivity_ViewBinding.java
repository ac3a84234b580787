/*
 * Finds the TitleBar and the WebView in the given root and stores them in NoticeWebActivity's
 * package-visible fields. Each lookup throws if its id is missing or the view is of another class,
 * so a wrong layout fails at bind time.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;

/**
 * Binds the title bar and the web view of NoticeWebActivity; unbind clears them, and a second call
 * throws.
 */
public class NoticeWebActivity_ViewBinding implements Unbinder {
  private NoticeWebActivity target;

  @UiThread
  public NoticeWebActivity_ViewBinding(NoticeWebActivity target) {
    // Searching the decor view means the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeWebActivity_ViewBinding(NoticeWebActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    target.wvNotice = Utils.findRequiredViewAsType(source, R.id.wv_notice, "field 'wvNotice'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that any later call stops at the check above.
    this.target = null;

    target.titleBar = null;
    target.wvNotice = null;
  }
}

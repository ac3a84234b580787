/*
 * Binds a ShareToUserActivity to its title bar. The constructor finds the required view with the
 * title id under the given root, or under the window's decor view when only the activity is
 * passed, and stores it in titleBar; unbind clears that field.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;

public class ShareToUserActivity_ViewBinding implements Unbinder {
  private ShareToUserActivity target;

  @UiThread
  public ShareToUserActivity_ViewBinding(ShareToUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareToUserActivity_ViewBinding(ShareToUserActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareToUserActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}

/*
 * ButterKnife binding that finds the title view in the source view and stores it in the activity's
 * titleBar field. unbind clears that field.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;

public class LinkUserActivity_ViewBinding implements Unbinder {
  private LinkUserActivity target;

  @UiThread
  public LinkUserActivity_ViewBinding(LinkUserActivity target) {
    // Uses the activity window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkUserActivity_ViewBinding(LinkUserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.title is missing or is not a TitleBar, and names the
    // field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkUserActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}

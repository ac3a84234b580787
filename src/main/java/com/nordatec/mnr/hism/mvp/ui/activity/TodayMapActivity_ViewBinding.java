/*
 * Extends the base map binding: the base constructor binds the inherited views first, then this
 * class binds the BridgeWebView to mWwebView.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MapSuperAcityity_ViewBinding;

public class TodayMapActivity_ViewBinding extends MapSuperAcityity_ViewBinding {
  private TodayMapActivity target;

  @UiThread
  public TodayMapActivity_ViewBinding(TodayMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayMapActivity_ViewBinding(TodayMapActivity target, View source) {
    super(target, source);

    // Kept apart from the base binding's own reference so that unbind can clear this subclass's
    // field.
    this.target = target;

    target.mWwebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWwebView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    TodayMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears this subclass's field before super.unbind clears the inherited ones; a second unbind
    // throws.
    target.mWwebView = null;

    super.unbind();
  }
}

/*
 * Binds FunctionActivity's title bar and web view fields by id under the source view, which is the
 * window's decor view by default. It throws with the field description if either view is missing
 * or of another type. unbind clears both fields and throws if it is called again.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.widget.SkywayBridgeWebView;
import com.hjq.bar.TitleBar;

public class FunctionActivity_ViewBinding implements Unbinder {
  private FunctionActivity target;

  @UiThread
  public FunctionActivity_ViewBinding(FunctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionActivity_ViewBinding(FunctionActivity target, View source) {
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_func_detail_title, "field 'tbTitle'", TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_function, "field 'mWebView'", SkywayBridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.mWebView = null;
  }
}

/*
 * Finds the title bar of LZGDActivity by id, searching the window's decor view unless another
 * source view is given, and assigns it to the activity's field.
 */
package com.nordatec.mnr.hism.offline.lzgd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;

/**
 * Binds the title bar of LZGDActivity; unbind clears it, and a second call throws.
 */
public class LZGDActivity_ViewBinding implements Unbinder {
  private LZGDActivity target;

  @UiThread
  public LZGDActivity_ViewBinding(LZGDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LZGDActivity_ViewBinding(LZGDActivity target, View source) {
    this.target = target;

    // If no view of type TitleBar with that id exists, this throws an error that names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LZGDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field so a second unbind finds null.
    this.target = null;

    target.titleBar = null;
  }
}

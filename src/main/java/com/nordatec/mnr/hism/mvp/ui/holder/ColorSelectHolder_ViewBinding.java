/*
 * Connects a ColorSelectHolder to its layout by finding the single swatch view by id, and clears
 * it again on unbind.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class ColorSelectHolder_ViewBinding implements Unbinder {
  private ColorSelectHolder target;

  @UiThread
  public ColorSelectHolder_ViewBinding(ColorSelectHolder target, View source) {
    this.target = target;

    // Uses findRequiredView with no type check, since the field is a plain View. A missing id
    // still throws IllegalStateException naming the field.
    target.v_color = Utils.findRequiredView(source, R.id.v_color, "field 'v_color'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a repeated unbind throw "Bindings already cleared."
    ColorSelectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_color = null;
  }
}

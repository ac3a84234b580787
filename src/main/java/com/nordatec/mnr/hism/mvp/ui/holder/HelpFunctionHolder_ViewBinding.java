/*
 * Connects HelpFunctionHolder's function-name TextView to its layout view when a binding is
 * created, and clears that field again on unbind.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class HelpFunctionHolder_ViewBinding implements Unbinder {
  private HelpFunctionHolder target;

  @UiThread
  public HelpFunctionHolder_ViewBinding(HelpFunctionHolder target, View source) {
    this.target = target;

    target.tvFunctionName = Utils.findRequiredViewAsType(source, R.id.tv_function_name, "field 'tvFunctionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFunctionHolder target = this.target;
    // A second unbind call throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the field is cleared, so this binding holds no reference to the
    // holder after unbind.
    this.target = null;

    target.tvFunctionName = null;
  }
}

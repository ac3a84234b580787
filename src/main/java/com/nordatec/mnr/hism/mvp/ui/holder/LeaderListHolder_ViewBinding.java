/*
 * Binds and releases the single ll_add field of LeaderListHolder.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class LeaderListHolder_ViewBinding implements Unbinder {
  private LeaderListHolder target;

  @UiThread
  public LeaderListHolder_ViewBinding(LeaderListHolder target, View source) {
    this.target = target;

    // Required lookup: Butterknife throws if ll_add is absent or is not a LinearLayout.
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
  }

  /**
   * Clears target before the field, so a second call throws IllegalStateException; overrides must
   * call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    LeaderListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_add = null;
  }
}

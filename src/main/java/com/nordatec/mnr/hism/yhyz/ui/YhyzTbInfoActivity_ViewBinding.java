/*
 * Binds the single form container of the detail screen by id and clears it on unbind; the
 * one-argument constructor searches the whole window through the decor view.
 * findRequiredViewAsType throws if ll_formInfo is missing or is not a LinearLayout.
 */
package com.nordatec.mnr.hism.yhyz.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class YhyzTbInfoActivity_ViewBinding implements Unbinder {
  private YhyzTbInfoActivity target;

  @UiThread
  public YhyzTbInfoActivity_ViewBinding(YhyzTbInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YhyzTbInfoActivity_ViewBinding(YhyzTbInfoActivity target, View source) {
    this.target = target;

    target.ll_formInfo = Utils.findRequiredViewAsType(source, R.id.ll_formInfo, "field 'll_formInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YhyzTbInfoActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_formInfo = null;
  }
}

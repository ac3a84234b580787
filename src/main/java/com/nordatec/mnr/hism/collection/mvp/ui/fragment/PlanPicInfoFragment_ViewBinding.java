/*
 * Wires the fragment's llPicUp field to the ll_pic_up view of the given layout;
 * findRequiredViewAsType throws if that view is missing or of the wrong type, and unbind clears
 * the field again.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class PlanPicInfoFragment_ViewBinding implements Unbinder {
  private PlanPicInfoFragment target;

  @UiThread
  public PlanPicInfoFragment_ViewBinding(PlanPicInfoFragment target, View source) {
    this.target = target;

    target.llPicUp = Utils.findRequiredViewAsType(source, R.id.ll_pic_up, "field 'llPicUp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanPicInfoFragment target = this.target;
    // A second unbind fails because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPicUp = null;
  }
}

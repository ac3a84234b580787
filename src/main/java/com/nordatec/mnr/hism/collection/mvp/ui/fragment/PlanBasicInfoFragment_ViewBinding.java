/*
 * Connects PlanBasicInfoFragment's fields to the views in its layout and sends clicks on the
 * region view to the fragment's onClick. The constructor looks up each view by id and assigns it,
 * and unbind later clears those fields and the click listener; each instance can be unbound only
 * once.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class PlanBasicInfoFragment_ViewBinding implements Unbinder {
  private PlanBasicInfoFragment target;

  private View etAddressView;

  @UiThread
  public PlanBasicInfoFragment_ViewBinding(final PlanBasicInfoFragment target, View source) {
    this.target = target;

    View view;
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_plan_content = Utils.findRequiredViewAsType(source, R.id.et_plan_content, "field 'et_plan_content'", EditText.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    // The region view is kept in its own field because unbind must remove its listener after the
    // fragment's field is already cleared.
    view = Utils.findRequiredView(source, R.id.et_address, "field 'et_address' and method 'onClick'");
    target.et_address = Utils.castView(view, R.id.et_address, "field 'et_address'", TextView.class);
    etAddressView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens the address dialog
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_creatTime = Utils.findRequiredViewAsType(source, R.id.et_creatTime, "field 'et_creatTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanBasicInfoFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;
    target.et_plan_content = null;
    target.et_remarks = null;
    target.et_address = null;
    target.et_creatTime = null;

    // Removing the listener drops the view's reference back to the fragment through the anonymous
    // listener.
    etAddressView.setOnClickListener(null);
    etAddressView = null;
  }
}

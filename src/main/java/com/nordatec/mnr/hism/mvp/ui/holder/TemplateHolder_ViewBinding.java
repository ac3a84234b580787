/*
 * Assigns TemplateHolder's department and duty text views from the row by id and clears both on
 * unbind. The target is set to null before the fields are cleared, so a repeated unbind hits the
 * null check and throws.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class TemplateHolder_ViewBinding implements Unbinder {
  private TemplateHolder target;

  @UiThread
  public TemplateHolder_ViewBinding(TemplateHolder target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing from the row or the view is not a TextView, and
    // the message names the field.
    target.tv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tv_department'", TextView.class);
    target.tv_duty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tv_duty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_department = null;
    target.tv_duty = null;
  }
}

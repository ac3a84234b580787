/*
 * Assigns HelpEditionHolder's three TextView fields from the row view and nulls them again on
 * unbind. A repeated unbind throws.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class HelpEditionHolder_ViewBinding implements Unbinder {
  private HelpEditionHolder target;

  @UiThread
  public HelpEditionHolder_ViewBinding(HelpEditionHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a non-TextView throws IllegalStateException,
    // naming the field.
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_edition_name, "field 'mName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_edition_content, "field 'mContent'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_edition_date, "field 'mDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpEditionHolder target = this.target;
    // Guards against a second unbind, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mContent = null;
    target.mDate = null;
  }
}

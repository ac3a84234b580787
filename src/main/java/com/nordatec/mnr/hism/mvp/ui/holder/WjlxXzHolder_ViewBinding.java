/*
 * Assigns WjlxXzHolder's check box and content text view from the row by id and clears both on
 * unbind. Because the target is nulled first, calling unbind twice throws IllegalStateException.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class WjlxXzHolder_ViewBinding implements Unbinder {
  private WjlxXzHolder target;

  @UiThread
  public WjlxXzHolder_ViewBinding(WjlxXzHolder target, View source) {
    this.target = target;

    // The id name differs from the field name, and the error text names the field, checkBox, not
    // the id.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'checkBox'", CheckBox.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WjlxXzHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.tv_content = null;
  }
}

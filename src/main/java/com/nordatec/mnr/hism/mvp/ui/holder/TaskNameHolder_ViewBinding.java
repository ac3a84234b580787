/*
 * Assigns TaskNameHolder's name view from the row by id, and clears it on unbind. Because the
 * holder reference is nulled first, a second unbind throws IllegalStateException.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class TaskNameHolder_ViewBinding implements Unbinder {
  private TaskNameHolder target;

  @UiThread
  public TaskNameHolder_ViewBinding(TaskNameHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from the row or the view is not a TextView, and the message
    // names the field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskNameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}

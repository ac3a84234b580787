/*
 * Wires a LowerRecordHolder's three TextView fields to their views inside a given item view, and
 * later clears them. The constructor looks up each view by id through ButterKnife's Utils, which
 * fails if a view is missing or of another type. unbind nulls the fields and may run only once.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class LowerRecordHolder_ViewBinding implements Unbinder {
  private LowerRecordHolder target;

  @UiThread
  public LowerRecordHolder_ViewBinding(LowerRecordHolder target, View source) {
    this.target = target;

    target.tv_xfr = Utils.findRequiredViewAsType(source, R.id.tv_xfr, "field 'tv_xfr'", TextView.class);
    target.tv_jsr = Utils.findRequiredViewAsType(source, R.id.tv_jsr, "field 'tv_jsr'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LowerRecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xfr = null;
    target.tv_jsr = null;
    target.tv_time = null;
  }
}

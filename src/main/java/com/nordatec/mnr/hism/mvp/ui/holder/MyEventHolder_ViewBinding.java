/*
 * Connects the @BindView fields of MyEventHolder to views inside a row, and clears them again. The
 * constructor looks up each view by id under source, casts it to the declared type and stores it
 * on the target. unbind nulls those same fields and drops the target, so each binding instance can
 * be unbound only once.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class MyEventHolder_ViewBinding implements Unbinder {
  private MyEventHolder target;

  /**
   * Each id must be present under source with a matching type. Butter Knife's
   * findRequiredViewAsType throws when a view is missing or has the wrong type, and the quoted
   * field name goes into that error.
   */
  @UiThread
  public MyEventHolder_ViewBinding(MyEventHolder target, View source) {
    this.target = target;

    target.tv_map_spot_num = Utils.findRequiredViewAsType(source, R.id.tv_map_spot_num, "field 'tv_map_spot_num'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    target.tv_record = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tv_record'", TextView.class);
    target.tv_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    target.tv_event = Utils.findRequiredViewAsType(source, R.id.tv_event, "field 'tv_event'", TextView.class);
    target.tv_withdraw_state = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_state, "field 'tv_withdraw_state'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the object is marked unbound even if a later
    // step fails.
    this.target = null;

    target.tv_map_spot_num = null;
    target.tv_address = null;
    target.tv_state = null;
    target.tv_location = null;
    target.tv_report = null;
    target.ll_add = null;
    target.tv_record = null;
    target.tv_withdraw = null;
    target.tv_event = null;
    target.tv_withdraw_state = null;
    target.tv_hint = null;
  }
}

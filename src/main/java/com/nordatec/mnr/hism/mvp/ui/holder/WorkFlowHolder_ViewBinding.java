/*
 * Connects WorkFlowHolder's eleven view fields to views found by id in the row, and on unbind sets
 * each of them back to null. The holder reference is cleared before the fields, so a second unbind
 * finds it null and throws IllegalStateException.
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

public class WorkFlowHolder_ViewBinding implements Unbinder {
  private WorkFlowHolder target;

  @UiThread
  public WorkFlowHolder_ViewBinding(WorkFlowHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field, so the row layout must contain all eleven ids. ll_add must be a LinearLayout and
    // the other ten must be TextViews.
    target.tv_map_spot_num = Utils.findRequiredViewAsType(source, R.id.tv_map_spot_num, "field 'tv_map_spot_num'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    target.tv_record = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tv_record'", TextView.class);
    target.tv_event = Utils.findRequiredViewAsType(source, R.id.tv_event, "field 'tv_event'", TextView.class);
    target.tv_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_xfxq = Utils.findRequiredViewAsType(source, R.id.tv_xfxq, "field 'tv_xfxq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFlowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the holder's view fields are null, so setData must not run on that holder again.
    this.target = null;

    target.tv_map_spot_num = null;
    target.tv_address = null;
    target.tv_state = null;
    target.tv_location = null;
    target.tv_report = null;
    target.ll_add = null;
    target.tv_record = null;
    target.tv_event = null;
    target.tv_withdraw = null;
    target.tv_hint = null;
    target.tv_xfxq = null;
  }
}

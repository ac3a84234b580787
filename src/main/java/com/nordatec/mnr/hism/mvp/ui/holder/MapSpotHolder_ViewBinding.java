/*
 * Connects a MapSpotHolder's annotated fields to views in an item layout and releases them again.
 * The constructor assigns each of the eleven fields by looking up its id in the source view with
 * ButterKnife's Utils. That lookup throws if a view is absent or not of the expected type, and
 * names the field in the message. unbind sets the same fields to null so the holder no longer
 * refers to the views.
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

public class MapSpotHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which marks the bindings as cleared.
   */
  private MapSpotHolder target;

  @UiThread
  public MapSpotHolder_ViewBinding(MapSpotHolder target, View source) {
    this.target = target;

    // The ids and types must match the layout; ll_add is the only LinearLayout, and the others are
    // TextViews.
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
    MapSpotHolder target = this.target;
    // A second unbind finds no target and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

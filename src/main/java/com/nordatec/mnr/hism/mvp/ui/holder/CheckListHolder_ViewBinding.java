/*
 * Connects a CheckListHolder to its row layout. The constructor finds each view by id in the
 * source view and stores it in the holder's fields, and unbind later clears them.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

/**
 * One instance serves one holder, and it must be unbound at most once.
 */
public class CheckListHolder_ViewBinding implements Unbinder {
  private CheckListHolder target;

  @UiThread
  public CheckListHolder_ViewBinding(CheckListHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view is not the expected type, naming the field in the message.
    target.tv_mapSpotNum = Utils.findRequiredViewAsType(source, R.id.tv_map_spot_num, "field 'tv_mapSpotNum'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_state1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tv_state1'", TextView.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields are cleared, so a second unbind throws "Bindings already
    // cleared." instead of running twice.
    CheckListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tv_mapSpotNum = null;
    target.tv_name = null;
    target.tv_people = null;
    target.tv_state = null;
    target.tv_state1 = null;
    target.iv_location = null;
  }
}

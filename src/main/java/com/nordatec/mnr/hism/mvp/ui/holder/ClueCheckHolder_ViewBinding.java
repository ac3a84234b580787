/*
 * Connects a ClueCheckHolder to its layout. The constructor finds five TextViews and the location
 * ImageView by id and stores them in the holder; unbind clears them.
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
 * Holds the target only until unbind.
 */
public class ClueCheckHolder_ViewBinding implements Unbinder {
  private ClueCheckHolder target;

  @UiThread
  public ClueCheckHolder_ViewBinding(ClueCheckHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if any id is missing from the row layout or
    // has the wrong view type.
    target.tv_tbbh = Utils.findRequiredViewAsType(source, R.id.tv_tbbh, "field 'tv_tbbh'", TextView.class);
    target.tv_district = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tv_district'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_sfhc = Utils.findRequiredViewAsType(source, R.id.tv_sfhc, "field 'tv_sfhc'", TextView.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken and nulled first, so calling unbind a second time throws instead of
    // clearing fields twice.
    ClueCheckHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.tv_tbbh = null;
    target.tv_district = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_sfhc = null;
    target.iv_location = null;
  }
}

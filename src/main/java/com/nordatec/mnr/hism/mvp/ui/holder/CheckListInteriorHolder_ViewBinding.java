/*
 * Connects a CheckListInteriorHolder to its layout. The constructor looks up six views by id,
 * including two BeveLabelView widgets, and assigns them to the holder; unbind releases them.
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
import com.nordatec.mnr.hism.mvp.ui.widget.BeveLabelView;

/**
 * Holds the target only between construction and unbind.
 */
public class CheckListInteriorHolder_ViewBinding implements Unbinder {
  private CheckListInteriorHolder target;

  @UiThread
  public CheckListInteriorHolder_ViewBinding(CheckListInteriorHolder target, View source) {
    this.target = target;

    // Each lookup fails with IllegalStateException if the id is absent or the view is not the
    // declared class. Both label views must therefore be BeveLabelView in the layout.
    target.tv_tbbh = Utils.findRequiredViewAsType(source, R.id.tv_tbbh, "field 'tv_tbbh'", TextView.class);
    target.tv_sssx = Utils.findRequiredViewAsType(source, R.id.tv_sssx, "field 'tv_sssx'", TextView.class);
    target.tv_ssxz = Utils.findRequiredViewAsType(source, R.id.tv_ssxz, "field 'tv_ssxz'", TextView.class);
    target.blvCheckTrue = Utils.findRequiredViewAsType(source, R.id.blvCheckTrue, "field 'blvCheckTrue'", BeveLabelView.class);
    target.blvCheckFalse = Utils.findRequiredViewAsType(source, R.id.blvCheckFalse, "field 'blvCheckFalse'", BeveLabelView.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check makes a repeated unbind fail fast. target is cleared before the fields, so
    // that failure happens at once.
    CheckListInteriorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer references its views, and calling its setData would throw
    // NullPointerException.
    target.tv_tbbh = null;
    target.tv_sssx = null;
    target.tv_ssxz = null;
    target.blvCheckTrue = null;
    target.blvCheckFalse = null;
    target.iv_location = null;
  }
}

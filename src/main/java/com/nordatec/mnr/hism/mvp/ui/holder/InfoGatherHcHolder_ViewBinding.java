/*
 * Attaches the ten view fields of InfoGatherHcHolder to the views in a row and detaches them
 * again: the constructor looks up each view by id, and unbind clears them, once only.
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

public class InfoGatherHcHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private InfoGatherHcHolder target;

  @UiThread
  public InfoGatherHcHolder_ViewBinding(InfoGatherHcHolder target, View source) {
    this.target = target;

    // Each lookup requires a view under the id with the named type; otherwise Butterknife throws
    // an exception whose message uses the quoted field description.
    target.tv_tbbh = Utils.findRequiredViewAsType(source, R.id.tv_tbbh, "field 'tv_tbbh'", TextView.class);
    target.tv_sssx = Utils.findRequiredViewAsType(source, R.id.tv_sssx, "field 'tv_sssx'", TextView.class);
    target.tv_ssxz = Utils.findRequiredViewAsType(source, R.id.tv_ssxz, "field 'tv_ssxz'", TextView.class);
    target.CJLX = Utils.findRequiredViewAsType(source, R.id.CJLX, "field 'CJLX'", TextView.class);
    target.THZT = Utils.findRequiredViewAsType(source, R.id.THZT, "field 'THZT'", TextView.class);
    // The field tvShow is bound to the id tv_CKTHYJ, not to an id of the same name.
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_CKTHYJ, "field 'tvShow'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvUpdateGeometry = Utils.findRequiredViewAsType(source, R.id.tv_update_geometry, "field 'tvUpdateGeometry'", TextView.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.labelView, "field 'labelView'", BeveLabelView.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
  }

  /**
   * Clears the stored target before the fields, so a repeat call fails with IllegalStateException;
   * subclasses that override must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    InfoGatherHcHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tbbh = null;
    target.tv_sssx = null;
    target.tv_ssxz = null;
    target.CJLX = null;
    target.THZT = null;
    target.tvShow = null;
    target.tvDelete = null;
    target.tvUpdateGeometry = null;
    target.labelView = null;
    target.iv_location = null;
  }
}

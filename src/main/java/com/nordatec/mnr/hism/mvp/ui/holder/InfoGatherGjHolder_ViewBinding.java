/*
 * Connects InfoGatherGjHolder's seven annotated view fields to the children of a given source
 * view, and nulls them again on unbind. A binding is used once: created, and later unbound a
 * single time.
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

public class InfoGatherGjHolder_ViewBinding implements Unbinder {
  private InfoGatherGjHolder target;

  /**
   * Each lookup throws, naming the field, when its id is missing from source or the view found is
   * not of the given class.
   */
  @UiThread
  public InfoGatherGjHolder_ViewBinding(InfoGatherGjHolder target, View source) {
    this.target = target;

    target.tv_tbbh = Utils.findRequiredViewAsType(source, R.id.tv_tbbh, "field 'tv_tbbh'", TextView.class);
    target.tv_sssx = Utils.findRequiredViewAsType(source, R.id.tv_sssx, "field 'tv_sssx'", TextView.class);
    target.tv_ssxz = Utils.findRequiredViewAsType(source, R.id.tv_ssxz, "field 'tv_ssxz'", TextView.class);
    target.tv_mj = Utils.findRequiredViewAsType(source, R.id.tv_mj, "field 'tv_mj'", TextView.class);
    target.tv_jsnf = Utils.findRequiredViewAsType(source, R.id.tv_jsnf, "field 'tv_jsnf'", TextView.class);
    // The status label is looked up as the app's BeveLabelView widget, so the layout must use that
    // class for this id.
    target.statuLabel = Utils.findRequiredViewAsType(source, R.id.statuLabel, "field 'statuLabel'", BeveLabelView.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoGatherGjHolder target = this.target;
    // Unbinding a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null here, so the holder keeps no view
    // references after unbind.
    target.tv_tbbh = null;
    target.tv_sssx = null;
    target.tv_ssxz = null;
    target.tv_mj = null;
    target.tv_jsnf = null;
    target.statuLabel = null;
    target.iv_location = null;
  }
}

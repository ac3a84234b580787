/*
 * Binds the eight view fields of SelectSpatialReferenceActivity from a root view, looking up each
 * id and casting it to the field's type. findRequiredViewAsType throws when an id is missing or
 * has a different type. The single-argument constructor binds against the activity window's decor
 * view. unbind releases the activity and nulls every bound field so the views are no longer held
 * afterwards. It is allowed once; a second call throws IllegalStateException.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;

public class SelectSpatialReferenceActivity_ViewBinding implements Unbinder {
  private SelectSpatialReferenceActivity target;

  @UiThread
  public SelectSpatialReferenceActivity_ViewBinding(SelectSpatialReferenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSpatialReferenceActivity_ViewBinding(SelectSpatialReferenceActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_sel_sp_title, "field 'titleBar'", TitleBar.class);
    target.et_coordinate_system = Utils.findRequiredViewAsType(source, R.id.et_coordinate_system, "field 'et_coordinate_system'", TextView.class);
    target.tip_content = Utils.findRequiredViewAsType(source, R.id.tip_content, "field 'tip_content'", LinearLayout.class);
    target.xh_tip = Utils.findRequiredViewAsType(source, R.id.xh_tip, "field 'xh_tip'", TextView.class);
    target.lon_tip = Utils.findRequiredViewAsType(source, R.id.lon_tip, "field 'lon_tip'", TextView.class);
    target.lat_tip = Utils.findRequiredViewAsType(source, R.id.lat_tip, "field 'lat_tip'", TextView.class);
    target.bz_tip = Utils.findRequiredViewAsType(source, R.id.bz_tip, "field 'bz_tip'", TextView.class);
    target.tip_words = Utils.findRequiredViewAsType(source, R.id.tip_words, "field 'tip_words'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSpatialReferenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above instead of nulling the
    // fields again.
    this.target = null;

    target.titleBar = null;
    target.et_coordinate_system = null;
    target.tip_content = null;
    target.xh_tip = null;
    target.lon_tip = null;
    target.lat_tip = null;
    target.bz_tip = null;
    target.tip_words = null;
  }
}

/*
 * Fills GeoImportHolder's @BindView fields from the row view and later clears them. The
 * constructor resolves each id as a required view of the stated type. unbind drops the target and
 * nulls every field, and it may be called only once.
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

public class GeoImportHolder_ViewBinding implements Unbinder {
  private GeoImportHolder target;

  @UiThread
  public GeoImportHolder_ViewBinding(GeoImportHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type. The quoted field name is used in that message.
    target.tv_import_file_name = Utils.findRequiredViewAsType(source, R.id.tv_import_file_name, "field 'tv_import_file_name'", TextView.class);
    target.tv_import_file_geo_string = Utils.findRequiredViewAsType(source, R.id.tv_import_file_geo_string, "field 'tv_import_file_geo_string'", TextView.class);
    target.tv_import_data = Utils.findRequiredViewAsType(source, R.id.tv_import_data, "field 'tv_import_data'", TextView.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_geo_import_location, "field 'iv_location'", ImageView.class);
    target.iv_geo_type = Utils.findRequiredViewAsType(source, R.id.iv_geo_import_geo_type, "field 'iv_geo_type'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeoImportHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.tv_import_file_name = null;
    target.tv_import_file_geo_string = null;
    target.tv_import_data = null;
    target.iv_location = null;
    target.iv_geo_type = null;
  }
}

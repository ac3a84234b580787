/*
 * ButterKnife binding for GeoImportListActivity: finds the list's RecyclerView under the
 * activity's decor view and stores it in the activity's field, and unbind later clears that field.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class GeoImportListActivity_ViewBinding implements Unbinder {
  private GeoImportListActivity target;

  @UiThread
  public GeoImportListActivity_ViewBinding(GeoImportListActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeoImportListActivity_ViewBinding(GeoImportListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView, so a layout mismatch fails at
    // bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_geo_import_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeoImportListActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

/*
 * Fills FileImportListActivity's four button fields from their ids, searching the window's decor
 * view by default. unbind sets all four back to null and may run only once.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class FileImportListActivity_ViewBinding implements Unbinder {
  private FileImportListActivity target;

  @UiThread
  public FileImportListActivity_ViewBinding(FileImportListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileImportListActivity_ViewBinding(FileImportListActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if its id is absent or is not a Button.
    target.btn_QQ = Utils.findRequiredViewAsType(source, R.id.btn_QQ, "field 'btn_QQ'", Button.class);
    target.btn_MM = Utils.findRequiredViewAsType(source, R.id.btn_MM, "field 'btn_MM'", Button.class);
    target.btn_loca = Utils.findRequiredViewAsType(source, R.id.btn_loca, "field 'btn_loca'", Button.class);
    target.btn_MMsard = Utils.findRequiredViewAsType(source, R.id.btn_MMsard, "field 'btn_MMsard'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileImportListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind throw.
    this.target = null;

    target.btn_QQ = null;
    target.btn_MM = null;
    target.btn_loca = null;
    target.btn_MMsard = null;
  }
}

/*
 * Fills FarmSelectActivity's title bar and recycler view fields by id. By default it searches from
 * the window's decor view. unbind sets both fields back to null and may run only once.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;

public class FarmSelectActivity_ViewBinding implements Unbinder {
  private FarmSelectActivity target;

  @UiThread
  public FarmSelectActivity_ViewBinding(FarmSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmSelectActivity_ViewBinding(FarmSelectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or has another type, and the quoted field
    // name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmSelectActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}

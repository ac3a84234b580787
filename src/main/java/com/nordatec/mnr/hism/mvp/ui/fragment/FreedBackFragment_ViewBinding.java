/*
 * Binds FreedBackFragment's RecyclerView field from the inflated layout by id and nulls it on
 * unbind, which throws IllegalStateException if called a second time.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class FreedBackFragment_ViewBinding implements Unbinder {
  private FreedBackFragment target;

  @UiThread
  public FreedBackFragment_ViewBinding(FreedBackFragment target, View source) {
    this.target = target;

    // Fails at once if the layout has no view with this id or the view is not a RecyclerView.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreedBackFragment target = this.target;
    // Clearing target marks the binding as released, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}

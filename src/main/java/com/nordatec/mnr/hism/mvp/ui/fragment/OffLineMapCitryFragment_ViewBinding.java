/*
 * Binds OffLineMapCitryFragment's RecyclerView field to the recyclerView id in its layout and
 * clears it on unbind.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class OffLineMapCitryFragment_ViewBinding implements Unbinder {
  private OffLineMapCitryFragment target;

  @UiThread
  public OffLineMapCitryFragment_ViewBinding(OffLineMapCitryFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks recyclerView or it is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffLineMapCitryFragment target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

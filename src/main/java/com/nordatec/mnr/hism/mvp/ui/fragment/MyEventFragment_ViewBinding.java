/*
 * Assigns the RecyclerView found in source to MyEventFragment's field and clears it again in
 * unbind.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class MyEventFragment_ViewBinding implements Unbinder {
  private MyEventFragment target;

  @UiThread
  public MyEventFragment_ViewBinding(MyEventFragment target, View source) {
    this.target = target;

    // This lookup is required, so the layout must contain recyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEventFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

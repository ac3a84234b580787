/*
 * ButterKnife binding that finds the SwipeMenuRecyclerView in the inflated layout and assigns it
 * to the fragment's mRecyclerView, then clears that field when unbind is called.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class OffLineMapDownloadFragment_ViewBinding implements Unbinder {
  private OffLineMapDownloadFragment target;

  @UiThread
  public OffLineMapDownloadFragment_ViewBinding(OffLineMapDownloadFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffLineMapDownloadFragment target = this.target;
    // Because target is set to null on the first call, calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

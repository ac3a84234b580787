/*
 * Looks up PlottingListFragment's recycler view and export button by id in an inflated view and
 * assigns them to its fields; unbind clears both. findRequiredViewAsType fails if either view is
 * missing or of another type.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PlottingListFragment_ViewBinding implements Unbinder {
  private PlottingListFragment target;

  @UiThread
  public PlottingListFragment_ViewBinding(PlottingListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlottingListFragment target = this.target;
    // A second unbind throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btn_share = null;
  }
}

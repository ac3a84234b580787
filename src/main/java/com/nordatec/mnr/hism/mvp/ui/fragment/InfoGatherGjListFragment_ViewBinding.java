/*
 * Attaches the fragment's RecyclerView and count TextView from the inflated view on construction.
 * On unbind it nulls both, so the fragment stops holding those views.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class InfoGatherGjListFragment_ViewBinding implements Unbinder {
  private InfoGatherGjListFragment target;

  @UiThread
  public InfoGatherGjListFragment_ViewBinding(InfoGatherGjListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has a different type. The
    // layout must therefore contain both recyclerView and tv_probably.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvProbably = Utils.findRequiredViewAsType(source, R.id.tv_probably, "field 'tvProbably'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoGatherGjListFragment target = this.target;
    // target is nulled before the fields, so any later unbind fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvProbably = null;
  }
}

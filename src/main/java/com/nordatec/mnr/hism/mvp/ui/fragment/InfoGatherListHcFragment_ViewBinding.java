/*
 * Looks up the fragment's RecyclerView and summary TextView in the inflated layout, assigns them
 * to its fields, and sets those fields back to null on unbind.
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

public class InfoGatherListHcFragment_ViewBinding implements Unbinder {
  private InfoGatherListHcFragment target;

  @UiThread
  public InfoGatherListHcFragment_ViewBinding(InfoGatherListHcFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has the wrong view type, and the error
    // names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvProbably = Utils.findRequiredViewAsType(source, R.id.tv_probably, "field 'tvProbably'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoGatherListHcFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvProbably = null;
  }
}

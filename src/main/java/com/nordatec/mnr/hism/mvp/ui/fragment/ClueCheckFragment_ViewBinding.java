/*
 * Connects ClueCheckFragment to its layout: the constructor finds the RecyclerView and the count
 * TextView in the given root view and stores them in the fragment's fields. unbind later clears
 * both fields and drops this object's reference to the fragment.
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

public class ClueCheckFragment_ViewBinding implements Unbinder {
  private ClueCheckFragment target;

  @UiThread
  public ClueCheckFragment_ViewBinding(ClueCheckFragment target, View source) {
    this.target = target;

    // Throws if either view is missing or has the wrong type; the quoted field name is used in
    // that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvProbably = Utils.findRequiredViewAsType(source, R.id.tv_probably, "field 'tvProbably'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClueCheckFragment target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvProbably = null;
  }
}

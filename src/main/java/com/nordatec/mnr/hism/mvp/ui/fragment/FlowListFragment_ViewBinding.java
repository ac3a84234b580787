/*
 * Binds FlowListFragment's recycler view and count label from the given layout by id, failing if
 * either view is missing or has the wrong type. unbind nulls both fields on the fragment again. It
 * must follow the constructor once, because a repeated call finds target null and throws.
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

public class FlowListFragment_ViewBinding implements Unbinder {
  private FlowListFragment target;

  @UiThread
  public FlowListFragment_ViewBinding(FlowListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_probably = Utils.findRequiredViewAsType(source, R.id.tv_probably, "field 'tv_probably'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_probably = null;
  }
}

/*
 * Looks up the fragment's recycler view and swipe layout in the inflated view and assigns them to
 * its fields. Unbinding sets those fields back to null, so code that runs later must check them
 * for null.
 */
package com.nordatec.mnr.hism.offline.lzgd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class OfflineLZGDFragment_ViewBinding implements Unbinder {
  private OfflineLZGDFragment target;

  @UiThread
  public OfflineLZGDFragment_ViewBinding(OfflineLZGDFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineLZGDFragment target = this.target;
    // A second unbind call throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

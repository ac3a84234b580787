/*
 * Binds the views of a LocalLayerTreeFragment layout onto that fragment's fields on construction
 * and clears them again in unbind. The stored target reference doubles as a one-shot flag, so
 * unbind can succeed only once per binding.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class LocalLayerTreeFragment_ViewBinding implements Unbinder {
  private LocalLayerTreeFragment target;

  @UiThread
  public LocalLayerTreeFragment_ViewBinding(LocalLayerTreeFragment target, View source) {
    this.target = target;

    target.mLocalListViewTree = Utils.findRequiredViewAsType(source, R.id.mLocalListViewTree, "field 'mLocalListViewTree'", RecyclerView.class);
    target.btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalLayerTreeFragment target = this.target;
    // A second unbind finds the target already nulled and fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocalListViewTree = null;
    target.btn_share = null;
  }
}

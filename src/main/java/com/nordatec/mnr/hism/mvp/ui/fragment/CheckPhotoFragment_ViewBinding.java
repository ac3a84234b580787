/*
 * Connects CheckPhotoFragment to its layout: the constructor finds the recyclerView in the given
 * root view and stores it in the fragment's field. unbind later clears both that field and this
 * object's reference to the fragment.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class CheckPhotoFragment_ViewBinding implements Unbinder {
  private CheckPhotoFragment target;

  @UiThread
  public CheckPhotoFragment_ViewBinding(CheckPhotoFragment target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not a RecyclerView; the quoted field name
    // appears in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPhotoFragment target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

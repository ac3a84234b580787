/*
 * Binds the list and the tv_probably text of CollectionListFragment from the fragment's own view.
 * Unlike the activity bindings there is no decor-view constructor, so the caller must pass source.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class CollectionListFragment_ViewBinding implements Unbinder {
  private CollectionListFragment target;

  @UiThread
  public CollectionListFragment_ViewBinding(CollectionListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_datamanager, "field 'mRecyclerView'", RecyclerView.class);
    target.tvProbably = Utils.findRequiredViewAsType(source, R.id.tv_probably, "field 'tvProbably'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.mRecyclerView = null;
    target.tvProbably = null;
  }
}

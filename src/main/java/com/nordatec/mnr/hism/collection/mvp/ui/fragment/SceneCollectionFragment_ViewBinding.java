/*
 * Butter Knife binding for SceneCollectionFragment: it assigns the single RecyclerView, found by
 * id in the source view, to mRecyclerView, and unbind clears it again.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class SceneCollectionFragment_ViewBinding implements Unbinder {
  private SceneCollectionFragment target;

  @UiThread
  public SceneCollectionFragment_ViewBinding(SceneCollectionFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_scene_collection, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneCollectionFragment target = this.target;
    // A second unbind throws, because the first one nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

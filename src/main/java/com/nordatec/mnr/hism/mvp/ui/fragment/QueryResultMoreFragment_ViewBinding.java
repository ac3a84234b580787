/*
 * Binds the fragment's card container to the recyclerView id in the inflated view and clears it
 * again on unbind. unbind works only once: after the first call target is null, and a second call
 * throws IllegalStateException.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class QueryResultMoreFragment_ViewBinding implements Unbinder {
  private QueryResultMoreFragment target;

  @UiThread
  public QueryResultMoreFragment_ViewBinding(QueryResultMoreFragment target, View source) {
    this.target = target;

    // Butterknife throws here if the id is missing from the view or the view is not a
    // LinearLayout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryResultMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so the binding keeps no reference to the fragment
    // afterwards.
    this.target = null;

    target.mRecyclerView = null;
  }
}

/*
 * Fills YhyzListFragment's mRecyclerView and tvProbably from the given root view with required,
 * type-checked lookups. unbind sets both to null, and a second unbind throws because target is
 * cleared on the first.
 */
package com.nordatec.mnr.hism.yhyz.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class YhyzListFragment_ViewBinding implements Unbinder {
  private YhyzListFragment target;

  @UiThread
  public YhyzListFragment_ViewBinding(YhyzListFragment target, View source) {
    this.target = target;

    // Fails right away if source lacks either id or has a view of another type there.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_datamanager, "field 'mRecyclerView'", RecyclerView.class);
    target.tvProbably = Utils.findRequiredViewAsType(source, R.id.tv_probably, "field 'tvProbably'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YhyzListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvProbably = null;
  }
}

/*
 * Connects PlanManagerFragment's fields to the list, count text, type layout and type text views,
 * and sends clicks on the type layout to the fragment's onClick. unbind clears those fields and
 * the listener once, and throws if it is called again.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class PlanManagerFragment_ViewBinding implements Unbinder {
  private PlanManagerFragment target;

  private View rlTypeView;

  @UiThread
  public PlanManagerFragment_ViewBinding(final PlanManagerFragment target, View source) {
    this.target = target;

    View view;
    target.rvDataManager = Utils.findRequiredViewAsType(source, R.id.rv_datamanager, "field 'rvDataManager'", RecyclerView.class);
    target.tvProbably = Utils.findRequiredViewAsType(source, R.id.tv_probably, "field 'tvProbably'", TextView.class);
    // Looked up as a plain View first so the same reference can carry the click listener and be
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onClick'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanManagerFragment target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDataManager = null;
    target.tvProbably = null;
    target.rlType = null;
    target.tvType = null;

    // The listener holds the fragment through the anonymous class, so removing it releases that
    // reference.
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
  }
}

/*
 * Connects CollectionManagerFragment's annotated fields to views found by id in the inflated
 * layout, and routes clicks on the rl_type container to the fragment's onClick. unbind undoes
 * both, nulling the fields and removing the listener, and may be called only once.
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

public class CollectionManagerFragment_ViewBinding implements Unbinder {
  private CollectionManagerFragment target;

  /**
   * Kept so that unbind can remove the click listener set here.
   */
  private View rlTypeView;

  @UiThread
  public CollectionManagerFragment_ViewBinding(final CollectionManagerFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type; the message names the field.
    target.rvDataManager = Utils.findRequiredViewAsType(source, R.id.rv_datamanager, "field 'rvDataManager'", RecyclerView.class);
    target.tvProbably = Utils.findRequiredViewAsType(source, R.id.tv_probably, "field 'tvProbably'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onClick'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    rlTypeView = view;
    // A debounced listener that passes the clicked view to the fragment.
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
    CollectionManagerFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDataManager = null;
    target.tvProbably = null;
    target.rlType = null;
    target.tvType = null;

    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
  }
}

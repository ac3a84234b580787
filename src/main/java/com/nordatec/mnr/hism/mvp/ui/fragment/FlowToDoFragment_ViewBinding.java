/*
 * Binds FlowToDoFragment's views from the inflated layout by id and sends clicks on the task name
 * and query views to its click method. The constructor fails if a required view is absent. It
 * keeps the two clickable views so unbind can detach their listeners. unbind nulls every bound
 * field and may run once; a second call throws IllegalStateException.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class FlowToDoFragment_ViewBinding implements Unbinder {
  private FlowToDoFragment target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View etTaskNameView;

  private View tvQueryView;

  @UiThread
  public FlowToDoFragment_ViewBinding(final FlowToDoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_taskName, "field 'et_taskName' and method 'click'");
    target.et_taskName = Utils.castView(view, R.id.et_taskName, "field 'et_taskName'", TextView.class);
    etTaskNameView = view;
    // The debouncing listener ignores a second click arriving in quick succession before passing
    // the view to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_keyWord = Utils.findRequiredViewAsType(source, R.id.et_keyWord, "field 'et_keyWord'", EditText.class);
    target.tv_probably = Utils.findRequiredViewAsType(source, R.id.tv_probably, "field 'tv_probably'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tv_query' and method 'click'");
    target.tv_query = Utils.castView(view, R.id.tv_query, "field 'tv_query'", TextView.class);
    tvQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowToDoFragment target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.et_taskName = null;
    target.et_keyWord = null;
    target.tv_probably = null;
    target.tv_query = null;

    // Removing the listeners stops the views from calling back into a fragment whose fields are
    // now null.
    etTaskNameView.setOnClickListener(null);
    etTaskNameView = null;
    tvQueryView.setOnClickListener(null);
    tvQueryView = null;
  }
}

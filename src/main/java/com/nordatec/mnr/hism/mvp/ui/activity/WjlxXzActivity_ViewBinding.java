/*
 * Assigns the RecyclerView found by R.id.recyclerView to mRecyclerView and sends debounced
 * btn_report clicks to onClick. unbind nulls the field and removes the listener, and a second
 * unbind throws IllegalStateException.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class WjlxXzActivity_ViewBinding implements Unbinder {
  private WjlxXzActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity has no field for the button.
   */
  private View viewBtnReport;

  @UiThread
  public WjlxXzActivity_ViewBinding(WjlxXzActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WjlxXzActivity_ViewBinding(final WjlxXzActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Found as a plain View because it is used only as a click source.
    view = Utils.findRequiredView(source, R.id.btn_report, "method 'onClick'");
    viewBtnReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WjlxXzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail on the null check instead of acting
    // twice.
    this.target = null;

    target.mRecyclerView = null;

    viewBtnReport.setOnClickListener(null);
    viewBtnReport = null;
  }
}

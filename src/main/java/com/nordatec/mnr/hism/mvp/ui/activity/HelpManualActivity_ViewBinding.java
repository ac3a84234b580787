/*
 * ButterKnife binding for HelpManualActivity: assigns the list, reader frame and help text view
 * from the decor view and routes taps on the text view to onClick. unbind nulls those fields and
 * removes the click listener.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class HelpManualActivity_ViewBinding implements Unbinder {
  private HelpManualActivity target;

  /**
   * Kept so unbind can detach the listener after the target field is cleared.
   */
  private View tvHelpView;

  @UiThread
  public HelpManualActivity_ViewBinding(HelpManualActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpManualActivity_ViewBinding(HelpManualActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.readLayout = Utils.findRequiredViewAsType(source, R.id.readLayout, "field 'readLayout'", FrameLayout.class);
    // The message names both the field and the onClick method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tv_help' and method 'onClick'");
    target.tv_help = Utils.castView(view, R.id.tv_help, "field 'tv_help'", TextView.class);
    tvHelpView = view;
    // The debouncing listener drops repeated taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // Uses the constructor's target argument, not the field that unbind sets to null.
          target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpManualActivity target = this.target;
    // A second unbind fails here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.readLayout = null;
    target.tv_help = null;

    // Removing the listener stops taps from reaching the activity after unbinding.
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
  }
}

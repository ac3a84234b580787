/*
 * Looks up the MesssageFragment views that its annotations name, assigns them to the fragment's
 * fields, and routes clicks on five of those views to click(View). unbind later nulls the fields
 * and detaches the listeners. It may run only once per binding, because a second call throws.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class MesssageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it and uses null to detect a repeated call.
   */
  private MesssageFragment target;

  /**
   * Each of these fields keeps one clickable view so that unbind can remove its listener,
   * including tv_clean, which has no field in the fragment.
   */
  private View view2131297630;

  private View view2131297381;

  private View view2131297626;

  private View view2131297095;

  private View view2131297403;

  /**
   * The required lookups fail when the id is absent from source, so the layout must contain every
   * view listed here.
   */
  @UiThread
  public MesssageFragment_ViewBinding(final MesssageFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tv_remove' and method 'click'");
    target.tv_remove = Utils.castView(view, R.id.tv_remove, "field 'tv_remove'", TextView.class);
    view2131297630 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so fast repeated
    // taps do not reach click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_read, "field 'tv_all_read' and method 'click'");
    target.tv_all_read = Utils.castView(view, R.id.tv_all_read, "field 'tv_all_read'", TextView.class);
    view2131297381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read, "field 'tv_read' and method 'click'");
    target.tv_read = Utils.castView(view, R.id.tv_read, "field 'tv_read'", TextView.class);
    view2131297626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rl_all' and method 'click'");
    target.rl_all = Utils.castView(view, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    view2131297095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_all_select = Utils.findRequiredViewAsType(source, R.id.tv_all_select, "field 'tv_all_select'", TextView.class);
    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    // tv_clean is only a click source; its view is kept solely for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'click'");
    view2131297403 = view;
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
    MesssageFragment target = this.target;
    // Calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_remove = null;
    target.ll_bottom = null;
    target.tv_all_read = null;
    target.tv_read = null;
    target.rl_all = null;
    target.tv_all_select = null;
    target.cb_select = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous listeners.
    view2131297630.setOnClickListener(null);
    view2131297630 = null;
    view2131297381.setOnClickListener(null);
    view2131297381 = null;
    view2131297626.setOnClickListener(null);
    view2131297626 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
    view2131297403.setOnClickListener(null);
    view2131297403 = null;
  }
}

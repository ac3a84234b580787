/*
 * Looks up the list and four clickable text fields in the given root view, and routes all four
 * clicks to the activity's single click(View) method, which must tell them apart by the clicked
 * view. Each clickable view is also kept in its own field so that unbind can detach its listener
 * after the target's fields are nulled. The required lookups throw if an id is missing from the
 * layout or has another type, and unbind throws on a second call.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class LeaderListActivity_ViewBinding implements Unbinder {
  private LeaderListActivity target;

  private View viewEtTaskName;

  private View viewTvStartTime;

  private View viewTvEndTime;

  private View viewEtDistrict;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public LeaderListActivity_ViewBinding(LeaderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaderListActivity_ViewBinding(final LeaderListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Looked up as a View, cast into the target field, remembered for unbind and then given a
    // listener; the other three clickable views repeat these four steps.
    view = Utils.findRequiredView(source, R.id.et_taskName, "field 'et_taskName' and method 'click'");
    target.et_taskName = Utils.castView(view, R.id.et_taskName, "field 'et_taskName'", TextView.class);
    viewEtTaskName = view;
    // The debouncing listener ignores a tap that comes before its re-enable post has run, so a
    // double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'click'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    viewTvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'click'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The target field is tv_district while the id is et_district; the description string only
    // shapes the exception text when the view is missing.
    view = Utils.findRequiredView(source, R.id.et_district, "field 'tv_district' and method 'click'");
    target.tv_district = Utils.castView(view, R.id.et_district, "field 'tv_district'", TextView.class);
    viewEtDistrict = view;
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
    LeaderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind throws at the check above, rather than failing on the
    // already nulled view fields.
    this.target = null;

    target.recyclerView = null;
    target.et_taskName = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_district = null;

    // Each listener holds the activity, so clearing it releases that reference from views that may
    // outlive the binding.
    viewEtTaskName.setOnClickListener(null);
    viewEtTaskName = null;
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewEtDistrict.setOnClickListener(null);
    viewEtDistrict = null;
  }
}

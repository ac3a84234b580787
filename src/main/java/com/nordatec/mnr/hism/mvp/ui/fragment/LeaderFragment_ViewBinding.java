/*
 * Binds the views of LeaderFragment's layout into its fields and routes clicks on the task name,
 * district, start time and end time views to its click method, while unbind undoes all of it. The
 * constructor runs against the inflated view. unbind may run only once, since a second call throws
 * IllegalStateException.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;

public class LeaderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private LeaderFragment target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View etTaskNameView;

  private View etDistrictView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  @UiThread
  public LeaderFragment_ViewBinding(final LeaderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from the layout or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'pieChart'", PieChart.class);
    // One lookup serves both the field and the click method, so the description names both.
    view = Utils.findRequiredView(source, R.id.et_taskName, "field 'et_taskName' and method 'click'");
    target.et_taskName = Utils.castView(view, R.id.et_taskName, "field 'et_taskName'", TextView.class);
    etTaskNameView = view;
    // DebouncingOnClickListener drops further clicks on any such view until the current one has
    // been handled and clicks are re-enabled on a later main-thread pass, so a double tap opens
    // one picker or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_district, "field 'tv_district' and method 'click'");
    target.tv_district = Utils.castView(view, R.id.et_district, "field 'tv_district'", TextView.class);
    etDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'click'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'click'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_today = Utils.findRequiredViewAsType(source, R.id.ll_today, "field 'll_today'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderFragment target = this.target;
    // Copies target to a local and nulls the field first, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.pieChart = null;
    target.et_taskName = null;
    target.tv_district = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.recyclerView = null;
    target.ll_today = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through
    // them.
    etTaskNameView.setOnClickListener(null);
    etTaskNameView = null;
    etDistrictView.setOnClickListener(null);
    etDistrictView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
  }
}

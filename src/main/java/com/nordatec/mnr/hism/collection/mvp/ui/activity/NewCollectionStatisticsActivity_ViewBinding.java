/*
 * Binds the two horizontal bar charts of NewCollectionStatisticsActivity, the monthly one and the
 * cumulative one, and clears them again on unbind.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public class NewCollectionStatisticsActivity_ViewBinding implements Unbinder {
  private NewCollectionStatisticsActivity target;

  @UiThread
  public NewCollectionStatisticsActivity_ViewBinding(NewCollectionStatisticsActivity target) {
    // The one-argument form searches the whole activity window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCollectionStatisticsActivity_ViewBinding(NewCollectionStatisticsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not a
    // HorizontalBarChart, so the layout must contain both charts.
    target.lcMonth = Utils.findRequiredViewAsType(source, R.id.lc_month, "field 'lcMonth'", HorizontalBarChart.class);
    target.lcCumulative = Utils.findRequiredViewAsType(source, R.id.lc_cumulative, "field 'lcCumulative'", HorizontalBarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCollectionStatisticsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lcMonth = null;
    target.lcCumulative = null;
  }
}

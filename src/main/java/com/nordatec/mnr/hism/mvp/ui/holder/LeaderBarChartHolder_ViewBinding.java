/*
 * Looks up ll_bar and tv_name in the row by id and nulls them again on unbind.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class LeaderBarChartHolder_ViewBinding implements Unbinder {
  private LeaderBarChartHolder target;

  @UiThread
  public LeaderBarChartHolder_ViewBinding(LeaderBarChartHolder target, View source) {
    this.target = target;

    // Both views are required; a missing id or another view type makes Butterknife throw.
    target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  /**
   * Nulls target first, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    LeaderBarChartHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bar = null;
    target.tv_name = null;
  }
}

/*
 * Binds six views of a SignInAcitivity layout to its fields. The constructor finds each required
 * view by id under the given root, or under the window's decor view when only the activity is
 * passed, and casts it to the field's type. unbind nulls all six fields and the stored target, and
 * it may run only once.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.ldf.calendar.view.MonthPager;

public class SignInAcitivity_ViewBinding implements Unbinder {
  private SignInAcitivity target;

  @UiThread
  public SignInAcitivity_ViewBinding(SignInAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInAcitivity_ViewBinding(SignInAcitivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in its message.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CoordinatorLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.show_year_view, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.show_month_view, "field 'tvMonth'", TextView.class);
    target.monthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'monthPager'", MonthPager.class);
    target.mRecycleerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycleerView'", RecyclerView.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInAcitivity target = this.target;
    // target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.monthPager = null;
    target.mRecycleerView = null;
    target.today = null;
  }
}

/*
 * Binds FreedBackActivity's tab layout and pager to views under the given root, or under the
 * window decor view when called with one argument. No click listeners are set, so unbind only
 * nulls the two fields, and a second call throws.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class FreedBackActivity_ViewBinding implements Unbinder {
  private FreedBackActivity target;

  @UiThread
  public FreedBackActivity_ViewBinding(FreedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreedBackActivity_ViewBinding(FreedBackActivity target, View source) {
    this.target = target;

    // Required lookups throw if either id is missing or the view has a different type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}

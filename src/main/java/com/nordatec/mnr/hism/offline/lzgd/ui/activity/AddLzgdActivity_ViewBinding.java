/*
 * Connects AddLzgdActivity's title bar, tab layout and view pager to the views with their layout
 * ids. The one-argument constructor searches the window's decor view, and findRequiredViewAsType
 * fails if a view is missing or of another type. unbind clears the three fields and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.nordatec.mnr.hism.offline.lzgd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;

public class AddLzgdActivity_ViewBinding implements Unbinder {
  private AddLzgdActivity target;

  @UiThread
  public AddLzgdActivity_ViewBinding(AddLzgdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLzgdActivity_ViewBinding(AddLzgdActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLzgdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mTablayout = null;
    target.mViewPager = null;
  }
}

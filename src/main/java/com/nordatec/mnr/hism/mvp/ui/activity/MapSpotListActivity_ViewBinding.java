/*
 * Binds MapSpotListActivity's tab layout, pager, filter views and title bar to its fields, and
 * sends clicks on the task, address and query views to its onClick. Each view is looked up by id
 * under the source view. If a view is missing or has the wrong type, the lookup fails with the
 * quoted description. The three clickable views are also kept here so unbind can remove their
 * listeners; tv_query has no field on the activity. unbind clears the activity's fields and
 * listeners once and throws if called again.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;

public class MapSpotListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * released.
   */
  private MapSpotListActivity target;

  private View etTaskNameView;

  private View etAddressView;

  private View tvQueryView;

  @UiThread
  public MapSpotListActivity_ViewBinding(MapSpotListActivity target) {
    // Looks views up from the window's decor view, so the activity's content must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSpotListActivity_ViewBinding(final MapSpotListActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.et_keyWord = Utils.findRequiredViewAsType(source, R.id.et_keyWord, "field 'et_keyWord'", EditText.class);
    // Holds each clickable view in turn; DebouncingOnClickListener ignores a click that follows
    // another too closely before forwarding to onClick.
    View view;
    view = Utils.findRequiredView(source, R.id.et_taskName, "field 'et_taskName' and method 'onClick'");
    target.et_taskName = Utils.castView(view, R.id.et_taskName, "field 'et_taskName'", TextView.class);
    etTaskNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_taskName = Utils.findRequiredViewAsType(source, R.id.rl_taskName, "field 'rl_taskName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.et_address, "field 'et_address' and method 'onClick'");
    target.et_address = Utils.castView(view, R.id.et_address, "field 'et_address'", TextView.class);
    etAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    // tv_query is only given a listener; the view is kept here and nowhere on the activity.
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'onClick'");
    tvQueryView = view;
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
    MapSpotListActivity target = this.target;
    // Rejects a second unbind; the field is nulled right after the check so any repeat call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.et_keyWord = null;
    target.et_taskName = null;
    target.rl_taskName = null;
    target.et_address = null;
    target.rl_address = null;
    target.titleBar = null;

    // Detaches each listener before dropping the reference, so clicks no longer reach the released
    // activity.
    etTaskNameView.setOnClickListener(null);
    etTaskNameView = null;
    etAddressView.setOnClickListener(null);
    etAddressView = null;
    tvQueryView.setOnClickListener(null);
    tvQueryView = null;
  }
}

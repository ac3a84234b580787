/*
 * Binds a LinkUsersFragment's title bar, tab strip and pager from its layout and forwards
 * debounced clicks on the search view to the fragment's onClick. unbind clears those fields and
 * detaches the listener, and a second unbind throws.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;

public class LinkUsersFragment_ViewBinding implements Unbinder {
  private LinkUsersFragment target;

  /**
   * The search view has no field on the fragment, so this reference is the only way unbind can
   * reach it to remove the listener.
   */
  private View searchView;

  @UiThread
  public LinkUsersFragment_ViewBinding(final LinkUsersFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // Looked up as a plain View because only its click is bound, not a typed field.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    searchView = view;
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
    LinkUsersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}

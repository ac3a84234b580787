/*
 * Connects a CheckListActivity to its layout: each view field is found in the source tree, and
 * clicks on four views are sent to the activity's onClick. The clickable views are also kept in
 * this object so unbind can remove their listeners later. unbind clears the activity's fields and
 * those listeners, and may run only once.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class CheckListActivity_ViewBinding implements Unbinder {
  private CheckListActivity target;

  private View etDistrictView;
  private View etQsView;
  private View ivClearView;
  private View tvQueryView;

  @UiThread
  public CheckListActivity_ViewBinding(CheckListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckListActivity_ViewBinding(final CheckListActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.et_district, "field 'tv_district' and method 'onClick'");
    target.tv_district = Utils.castView(view, R.id.et_district, "field 'tv_district'", TextView.class);
    etDistrictView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches onClick once; onClick
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_qs, "field 'tv_qs' and method 'onClick'");
    target.tv_qs = Utils.castView(view, R.id.et_qs, "field 'tv_qs'", TextView.class);
    etQsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_key1 = Utils.findRequiredViewAsType(source, R.id.tv_key1, "field 'tv_key1'", TextView.class);
    target.et_keyWord = Utils.findRequiredViewAsType(source, R.id.et_keyWord, "field 'et_keyWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tv_query has no field on the activity; it is found only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'onClick'");
    tvQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckListActivity target = this.target;
    // target is nulled before any other work, so a second unbind call lands here and throws
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.tv_district = null;
    target.tv_qs = null;
    target.tv_key1 = null;
    target.et_keyWord = null;
    target.iv_clear = null;

    // Detaching listeners stops the views from keeping the activity reachable through the
    // anonymous listeners above.
    etDistrictView.setOnClickListener(null);
    etDistrictView = null;
    etQsView.setOnClickListener(null);
    etQsView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvQueryView.setOnClickListener(null);
    tvQueryView = null;
  }
}

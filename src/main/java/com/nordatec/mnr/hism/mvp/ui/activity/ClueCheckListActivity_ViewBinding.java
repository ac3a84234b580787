/*
 * Binds the views of ClueCheckListActivity's layout into its fields and wires four clickable views
 * to its onClick method. The constructor looks up each view under the given source view and stores
 * it on the target. For each clickable view it also keeps a reference here, so that unbind can
 * later detach that view's listener. unbind clears every bound field on the activity and every
 * listener set here, and may run only once.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.widget.VerticalDrawerLayout;

public class ClueCheckListActivity_ViewBinding implements Unbinder {
  private ClueCheckListActivity target;

  /**
   * These four view fields each hold a view that was given a click listener in the constructor.
   * They are kept only so unbind can remove those listeners, and they are non-null from
   * construction until unbind.
   */
  private View view2131296544;

  private View view2131296722;

  private View view2131296621;

  private View view2131297622;

  @UiThread
  public ClueCheckListActivity_ViewBinding(ClueCheckListActivity target) {
    // Uses the activity window's decor view as the root, so every id is searched for across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClueCheckListActivity_ViewBinding(final ClueCheckListActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // findRequiredView throws if the id is absent under source, with the quoted description naming
    // the field and method that needed it; castView then checks the view's type before the field
    // is assigned.
    view = Utils.findRequiredView(source, R.id.et_district, "field 'tv_district' and method 'onClick'");
    target.tv_district = Utils.castView(view, R.id.et_district, "field 'tv_district'", TextView.class);
    view2131296544 = view;
    // All four listeners forward to the same target.onClick, which must tell the clicks apart by
    // the view it receives; the debouncing listener ignores repeated clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_key1 = Utils.findRequiredViewAsType(source, R.id.tv_key1, "field 'tv_key1'", TextView.class);
    target.et_keyWord = Utils.findRequiredViewAsType(source, R.id.et_keyWord, "field 'et_keyWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_sfhc, "field 'tv_sfhc' and method 'onClick'");
    target.tv_sfhc = Utils.castView(view, R.id.et_sfhc, "field 'tv_sfhc'", TextView.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.verticalDrawerLayout, "field 'mDrawerLayout'", VerticalDrawerLayout.class);
    target.msgTypeLayout = Utils.findRequiredViewAsType(source, R.id.msgTypeLayout, "field 'msgTypeLayout'", LinearLayout.class);
    // The query view has no matching field on the activity; it is looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'onClick'");
    view2131297622 = view;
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
    ClueCheckListActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here with a clear message instead of
    // reaching the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.tv_district = null;
    target.tv_key1 = null;
    target.et_keyWord = null;
    target.iv_clear = null;
    target.tv_sfhc = null;
    target.mDrawerLayout = null;
    target.msgTypeLayout = null;

    // Each listener is detached before its view reference is dropped, so the views no longer hold
    // the anonymous listeners that capture the activity.
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297622.setOnClickListener(null);
    view2131297622 = null;
  }
}

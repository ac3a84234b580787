/*
 * Connects YhyzListActivity's annotated fields and its click method to views in its layout. The
 * one-argument constructor searches the activity's decor view. The two-argument constructor fills
 * mTabLayout, mViewPager, tv_district, et_keyWord and titleBar through required, type-checked
 * lookups and routes clicks on et_district and et_type to target.onClick. unbind undoes all of
 * this and may run only once.
 */
package com.nordatec.mnr.hism.yhyz.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;

public class YhyzListActivity_ViewBinding implements Unbinder {
  private YhyzListActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131296544;

  private View view2131296639;

  @UiThread
  public YhyzListActivity_ViewBinding(YhyzListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YhyzListActivity_ViewBinding(final YhyzListActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // A single lookup serves both the tv_district field and the click listener on the same view.
    view = Utils.findRequiredView(source, R.id.et_district, "field 'tv_district' and method 'onClick'");
    target.tv_district = Utils.castView(view, R.id.et_district, "field 'tv_district'", TextView.class);
    view2131296544 = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another one, so a
    // double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_keyWord = Utils.findRequiredViewAsType(source, R.id.et_keyWord, "field 'et_keyWord'", EditText.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    // et_type gets only a listener, because no field in the activity is bound to this view.
    view = Utils.findRequiredView(source, R.id.et_type, "method 'onClick'");
    view2131296639 = view;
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
    YhyzListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.tv_district = null;
    target.et_keyWord = null;
    target.titleBar = null;

    // Removing the listeners releases their references to the activity.
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
  }
}

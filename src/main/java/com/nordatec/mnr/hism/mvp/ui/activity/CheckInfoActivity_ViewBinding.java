/*
 * Connects CheckInfoActivity's annotated view fields and its save-button click handler to the
 * views in its layout, and clears them again in unbind. Each lookup requires the view to exist
 * with the expected type, so a layout missing one of these ids fails during binding.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class CheckInfoActivity_ViewBinding implements Unbinder {
  private CheckInfoActivity target;

  private View viewBtnSave;

  @UiThread
  public CheckInfoActivity_ViewBinding(CheckInfoActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInfoActivity_ViewBinding(final CheckInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    viewBtnSave = view;
    // Clicks pass through a debouncing listener, so rapid repeated taps on save do not each reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btn_report = Utils.findRequiredViewAsType(source, R.id.btn_report, "field 'btn_report'", Button.class);
    target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInfoActivity target = this.target;
    // A second unbind call throws. Nulling the target first marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mViewPager = null;
    target.btn_save = null;
    target.btn_report = null;
    target.ll_btn = null;

    // Removing the listener drops the button's reference back to the activity.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}

/*
 * Looks up tabLayout, viewPager and et_keyWord under the given root view and assigns them to the
 * activity's fields. It also sends debounced tv_query clicks to onClick. unbind undoes this: it
 * clears the fields and the listener, and a second call throws IllegalStateException.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

/**
 * Binds the views of PlottingManagerActivity by id and routes tv_query to its onClick.
 */
public class PlottingManagerActivity_ViewBinding implements Unbinder {
  private PlottingManagerActivity target;

  private View tvQueryView;

  @UiThread
  public PlottingManagerActivity_ViewBinding(PlottingManagerActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlottingManagerActivity_ViewBinding(final PlottingManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.et_keyWord = Utils.findRequiredViewAsType(source, R.id.et_keyWord, "field 'et_keyWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'onClick'");
    // Kept only so unbind can detach the listener; the activity has no field for this view.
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
    PlottingManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a repeated unbind hits the check above instead of
    // clearing twice.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.et_keyWord = null;

    tvQueryView.setOnClickListener(null);
    tvQueryView = null;
  }
}

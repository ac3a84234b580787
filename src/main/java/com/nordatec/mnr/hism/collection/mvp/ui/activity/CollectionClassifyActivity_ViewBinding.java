/*
 * Looks up each view by id in the given source with findRequiredViewAsType and writes it into the
 * activity's fields. findRequiredViewAsType fails when a view is absent or of another type. Unbind
 * reads target once, clears it, and only then nulls the fields.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;

/**
 * Binds the title bar, tabs and pager of CollectionClassifyActivity; unbind clears them, and a second call throws.
 */
public class CollectionClassifyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while the activity is bound.
   */
  private CollectionClassifyActivity target;

  @UiThread
  public CollectionClassifyActivity_ViewBinding(CollectionClassifyActivity target) {
    // The decor view spans the whole window, so every id in the layout resolves.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionClassifyActivity_ViewBinding(CollectionClassifyActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionClassifyActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTablayout = null;
    target.mViewPager = null;
  }
}

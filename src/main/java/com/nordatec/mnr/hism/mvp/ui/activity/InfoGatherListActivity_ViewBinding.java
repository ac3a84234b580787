/*
 * Binds InfoGatherListActivity's vertical drawer, pager, tabs and filter controls to its fields.
 * Clicks on seven views go to the activity's single onClick: et_district, tv_nfqs, et_lwsfxh,
 * et_sxglbj, iv_clear, et_sfhc and tv_query. The keyword field, tv_key1 and msgTypeLayout are
 * bound without listeners. Each clicked view is also stored privately so unbind can detach its
 * listener after clearing the twelve activity fields.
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

public class InfoGatherListActivity_ViewBinding implements Unbinder {
  private InfoGatherListActivity target;

  /**
   * These are private copies of the seven clickable views; they exist only so unbind can remove
   * the listeners.
   */
  private View viewEtDistrict;

  private View viewTvNfqs;

  private View viewEtLwsfxh;

  private View viewEtSxglbj;

  private View viewIvClear;

  private View viewEtSfhc;

  private View viewTvQuery;

  @UiThread
  public InfoGatherListActivity_ViewBinding(InfoGatherListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoGatherListActivity_ViewBinding(final InfoGatherListActivity target, View source) {
    this.target = target;

    View view;
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.verticalDrawerLayout, "field 'mDrawerLayout'", VerticalDrawerLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    // The layout id et_district is bound to the field tv_district as a TextView. The error text
    // uses the field name, so a failure reports 'tv_district'.
    view = Utils.findRequiredView(source, R.id.et_district, "field 'tv_district' and method 'onClick'");
    target.tv_district = Utils.castView(view, R.id.et_district, "field 'tv_district'", TextView.class);
    viewEtDistrict = view;
    // Each listener passes the clicked view on unchanged, so onClick tells the seven sources apart
    // by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_key1 = Utils.findRequiredViewAsType(source, R.id.tv_key1, "field 'tv_key1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nfqs, "field 'tv_nfqs' and method 'onClick'");
    target.tv_nfqs = Utils.castView(view, R.id.tv_nfqs, "field 'tv_nfqs'", TextView.class);
    viewTvNfqs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_lwsfxh and et_sxglbj are cast to TextView even though their ids begin with et. The cast
    // also succeeds for an EditText, since EditText extends TextView.
    view = Utils.findRequiredView(source, R.id.et_lwsfxh, "field 'et_lwsfxh' and method 'onClick'");
    target.et_lwsfxh = Utils.castView(view, R.id.et_lwsfxh, "field 'et_lwsfxh'", TextView.class);
    viewEtLwsfxh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_sxglbj, "field 'et_sxglbj' and method 'onClick'");
    target.et_sxglbj = Utils.castView(view, R.id.et_sxglbj, "field 'et_sxglbj'", TextView.class);
    viewEtSxglbj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_keyWord is the only field bound as an EditText, and no click handler is attached to it
    // here.
    target.et_keyWord = Utils.findRequiredViewAsType(source, R.id.et_keyWord, "field 'et_keyWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This follows the same pattern as et_district: the id is et_sfhc and the field is tv_sfhc.
    view = Utils.findRequiredView(source, R.id.et_sfhc, "field 'tv_sfhc' and method 'onClick'");
    target.tv_sfhc = Utils.castView(view, R.id.et_sfhc, "field 'tv_sfhc'", TextView.class);
    viewEtSfhc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.msgTypeLayout = Utils.findRequiredViewAsType(source, R.id.msgTypeLayout, "field 'msgTypeLayout'", LinearLayout.class);
    // The query view has no activity field; the activity receives it only as onClick's argument.
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'onClick'");
    viewTvQuery = view;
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
    InfoGatherListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw IllegalStateException instead of
    // reaching the view fields, which are already null.
    this.target = null;

    target.mDrawerLayout = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.tv_district = null;
    target.tv_key1 = null;
    target.tv_nfqs = null;
    target.et_lwsfxh = null;
    target.et_sxglbj = null;
    target.et_keyWord = null;
    target.iv_clear = null;
    target.tv_sfhc = null;
    target.msgTypeLayout = null;

    // The private copies are still set at this point, so each listener can be removed even though
    // the activity's fields are already null.
    viewEtDistrict.setOnClickListener(null);
    viewEtDistrict = null;
    viewTvNfqs.setOnClickListener(null);
    viewTvNfqs = null;
    viewEtLwsfxh.setOnClickListener(null);
    viewEtLwsfxh = null;
    viewEtSxglbj.setOnClickListener(null);
    viewEtSxglbj = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewEtSfhc.setOnClickListener(null);
    viewEtSfhc = null;
    viewTvQuery.setOnClickListener(null);
    viewTvQuery = null;
  }
}

/*
 * Binds InfoActivity's views by id: the constructor looks up a tab layout, a view pager, the save
 * and report buttons and a button row in the source view, stores them in the activity's fields,
 * and sends clicks on both buttons to the activity's onClick. unbind() reverses this once,
 * clearing the fields and detaching the click listeners; a second call throws. The one-argument
 * constructor uses the window's decor view as the source, so the activity's content must already
 * be set when it runs.
 */
package com.nordatec.mnr.hism.yhyz.ui;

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

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  /**
   * Kept so unbind can detach this button's listener after the activity field is cleared.
   */
  private View viewBtnSave;

  private View viewBtnReport;

  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or has another type, naming the field in the
    // message.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tl_info_submit, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_info_submit, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    viewBtnSave = view;
    // Debounced, so a rapid second tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_report, "field 'btn_report' and method 'onClick'");
    target.btn_report = Utils.castView(view, R.id.btn_report, "field 'btn_report'", Button.class);
    viewBtnReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above instead of clearing
    // twice.
    this.target = null;

    target.mTablayout = null;
    target.mViewPager = null;
    target.btn_save = null;
    target.btn_report = null;
    target.ll_btn = null;

    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnReport.setOnClickListener(null);
    viewBtnReport = null;
  }
}

/*
 * Binds CheckInfo2Activity's title bar, tab layout, view pager, button row and its two buttons to
 * its fields, and sends clicks on the save button to the activity's onClick. The report button is
 * bound as a field only, with no listener attached here. unbind clears all six fields and then
 * detaches the save listener.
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
import com.hjq.bar.TitleBar;

public class CheckInfo2Activity_ViewBinding implements Unbinder {
  private CheckInfo2Activity target;

  /**
   * Kept only so unbind can remove the save button's listener.
   */
  private View viewBtnSave;

  @UiThread
  public CheckInfo2Activity_ViewBinding(CheckInfo2Activity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInfo2Activity_ViewBinding(final CheckInfo2Activity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
    target.btn_report = Utils.findRequiredViewAsType(source, R.id.btn_report, "field 'btn_report'", Button.class);
    // One lookup serves both the field and the listener. The description names both, so a missing
    // id reports the binding that failed.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    viewBtnSave = view;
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
    CheckInfo2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTablayout = null;
    target.mViewPager = null;
    target.ll_btn = null;
    target.btn_report = null;
    target.btn_save = null;

    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}

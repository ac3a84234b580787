/*
 * An Activity constructs this with itself, and the one-argument constructor searches the window's
 * decor view, so it can only run once the content view is set. Every lookup uses ButterKnife's
 * required helpers, which throw when an id is absent or the view is of another type, so the layout
 * must contain all ten ids. The check button is also kept in viewBtnCheck, which is the handle
 * unbind uses to remove its listener after the target's fields are cleared.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;

/**
 * Binds the spot fields and the check click of LWYSTBInfoActivity, and clears them again in unbind.
 */
public class LWYSTBInfoActivity_ViewBinding implements Unbinder {
  private LWYSTBInfoActivity target;

  /**
   * Kept apart from target.btnCheck so that unbind still has the view after nulling the target's
   * fields and can detach the click listener from it.
   */
  private View viewBtnCheck;

  @UiThread
  public LWYSTBInfoActivity_ViewBinding(LWYSTBInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LWYSTBInfoActivity_ViewBinding(final LWYSTBInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    target.tvTbbh = Utils.findRequiredViewAsType(source, R.id.tv_tbbh, "field 'tvTbbh'", TextView.class);
    target.tvSssx = Utils.findRequiredViewAsType(source, R.id.tv_sssx, "field 'tvSssx'", TextView.class);
    target.tvSsxz = Utils.findRequiredViewAsType(source, R.id.tv_ssxz, "field 'tvSsxz'", TextView.class);
    target.tvNfqs = Utils.findRequiredViewAsType(source, R.id.tv_nfqs, "field 'tvNfqs'", TextView.class);
    target.tvTbly = Utils.findRequiredViewAsType(source, R.id.tv_tbly, "field 'tvTbly'", TextView.class);
    target.tvMj = Utils.findRequiredViewAsType(source, R.id.tv_mj, "field 'tvMj'", TextView.class);
    target.tvFwnd = Utils.findRequiredViewAsType(source, R.id.tv_fwnd, "field 'tvFwnd'", TextView.class);
    target.tvSfhc = Utils.findRequiredViewAsType(source, R.id.tv_sfhc, "field 'tvSfhc'", TextView.class);
    // Looked up as a plain View first, so one reference can be cast into the field and also carry
    // the listener. The description string only shapes the exception message when the lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onClick'");
    target.btnCheck = Utils.castView(view, R.id.btn_check, "field 'btnCheck'", Button.class);
    viewBtnCheck = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before its re-enable post
    // has run, so a quick double tap calls onClick once.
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
    LWYSTBInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a second unbind stops at the null check above, rather
    // than calling setOnClickListener on the already nulled viewBtnCheck.
    this.target = null;

    target.titleBar = null;
    target.tvTbbh = null;
    target.tvSssx = null;
    target.tvSsxz = null;
    target.tvNfqs = null;
    target.tvTbly = null;
    target.tvMj = null;
    target.tvFwnd = null;
    target.tvSfhc = null;
    target.btnCheck = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which the
    // view would otherwise keep holding.
    viewBtnCheck.setOnClickListener(null);
    viewBtnCheck = null;
  }
}

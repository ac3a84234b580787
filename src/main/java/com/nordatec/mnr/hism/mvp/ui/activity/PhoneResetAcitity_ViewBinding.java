/*
 * Looks up PhoneResetAcitity's views by id and writes them into its fields. Clicks on the
 * countdown view and the commit button both go to the same onClick, where the view id picks the
 * branch. Each clickable view is also kept in a private field so unbind can remove its listener
 * after the activity fields are nulled.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.widget.CountdownView;
import com.hjq.bar.TitleBar;

/**
 * Binds the views and the two clicks (send code, commit) of PhoneResetAcitity, and clears them again
 * in unbind.
 */
public class PhoneResetAcitity_ViewBinding implements Unbinder {
  private PhoneResetAcitity target;

  /**
   * Kept so the countdown view's listener can be detached in unbind after target.mCountdownView is
   * already null.
   */
  private View viewCountdown;

  private View viewBtnCommit;

  @UiThread
  public PhoneResetAcitity_ViewBinding(PhoneResetAcitity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneResetAcitity_ViewBinding(final PhoneResetAcitity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    target.tvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'tvOldPhone'", TextView.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The countdown view is itself the send-code button, so it is bound both as a field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.cv_phone_countdown, "field 'mCountdownView' and method 'onClick'");
    target.mCountdownView = Utils.castView(view, R.id.cv_phone_countdown, "field 'mCountdownView'", CountdownView.class);
    viewCountdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view is reused for the second lookup; viewCountdown already holds the first one.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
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
    PhoneResetAcitity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvOldPhone = null;
    target.etNewPhone = null;
    target.etCode = null;
    target.mCountdownView = null;
    target.btnCommit = null;

    // Both listeners are removed so neither anonymous class keeps the activity reachable from its
    // view.
    viewCountdown.setOnClickListener(null);
    viewCountdown = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}

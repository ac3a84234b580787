/*
 * Connects ForgetPsdActivity's @BindView fields to the views under a root and sends clicks from
 * four of them to the activity's onClick; unbind reverses both. Each lookup is required, so a
 * missing id or a view of the wrong type throws while binding. The four clicked views are also
 * kept in private fields, so unbind can still clear their listeners after it has nulled the
 * activity's fields. unbind works once; a second call throws.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.widget.CountdownView;
import com.hjq.bar.TitleBar;

public class ForgetPsdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used to detect a repeat call.
   */
  private ForgetPsdActivity target;

  /**
   * Each of these four fields holds a view that has a click listener, kept only so unbind can
   * remove that listener.
   */
  private View view2131296463;

  private View view2131296375;

  private View view2131296461;

  private View view2131296596;

  @UiThread
  public ForgetPsdActivity_ViewBinding(ForgetPsdActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPsdActivity_ViewBinding(final ForgetPsdActivity target, View source) {
    this.target = target;

    View view;
    target.mAccountView = Utils.findRequiredViewAsType(source, R.id.et_password_account_code, "field 'mAccountView'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleBar.class);
    target.re_password_code = Utils.findRequiredViewAsType(source, R.id.re_password_code, "field 're_password_code'", RelativeLayout.class);
    target.ll_et_password_forget_code = Utils.findRequiredViewAsType(source, R.id.ll_et_password_forget_code, "field 'll_et_password_forget_code'", LinearLayout.class);
    // A single lookup serves both the field and the click listener; the description names both so
    // a failure message points to each.
    view = Utils.findRequiredView(source, R.id.cv_password_account_countdown, "field 'cv_password_account_countdown' and method 'onClick'");
    target.cv_password_account_countdown = Utils.castView(view, R.id.cv_password_account_countdown, "field 'cv_password_account_countdown'", Button.class);
    view2131296461 = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread has
    // posted its reset, which stops a double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as plain Views with no type cast, since only their visibility is changed.
    target.et_password_forget_code_View = Utils.findRequiredView(source, R.id.et_password_forget_code_View, "field 'et_password_forget_code_View'");
    target.et_password_forget_phone_View = Utils.findRequiredView(source, R.id.et_password_forget_phone_View, "field 'et_password_forget_phone_View'");
    target.cv_password_account_countdown_View = Utils.findRequiredView(source, R.id.cv_password_account_countdown_View, "field 'cv_password_account_countdown_View'");
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_password_forget_phone, "field 'mPhoneView'", EditText.class);
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.et_password_forget_code, "field 'mCodeView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cv_password_forget_countdown, "field 'mCountdownView' and method 'onClick'");
    target.mCountdownView = Utils.castView(view, R.id.cv_password_forget_countdown, "field 'mCountdownView'", CountdownView.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_password_forget_commit, "field 'mCommitView' and method 'onClick'");
    target.mCommitView = Utils.castView(view, R.id.btn_password_forget_commit, "field 'mCommitView'", Button.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The first password field gets a click listener as well, matching the id list in the
    // activity's @OnClick.
    view = Utils.findRequiredView(source, R.id.et_password_reset_password1, "field 'mPasswordView1' and method 'onClick'");
    target.mPasswordView1 = Utils.castView(view, R.id.et_password_reset_password1, "field 'mPasswordView1'", EditText.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPasswordView2 = Utils.findRequiredViewAsType(source, R.id.et_password_reset_password2, "field 'mPasswordView2'", EditText.class);
    target.cb_psd1 = Utils.findRequiredViewAsType(source, R.id.cb_psd1, "field 'cb_psd1'", CheckBox.class);
    target.cb_psd2 = Utils.findRequiredViewAsType(source, R.id.cb_psd2, "field 'cb_psd2'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPsdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.mAccountView = null;
    target.mTitle = null;
    target.re_password_code = null;
    target.ll_et_password_forget_code = null;
    target.cv_password_account_countdown = null;
    target.et_password_forget_code_View = null;
    target.et_password_forget_phone_View = null;
    target.cv_password_account_countdown_View = null;
    target.mPhoneView = null;
    target.mCodeView = null;
    target.mCountdownView = null;
    target.mCommitView = null;
    target.mPasswordView1 = null;
    target.mPasswordView2 = null;
    target.cb_psd1 = null;
    target.cb_psd2 = null;

    // The listeners are removed through the saved references, because the activity's fields are
    // already null at this point.
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
  }
}

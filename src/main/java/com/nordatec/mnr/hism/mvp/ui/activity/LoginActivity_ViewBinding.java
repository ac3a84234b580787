/*
 * Binds LoginActivity's input fields, check boxes and layouts, and wires seven clickable views to
 * its one onClick(View) method, which has to branch on the clicked view. Lookups run in a fixed
 * order against the given root, and each throws if an id is missing or the view has another type,
 * so a layout lacking any of them fails at bind time. unbind nulls the twelve target fields, then
 * uses the seven stored view references to remove the listeners; it clears this.target first, so a
 * second call throws.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.widget.ClearEditText;
import com.nordatec.mnr.hism.mvp.ui.widget.CountdownView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewTvAccount;

  private View viewTvDynamic;

  private View viewTvForgetPsd;

  private View viewCvLoginCountdown;

  /**
   * The login, disclaimer and register views have no field on the activity, so these three
   * references are the only way unbind can reach them.
   */
  private View viewBtnLogin;

  private View viewTvDisclaimer;

  private View viewBtnRegist;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Roots the search at the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click source, one lookup serves both: the View is cast
    // into the field, stored for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onClick'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    viewTvAccount = view;
    // All seven listeners forward to target.onClick, and the debouncing base class drops a second
    // tap that arrives before its re-enable post has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dynamic, "field 'tvDyamic' and method 'onClick'");
    target.tvDyamic = Utils.castView(view, R.id.tv_dynamic, "field 'tvDyamic'", TextView.class);
    viewTvDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", ClearEditText.class);
    target.cb_psd = Utils.findRequiredViewAsType(source, R.id.cb_psd, "field 'cb_psd'", CheckBox.class);
    target.cbRemember = Utils.findRequiredViewAsType(source, R.id.cb_Remember, "field 'cbRemember'", CheckBox.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", ClearEditText.class);
    target.llVerificationCode = Utils.findRequiredViewAsType(source, R.id.ll_verification_code, "field 'llVerificationCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_psd, "field 'tvForgetPsd' and method 'onClick'");
    target.tvForgetPsd = Utils.castView(view, R.id.tv_forget_psd, "field 'tvForgetPsd'", TextView.class);
    viewTvForgetPsd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbDisclaimer = Utils.findRequiredViewAsType(source, R.id.cb_disclaimer, "field 'cbDisclaimer'", CheckBox.class);
    // The field is typed as CountdownView, so castView throws if the layout holds another class
    // under this id.
    view = Utils.findRequiredView(source, R.id.cv_login_countdown, "field 'cvLoginCountdown' and method 'onClick'");
    target.cvLoginCountdown = Utils.castView(view, R.id.cv_login_countdown, "field 'cvLoginCountdown'", CountdownView.class);
    viewCvLoginCountdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // Only a listener is bound here; the description names no field because the activity has none
    // for this button.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disclaimer, "method 'onClick'");
    viewTvDisclaimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "method 'onClick'");
    viewBtnRegist = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any repeated unbind stops at the null check, rather than calling
    // setOnClickListener on the already nulled view references.
    this.target = null;

    target.tvAccount = null;
    target.tvDyamic = null;
    target.etUser = null;
    target.cb_psd = null;
    target.cbRemember = null;
    target.rlPassword = null;
    target.etPsd = null;
    target.llVerificationCode = null;
    target.tvForgetPsd = null;
    target.cbDisclaimer = null;
    target.cvLoginCountdown = null;
    target.etVerificationCode = null;

    // Listeners are removed after the fields are nulled, which the stored views make possible;
    // each removal drops that listener's hold on the activity.
    viewTvAccount.setOnClickListener(null);
    viewTvAccount = null;
    viewTvDynamic.setOnClickListener(null);
    viewTvDynamic = null;
    viewTvForgetPsd.setOnClickListener(null);
    viewTvForgetPsd = null;
    viewCvLoginCountdown.setOnClickListener(null);
    viewCvLoginCountdown = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvDisclaimer.setOnClickListener(null);
    viewTvDisclaimer = null;
    viewBtnRegist.setOnClickListener(null);
    viewBtnRegist = null;
  }
}

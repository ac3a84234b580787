/*
 * Binds AccountSetAcitivity's text field and title bar by view id and clears them on unbind. The
 * one-argument constructor searches the activity's window decor view. unbind works only once: a
 * second call throws IllegalStateException.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class AccountSetAcitivity_ViewBinding implements Unbinder {
  private AccountSetAcitivity target;

  @UiThread
  public AccountSetAcitivity_ViewBinding(AccountSetAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSetAcitivity_ViewBinding(AccountSetAcitivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_userName'", ClearEditText.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSetAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_userName = null;
    target.titleBar = null;
  }
}

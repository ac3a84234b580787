/*
 * Binds the account screen's header image and setting rows to AccountManagerActivity fields.
 * Clicks on the header and on the name, sex, birthday, phone and change-password rows all go to
 * the activity's single onClick, which receives the clicked view. The position row is bound as a
 * field only, with no listener. Each clickable view is also kept in a private field so unbind can
 * detach its listener after clearing the activity's fields.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.widget.SettingBar;
import de.hdodenhof.circleimageview.CircleImageView;

public class AccountManagerActivity_ViewBinding implements Unbinder {
  private AccountManagerActivity target;

  /**
   * These six references exist only so unbind can remove the click listeners; the activity never
   * sees them.
   */
  private View viewIvHeader;

  private View viewSbName;

  private View viewSbSex;

  private View viewSbBirthday;

  private View viewSbPhone;

  private View viewSbChangePsd;

  @UiThread
  public AccountManagerActivity_ViewBinding(AccountManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, if the id is missing
    // from the layout. A layout change is therefore reported at bind time rather than as a null
    // later.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'onClick'");
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    viewIvHeader = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // main thread, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sb_position = Utils.findRequiredViewAsType(source, R.id.sb_position, "field 'sb_position'", SettingBar.class);
    view = Utils.findRequiredView(source, R.id.sb_name, "field 'sb_name' and method 'onClick'");
    target.sb_name = Utils.castView(view, R.id.sb_name, "field 'sb_name'", SettingBar.class);
    viewSbName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_sex, "field 'sb_sex' and method 'onClick'");
    target.sb_sex = Utils.castView(view, R.id.sb_sex, "field 'sb_sex'", SettingBar.class);
    viewSbSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_birthday, "field 'sbBirthday' and method 'onClick'");
    target.sbBirthday = Utils.castView(view, R.id.sb_birthday, "field 'sbBirthday'", SettingBar.class);
    viewSbBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_phone, "field 'sb_phone' and method 'onClick'");
    target.sb_phone = Utils.castView(view, R.id.sb_phone, "field 'sb_phone'", SettingBar.class);
    viewSbPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The change-password row has no field in the activity; it is looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.sb_change_psd, "method 'onClick'");
    viewSbChangePsd = view;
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
    AccountManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of touching the views a second
    // time.
    this.target = null;

    target.iv_header = null;
    target.sb_position = null;
    target.sb_name = null;
    target.sb_sex = null;
    target.sbBirthday = null;
    target.sb_phone = null;

    // Each listener is removed before the reference is dropped, because the anonymous listeners
    // capture the activity and the views would otherwise keep holding it.
    viewIvHeader.setOnClickListener(null);
    viewIvHeader = null;
    viewSbName.setOnClickListener(null);
    viewSbName = null;
    viewSbSex.setOnClickListener(null);
    viewSbSex = null;
    viewSbBirthday.setOnClickListener(null);
    viewSbBirthday = null;
    viewSbPhone.setOnClickListener(null);
    viewSbPhone = null;
    viewSbChangePsd.setOnClickListener(null);
    viewSbChangePsd = null;
  }
}

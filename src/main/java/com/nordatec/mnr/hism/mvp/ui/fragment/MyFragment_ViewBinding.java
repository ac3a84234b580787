/*
 * Binds a MyFragment's views: it finds each view by id inside the source view and stores it in the
 * fragment's field. It also sends clicks on twelve views to the fragment's single onClick(View).
 * The constructor does all the binding at once and unbind undoes it. The private view fields keep
 * each clickable view so unbind can detach its listener, even where the fragment has no field for
 * that view. Every lookup is required, so a missing id or a view of the wrong type fails while
 * binding rather than later. unbind may run only once; a second call throws.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.widget.SettingBar;
import com.nordatec.mnr.hism.mvp.ui.widget.SwitchButton;
import com.hjq.bar.TitleBar;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MyFragment target;

  /**
   * This and the following view fields exist only so unbind can remove the click listener set on
   * each view.
   */
  private View viewSbMyAccount;

  private View viewSbUpdate;

  private View viewSbFlowMonitor;

  private View viewTvVpnLoginOrOut;

  private View viewSbHelp;

  private View viewSbAbout;

  private View viewTvLogout;

  private View viewSbShare;

  private View viewSbFeedback;

  private View viewSbMessageType;

  private View viewSbOfflineMap;

  private View viewRlQueryReport;

  /**
   * Must run after the layout holding all these ids has been inflated into source; any id not
   * found there stops binding with an exception.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    // The description names both the field and the method, so a lookup failure says which binding
    // needed this view.
    view = Utils.findRequiredView(source, R.id.sb_my_account, "field 'sb_myAccout' and method 'onClick'");
    target.sb_myAccout = Utils.castView(view, R.id.sb_my_account, "field 'sb_myAccout'", SettingBar.class);
    viewSbMyAccount = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve views share this one handler, so onClick has to tell them apart by the id of
        // p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_update, "field 'sb_updata' and method 'onClick'");
    target.sb_updata = Utils.castView(view, R.id.sb_update, "field 'sb_updata'", SettingBar.class);
    viewSbUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_flow_monitor, "field 'sb_flow_monitor' and method 'onClick'");
    target.sb_flow_monitor = Utils.castView(view, R.id.sb_flow_monitor, "field 'sb_flow_monitor'", SettingBar.class);
    viewSbFlowMonitor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // reportSavePath and the two switches below only get a field and no listener, so unbind just
    // nulls them.
    target.reportSavePath = Utils.findRequiredViewAsType(source, R.id.tv_query_report_save_path, "field 'reportSavePath'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vpn_loginOrOut, "field 'vpnLoginOrout' and method 'onClick'");
    target.vpnLoginOrout = Utils.castView(view, R.id.tv_vpn_loginOrOut, "field 'vpnLoginOrout'", TextView.class);
    viewTvVpnLoginOrOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sw_offline = Utils.findRequiredViewAsType(source, R.id.sw_offline, "field 'sw_offline'", SwitchButton.class);
    target.sw_gdcj = Utils.findRequiredViewAsType(source, R.id.sw_gdcj, "field 'sw_gdcj'", SwitchButton.class);
    // The fragment has no field for this view or the ones after it, so only the listener is set
    // and the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.sb_help, "method 'onClick'");
    viewSbHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_about, "method 'onClick'");
    viewSbAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_share, "method 'onClick'");
    viewSbShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_feedback, "method 'onClick'");
    viewSbFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_messageType, "method 'onClick'");
    viewSbMessageType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_offline_map, "method 'onClick'");
    viewSbOfflineMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_query_report, "method 'onClick'");
    viewRlQueryReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called after the fragment's views are no longer used; afterwards every bound field of
   * the fragment is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call throws instead of silently doing nothing, because target was cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.sb_myAccout = null;
    target.sb_updata = null;
    target.sb_flow_monitor = null;
    target.reportSavePath = null;
    target.vpnLoginOrout = null;
    target.sw_offline = null;
    target.sw_gdcj = null;

    // Each listener holds a reference to the fragment, so removing it drops the view's link to the
    // fragment as well as clearing the field.
    viewSbMyAccount.setOnClickListener(null);
    viewSbMyAccount = null;
    viewSbUpdate.setOnClickListener(null);
    viewSbUpdate = null;
    viewSbFlowMonitor.setOnClickListener(null);
    viewSbFlowMonitor = null;
    viewTvVpnLoginOrOut.setOnClickListener(null);
    viewTvVpnLoginOrOut = null;
    viewSbHelp.setOnClickListener(null);
    viewSbHelp = null;
    viewSbAbout.setOnClickListener(null);
    viewSbAbout = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewSbShare.setOnClickListener(null);
    viewSbShare = null;
    viewSbFeedback.setOnClickListener(null);
    viewSbFeedback = null;
    viewSbMessageType.setOnClickListener(null);
    viewSbMessageType = null;
    viewSbOfflineMap.setOnClickListener(null);
    viewSbOfflineMap = null;
    viewRlQueryReport.setOnClickListener(null);
    viewRlQueryReport = null;
  }
}

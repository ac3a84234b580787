/*
 * Connects a CheckInfoFragment to its inflated layout. The constructor looks up each view by
 * resource id inside the source view and stores it in the matching fragment field. For clickable
 * views it also attaches a debouncing listener that forwards to the fragment's single onClick
 * method. Those clickable views are also kept in this object's own fields so that unbind can
 * detach them later. The fragment fields and these private view fields are shared state that the
 * constructor fills and unbind clears, so the constructor must run first and unbind at most once
 * per binding.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class CheckInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind, which treats a null value here as a sign that the
   * bindings were already cleared.
   */
  private CheckInfoFragment target;

  /**
   * Each of these fields keeps the raw view whose listener points back at the fragment. They are
   * kept apart from the fragment's fields for two reasons: unbind nulls the fragment fields first
   * and still needs the views to remove the listeners, and tv_xzc_choose has no fragment field at
   * all.
   */
  private View etAddressView;
  private View etPeopleIsTeamView;
  private View etPeopleIdentityView;
  private View etBuildTypeView;
  private View etIsOneView;
  private View etSaveOrAddView;
  private View etCityOrVillageView;
  private View etJglxView;
  private View etJsjdView;
  private View etSfwfView;
  private View etWjlxView;
  private View etClqkView;
  private View etSfnkView;
  private View etSsncView;
  private View etSsfcView;
  private View etWjdsrlxView;
  private View etBuildTypeEjView;
  private View etZjlxView;
  private View tvYearsView;
  private View tvMonthsView;
  private View tvDaysView;
  private View etSsxzView;
  private View tvXzcChooseView;

  /**
   * Runs on the UI thread, as the annotation requires, because it touches views. Every lookup is
   * required. If an id is absent from source, or a view is not of the requested type, the library
   * throws an IllegalStateException naming the field. Bindings made before that point stay in
   * place, because nothing is rolled back.
   */
  @UiThread
  public CheckInfoFragment_ViewBinding(final CheckInfoFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It holds the found view across the lookup,
    // the typed cast, the save into a private field and the listener registration.
    View view;
    // Plain fields use the one-step lookup that finds and casts together. The quoted description
    // appears only in the exception message when the view is missing or of the wrong type.
    target.et_type = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'et_type'", TextView.class);
    target.ll_periods = Utils.findRequiredViewAsType(source, R.id.ll_periods, "field 'll_periods'", LinearLayout.class);
    // Clickable views take two steps, find then cast, so that the untyped view can also be saved
    // and given a listener. The description names both the field and the method so that an error
    // message points at both uses.
    view = Utils.findRequiredView(source, R.id.et_address, "field 'et_address' and method 'onClick'");
    target.et_address = Utils.castView(view, R.id.et_address, "field 'et_address'", TextView.class);
    etAddressView = view;
    // The anonymous listener captures the final target parameter, so the view keeps the fragment
    // reachable until unbind removes the listener. The debouncing base class drops a click that
    // arrives while an earlier click from any such listener is still pending in the same
    // main-thread frame, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick with the clicked view, so the fragment has to tell
        // the sources apart from that argument, for example by its id.
        target.onClick(p0);
      }
    });
    // Views bound without a listener, like this one, are only stored on the fragment. The fragment
    // reads or writes them directly and gets no callbacks for them from this class.
    target.et_detailed_address = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'et_detailed_address'", TextView.class);
    target.et_people = Utils.findRequiredViewAsType(source, R.id.et_people, "field 'et_people'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_people_isTeam, "field 'et_people_isTeam' and method 'onClick'");
    target.et_people_isTeam = Utils.castView(view, R.id.et_people_isTeam, "field 'et_people_isTeam'", TextView.class);
    etPeopleIsTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_people_identity = Utils.findRequiredViewAsType(source, R.id.tv_people_identity, "field 'tv_people_identity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_people_identity, "field 'et_people_identity' and method 'onClick'");
    target.et_people_identity = Utils.castView(view, R.id.et_people_identity, "field 'et_people_identity'", TextView.class);
    etPeopleIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_build_type, "field 'et_build_type' and method 'onClick'");
    target.et_build_type = Utils.castView(view, R.id.et_build_type, "field 'et_build_type'", TextView.class);
    etBuildTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_is_one, "field 'et_is_one' and method 'onClick'");
    target.et_is_one = Utils.castView(view, R.id.et_is_one, "field 'et_is_one'", TextView.class);
    etIsOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_start_time, et_hfsm and et_ssxzc are the only fields cast to EditText. The other et_
    // fields are cast to TextView, which an EditText in the layout would also satisfy, since
    // EditText extends TextView.
    target.et_start_time = Utils.findRequiredViewAsType(source, R.id.et_start_time, "field 'et_start_time'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_save_or_add, "field 'et_save_or_add' and method 'onClick'");
    target.et_save_or_add = Utils.castView(view, R.id.et_save_or_add, "field 'et_save_or_add'", TextView.class);
    etSaveOrAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_zhuangshu = Utils.findRequiredViewAsType(source, R.id.et_zhuangshu, "field 'et_zhuangshu'", TextView.class);
    target.et_cengshu = Utils.findRequiredViewAsType(source, R.id.et_cengshu, "field 'et_cengshu'", TextView.class);
    target.et_zdmj = Utils.findRequiredViewAsType(source, R.id.et_zdmj, "field 'et_zdmj'", TextView.class);
    target.et_jzmj = Utils.findRequiredViewAsType(source, R.id.et_jzmj, "field 'et_jzmj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_city_or_village, "field 'et_city_or_village' and method 'onClick'");
    target.et_city_or_village = Utils.castView(view, R.id.et_city_or_village, "field 'et_city_or_village'", TextView.class);
    etCityOrVillageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_jglx, "field 'et_jglx' and method 'onClick'");
    target.et_jglx = Utils.castView(view, R.id.et_jglx, "field 'et_jglx'", TextView.class);
    etJglxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_jglxsm = Utils.findRequiredViewAsType(source, R.id.tv_jglxsm, "field 'tv_jglxsm'", TextView.class);
    target.et_jglxsm = Utils.findRequiredViewAsType(source, R.id.et_jglxsm, "field 'et_jglxsm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_jsjd, "field 'et_jsjd' and method 'onClick'");
    target.et_jsjd = Utils.castView(view, R.id.et_jsjd, "field 'et_jsjd'", TextView.class);
    etJsjdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_jsjdsm = Utils.findRequiredViewAsType(source, R.id.tv_jsjdsm, "field 'tv_jsjdsm'", TextView.class);
    target.et_jsjdsm = Utils.findRequiredViewAsType(source, R.id.et_jsjdsm, "field 'et_jsjdsm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_sfwf, "field 'et_sfwf' and method 'onClick'");
    target.et_sfwf = Utils.castView(view, R.id.et_sfwf, "field 'et_sfwf'", TextView.class);
    etSfwfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_wjmc = Utils.findRequiredViewAsType(source, R.id.tv_wjmc, "field 'tv_wjmc'", TextView.class);
    target.et_wjmc = Utils.findRequiredViewAsType(source, R.id.et_wjmc, "field 'et_wjmc'", TextView.class);
    target.tv_wjlx = Utils.findRequiredViewAsType(source, R.id.tv_wjlx, "field 'tv_wjlx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_wjlx, "field 'et_wjlx' and method 'onClick'");
    target.et_wjlx = Utils.castView(view, R.id.et_wjlx, "field 'et_wjlx'", TextView.class);
    etWjlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_wjlxsm = Utils.findRequiredViewAsType(source, R.id.tv_wjlxsm, "field 'tv_wjlxsm'", TextView.class);
    target.et_wjlxsm = Utils.findRequiredViewAsType(source, R.id.et_wjlxsm, "field 'et_wjlxsm'", TextView.class);
    target.tv_clqk = Utils.findRequiredViewAsType(source, R.id.tv_clqk, "field 'tv_clqk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_clqk, "field 'et_clqk' and method 'onClick'");
    target.et_clqk = Utils.castView(view, R.id.et_clqk, "field 'et_clqk'", TextView.class);
    etClqkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_clqksm = Utils.findRequiredViewAsType(source, R.id.tv_clqksm, "field 'tv_clqksm'", TextView.class);
    target.et_clqksm = Utils.findRequiredViewAsType(source, R.id.et_clqksm, "field 'et_clqksm'", TextView.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_sfnk, "field 'et_sfnk' and method 'onClick'");
    target.et_sfnk = Utils.castView(view, R.id.et_sfnk, "field 'et_sfnk'", TextView.class);
    etSfnkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ssnc = Utils.findRequiredViewAsType(source, R.id.tv_ssnc, "field 'tv_ssnc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_ssnc, "field 'et_ssnc' and method 'onClick'");
    target.et_ssnc = Utils.castView(view, R.id.et_ssnc, "field 'et_ssnc'", TextView.class);
    etSsncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ssfc = Utils.findRequiredViewAsType(source, R.id.tv_ssfc, "field 'tv_ssfc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_ssfc, "field 'et_ssfc' and method 'onClick'");
    target.et_ssfc = Utils.castView(view, R.id.et_ssfc, "field 'et_ssfc'", TextView.class);
    etSsfcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_wjdsrlx, "field 'et_wjdsrlx' and method 'onClick'");
    target.et_wjdsrlx = Utils.castView(view, R.id.et_wjdsrlx, "field 'et_wjdsrlx'", TextView.class);
    etWjdsrlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_gmsfzjbh = Utils.findRequiredViewAsType(source, R.id.et_gmsfzjbh, "field 'et_gmsfzjbh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_build_type_ej, "field 'et_build_type_ej' and method 'onClick'");
    target.et_build_type_ej = Utils.castView(view, R.id.et_build_type_ej, "field 'et_build_type_ej'", TextView.class);
    etBuildTypeEjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_zjlx, "field 'et_zjlx' and method 'onClick'");
    target.et_zjlx = Utils.castView(view, R.id.et_zjlx, "field 'et_zjlx'", TextView.class);
    etZjlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_years, tv_months and tv_days each get their own listener, but all three lead to the same
    // onClick. A tap on any of them arrives there with that view as the argument.
    view = Utils.findRequiredView(source, R.id.tv_years, "field 'tv_years' and method 'onClick'");
    target.tv_years = Utils.castView(view, R.id.tv_years, "field 'tv_years'", TextView.class);
    tvYearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_months, "field 'tv_months' and method 'onClick'");
    target.tv_months = Utils.castView(view, R.id.tv_months, "field 'tv_months'", TextView.class);
    tvMonthsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_days, "field 'tv_days' and method 'onClick'");
    target.tv_days = Utils.castView(view, R.id.tv_days, "field 'tv_days'", TextView.class);
    tvDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only ll_periods, ll_zjlx and ll_gmsfzjbh are cast to LinearLayout, and none of them gets a
    // listener.
    target.ll_zjlx = Utils.findRequiredViewAsType(source, R.id.ll_zjlx, "field 'll_zjlx'", LinearLayout.class);
    target.ll_gmsfzjbh = Utils.findRequiredViewAsType(source, R.id.ll_gmsfzjbh, "field 'll_gmsfzjbh'", LinearLayout.class);
    target.et_hfsm = Utils.findRequiredViewAsType(source, R.id.et_hfsm, "field 'et_hfsm'", EditText.class);
    target.et_ssxzc = Utils.findRequiredViewAsType(source, R.id.et_ssxzc, "field 'et_ssxzc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_ssxz, "field 'et_ssxz' and method 'onClick'");
    target.et_ssxz = Utils.castView(view, R.id.et_ssxz, "field 'et_ssxz'", TextView.class);
    etSsxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike every other clickable view, tv_xzc_choose is only looked up, never cast or stored on
    // the fragment, because its description names just the method. Its view lives solely in
    // tvXzcChooseView, so unbind is the only place that can reach it again.
    view = Utils.findRequiredView(source, R.id.tv_xzc_choose, "method 'onClick'");
    tvXzcChooseView = view;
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
    // The target is copied to a local and the field is nulled before any other step. A second call
    // therefore fails fast with IllegalStateException instead of nulling fields again, even if a
    // later step in the first call threw.
    CheckInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view hierarchy. These
    // assignments clear the same 52 fields that the constructor set, in the same order.
    target.et_type = null;
    target.ll_periods = null;
    target.et_address = null;
    target.et_detailed_address = null;
    target.et_people = null;
    target.et_people_isTeam = null;
    target.tv_people_identity = null;
    target.et_people_identity = null;
    target.et_build_type = null;
    target.et_is_one = null;
    target.et_start_time = null;
    target.et_save_or_add = null;
    target.et_zhuangshu = null;
    target.et_cengshu = null;
    target.et_zdmj = null;
    target.et_jzmj = null;
    target.et_city_or_village = null;
    target.et_jglx = null;
    target.tv_jglxsm = null;
    target.et_jglxsm = null;
    target.et_jsjd = null;
    target.tv_jsjdsm = null;
    target.et_jsjdsm = null;
    target.et_sfwf = null;
    target.tv_wjmc = null;
    target.et_wjmc = null;
    target.tv_wjlx = null;
    target.et_wjlx = null;
    target.tv_wjlxsm = null;
    target.et_wjlxsm = null;
    target.tv_clqk = null;
    target.et_clqk = null;
    target.tv_clqksm = null;
    target.et_clqksm = null;
    target.et_remarks = null;
    target.et_sfnk = null;
    target.tv_ssnc = null;
    target.et_ssnc = null;
    target.tv_ssfc = null;
    target.et_ssfc = null;
    target.et_wjdsrlx = null;
    target.et_gmsfzjbh = null;
    target.et_build_type_ej = null;
    target.et_zjlx = null;
    target.tv_years = null;
    target.tv_months = null;
    target.tv_days = null;
    target.ll_zjlx = null;
    target.ll_gmsfzjbh = null;
    target.et_hfsm = null;
    target.et_ssxzc = null;
    target.et_ssxz = null;

    // Each listener is removed before its field is nulled, because the field is this object's only
    // handle on that view. Removing the listener stops the view from holding the captured fragment
    // and stops later clicks from reaching onClick. A null field here would mean the constructor
    // did not finish, and the call would throw NullPointerException.
    etAddressView.setOnClickListener(null);
    etAddressView = null;
    etPeopleIsTeamView.setOnClickListener(null);
    etPeopleIsTeamView = null;
    etPeopleIdentityView.setOnClickListener(null);
    etPeopleIdentityView = null;
    etBuildTypeView.setOnClickListener(null);
    etBuildTypeView = null;
    etIsOneView.setOnClickListener(null);
    etIsOneView = null;
    etSaveOrAddView.setOnClickListener(null);
    etSaveOrAddView = null;
    etCityOrVillageView.setOnClickListener(null);
    etCityOrVillageView = null;
    etJglxView.setOnClickListener(null);
    etJglxView = null;
    etJsjdView.setOnClickListener(null);
    etJsjdView = null;
    etSfwfView.setOnClickListener(null);
    etSfwfView = null;
    etWjlxView.setOnClickListener(null);
    etWjlxView = null;
    etClqkView.setOnClickListener(null);
    etClqkView = null;
    etSfnkView.setOnClickListener(null);
    etSfnkView = null;
    etSsncView.setOnClickListener(null);
    etSsncView = null;
    etSsfcView.setOnClickListener(null);
    etSsfcView = null;
    etWjdsrlxView.setOnClickListener(null);
    etWjdsrlxView = null;
    etBuildTypeEjView.setOnClickListener(null);
    etBuildTypeEjView = null;
    etZjlxView.setOnClickListener(null);
    etZjlxView = null;
    tvYearsView.setOnClickListener(null);
    tvYearsView = null;
    tvMonthsView.setOnClickListener(null);
    tvMonthsView = null;
    tvDaysView.setOnClickListener(null);
    tvDaysView = null;
    etSsxzView.setOnClickListener(null);
    etSsxzView = null;
    // Last of the 23 listener views. The order of removal does not matter, because each view and
    // listener pair is independent of the others.
    tvXzcChooseView.setOnClickListener(null);
    tvXzcChooseView = null;
  }
}

/*
 * Connects the views of an inflated layout to the fields of CheckInfo2Fragment and routes their
 * clicks to it, then undoes both links. The constructor looks up each id inside source, checks the
 * view's type, and stores it in the matching fragment field. For tappable views it also keeps the
 * raw View in a private field and attaches a debouncing listener that forwards to target.onClick.
 * unbind() nulls those fragment fields, detaches every listener and drops the stored views, so it
 * must be called exactly once, after the fragment stops using its views.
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

/**
 * The fragment holds this object as its Unbinder. It is the only path that clears the view
 * references the constructor wrote into the fragment.
 */
public class CheckInfo2Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind(). A null value therefore means the
   * bindings have already been released, and a second unbind() throws.
   */
  private CheckInfo2Fragment target;

  /**
   * Each View field below keeps the view that received a click listener. unbind() can then remove
   * the listener through this field, independently of the fragment field that is nulled alongside
   * it.
   */
  private View etPeriodsView;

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

  /**
   * tvYearsView, tvMonthsView and tvDaysView follow the same pattern as the et* views. They are
   * fragment fields bound as TextView that also forward taps to onClick.
   */
  private View tvYearsView;

  private View tvMonthsView;

  private View tvDaysView;

  private View etSsxzView;

  /**
   * Unlike the other listener fields, this view has no matching fragment field. This private
   * reference is the only way unbind() can reach it to remove its listener.
   */
  private View tvXzcChooseView;

  /**
   * Must run on the main thread, after the layout has been inflated, because every lookup searches
   * source. A missing id or a view of the wrong class throws during construction, leaving the
   * fragment partly bound.
   */
  @UiThread
  public CheckInfo2Fragment_ViewBinding(final CheckInfo2Fragment target, View source) {
    this.target = target;

    // Reused scratch variable for views that need both a typed field and a click listener. Each is
    // fetched once, then cast, stored and given its listener.
    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class in one step. The
    // quoted description is only used in the exception message when the id is absent or the class
    // does not match.
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    target.et_type = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'et_type'", TextView.class);
    target.ll_periods = Utils.findRequiredViewAsType(source, R.id.ll_periods, "field 'll_periods'", LinearLayout.class);
    // Uses the untyped lookup so the same View object can be both cast into the fragment field and
    // kept for listener removal. The description names both the field and the method because this
    // view serves both.
    view = Utils.findRequiredView(source, R.id.et_periods, "field 'et_periods' and method 'onClick'");
    // castView checks that the found view is a TextView before assigning it. A layout that used,
    // say, a plain View under et_periods would fail here rather than later in the fragment.
    target.et_periods = Utils.castView(view, R.id.et_periods, "field 'et_periods'", TextView.class);
    // Stored before the listener is set, so unbind() always finds the view that the listener was
    // attached to.
    etPeriodsView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. It is re-enabled
    // by a runnable posted to the clicked view. If et_periods and et_address are tapped before
    // that runnable runs, only the first tap reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click in this class lands in the same onClick(View). The fragment therefore
        // has to tell the sources apart from the view it is passed.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_address, "field 'et_address' and method 'onClick'");
    target.et_address = Utils.castView(view, R.id.et_address, "field 'et_address'", TextView.class);
    etAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields bound with findRequiredViewAsType and no listener only receive the view. unbind()
    // nulls them but has no listener to clear.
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
    // Bound as EditText rather than TextView, so the layout must supply an EditText or one of its
    // subclasses under this id. The same holds for et_hfsm and et_ssxzc.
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
    // Plain display or input fields without listeners. Their values are read or written by the
    // fragment through these references.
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
    // Bound without a listener, while its neighbours et_build_type_ej and et_zjlx forward clicks.
    // Adding click handling here would need both a View field and a matching removal in unbind().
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
    // The three date parts tv_years, tv_months and tv_days are bound one after another. Each gets
    // its own debounced listener, so a tap on any of them reaches the shared onClick.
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
    // Container views are bound as LinearLayout. The layout must use LinearLayout or a subclass
    // for ll_zjlx and ll_gmsfzjbh, or the cast throws.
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
    // Only a listener is wanted here, so findRequiredView's result is never cast or stored in the
    // fragment. The description therefore mentions just the method.
    view = Utils.findRequiredView(source, R.id.tv_xzc_choose, "method 'onClick'");
    tvXzcChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards to the same handler as the other views. Taps on tv_xzc_choose are subject to
        // the same shared debounce as every other listener in this class.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // fragment while this object already reads as unbound.
    CheckInfo2Fragment target = this.target;
    // Guards against a second call. With target already null, continuing would hit null listener
    // fields and throw a less clear NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so if a later step throws, a retry fails fast at the check above instead of
    // repeating half the work.
    this.target = null;

    // Nulls every fragment field the constructor assigned, in the same order. Any field added to
    // the constructor needs a matching line here, or the fragment keeps that view after unbinding.
    target.ll_type = null;
    target.et_type = null;
    target.ll_periods = null;
    target.et_periods = null;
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

    // Each listener is an anonymous class holding the fragment through the captured target.
    // Removing it drops the view-to-fragment reference as well as the stored View.
    etPeriodsView.setOnClickListener(null);
    etPeriodsView = null;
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
    // The last listener released is the one for tv_xzc_choose, the view kept only in this class.
    // After this, the binding holds no views and no fragment.
    tvXzcChooseView.setOnClickListener(null);
    tvXzcChooseView = null;
  }
}

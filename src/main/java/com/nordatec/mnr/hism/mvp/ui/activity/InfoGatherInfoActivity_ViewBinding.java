/*
 * Connects an information-gathering detail screen to its layout by finding each required view by
 * id, casting it to the expected widget type and storing it in the activity's fields. The three
 * buttons are first found as plain views so the same reference can both fill the button field and
 * receive a debouncing click listener that forwards to the activity's single onClick handler. The
 * constructor must run before unbind, and unbind works only once: it clears every field, detaches
 * the three listeners and drops its own reference to the activity.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

/**
 * Holds the bound activity plus the three button views whose click listeners must be removed again
 * in unbind.
 */
public class InfoGatherInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared and a second
   * unbind call fails.
   */
  private InfoGatherInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached, even after the activity's
   * button field has been nulled.
   */
  private View btnHcView;

  private View btnCfView;

  private View btnHbView;

  @UiThread
  public InfoGatherInfoActivity_ViewBinding(InfoGatherInfoActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoGatherInfoActivity_ViewBinding(final InfoGatherInfoActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is missing or the view has another type; the quoted description
    // is used only in that error message.
    target.tv_tbbh = Utils.findRequiredViewAsType(source, R.id.tv_tbbh, "field 'tv_tbbh'", TextView.class);
    target.tv_sssxname = Utils.findRequiredViewAsType(source, R.id.tv_sssxname, "field 'tv_sssxname'", TextView.class);
    target.tv_ssxzname = Utils.findRequiredViewAsType(source, R.id.tv_ssxzname, "field 'tv_ssxzname'", TextView.class);
    target.MJ = Utils.findRequiredViewAsType(source, R.id.MJ, "field 'MJ'", TextView.class);
    target.ZYGDMJ = Utils.findRequiredViewAsType(source, R.id.ZYGDMJ, "field 'ZYGDMJ'", TextView.class);
    target.ZYJBNTMJ = Utils.findRequiredViewAsType(source, R.id.ZYJBNTMJ, "field 'ZYJBNTMJ'", TextView.class);
    target.YGDGX = Utils.findRequiredViewAsType(source, R.id.YGDGX, "field 'YGDGX'", TextView.class);
    target.tv_sflrxzjsyd = Utils.findRequiredViewAsType(source, R.id.tv_sflrxzjsyd, "field 'tv_sflrxzjsyd'", TextView.class);
    target.tv_sflrzgjsyd = Utils.findRequiredViewAsType(source, R.id.tv_sflrzgjsyd, "field 'tv_sflrzgjsyd'", TextView.class);
    target.tv_sflrslysthx = Utils.findRequiredViewAsType(source, R.id.tv_sflrslysthx, "field 'tv_sflrslysthx'", TextView.class);
    target.tv_sflrshysthx = Utils.findRequiredViewAsType(source, R.id.tv_sflrshysthx, "field 'tv_sflrshysthx'", TextView.class);
    target.tv_sflrzgyhjbnt = Utils.findRequiredViewAsType(source, R.id.tv_sflrzgyhjbnt, "field 'tv_sflrzgyhjbnt'", TextView.class);
    target.tv_sflrzgyhld = Utils.findRequiredViewAsType(source, R.id.tv_sflrzgyhld, "field 'tv_sflrzgyhld'", TextView.class);
    target.tv_lwsfxh = Utils.findRequiredViewAsType(source, R.id.tv_lwsfxh, "field 'tv_lwsfxh'", TextView.class);
    target.tv_lwtbbh = Utils.findRequiredViewAsType(source, R.id.tv_lwtbbh, "field 'tv_lwtbbh'", TextView.class);
    target.tv_nypblx = Utils.findRequiredViewAsType(source, R.id.tv_nypblx, "field 'tv_nypblx'", TextView.class);
    target.tv_jzlxrjfl = Utils.findRequiredViewAsType(source, R.id.tv_jzlxrjfl, "field 'tv_jzlxrjfl'", TextView.class);
    target.tv_kgsj = Utils.findRequiredViewAsType(source, R.id.tv_kgsj, "field 'tv_kgsj'", TextView.class);
    target.tv_TBLX = Utils.findRequiredViewAsType(source, R.id.tv_TBLX, "field 'tv_TBLX'", TextView.class);
    target.tv_QSX = Utils.findRequiredViewAsType(source, R.id.tv_QSX, "field 'tv_QSX'", TextView.class);
    target.tv_HSX = Utils.findRequiredViewAsType(source, R.id.tv_HSX, "field 'tv_HSX'", TextView.class);
    target.tv_YSTBLY = Utils.findRequiredViewAsType(source, R.id.tv_YSTBLY, "field 'tv_YSTBLY'", TextView.class);
    target.tv_XFRQ = Utils.findRequiredViewAsType(source, R.id.tv_XFRQ, "field 'tv_XFRQ'", TextView.class);
    target.tv_QQYXMC = Utils.findRequiredViewAsType(source, R.id.tv_QQYXMC, "field 'tv_QQYXMC'", TextView.class);
    target.tv_DQYXMC = Utils.findRequiredViewAsType(source, R.id.tv_DQYXMC, "field 'tv_DQYXMC'", TextView.class);
    target.tv_CJPC = Utils.findRequiredViewAsType(source, R.id.tv_CJPC, "field 'tv_CJPC'", TextView.class);
    target.tv_BZ = Utils.findRequiredViewAsType(source, R.id.tv_BZ, "field 'tv_BZ'", TextView.class);
    target.tv_spot_empty = Utils.findRequiredViewAsType(source, R.id.tv_spot_empty, "field 'tv_spot_empty'", TextView.class);
    target.ll_spot_list = Utils.findRequiredViewAsType(source, R.id.ll_spot_list, "field 'll_spot_list'", LinearLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    // The description names both the field and the method because this one lookup serves both the
    // button field and the click binding.
    view = Utils.findRequiredView(source, R.id.btn_hc, "field 'btn_hc' and method 'onClick'");
    target.btn_hc = Utils.castView(view, R.id.btn_hc, "field 'btn_hc'", Button.class);
    btnHcView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share the activity's onClick, which has to tell them apart by the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cf, "field 'btn_cf' and method 'onClick'");
    target.btn_cf = Utils.castView(view, R.id.btn_cf, "field 'btn_cf'", Button.class);
    btnCfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hb, "field 'btn_hb' and method 'onClick'");
    target.btn_hb = Utils.castView(view, R.id.btn_hb, "field 'btn_hb'", Button.class);
    btnHbView = view;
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
    InfoGatherInfoActivity target = this.target;
    // Reading the field into a local first lets the null check and the clearing below act on the
    // same reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity stops referring to views that belong to a layout
    // being torn down.
    target.tv_tbbh = null;
    target.tv_sssxname = null;
    target.tv_ssxzname = null;
    target.MJ = null;
    target.ZYGDMJ = null;
    target.ZYJBNTMJ = null;
    target.YGDGX = null;
    target.tv_sflrxzjsyd = null;
    target.tv_sflrzgjsyd = null;
    target.tv_sflrslysthx = null;
    target.tv_sflrshysthx = null;
    target.tv_sflrzgyhjbnt = null;
    target.tv_sflrzgyhld = null;
    target.tv_lwsfxh = null;
    target.tv_lwtbbh = null;
    target.tv_nypblx = null;
    target.tv_jzlxrjfl = null;
    target.tv_kgsj = null;
    target.tv_TBLX = null;
    target.tv_QSX = null;
    target.tv_HSX = null;
    target.tv_YSTBLY = null;
    target.tv_XFRQ = null;
    target.tv_QQYXMC = null;
    target.tv_DQYXMC = null;
    target.tv_CJPC = null;
    target.tv_BZ = null;
    target.tv_spot_empty = null;
    target.ll_spot_list = null;
    target.bottom = null;
    target.btn_hc = null;
    target.btn_cf = null;
    target.btn_hb = null;

    // The anonymous listeners capture the activity, so removing them cuts that reference from the
    // views before the stored views are dropped.
    btnHcView.setOnClickListener(null);
    btnHcView = null;
    btnCfView.setOnClickListener(null);
    btnCfView = null;
    btnHbView.setOnClickListener(null);
    btnHbView = null;
  }
}

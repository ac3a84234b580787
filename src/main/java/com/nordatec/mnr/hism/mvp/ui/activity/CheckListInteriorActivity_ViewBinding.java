/*
 * Connects a CheckListInteriorActivity to its layout. It assigns eight view fields and sends
 * clicks on five views (district, period, clear icon, check status and query) to the activity's
 * single onClick, which tells them apart by view id. The constructor keeps the five clicked views
 * here so unbind can later detach their listeners and null both the views and the activity's
 * fields. unbind is one-shot: once target is cleared, another call throws IllegalStateException.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class CheckListInteriorActivity_ViewBinding implements Unbinder {
  private CheckListInteriorActivity target;

  private View etDistrictView;
  private View etQsView;
  private View ivClearView;
  private View etSfhcView;
  private View tvQueryView;

  @UiThread
  public CheckListInteriorActivity_ViewBinding(CheckListInteriorActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckListInteriorActivity_ViewBinding(final CheckListInteriorActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at once, and the quoted text in the error names the
    // field concerned.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.et_district, "field 'tv_district' and method 'onClick'");
    target.tv_district = Utils.castView(view, R.id.et_district, "field 'tv_district'", TextView.class);
    etDistrictView = view;
    // The debouncing listener drops quick repeat taps; every listener forwards the view itself, so
    // onClick chooses its branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_qs, "field 'tv_qs' and method 'onClick'");
    target.tv_qs = Utils.castView(view, R.id.et_qs, "field 'tv_qs'", TextView.class);
    etQsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_key1 = Utils.findRequiredViewAsType(source, R.id.tv_key1, "field 'tv_key1'", TextView.class);
    target.et_keyWord = Utils.findRequiredViewAsType(source, R.id.et_keyWord, "field 'et_keyWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // et_sfhc is the one clickable view not bound in CheckListActivity_ViewBinding; it feeds the
    // yes/no choice that getKeyWord reads.
    view = Utils.findRequiredView(source, R.id.et_sfhc, "field 'tv_sfhc' and method 'onClick'");
    target.tv_sfhc = Utils.castView(view, R.id.et_sfhc, "field 'tv_sfhc'", TextView.class);
    etSfhcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tv_query has no matching field, so only its listener is stored, for removal in unbind.
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'onClick'");
    tvQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckListInteriorActivity target = this.target;
    // Reading and nulling target before other work makes a repeated unbind fail here rather than
    // on already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.tv_district = null;
    target.tv_qs = null;
    target.tv_key1 = null;
    target.et_keyWord = null;
    target.iv_clear = null;
    target.tv_sfhc = null;

    // Each stored view loses its listener, so none keeps a path to the activity after unbind.
    etDistrictView.setOnClickListener(null);
    etDistrictView = null;
    etQsView.setOnClickListener(null);
    etQsView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    etSfhcView.setOnClickListener(null);
    etSfhcView = null;
    tvQueryView.setOnClickListener(null);
    tvQueryView = null;
  }
}

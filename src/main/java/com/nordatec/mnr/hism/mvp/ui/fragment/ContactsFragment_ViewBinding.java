/*
 * Connects a ContactsFragment to its inflated layout. The constructor looks up the recycler view,
 * the title bar and two SettingBar rows by id, and Utils fails if a required view is missing or
 * has the wrong type. Clicks on both rows and on the search view are routed to target.onClick. The
 * three clicked views are kept in fields so unbind can later detach their listeners. unbind must
 * run once after the constructor: it clears the fragment's fields and the listeners, and a second
 * call throws IllegalStateException.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.widget.SettingBar;
import com.hjq.bar.TitleBar;

public class ContactsFragment_ViewBinding implements Unbinder {
  private ContactsFragment target;

  private View sbAllDepartmentsView;

  private View sbMyDepartentsView;

  private View tvSearchView;

  @UiThread
  public ContactsFragment_ViewBinding(final ContactsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    View view;
    // One lookup serves both the field and the click listener, so the failure text names both.
    view = Utils.findRequiredView(source, R.id.sb_all_departments, "field 'sbAllDepartments' and method 'onClick'");
    target.sbAllDepartments = Utils.castView(view, R.id.sb_all_departments, "field 'sbAllDepartments'", SettingBar.class);
    sbAllDepartmentsView = view;
    // The debouncing listener ignores clicks that arrive before its reset has run on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_my_departents, "field 'sbMyDepartents' and method 'onClick'");
    target.sbMyDepartents = Utils.castView(view, R.id.sb_my_departents, "field 'sbMyDepartents'", SettingBar.class);
    sbMyDepartentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search view is only clicked and is never stored on the fragment, so only this binding's
    // field holds it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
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
    ContactsFragment target = this.target;
    // Nulling target before anything else is cleared makes any later unbind fail at once instead
    // of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.titleBar = null;
    target.sbAllDepartments = null;
    target.sbMyDepartents = null;

    sbAllDepartmentsView.setOnClickListener(null);
    sbAllDepartmentsView = null;
    sbMyDepartentsView.setOnClickListener(null);
    sbMyDepartentsView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}

/*
 * Connects MailListFragment to its inflated layout. The constructor looks up each view in source,
 * stores it in the matching fragment field, and routes clicks on the search text and the
 * all-departments bar to the fragment's onClick through debouncing listeners. unbind reverses
 * this: it nulls every field and removes both click listeners. It may run only once per binding.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.widget.CharIndexView;
import com.nordatec.mnr.hism.mvp.ui.widget.SettingBar;
import com.hjq.bar.TitleBar;

public class MailListFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the fragment's fields; it is set to null there to mark the
   * binding as cleared.
   */
  private MailListFragment target;

  /**
   * Holds the search text view so that unbind can remove its click listener.
   */
  private View view2131297647;

  /**
   * Holds the all-departments bar so that unbind can remove its click listener.
   */
  private View view2131297191;

  @UiThread
  public MailListFragment_ViewBinding(final MailListFragment target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field when the id is missing from source or the view has
    // another type.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view_mail, "field 'mNestedScrollView'", NestedScrollView.class);
    // A single lookup serves both the field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSeach' and method 'onClick'");
    target.tvSeach = Utils.castView(view, R.id.tv_search, "field 'tvSeach'", TextView.class);
    view2131297647 = view;
    // The debouncing listener ignores rapid repeated clicks, so one tap does not start the target
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_all_departments, "field 'sbAllDepartments' and method 'onClick'");
    target.sbAllDepartments = Utils.castView(view, R.id.sb_all_departments, "field 'sbAllDepartments'", SettingBar.class);
    view2131297191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sbMyDepartents = Utils.findRequiredViewAsType(source, R.id.sb_my_departents, "field 'sbMyDepartents'", SettingBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.iv_main = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'iv_main'", CharIndexView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailListFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedScrollView = null;
    target.tvSeach = null;
    target.sbAllDepartments = null;
    target.sbMyDepartents = null;
    target.mRecyclerView = null;
    target.iv_main = null;
    target.tv_index = null;
    target.titleBar = null;

    // Removing the listeners drops the references to the fragment that the anonymous listeners
    // hold.
    view2131297647.setOnClickListener(null);
    view2131297647 = null;
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
  }
}

/*
 * Binds ContactsActivity's main list, department list, character index bar, dept_list and index
 * label to its fields, and routes clicks on the search view to onClick. The search view has no
 * field of its own. It is held privately so unbind can remove its listener after the five fields
 * are cleared.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.widget.CharIndexView;

public class ContactsActivity_ViewBinding implements Unbinder {
  private ContactsActivity target;

  private View viewTvSearch;

  @UiThread
  public ContactsActivity_ViewBinding(ContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
    this.target = target;

    View view;
    target.rv_main = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rv_main'", RecyclerView.class);
    target.rv_dept = Utils.findRequiredViewAsType(source, R.id.rv_dept, "field 'rv_dept'", RecyclerView.class);
    target.iv_main = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'iv_main'", CharIndexView.class);
    target.dept_list = Utils.findRequiredViewAsType(source, R.id.dept_list, "field 'dept_list'", RecyclerView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    // Only the click is bound here, so the activity receives this view only as onClick's argument.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewTvSearch = view;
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
    ContactsActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_main = null;
    target.rv_dept = null;
    target.iv_main = null;
    target.dept_list = null;
    target.tv_index = null;

    // Removing the listener stops the view from holding the listener, which in turn holds the
    // activity.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}

/*
 * Wires a LinkUserSubFragment to its inflated layout: the constructor looks up six required views
 * by id, stores them in the fragment's fields, and sends debounced clicks on the more-users text
 * to the fragment's onClick, while unbind undoes all of it. The binding must be built on the UI
 * thread before those fields are used, and unbind may run only once.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class LinkUserSubFragment_ViewBinding implements Unbinder {
  private LinkUserSubFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after the fragment's own field
   * has been nulled.
   */
  private View tvMoreUsersView;

  @UiThread
  public LinkUserSubFragment_ViewBinding(final LinkUserSubFragment target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", RecyclerView.class);
    target.pMessage = Utils.findRequiredViewAsType(source, R.id.pMessage, "field 'pMessage'", LinearLayout.class);
    target.tvUserSize = Utils.findRequiredViewAsType(source, R.id.tv_userSize, "field 'tvUserSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_users, "field 'tvMoreUserList' and method 'onClick'");
    target.tvMoreUserList = Utils.castView(view, R.id.tv_more_users, "field 'tvMoreUserList'", TextView.class);
    tvMoreUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_Desc, "field 'tvDescription'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkUserSubFragment target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.pMessage = null;
    target.tvUserSize = null;
    target.tvMoreUserList = null;
    target.tvDescription = null;
    target.tvMessage = null;

    tvMoreUsersView.setOnClickListener(null);
    tvMoreUsersView = null;
  }
}

/*
 * Binds the et_keyWord EditText, the list and the tv_probably text of MyWaitEventActivity, and
 * sends taps on et_taskName and tv_query to its click(View), which must branch on the view. The
 * two clickable views are kept in fields so that unbind can remove their listeners after the
 * target's five fields are nulled. Every lookup throws on a missing id or a wrong type.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class MyWaitEventActivity_ViewBinding implements Unbinder {
  private MyWaitEventActivity target;

  private View viewEtTaskName;

  private View viewTvQuery;

  /**
   * The decor view is the root, so this must follow setting the content view.
   */
  @UiThread
  public MyWaitEventActivity_ViewBinding(MyWaitEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWaitEventActivity_ViewBinding(final MyWaitEventActivity target, View source) {
    this.target = target;

    View view;
    target.et_keyWord = Utils.findRequiredViewAsType(source, R.id.et_keyWord, "field 'et_keyWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_taskName, "field 'et_taskName' and method 'click'");
    target.et_taskName = Utils.castView(view, R.id.et_taskName, "field 'et_taskName'", TextView.class);
    viewEtTaskName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_probably = Utils.findRequiredViewAsType(source, R.id.tv_probably, "field 'tv_probably'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tv_query' and method 'click'");
    target.tv_query = Utils.castView(view, R.id.tv_query, "field 'tv_query'", TextView.class);
    viewTvQuery = view;
    // The query tap goes through the same debouncing listener type, so a double tap sends one
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWaitEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws at the check rather than reaching the nulled view
    // fields.
    this.target = null;

    target.et_keyWord = null;
    target.et_taskName = null;
    target.recyclerView = null;
    target.tv_probably = null;
    target.tv_query = null;

    viewEtTaskName.setOnClickListener(null);
    viewEtTaskName = null;
    viewTvQuery.setOnClickListener(null);
    viewTvQuery = null;
  }
}

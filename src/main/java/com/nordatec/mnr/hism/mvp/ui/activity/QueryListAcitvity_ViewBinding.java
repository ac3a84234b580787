/*
 * Binds nine view fields of QueryListAcitvity by id. Three views, rl_time, tv_query and tv_select,
 * all route debounced clicks to the single target.click, which receives the clicked view. rl_time
 * and tv_query are both fields and click sources, so each is found once as a plain View and then
 * cast. tv_select is wired for clicks only and is not stored on the activity. unbind clears the
 * nine fields and the three listeners, and throws if it is called again.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class QueryListAcitvity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private QueryListAcitvity target;

  /**
   * These three views are held only so unbind can remove their click listeners.
   */
  private View viewRlTime;

  private View viewTvQuery;

  private View viewTvSelect;

  @UiThread
  public QueryListAcitvity_ViewBinding(QueryListAcitvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryListAcitvity_ViewBinding(final QueryListAcitvity target, View source) {
    this.target = target;

    View view;
    // The title bar comes from R.id.title and must be a TitleBar, or binding throws.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    target.cb_time = Utils.findRequiredViewAsType(source, R.id.cb_time, "field 'cb_time'", CheckBox.class);
    target.et_query = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'et_query'", EditText.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycleView'", SwipeMenuRecyclerView.class);
    // The view is looked up once and then cast to RelativeLayout, so the same object becomes the
    // field and the click source.
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rl_time' and method 'click'");
    target.rl_time = Utils.castView(view, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    viewRlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; click shares one handler with two other views and must tell them
        // apart by view.
        target.click(p0);
      }
    });
    target.tv_statement = Utils.findRequiredViewAsType(source, R.id.tv_statement, "field 'tv_statement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tv_query' and method 'click'");
    target.tv_query = Utils.castView(view, R.id.tv_query, "field 'tv_query'", TextView.class);
    viewTvQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    // Looked up as a plain View for its listener only; no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'click'");
    viewTvSelect = view;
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
    QueryListAcitvity target = this.target;
    // Fails fast if bindings were already cleared; the target is dropped before the fields are
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.cb_time = null;
    target.et_query = null;
    target.mRecycleView = null;
    target.rl_time = null;
    target.tv_statement = null;
    target.tv_query = null;
    target.ll_search = null;
    target.ll_select = null;

    // The listeners are removed here because the views outlive the cleared fields; this drops the
    // anonymous listeners that reference the target.
    viewRlTime.setOnClickListener(null);
    viewRlTime = null;
    viewTvQuery.setOnClickListener(null);
    viewTvQuery = null;
    viewTvSelect.setOnClickListener(null);
    viewTvSelect = null;
  }
}

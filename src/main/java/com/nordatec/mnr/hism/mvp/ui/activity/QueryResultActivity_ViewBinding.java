/*
 * Binds the views of QueryResultActivity's layout into the activity's fields and sends clicks on
 * the two image views to its onClick. The constructor does every lookup up front and fails at once
 * if a required id is absent. It keeps the two clickable views in its own fields so that unbind
 * can detach their listeners after nulling the activity's references. unbind may run once per
 * binding; afterwards every bound field of the activity is null.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.nordatec.mnr.hism.R;

public class QueryResultActivity_ViewBinding implements Unbinder {
  private QueryResultActivity target;

  private View viewIvFornt;

  private View viewIvAfter;

  @UiThread
  public QueryResultActivity_ViewBinding(QueryResultActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryResultActivity_ViewBinding(final QueryResultActivity target, View source) {
    this.target = target;

    View view;
    target.ll_layerName = Utils.findRequiredViewAsType(source, R.id.ll_layerName, "field 'll_layerName'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpaer, "field 'mViewPager'", ViewPager.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", BridgeWebView.class);
    // Looked up untyped first because the same view is both cast into a field and given a click
    // listener. The description string names both uses in the exception thrown if the id is
    // missing or the cast fails.
    view = Utils.findRequiredView(source, R.id.iv_fornt, "field 'iv_fornt' and method 'onClick'");
    target.iv_fornt = Utils.castView(view, R.id.iv_fornt, "field 'iv_fornt'", ImageView.class);
    viewIvFornt = view;
    // The debouncing listener collapses a burst of taps into one onClick. Both image views share
    // the activity's onClick, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_after, "field 'iv_after' and method 'onClick'");
    target.iv_after = Utils.castView(view, R.id.iv_after, "field 'iv_after'", ImageView.class);
    viewIvAfter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_attribute = Utils.findRequiredViewAsType(source, R.id.ll_attribute, "field 'll_attribute'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
    target.cb_jt = Utils.findRequiredViewAsType(source, R.id.cb_jt, "field 'cb_jt'", RadioButton.class);
    target.rl_viewPager = Utils.findRequiredViewAsType(source, R.id.rl_viewPager, "field 'rl_viewPager'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryResultActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of repeating the
    // null-outs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_layerName = null;
    target.mViewPager = null;
    target.mWebView = null;
    target.iv_fornt = null;
    target.iv_after = null;
    target.ll_attribute = null;
    target.tv_title = null;
    target.rg_type = null;
    target.cb_jt = null;
    target.rl_viewPager = null;

    // Each listener captures the activity, so removing them stops the views from holding on to it.
    viewIvFornt.setOnClickListener(null);
    viewIvFornt = null;
    viewIvAfter.setOnClickListener(null);
    viewIvAfter = null;
  }
}

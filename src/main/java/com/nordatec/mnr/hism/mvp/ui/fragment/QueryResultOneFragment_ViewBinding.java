/*
 * Attaches the fragment's ten view fields and sends clicks from five views, the three switch
 * buttons and the two zoom buttons, to the fragment's single onClick method. Each click listener
 * is a DebouncingOnClickListener, which ignores repeat clicks that arrive before the first one has
 * been handled. The clicked views are kept in fields so that unbind can remove their listeners and
 * clear every reference. unbind works only once; calling it a second time throws
 * IllegalStateException.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.nordatec.mnr.hism.R;

public class QueryResultOneFragment_ViewBinding implements Unbinder {
  private QueryResultOneFragment target;

  /**
   * The fields from here on hold the views that received click listeners; they exist only so that
   * unbind can detach those listeners.
   */
  private View view2131297064;

  private View view2131297054;

  private View view2131297062;

  private View view2131296767;

  private View view2131296768;

  @UiThread
  public QueryResultOneFragment_ViewBinding(QueryResultOneFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the inflated layout or the view has the wrong
    // type, so a layout change fails here at bind time.
    target.iv_screenshot = Utils.findRequiredViewAsType(source, R.id.iv_screenshot, "field 'iv_screenshot'", PhotoView.class);
    target.ll_attribute = Utils.findRequiredViewAsType(source, R.id.ll_attribute, "field 'll_attribute'", LinearLayout.class);
    target.rl_viewPager = Utils.findRequiredViewAsType(source, R.id.rl_viewPager, "field 'rl_viewPager'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", BridgeWebView.class);
    target.rg_jt = Utils.findRequiredViewAsType(source, R.id.rg_jt, "field 'rg_jt'", RadioGroup.class);
    // rb_ztt is both a bound field and a click source, so it is looked up once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.rb_ztt, "field 'rb_ztt' and method 'onClick'");
    target.rb_ztt = Utils.castView(view, R.id.rb_ztt, "field 'rb_ztt'", RadioButton.class);
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, which chooses the action by the clicked view's
        // id.
        target.onClick(p0);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_data_sources = Utils.findRequiredViewAsType(source, R.id.tv_data_sources, "field 'tv_data_sources'", TextView.class);
    target.ll_map_zoom = Utils.findRequiredViewAsType(source, R.id.ll_map_zoom, "field 'll_map_zoom'", LinearLayout.class);
    // rb_jt, rb_tdt and the two zoom views are not fields on the fragment; they are looked up only
    // to attach listeners.
    view = Utils.findRequiredView(source, R.id.rb_jt, "method 'onClick'");
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tdt, "method 'onClick'");
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_zoom_in, "method 'onClick'");
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_zoom_out, "method 'onClick'");
    view2131296768 = view;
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
    QueryResultOneFragment target = this.target;
    // Guards against a second unbind. target is cleared before the fields are, so the binding
    // holds no reference to the fragment afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screenshot = null;
    target.ll_attribute = null;
    target.rl_viewPager = null;
    target.mWebView = null;
    target.rg_jt = null;
    target.rb_ztt = null;
    target.line = null;
    target.tv_hint = null;
    target.tv_data_sources = null;
    target.ll_map_zoom = null;

    // Listeners are removed before the view references are dropped, so these views no longer call
    // back into the fragment after unbind.
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
  }
}

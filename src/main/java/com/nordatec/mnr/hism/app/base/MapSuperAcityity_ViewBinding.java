/*
 * Connects MapSuperAcityity's layout views to its fields and routes taps on the tool, measuring,
 * drawing and location buttons to its single onClick. The constructor looks up each view by id
 * under source and fails when a required one is missing, naming the field or method in the
 * message. Views that carry only a click handler are kept in private fields so unbind can detach
 * their listeners. unbind then clears the target's fields as well, so the activity's views are
 * reachable neither through the binding nor through the listeners.
 */
package com.nordatec.mnr.hism.app.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.nordatec.mnr.hism.R;

/**
 * Binds MapSuperAcityity's views and routes the tool and drawing bar clicks to target.onClick;
 * subclasses such as TodayMapActivity_ViewBinding extend it and call super first. unbind() may run
 * only once.
 */
public class MapSuperAcityity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null target marks the binding as already released.
   */
  private MapSuperAcityity target;
  /**
   * Click-only views, held just so unbind can remove their listeners; the target has no field for
   * them.
   */
  private View tvAddView;
  private View tvRevokeView;
  private View tvDetermineView;
  private View tvCleanView;
  private View rlToolsView;
  private View rlMeasureFaceView;
  private View rlMeasureLayerView;
  private View rlMeasureLineView;
  private View rlToolsClearView;
  private View rlLocationView;
  private View ivLocationView;

  @UiThread
  public MapSuperAcityity_ViewBinding(MapSuperAcityity target) {
    // Searches the window's decor view, so the whole activity layout is covered; setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSuperAcityity_ViewBinding(final MapSuperAcityity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException quoting this description when
    // R.id.webview is absent or is not a BridgeWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", BridgeWebView.class);
    // rl_tools is the one view that is both a field and a click target, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.rl_tools, "field 'rlTools' and method 'onClick'");
    target.rlTools = Utils.castView(view, R.id.rl_tools, "field 'rlTools'", RelativeLayout.class);
    rlToolsView = view;
    // The debouncing listeners share one enabled flag. After a tap, further taps on any bound view
    // are ignored until a re-enable posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_goback = Utils.findRequiredViewAsType(source, R.id.iv_goback, "field 'iv_goback'", ImageView.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.llToolsOpen = Utils.findRequiredViewAsType(source, R.id.ll_tools_open, "field 'llToolsOpen'", LinearLayout.class);
    target.ll_timeLine = Utils.findRequiredViewAsType(source, R.id.ll_timeLine, "field 'll_timeLine'", LinearLayout.class);
    target.rl_layerClick = Utils.findRequiredViewAsType(source, R.id.rl_layer_click, "field 'rl_layerClick'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rl_route = Utils.findRequiredViewAsType(source, R.id.rl_route, "field 'rl_route'", RelativeLayout.class);
    // The description names only the method, since tv_add has no field in the target.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_revoke, "method 'onClick'");
    tvRevokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_determine, "method 'onClick'");
    tvDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onClick'");
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_measure_face, "method 'onClick'");
    rlMeasureFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_measure_layer, "method 'onClick'");
    rlMeasureLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_measure_line, "method 'onClick'");
    rlMeasureLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tools_clear, "method 'onClick'");
    rlToolsClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onClick'");
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    ivLocationView = view;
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
    MapSuperAcityity target = this.target;
    // A second unbind, including one reached through a subclass calling super, throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the target.
    target.mWebView = null;
    target.rlTools = null;
    target.iv_goback = null;
    target.llCollection = null;
    target.llToolsOpen = null;
    target.ll_timeLine = null;
    target.rl_layerClick = null;
    target.tv_name = null;
    target.tv_content = null;
    target.rl_route = null;

    // Removing the listeners drops the anonymous classes' hold on target, which would otherwise
    // keep the activity reachable from any view that outlives it.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvRevokeView.setOnClickListener(null);
    tvRevokeView = null;
    tvDetermineView.setOnClickListener(null);
    tvDetermineView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
    rlToolsView.setOnClickListener(null);
    rlToolsView = null;
    rlMeasureFaceView.setOnClickListener(null);
    rlMeasureFaceView = null;
    rlMeasureLayerView.setOnClickListener(null);
    rlMeasureLayerView = null;
    rlMeasureLineView.setOnClickListener(null);
    rlMeasureLineView = null;
    rlToolsClearView.setOnClickListener(null);
    rlToolsClearView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
  }
}

/*
 * Binds the views of MapFragment1's layout into the fragment's fields and sends taps on eleven of
 * them to the fragment's single onClick(View), then undoes both in unbind. The constructor looks
 * up each view by id inside the given source view and writes it into the matching fragment field.
 * For clickable views it also keeps the untyped view in a private field here, because unbind needs
 * it to detach the listener. The constructor must run first, and unbind at most once after it:
 * unbind clears the target, then the fragment fields, then the listeners.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.nordatec.mnr.hism.R;

public class MapFragment1_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. Set by the constructor and nulled by unbind, which treats null as the
   * "already unbound" marker.
   */
  private MapFragment1 target;

  /**
   * Clickable views, held so unbind can remove their listeners. Seven of them (zoom in to
   * iv_i_query_close) have no fragment field, so these fields are this binding's only reference to
   * them.
   */
  private View tvSearchView;
  private View ivLayerView;
  private View ivIQueryView;
  private View ivLocationView;
  private View ivZoomInView;
  private View ivZoomOutView;
  private View tvAddView;
  private View tvRevokeView;
  private View tvDetermineView;
  private View tvCleanView;
  private View ivIQueryCloseView;

  /**
   * Must run on the UI thread. If any id is absent from source, or a view is not of the requested
   * class, ButterKnife's Utils throws IllegalStateException quoting the description string. So the
   * inflated layout must contain every id used here.
   */
  @UiThread
  public MapFragment1_ViewBinding(final MapFragment1 target, View source) {
    this.target = target;

    View view;
    // Field-only views are found and type-checked in one call and get no listener.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", BridgeWebView.class);
    // Views used as both field and click source are looked up once. The same instance is then cast
    // for the fragment field and kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes it. The debouncing base drops a tap that lands before ButterKnife re-enables
    // clicks on the next main-loop pass, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This and every listener below call the same onClick with the tapped view, so the
        // fragment has to tell the buttons apart from that view.
        target.onClick(p0);
      }
    });
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.llTools = Utils.findRequiredViewAsType(source, R.id.ll_tools, "field 'llTools'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_layer, "field 'ivLayer' and method 'onClick'");
    target.ivLayer = Utils.castView(view, R.id.iv_layer, "field 'ivLayer'", ImageView.class);
    ivLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_i_query, "field 'ivIQuery' and method 'onClick'");
    target.ivIQuery = Utils.castView(view, R.id.iv_i_query, "field 'ivIQuery'", ImageView.class);
    ivIQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDrawType = Utils.findRequiredViewAsType(source, R.id.ll_draw_type, "field 'llDrawType'", LinearLayout.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.llIQuery = Utils.findRequiredViewAsType(source, R.id.ll_i_query, "field 'llIQuery'", LinearLayout.class);
    target.rvIQuery = Utils.findRequiredViewAsType(source, R.id.rv_i_query, "field 'rvIQuery'", RecyclerView.class);
    // From here on the views only trigger onClick; the fragment has no field for them, so a
    // missing id still fails with the "method 'onClick'" description.
    view = Utils.findRequiredView(source, R.id.iv_zoom_in, "method 'onClick'");
    ivZoomInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zoom_out, "method 'onClick'");
    ivZoomOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.iv_i_query_close, "method 'onClick'");
    ivIQueryCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    MapFragment1 target = this.target;
    // A second call fails fast here instead of nulling fields that may belong to a newer binding
    // of the same fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step so that any later call hits the check above.
    this.target = null;

    // Drops the fragment's references to views, so a destroyed view hierarchy is not kept alive
    // through the fragment.
    target.mWebView = null;
    target.tvSearch = null;
    target.tvTaskName = null;
    target.llTools = null;
    target.ivLayer = null;
    target.ivIQuery = null;
    target.ivLocation = null;
    target.llDrawType = null;
    target.llCollection = null;
    target.llIQuery = null;
    target.rvIQuery = null;

    // Removing the listener breaks the view-to-fragment link the anonymous listener created;
    // nulling the field then releases this binding's own hold on the view.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivLayerView.setOnClickListener(null);
    ivLayerView = null;
    ivIQueryView.setOnClickListener(null);
    ivIQueryView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    ivZoomInView.setOnClickListener(null);
    ivZoomInView = null;
    ivZoomOutView.setOnClickListener(null);
    ivZoomOutView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvRevokeView.setOnClickListener(null);
    tvRevokeView = null;
    tvDetermineView.setOnClickListener(null);
    tvDetermineView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
    ivIQueryCloseView.setOnClickListener(null);
    ivIQueryCloseView = null;
  }
}

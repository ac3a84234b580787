/*
 * Wires MapFragment's layout into the fragment: twenty-eight fragment fields receive views, and
 * twenty-seven views get click listeners that all call the fragment's onClick(View). Sixteen views
 * are both a field and a click source, twelve are fields only, and eleven are click sources only.
 * The constructor performs all lookups against one source view and keeps the clickable views in
 * private fields here. unbind reverses the work: it clears the target, nulls every fragment field
 * and removes every listener. It must be called once, after construction.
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
import com.nordatec.mnr.hism.mvp.ui.widget.TimeProgress;

public class MapFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind, and that null is what the double-unbind check relies
   * on.
   */
  private MapFragment target;

  /**
   * One field per clickable view, declared in the same order unbind walks them. Eleven of these
   * (ivTl, zoom, add/revoke/determine/clean, point/line/polygon, iv_i_query_close) are not stored
   * on the fragment, so only this binding can detach them.
   */
  private View tvSearchView;
  private View ivLayerView;
  private View ivLegendView;
  private View ivTlView;
  private View ivIQueryView;
  private View ivDrawView;
  private View ivMeasureView;
  private View ivEditView;
  private View ivGdcjView;
  private View ivFullExtentView;
  private View ivClearView;
  private View ivShareView;
  private View ivLocusView;
  private View ivQueryView;
  private View ivPoltManagerView;
  private View ivLocationView;
  private View ivLocationSelectView;
  private View ivZoomInView;
  private View ivZoomOutView;
  private View tvAddView;
  private View tvRevokeView;
  private View tvDetermineView;
  private View tvCleanView;
  private View tvPointView;
  private View tvLineView;
  private View tvPolygonView;
  private View ivIQueryCloseView;

  /**
   * Must run on the UI thread. Each lookup throws IllegalStateException, carrying the quoted
   * description, when the id is missing from source or the view has the wrong class. So a layout
   * change that drops or retypes any id here breaks construction, not a later click.
   */
  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    // The web view is field-only; findRequiredViewAsType also checks it is a BridgeWebView or a
    // subclass.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", BridgeWebView.class);
    // Found once and reused: cast into tvSearch for the fragment, kept untyped in tvSearchView for
    // unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The listener captures target, which is why the parameter is final. The view therefore
    // references the fragment until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to this one onClick with the tapped view;
        // the fragment must distinguish buttons from that argument.
        target.onClick(p0);
      }
    });
    // Task name label is display-only, so it gets no listener.
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_layer, "field 'ivLayer' and method 'onClick'");
    target.ivLayer = Utils.castView(view, R.id.iv_layer, "field 'ivLayer'", ImageView.class);
    ivLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each block from here to iv_location_select repeats the same steps: look up once, cast into
    // the fragment field, keep the raw view, attach a debounced listener. The debouncing base
    // ignores a tap arriving before ButterKnife re-enables clicks on the next main-loop pass, so
    // rapid double taps produce one onClick.
    view = Utils.findRequiredView(source, R.id.iv_legend, "field 'ivLegend' and method 'onClick'");
    target.ivLegend = Utils.castView(view, R.id.iv_legend, "field 'ivLegend'", ImageView.class);
    ivLegendView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_draw, "field 'ivDraw' and method 'onClick'");
    target.ivDraw = Utils.castView(view, R.id.iv_draw, "field 'ivDraw'", ImageView.class);
    ivDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_measure, "field 'ivMeasure' and method 'onClick'");
    target.ivMeasure = Utils.castView(view, R.id.iv_measure, "field 'ivMeasure'", ImageView.class);
    ivMeasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Uses the id and field names exactly as they stand; the description string must match for the
    // error text to point at the right field.
    view = Utils.findRequiredView(source, R.id.iv_gdcj, "field 'ivGdcj' and method 'onClick'");
    target.ivGdcj = Utils.castView(view, R.id.iv_gdcj, "field 'ivGdcj'", ImageView.class);
    ivGdcjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full_extent, "field 'ivFullExtent' and method 'onClick'");
    target.ivFullExtent = Utils.castView(view, R.id.iv_full_extent, "field 'ivFullExtent'", ImageView.class);
    ivFullExtentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_locus, "field 'ivLocus' and method 'onClick'");
    target.ivLocus = Utils.castView(view, R.id.iv_locus, "field 'ivLocus'", ImageView.class);
    ivLocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The locus state image sits next to the clickable locus button but is only a field and cannot
    // be tapped through this binding.
    target.ivLocusState = Utils.findRequiredViewAsType(source, R.id.iv_locus_state, "field 'ivLocusState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_query, "field 'ivQuery' and method 'onClick'");
    target.ivQuery = Utils.castView(view, R.id.iv_query, "field 'ivQuery'", ImageView.class);
    ivQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_polt_manager, "field 'ivPoltManager' and method 'onClick'");
    target.ivPoltManager = Utils.castView(view, R.id.iv_polt_manager, "field 'ivPoltManager'", ImageView.class);
    ivPoltManagerView = view;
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
    // Last view bound as both field and click source; the blocks below split into field-only and
    // click-only views.
    view = Utils.findRequiredView(source, R.id.iv_location_select, "field 'ivLocationSelect' and method 'onClick'");
    target.ivLocationSelect = Utils.castView(view, R.id.iv_location_select, "field 'ivLocationSelect'", ImageView.class);
    ivLocationSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container and list views from here to rv_tl are field-only; the fragment shows, hides or
    // fills them itself.
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.llDrawType = Utils.findRequiredViewAsType(source, R.id.ll_draw_type, "field 'llDrawType'", LinearLayout.class);
    target.llTimeLine = Utils.findRequiredViewAsType(source, R.id.ll_timeLine, "field 'llTimeLine'", LinearLayout.class);
    // The custom TimeProgress widget is type-checked like the built-in views, so the layout must
    // declare that class or a subclass at time_progress.
    target.timeProgress = Utils.findRequiredViewAsType(source, R.id.time_progress, "field 'timeProgress'", TimeProgress.class);
    target.llFeature = Utils.findRequiredViewAsType(source, R.id.ll_feature, "field 'llFeature'", LinearLayout.class);
    target.llIQuery = Utils.findRequiredViewAsType(source, R.id.ll_i_query, "field 'llIQuery'", LinearLayout.class);
    target.rvIQuery = Utils.findRequiredViewAsType(source, R.id.rv_i_query, "field 'rvIQuery'", RecyclerView.class);
    // Bound as a LinearLayout, so the view with id bottom_sheet must be a LinearLayout or
    // subclass.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    target.rvTl = Utils.findRequiredViewAsType(source, R.id.rv_tl, "field 'rvTl'", RecyclerView.class);
    // Click-only view: looked up with only a method description, so a missing id reports "method
    // 'onClick'". It is stored here so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_tl, "method 'onClick'");
    ivTlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Zoom and drawing-action buttons (add, revoke, determine, clean) are click-only, like ivTl.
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
    // Point, line and polygon buttons are click-only too and share the same onClick, so each tap
    // reaches the fragment only as the tapped view.
    view = Utils.findRequiredView(source, R.id.tv_point, "method 'onClick'");
    tvPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_line, "method 'onClick'");
    tvLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_polygon, "method 'onClick'");
    tvPolygonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Close button of the query panel; the last listener attached, and like the others it needs
    // only the fragment to be alive.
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
   * Subclasses overriding this must call super, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    // Calling unbind twice throws here, because the first call left the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest so the check above holds even if a later step throws.
    this.target = null;

    // Drops all twenty-eight view references on the fragment, so the fragment no longer pins a
    // destroyed view hierarchy.
    target.mWebView = null;
    target.tvSearch = null;
    target.tvTaskName = null;
    target.ivLayer = null;
    target.ivLegend = null;
    target.ivIQuery = null;
    target.ivDraw = null;
    target.ivMeasure = null;
    target.ivEdit = null;
    target.ivGdcj = null;
    target.ivFullExtent = null;
    target.ivClear = null;
    target.ivShare = null;
    target.ivLocus = null;
    target.ivLocusState = null;
    target.ivQuery = null;
    target.ivPoltManager = null;
    target.ivLocation = null;
    target.ivLocationSelect = null;
    target.llCollection = null;
    target.llDrawType = null;
    target.llTimeLine = null;
    target.timeProgress = null;
    target.llFeature = null;
    target.llIQuery = null;
    target.rvIQuery = null;
    target.bottomSheet = null;
    target.rvTl = null;

    // For each clickable view: remove the listener first, breaking the view-to-fragment link, then
    // drop this binding's reference. The order differs from the constructor's (ivTl comes early
    // here); it has no effect, since each pair is independent.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivLayerView.setOnClickListener(null);
    ivLayerView = null;
    ivLegendView.setOnClickListener(null);
    ivLegendView = null;
    ivTlView.setOnClickListener(null);
    ivTlView = null;
    ivIQueryView.setOnClickListener(null);
    ivIQueryView = null;
    ivDrawView.setOnClickListener(null);
    ivDrawView = null;
    ivMeasureView.setOnClickListener(null);
    ivMeasureView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivGdcjView.setOnClickListener(null);
    ivGdcjView = null;
    ivFullExtentView.setOnClickListener(null);
    ivFullExtentView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivLocusView.setOnClickListener(null);
    ivLocusView = null;
    ivQueryView.setOnClickListener(null);
    ivQueryView = null;
    ivPoltManagerView.setOnClickListener(null);
    ivPoltManagerView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    ivLocationSelectView.setOnClickListener(null);
    ivLocationSelectView = null;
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
    tvPointView.setOnClickListener(null);
    tvPointView = null;
    tvLineView.setOnClickListener(null);
    tvLineView = null;
    tvPolygonView.setOnClickListener(null);
    tvPolygonView = null;
    // Last pair; once it runs, neither the binding nor any bound view still references the
    // fragment.
    ivIQueryCloseView.setOnClickListener(null);
    ivIQueryCloseView = null;
  }
}

/*
 * Binds the views of MapPoiActivity's layout to its fields and sends clicks on four views to its
 * onClick method, and unbind undoes all of this. The constructor looks up each view by id under
 * the source view. If a required view is missing or has the wrong type, the lookup fails with the
 * quoted description. This class keeps its own references to the four clickable views, so unbind
 * can remove their listeners. unbind may run once; a second call throws.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class MapPoiActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * released.
   */
  private MapPoiActivity target;

  private View ivBackView;

  private View tvSearchView;

  private View rbBddtView;

  private View rbTdtView;

  @UiThread
  public MapPoiActivity_ViewBinding(MapPoiActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapPoiActivity_ViewBinding(final MapPoiActivity target, View source) {
    this.target = target;

    target.et_poi = Utils.findRequiredViewAsType(source, R.id.et_poi, "field 'et_poi'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Reused for each clickable view: the same View is stored in a field for unbind and given a
    // debounced listener that forwards the click to target.onClick.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg, "field 'radioGroup'", RadioGroup.class);
    // rb_bddt and rb_tdt get no field on the activity; only their click listeners are set and the
    // views are kept here.
    view = Utils.findRequiredView(source, R.id.rb_bddt, "method 'onClick'");
    rbBddtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tdt, "method 'onClick'");
    rbTdtView = view;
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
    MapPoiActivity target = this.target;
    // Guards against a second unbind; the target is copied to a local and the field nulled first,
    // so any later call sees the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_poi = null;
    target.mRecyclerView = null;
    target.iv_back = null;
    target.tv_search = null;
    target.radioGroup = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    rbBddtView.setOnClickListener(null);
    rbBddtView = null;
    rbTdtView.setOnClickListener(null);
    rbTdtView = null;
  }
}

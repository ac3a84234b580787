package com.nordatec.mnr.hism.collection.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MapSuperAcityity_ViewBinding;

/**
 * Binds MapActivity: the superclass binds the map screen's views and clicks, this class adds the
 * web view that the page messages are registered on.
 */
public class MapActivity_ViewBinding extends MapSuperAcityity_ViewBinding {
  private MapActivity target;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // The views are looked up in the window's decor view, so all ids are searched across the whole
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(MapActivity target, View source) {
    // The superclass binds the inherited views and clicks first. This class only adds the web
    // view.
    super(target, source);

    this.target = target;

    target.mapWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mapWebView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws. This class's field is cleared before the superclass clears its own.
    this.target = null;

    target.mapWebView = null;

    super.unbind();
  }
}

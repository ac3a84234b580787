/*
 * Connects each @BindView field of MapLocationActivity to its view in the layout, and clears those
 * fields again on unbind. The one-argument constructor looks views up under the window's decor
 * view, so the activity's content view must already be set. findRequiredViewAsType throws an
 * exception naming the field when an id is missing or the view has another type.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;

public class MapLocationActivity_ViewBinding implements Unbinder {
  private MapLocationActivity target;

  @UiThread
  public MapLocationActivity_ViewBinding(MapLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapLocationActivity_ViewBinding(MapLocationActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", BridgeWebView.class);
    target.llToolsOpen = Utils.findRequiredViewAsType(source, R.id.ll_tools_open, "field 'llToolsOpen'", LinearLayout.class);
    target.rlTools = Utils.findRequiredViewAsType(source, R.id.rl_tools, "field 'rlTools'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_web_progress, "field 'mProgressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.ivDataManager = Utils.findRequiredViewAsType(source, R.id.iv_data_manager, "field 'ivDataManager'", ImageView.class);
    target.ivLocus = Utils.findRequiredViewAsType(source, R.id.iv_locus, "field 'ivLocus'", ImageView.class);
    target.iv_isInfo = Utils.findRequiredViewAsType(source, R.id.iv_is_info, "field 'iv_isInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapLocationActivity target = this.target;
    // unbind works only once: target is cleared before the fields, so a second call throws
    // IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.llToolsOpen = null;
    target.rlTools = null;
    target.mProgressBar = null;
    target.title = null;
    target.llCollection = null;
    target.ivDataManager = null;
    target.ivLocus = null;
    target.iv_isInfo = null;
  }
}

/*
 * Binds MyMapSpotFragment's list and count-label fields to their views in the inflated layout and
 * clears them again on unbind.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class MyMapSpotFragment_ViewBinding implements Unbinder {
  private MyMapSpotFragment target;

  @UiThread
  public MyMapSpotFragment_ViewBinding(MyMapSpotFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view has another type, so the layout must
    // contain both ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_probably = Utils.findRequiredViewAsType(source, R.id.tv_probably, "field 'tv_probably'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMapSpotFragment target = this.target;
    // Bindings can be released once; target is nulled before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_probably = null;
  }
}

/*
 * Assigns the nine @BindView fields of PlottingListHolder from the item view when constructed and
 * sets them back to null in unbind. Each lookup needs the layout to contain the matching id with
 * the matching view type.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

/**
 * @description: 标绘列表
 */
public class PlottingListHolder_ViewBinding implements Unbinder {
  private PlottingListHolder target;

  @UiThread
  public PlottingListHolder_ViewBinding(PlottingListHolder target, View source) {
    this.target = target;

    // Each call throws IllegalStateException naming the quoted field if its id is missing or the
    // view has another type, so a layout without any of these ids fails here at construction.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
    target.iv_route = Utils.findRequiredViewAsType(source, R.id.iv_route, "field 'iv_route'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    target.iv_go = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'iv_go'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlottingListHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind throw "Bindings already cleared." instead of
    // running twice.
    this.target = null;

    target.tv_name = null;
    target.tv_describe = null;
    target.iv_location = null;
    target.iv_route = null;
    target.tv_time = null;
    target.tv_share = null;
    target.iv_type = null;
    target.cb_select = null;
    target.iv_go = null;
  }
}

/*
 * Assigns the holder's five view fields by id from the row view and clears them again on unbind.
 * findRequiredViewAsType throws when an id is missing or has the wrong view type, so a layout
 * change fails at bind time rather than as a null field later.
 */
package com.nordatec.mnr.hism.yhyz.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class YhyzListHolder_ViewBinding implements Unbinder {
  private YhyzListHolder target;

  @UiThread
  public YhyzListHolder_ViewBinding(YhyzListHolder target, View source) {
    this.target = target;

    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    target.tv_tbxq = Utils.findRequiredViewAsType(source, R.id.tv_tbxq, "field 'tv_tbxq'", TextView.class);
    target.tv_dw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tv_dw'", TextView.class);
    target.tv_th = Utils.findRequiredViewAsType(source, R.id.tv_th, "field 'tv_th'", TextView.class);
    target.tv_zhcx = Utils.findRequiredViewAsType(source, R.id.tv_zhcx, "field 'tv_zhcx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YhyzListHolder target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target was set to null by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's views are null, so setData must not run on an unbound holder.
    target.ll_add = null;
    target.tv_tbxq = null;
    target.tv_dw = null;
    target.tv_th = null;
    target.tv_zhcx = null;
  }
}

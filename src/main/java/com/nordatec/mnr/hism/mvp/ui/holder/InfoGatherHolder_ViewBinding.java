/*
 * Connects InfoGatherHolder's ten view fields to the row's views by id and releases them in
 * unbind, which may run only once.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.widget.BeveLabelView;

public class InfoGatherHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null value marks the bindings as cleared.
   */
  private InfoGatherHolder target;

  @UiThread
  public InfoGatherHolder_ViewBinding(InfoGatherHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type makes Butterknife throw,
    // naming the field through the quoted description.
    target.tv_tbbh = Utils.findRequiredViewAsType(source, R.id.tv_tbbh, "field 'tv_tbbh'", TextView.class);
    target.tv_sssx = Utils.findRequiredViewAsType(source, R.id.tv_sssx, "field 'tv_sssx'", TextView.class);
    target.tv_ssxz = Utils.findRequiredViewAsType(source, R.id.tv_ssxz, "field 'tv_ssxz'", TextView.class);
    target.MJ = Utils.findRequiredViewAsType(source, R.id.MJ, "field 'MJ'", TextView.class);
    target.ZYGDMJ = Utils.findRequiredViewAsType(source, R.id.ZYGDMJ, "field 'ZYGDMJ'", TextView.class);
    target.ZYJBNTMJ = Utils.findRequiredViewAsType(source, R.id.ZYJBNTMJ, "field 'ZYJBNTMJ'", TextView.class);
    target.YGDGX = Utils.findRequiredViewAsType(source, R.id.YGDGX, "field 'YGDGX'", TextView.class);
    // Both check labels are BeveLabelView; setData toggles their visibility so exactly one shows.
    target.blvCheckTrue = Utils.findRequiredViewAsType(source, R.id.blvCheckTrue, "field 'blvCheckTrue'", BeveLabelView.class);
    target.blvCheckFalse = Utils.findRequiredViewAsType(source, R.id.blvCheckFalse, "field 'blvCheckFalse'", BeveLabelView.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
  }

  /**
   * Reads and nulls target before touching the fields, so calling unbind twice throws
   * IllegalStateException instead of clearing an absent holder; overriding subclasses must call
   * it.
   */
  @Override
  @CallSuper
  public void unbind() {
    InfoGatherHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tbbh = null;
    target.tv_sssx = null;
    target.tv_ssxz = null;
    target.MJ = null;
    target.ZYGDMJ = null;
    target.ZYJBNTMJ = null;
    target.YGDGX = null;
    target.blvCheckTrue = null;
    target.blvCheckFalse = null;
    target.iv_location = null;
  }
}

/*
 * Connects each annotated view field of HomeTaskHolder to its child of the given source view, and
 * nulls all of them on unbind. The constructor resolves all eleven ids in turn. The holder is
 * usable only between construction and unbind(), and unbind() may run only once.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class HomeTaskHolder_ViewBinding implements Unbinder {
  private HomeTaskHolder target;

  /**
   * Each findRequiredView* call throws if the id is absent from source or, for the typed form, if
   * the view is not of the given class. The quoted field name appears in that error, so a layout
   * change that drops or retypes a view fails here.
   */
  @UiThread
  public HomeTaskHolder_ViewBinding(HomeTaskHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_xf_js = Utils.findRequiredViewAsType(source, R.id.tv_xf_js, "field 'tv_xf_js'", TextView.class);
    target.tv_jr_js = Utils.findRequiredViewAsType(source, R.id.tv_jr_js, "field 'tv_jr_js'", TextView.class);
    target.tv_lj_js = Utils.findRequiredViewAsType(source, R.id.tv_lj_js, "field 'tv_lj_js'", TextView.class);
    target.btn_1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btn_1'", TextView.class);
    target.btn_2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'btn_2'", TextView.class);
    // v_jg is declared as a plain View, so the untyped lookup is used and no class check is made.
    target.v_jg = Utils.findRequiredView(source, R.id.v_jg, "field 'v_jg'");
    target.tv_xf = Utils.findRequiredViewAsType(source, R.id.tv_xf, "field 'tv_xf'", TextView.class);
    target.tv_db = Utils.findRequiredViewAsType(source, R.id.tv_db, "field 'tv_db'", TextView.class);
    target.rl_js = Utils.findRequiredViewAsType(source, R.id.rl_js, "field 'rl_js'", RelativeLayout.class);
    target.tj_panel = Utils.findRequiredViewAsType(source, R.id.tj_panel, "field 'tj_panel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTaskHolder target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here. A field added to one list must also
    // be added to the other.
    target.tv_title = null;
    target.tv_xf_js = null;
    target.tv_jr_js = null;
    target.tv_lj_js = null;
    target.btn_1 = null;
    target.btn_2 = null;
    target.v_jg = null;
    target.tv_xf = null;
    target.tv_db = null;
    target.rl_js = null;
    target.tj_panel = null;
  }
}

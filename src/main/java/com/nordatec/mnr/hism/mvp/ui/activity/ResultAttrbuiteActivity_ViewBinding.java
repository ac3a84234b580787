/*
 * Binds the five view fields of ResultAttrbuiteActivity from a root view, looking each one up by
 * id and casting it to the field's type. findRequiredViewAsType throws when an id is absent or has
 * another type. The one-argument constructor uses the window's decor view as the root. unbind
 * nulls those fields and may run only once; a second call throws IllegalStateException.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;

public class ResultAttrbuiteActivity_ViewBinding implements Unbinder {
  private ResultAttrbuiteActivity target;

  @UiThread
  public ResultAttrbuiteActivity_ViewBinding(ResultAttrbuiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultAttrbuiteActivity_ViewBinding(ResultAttrbuiteActivity target, View source) {
    this.target = target;

    target.resultLayout = Utils.findRequiredViewAsType(source, R.id.resultLayout, "field 'resultLayout'", LinearLayout.class);
    target.tvRequestArea = Utils.findRequiredViewAsType(source, R.id.tvRequestArea, "field 'tvRequestArea'", TextView.class);
    target.tvRequestDate = Utils.findRequiredViewAsType(source, R.id.tvRequestDate, "field 'tvRequestDate'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    target.tvDeclare = Utils.findRequiredViewAsType(source, R.id.tvDeclare, "field 'tvDeclare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultAttrbuiteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.resultLayout = null;
    target.tvRequestArea = null;
    target.tvRequestDate = null;
    target.titleBar = null;
    target.tvDeclare = null;
  }
}

/*
 * Looks up QueryResultFragment's image view by id in an inflated view and assigns it to the field,
 * and unbind clears it. A missing or mistyped view fails at bind time.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class QueryResultFragment_ViewBinding implements Unbinder {
  private QueryResultFragment target;

  @UiThread
  public QueryResultFragment_ViewBinding(QueryResultFragment target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryResultFragment target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}

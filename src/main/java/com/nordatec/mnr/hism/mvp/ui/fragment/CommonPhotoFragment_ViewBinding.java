/*
 * Looks up ll_pic_up in the given view and assigns it to the fragment's llPicUp; unbind nulls that
 * field again.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class CommonPhotoFragment_ViewBinding implements Unbinder {
  private CommonPhotoFragment target;

  @UiThread
  public CommonPhotoFragment_ViewBinding(CommonPhotoFragment target, View source) {
    this.target = target;

    target.llPicUp = Utils.findRequiredViewAsType(source, R.id.ll_pic_up, "field 'llPicUp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonPhotoFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPicUp = null;
  }
}

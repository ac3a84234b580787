/*
 * Binds the fragment's llPicUp field to the LinearLayout with id ll_pic_up in the given view, and
 * sets the field back to null on unbind.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class HouseholdPhotoFragment_ViewBinding implements Unbinder {
  private HouseholdPhotoFragment target;

  @UiThread
  public HouseholdPhotoFragment_ViewBinding(HouseholdPhotoFragment target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if ll_pic_up is absent from source or is not a
    // LinearLayout.
    target.llPicUp = Utils.findRequiredViewAsType(source, R.id.ll_pic_up, "field 'llPicUp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseholdPhotoFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPicUp = null;
  }
}

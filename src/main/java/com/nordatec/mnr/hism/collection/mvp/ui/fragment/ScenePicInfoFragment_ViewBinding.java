/*
 * Looks up the fragment's LinearLayout with id ll_pic_up in the given root view and stores it in
 * the fragment, then sets that field back to null when unbind is called.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class ScenePicInfoFragment_ViewBinding implements Unbinder {
  private ScenePicInfoFragment target;

  @UiThread
  public ScenePicInfoFragment_ViewBinding(ScenePicInfoFragment target, View source) {
    this.target = target;

    target.llPicUp = Utils.findRequiredViewAsType(source, R.id.ll_pic_up, "field 'llPicUp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenePicInfoFragment target = this.target;
    // A second unbind call throws, because the first one sets target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPicUp = null;
  }
}

/*
 * ButterKnife binding that assigns the activity's recyclerView field from the layout and clears it
 * again on unbind.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class TemplateDownloadActivity_ViewBinding implements Unbinder {
  private TemplateDownloadActivity target;

  @UiThread
  public TemplateDownloadActivity_ViewBinding(TemplateDownloadActivity target) {
    // Uses the window's decor view as the search root, so the whole content tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemplateDownloadActivity_ViewBinding(TemplateDownloadActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateDownloadActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

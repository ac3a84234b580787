/*
 * Finds the title bar by id in the source and stores it in the activity. Unbind clears target
 * first and then the field, so a repeated unbind throws.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;

/**
 * Binds the title bar of CollectionStatisticsActivity; unbind clears it, and a second call throws.
 */
public class CollectionStatisticsActivity_ViewBinding implements Unbinder {
  private CollectionStatisticsActivity target;

  @UiThread
  public CollectionStatisticsActivity_ViewBinding(CollectionStatisticsActivity target) {
    // The decor view covers the whole window, so the title id resolves.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionStatisticsActivity_ViewBinding(CollectionStatisticsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionStatisticsActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}

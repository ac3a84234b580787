/*
 * Looks up AllDepartentsActivity's title bar and RecyclerView by id, under the window's decor view
 * by default, and stores them in the activity's fields; unbind sets them back to null.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;

/**
 * Binds the title bar and the department list of AllDepartentsActivity; unbind clears them, and a
 * second call throws.
 */
public class AllDepartentsActivity_ViewBinding implements Unbinder {
  private AllDepartentsActivity target;

  @UiThread
  public AllDepartentsActivity_ViewBinding(AllDepartentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllDepartentsActivity_ViewBinding(AllDepartentsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    // The lookup also checks the type. It throws with a message naming mRecyclerView if the id is
    // absent or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllDepartentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, since it alone records that the binding is still live.
    this.target = null;

    target.titleBar = null;
    target.mRecyclerView = null;
  }
}

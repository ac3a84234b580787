/*
 * Binds MessageConfigAcitivity's recycler view field to the view with id recyclerView in the
 * activity's window and clears it again on unbind, which throws if called a second time.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class MessageConfigAcitivity_ViewBinding implements Unbinder {
  private MessageConfigAcitivity target;

  @UiThread
  public MessageConfigAcitivity_ViewBinding(MessageConfigAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageConfigAcitivity_ViewBinding(MessageConfigAcitivity target, View source) {
    this.target = target;

    // The lookup throws if the layout has no such id or the view found is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageConfigAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

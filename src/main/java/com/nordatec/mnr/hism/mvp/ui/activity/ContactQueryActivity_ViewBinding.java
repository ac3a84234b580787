/*
 * Binds the back button, RecyclerView and query field of ContactQueryActivity's layout into its
 * fields and routes back-button clicks to the activity's onClick. Each lookup throws if the view
 * is missing or of the wrong type. unbind clears the fields and removes the click listener, and
 * may run only once.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class ContactQueryActivity_ViewBinding implements Unbinder {
  private ContactQueryActivity target;

  /**
   * Kept only so unbind can detach the back button's click listener.
   */
  private View view2131296721;

  @UiThread
  public ContactQueryActivity_ViewBinding(ContactQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactQueryActivity_ViewBinding(final ContactQueryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296721 = view;
    // The debounced listener forwards to onClick, which finishes the activity for this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.et_query = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'et_query'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.mRecyclerView = null;
    target.et_query = null;

    // Removing the listener releases the anonymous listener that captures target.
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
  }
}

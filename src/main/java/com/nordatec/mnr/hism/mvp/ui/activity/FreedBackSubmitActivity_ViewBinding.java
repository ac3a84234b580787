/*
 * Binds FreedBackSubmitActivity's fields to its layout and sends clicks on the type view to
 * onClick through a debouncing listener. The constructor looks up views under the source view,
 * which is the decor view by default. unbind sets the fields to null and removes the click
 * listener. It works once and throws after that.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class FreedBackSubmitActivity_ViewBinding implements Unbinder {
  private FreedBackSubmitActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View tvAdviceView;

  @UiThread
  public FreedBackSubmitActivity_ViewBinding(FreedBackSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreedBackSubmitActivity_ViewBinding(final FreedBackSubmitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_advice, "field 'tv_advice' and method 'onClick'");
    target.tv_advice = Utils.castView(view, R.id.tv_advice, "field 'tv_advice'", TextView.class);
    tvAdviceView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a quick double tap opens only one menu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreedBackSubmitActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_advice = null;
    target.et_content = null;

    target.mRecyclerView = null;

    // Removing the listener stops the view from calling onClick on an activity whose fields are
    // now null.
    tvAdviceView.setOnClickListener(null);
    tvAdviceView = null;

  }
}

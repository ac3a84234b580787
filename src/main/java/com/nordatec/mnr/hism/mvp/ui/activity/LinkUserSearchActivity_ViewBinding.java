/*
 * ButterKnife binding for LinkUserSearchActivity. It finds the back button, keyword field and list
 * in the source view, stores them in the activity's fields, and routes back-button clicks to
 * onClick. ivBackView keeps the clickable view so that unbind can remove its listener after
 * clearing the fields.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class LinkUserSearchActivity_ViewBinding implements Unbinder {
  private LinkUserSearchActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View ivBackView;

  @UiThread
  public LinkUserSearchActivity_ViewBinding(LinkUserSearchActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkUserSearchActivity_ViewBinding(final LinkUserSearchActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the error message names both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener forwards a tap to doClick and drops taps that arrive right after
    // another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etKeyWord = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKeyWord'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkUserSearchActivity target = this.target;
    // A second unbind throws, because target is cleared here on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etKeyWord = null;
    target.mListView = null;

    // The listener is removed after the fields are cleared, so the back view no longer calls into
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

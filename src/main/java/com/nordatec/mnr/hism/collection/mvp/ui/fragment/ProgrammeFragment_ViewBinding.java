/*
 * Wires the three clickable areas rl_dot, rl_line and rl_face to the fragment's single onClick,
 * which tells them apart by view id. No fields of the fragment are assigned.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class ProgrammeFragment_ViewBinding implements Unbinder {
  private ProgrammeFragment target;

  /**
   * The views are kept so that unbind can detach their listeners.
   */
  private View viewRlDot;

  private View viewRlLine;

  private View viewRlFace;

  @UiThread
  public ProgrammeFragment_ViewBinding(final ProgrammeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_dot, "method 'onClick'");
    viewRlDot = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_line, "method 'onClick'");
    viewRlLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_face, "method 'onClick'");
    viewRlFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgrammeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Listeners are removed so the views no longer call into a fragment whose binding is gone.
    viewRlDot.setOnClickListener(null);
    viewRlDot = null;
    viewRlLine.setOnClickListener(null);
    viewRlLine = null;
    viewRlFace.setOnClickListener(null);
    viewRlFace = null;
  }
}

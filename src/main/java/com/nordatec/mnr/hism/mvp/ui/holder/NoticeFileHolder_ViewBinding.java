/*
 * Looks up the file-name view under the row view and assigns it to NoticeFileHolder's field, and
 * clears it on unbind; each instance can be unbound only once.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class NoticeFileHolder_ViewBinding implements Unbinder {
  private NoticeFileHolder target;

  @UiThread
  public NoticeFileHolder_ViewBinding(NoticeFileHolder target, View source) {
    this.target = target;

    target.tv_fileName = Utils.findRequiredViewAsType(source, R.id.tv_fileName, "field 'tv_fileName'", TextView.class);
  }

  /**
   * Calling this a second time throws IllegalStateException, because target has already been
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    NoticeFileHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fileName = null;
  }
}

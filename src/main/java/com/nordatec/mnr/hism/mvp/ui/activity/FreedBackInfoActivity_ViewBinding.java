/*
 * Connects FreedBackInfoActivity's view fields to the inflated layout. The constructor looks up
 * each id under the source view, which is the window's decor view by default, and assigns it to
 * the field. A view that is absent or of the wrong type fails at once with the quoted field
 * description. unbind sets every field to null and may be called only once.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class FreedBackInfoActivity_ViewBinding implements Unbinder {
  private FreedBackInfoActivity target;

  @UiThread
  public FreedBackInfoActivity_ViewBinding(FreedBackInfoActivity target) {
    // Using the decor view means the activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreedBackInfoActivity_ViewBinding(FreedBackInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws and names the field if the id is missing, so the layout ids and these
    // fields must stay in step.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_freedback_time = Utils.findRequiredViewAsType(source, R.id.tv_freedback_time, "field 'tv_freedback_time'", TextView.class);
    target.tv_reply_content = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tv_reply_content'", TextView.class);
    target.tv_reply_time = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tv_reply_time'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.rl_reply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rl_reply'", RelativeLayout.class);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    FreedBackInfoActivity target = this.target;
    // A second unbind finds target null and throws, so unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_freedback_time = null;
    target.tv_reply_content = null;
    target.tv_reply_time = null;
    target.tv_type = null;
    target.rl_reply = null;
    target.mRecyclerView = null;
    target.ll_img = null;
  }
}

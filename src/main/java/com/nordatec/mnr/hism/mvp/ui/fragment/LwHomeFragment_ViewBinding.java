/*
 * Binds each annotated view of the LwHomeFragment layout to its field on construction and sets
 * them all back to null in unbind, which succeeds once per binding.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class LwHomeFragment_ViewBinding implements Unbinder {
  private LwHomeFragment target;

  @UiThread
  public LwHomeFragment_ViewBinding(LwHomeFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the constructor throw,
    // and the quoted field name goes into that error message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_query = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'tv_query'", TextView.class);
    target.et_keyWord = Utils.findRequiredViewAsType(source, R.id.et_keyWord, "field 'et_keyWord'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LwHomeFragment target = this.target;
    // A repeated unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code such as setModuleCode must not run
    // on it.
    target.ivHead = null;
    target.tvUserName = null;
    target.tvJob = null;
    target.tvCompany = null;
    target.titleBar = null;
    target.recyclerView = null;
    target.tv_query = null;
    target.et_keyWord = null;
  }
}

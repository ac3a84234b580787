/*
 * Binds six views of a TaskInfoActivity layout, four SettingBar rows and two TextViews, to its
 * fields by id. The views are looked up under the given root, or under the window's decor view by
 * default. unbind nulls every bound field and the target, and it may run only once.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.widget.SettingBar;

public class TaskInfoActivity_ViewBinding implements Unbinder {
  private TaskInfoActivity target;

  @UiThread
  public TaskInfoActivity_ViewBinding(TaskInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskInfoActivity_ViewBinding(TaskInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the expected type, and names
    // the field in its message.
    target.sb_task_name = Utils.findRequiredViewAsType(source, R.id.sb_task_name, "field 'sb_task_name'", SettingBar.class);
    target.sb_flow_type = Utils.findRequiredViewAsType(source, R.id.sb_flow_type, "field 'sb_flow_type'", SettingBar.class);
    target.sb_start_time = Utils.findRequiredViewAsType(source, R.id.sb_start_time, "field 'sb_start_time'", SettingBar.class);
    target.sb_end_time = Utils.findRequiredViewAsType(source, R.id.sb_end_time, "field 'sb_end_time'", SettingBar.class);
    target.et_task_desc = Utils.findRequiredViewAsType(source, R.id.et_task_desc, "field 'et_task_desc'", TextView.class);
    target.et_task_demand = Utils.findRequiredViewAsType(source, R.id.et_task_demand, "field 'et_task_demand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskInfoActivity target = this.target;
    // target is null after the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sb_task_name = null;
    target.sb_flow_type = null;
    target.sb_start_time = null;
    target.sb_end_time = null;
    target.et_task_desc = null;
    target.et_task_demand = null;
  }
}

/*
 * ButterKnife binding for HelpListActivity: finds its title bar and two RecyclerViews under the
 * activity's decor view and assigns them to the activity's fields, and unbind sets those fields
 * back to null.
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

public class HelpListActivity_ViewBinding implements Unbinder {
  private HelpListActivity target;

  @UiThread
  public HelpListActivity_ViewBinding(HelpListActivity target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpListActivity_ViewBinding(HelpListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has the wrong type.
    target.tbHelplistTitle = Utils.findRequiredViewAsType(source, R.id.tb_helplist_title, "field 'tbHelplistTitle'", TitleBar.class);
    target.rvFunctionList = Utils.findRequiredViewAsType(source, R.id.rv_function_list, "field 'rvFunctionList'", RecyclerView.class);
    target.rvEditionList = Utils.findRequiredViewAsType(source, R.id.rv_edition_list, "field 'rvEditionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpListActivity target = this.target;
    // Guards against a double unbind, which would otherwise null fields on an unbound target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.tbHelplistTitle = null;
    target.rvFunctionList = null;
    target.rvEditionList = null;
  }
}

/*
 * Connects FlowActivity's view fields to views found by id under a root view, failing if any
 * required view is missing or has the wrong type. unbind sets those same fields back to null, and
 * a second call throws instead of running again.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class FlowActivity_ViewBinding implements Unbinder {
    private FlowActivity target;

    @UiThread
    public FlowActivity_ViewBinding(FlowActivity target) {
        // With no root given, the activity window's decor view is used, so the lookup covers the
        // whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlowActivity_ViewBinding(FlowActivity target, View source) {
        this.target = target;
        // The view with id tv_date is stored in the field tv_data. The quoted text names the field
        // in the error raised when the view is absent.
        target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_data'", TextView.class);
        target.tv_currenttv_month = Utils.findRequiredViewAsType(source, R.id.tv_currenttv_month, "field 'tv_currenttv_month'", TextView.class);
        target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
        target.rvColumn = Utils.findRequiredViewAsType(source, R.id.rv_column, "field 'rvColumn'", RecyclerView.class);
        target.tv_flow_total = Utils.findRequiredViewAsType(source, R.id.tv_flow_total, "field 'tv_flow_total'", TextView.class);
        target.tv_wifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tv_wifi'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        FlowActivity target = this.target;
        if (target == null) {
            // A binding can be cleared only once; a repeat call fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the fields are cleared, so any later unbind hits
        // the check above.
        this.target = null;
        target.tv_data = null;
        target.tv_currenttv_month = null;
        target.tv_end_date = null;
        target.rvColumn = null;
        target.tv_flow_total = null;
        target.tv_wifi = null;
    }
}

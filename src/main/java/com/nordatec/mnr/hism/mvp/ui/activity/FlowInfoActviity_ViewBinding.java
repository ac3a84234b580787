/*
 * Connects FlowInfoActviity's layouts, lists and labels to views found by id under a root view,
 * failing if any required view is missing or has the wrong type. unbind sets those same fields
 * back to null, and a second call throws instead of running again.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class FlowInfoActviity_ViewBinding implements Unbinder {
    private FlowInfoActviity target;

    @UiThread
    public FlowInfoActviity_ViewBinding(FlowInfoActviity target) {
        // With no root given, the activity window's decor view is used as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlowInfoActviity_ViewBinding(FlowInfoActviity target, View source) {
        this.target = target;
        // Each lookup checks the view's type. The quoted text names the field in the error raised
        // when the id is not found.
        target.ll_formInfo = Utils.findRequiredViewAsType(source, R.id.ll_formInfo, "field 'll_formInfo'", LinearLayout.class);
        target.ll__briefInfo = Utils.findRequiredViewAsType(source, R.id.ll__briefInfo, "field 'll__briefInfo'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        target.tv_pic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tv_pic'", TextView.class);
        target.tv_file = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tv_file'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        FlowInfoActviity target = this.target;
        if (target == null) {
            // A binding can be cleared only once; a repeat call fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the fields are cleared, so any later unbind fails
        // the check above.
        this.target = null;
        target.ll_formInfo = null;
        target.ll__briefInfo = null;
        target.recyclerView = null;
        target.recyclerView2 = null;
        target.tv_pic = null;
        target.tv_file = null;

    }
}

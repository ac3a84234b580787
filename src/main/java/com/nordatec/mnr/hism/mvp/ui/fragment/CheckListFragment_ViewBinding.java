/*
 * Binds CheckListFragment's two views with Butterknife. The constructor looks up the RecyclerView
 * and the count TextView in the inflated layout by id and assigns them to the fragment's
 * package-private fields, and unbind sets them back to null.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

/**
 * @Description: 县级疑似图斑ViewBinding
 */
public class CheckListFragment_ViewBinding implements Unbinder {
    private CheckListFragment target;

    @UiThread
    public CheckListFragment_ViewBinding(CheckListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvProbably = Utils.findRequiredViewAsType(source, R.id.tv_probably, "field 'tvProbably'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckListFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvProbably = null;

    }
}

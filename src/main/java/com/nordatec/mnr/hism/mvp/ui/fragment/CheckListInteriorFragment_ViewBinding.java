/*
 * Binds CheckListInteriorFragment's views with Butterknife. The constructor finds the RecyclerView
 * and the count TextView in the inflated layout by id and writes them into the fragment's
 * package-private fields. unbind clears both fields and its own target reference.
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
 * @Description: 领务疑似图斑 ViewBinding
 */
public class CheckListInteriorFragment_ViewBinding implements Unbinder {
    private CheckListInteriorFragment target;//需要绑定的fragment

    @UiThread
    public CheckListInteriorFragment_ViewBinding(CheckListInteriorFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view is of another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvProbably = Utils.findRequiredViewAsType(source, R.id.tv_probably, "field 'tvProbably'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckListInteriorFragment target = this.target;
        // Once target is null, any further unbind call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvProbably = null;

    }
}

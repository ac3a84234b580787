/*
 * Looks up the RecyclerView by id when constructed and stores it in LowerRecordActivity's field,
 * and clears it again on unbind.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class LowerRecordActivity_ViewBinding implements Unbinder {
    private LowerRecordActivity target;

    @UiThread
    public LowerRecordActivity_ViewBinding(LowerRecordActivity target) {
        // Without an explicit source view, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LowerRecordActivity_ViewBinding(LowerRecordActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LowerRecordActivity target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}

/*
 * Binds MyWordShowActivity's reading frame and title bar from a view tree, then clears both fields
 * on unbind.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;

public class MyWordShowActivity_ViewBinding implements Unbinder {
    private MyWordShowActivity target;

    /**
     * Searches the activity window's decor view, so the layout must already be set when this runs.
     */
    @UiThread
    public MyWordShowActivity_ViewBinding(MyWordShowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWordShowActivity_ViewBinding(MyWordShowActivity target, View source) {
        this.target = target;

        // Lookups are required: a missing id or a view of another type throws instead of leaving
        // the field null.
        target.readLayout = Utils.findRequiredViewAsType(source, R.id.readLayout, "field 'readLayout'", FrameLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWordShowActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.readLayout = null;
        target.titleBar = null;
    }
}

/*
 * Assigns PlottingIconHolder's iv_icon from the source view when constructed and clears it again
 * in unbind.
 */
package com.nordatec.mnr.hism.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class PlottingIconHolder_ViewBinding implements Unbinder {
    private PlottingIconHolder target;

    @UiThread
    public PlottingIconHolder_ViewBinding(PlottingIconHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException, naming the quoted field, if the layout lacks R.id.iv_icon
        // or that view is not an ImageView.
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlottingIconHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the field, so a second unbind finds null and throws instead of
        // clearing twice.
        this.target = null;

        target.iv_icon = null;
    }
}

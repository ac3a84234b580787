/*
 * Connects PhotoInfoFragment's llPicUp field to the ll_pic_up view on bind and clears it again on
 * unbind.
 */
package com.nordatec.mnr.hism.yhyz.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class PhotoInfoFragment_ViewBinding implements Unbinder {
    private PhotoInfoFragment target;

    @UiThread
    public PhotoInfoFragment_ViewBinding(PhotoInfoFragment target, View source) {
        this.target = target;

        // The lookup throws if the layout has no ll_pic_up view of type LinearLayout.
        target.llPicUp = Utils.findRequiredViewAsType(source, R.id.ll_pic_up, "field 'llPicUp'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoInfoFragment target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llPicUp = null;
    }
}

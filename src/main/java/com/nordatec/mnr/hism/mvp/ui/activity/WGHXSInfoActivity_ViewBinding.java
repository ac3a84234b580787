/*
 * ButterKnife binding for WGHXSInfoActivity: finds twelve views under the given root, assigns them
 * to the activity's fields, and wires btn_hc, btn_cf and btn_hb to the activity's onClick. Each
 * lookup is required, so a missing id or a wrong view type fails at bind time. The three button
 * views are held here so unbind can remove their listeners after nulling the fields.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class WGHXSInfoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings have already been released.
     */
    private WGHXSInfoActivity target;

    /**
     * Kept only to detach click listeners in unbind; btn_cf and btn_hb have no activity field, so
     * these are the binding's only references to them.
     */
    private View hcView;
    private View cfView;
    private View hbView;

    @UiThread
    public WGHXSInfoActivity_ViewBinding(WGHXSInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WGHXSInfoActivity_ViewBinding(WGHXSInfoActivity target, View source) {
        this.target = target;

        target.tv_tbbh = Utils.findRequiredViewAsType(source, R.id.tv_tbbh, "field 'tv_tbbh'", TextView.class);
        target.tv_sssxname = Utils.findRequiredViewAsType(source, R.id.tv_sssxname, "field 'tv_sssxname'", TextView.class);
        target.tv_ssxzname = Utils.findRequiredViewAsType(source, R.id.tv_ssxzname, "field 'tv_ssxzname'", TextView.class);
        target.tv_ssxzcname = Utils.findRequiredViewAsType(source, R.id.tv_ssxzcname, "field 'tv_ssxzcname'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        target.tv_spot_empty = Utils.findRequiredViewAsType(source, R.id.tv_spot_empty, "field 'tv_spot_empty'", TextView.class);
        target.ll_spot_list = Utils.findRequiredViewAsType(source, R.id.ll_spot_list, "field 'll_spot_list'", LinearLayout.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
        // btn_hc is both a field and a click target, so it is found once and then cast; the
        // description names both uses for error messages.
        View view = Utils.findRequiredView(source, R.id.btn_hc, "field 'btn_hc' and method 'onClick'");
        target.btn_hc = Utils.castView(view, R.id.btn_hc, "field 'btn_hc'", Button.class);
        hcView = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been processed, then forwards to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cf, "method 'onClick'");
        cfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_hb, "method 'onClick'");
        hbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WGHXSInfoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_tbbh = null;
        target.tv_sssxname = null;
        target.tv_ssxzname = null;
        target.tv_ssxzcname = null;
        target.tv_address = null;
        target.tv_name = null;
        target.tv_content = null;
        target.tv_description = null;
        target.tv_spot_empty = null;
        target.ll_spot_list = null;
        target.bottom = null;
        target.btn_hc = null;

        // Removing the listeners drops the activity references held by the anonymous listeners,
        // and nulling the views drops the binding's own hold on them.
        hcView.setOnClickListener(null);
        hcView = null;
        cfView.setOnClickListener(null);
        cfView = null;
        hbView.setOnClickListener(null);
        hbView = null;
    }
}

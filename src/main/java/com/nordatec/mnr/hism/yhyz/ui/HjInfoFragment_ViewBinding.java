/*
 * Binds HjInfoFragment's annotated fields to views found by id in the inflated layout, and sends
 * clicks on the add button, the type field and the address field to its click method. The
 * constructor does every lookup at once. unbind reverses this by clearing the fields and removing
 * the listeners, and it can run only once.
 */
package com.nordatec.mnr.hism.yhyz.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class HjInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private HjInfoFragment target;

    /**
     * Kept so that unbind can remove the listeners set below.
     */
    private View viewIvHouseholdAdd;
    private View viewEtHb;
    private View viewEtAddress;

    @UiThread
    public HjInfoFragment_ViewBinding(final HjInfoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, so every bound field is non-null after construction.
        view = Utils.findRequiredView(source, R.id.iv_household_add, "field 'iv_household_add' and method 'click'");
        target.iv_household_add = Utils.castView(view, R.id.iv_household_add, "field 'iv_household_add'", ImageView.class);
        viewIvHouseholdAdd = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first one, so a fast double tap calls click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.et_tbbh = Utils.findRequiredViewAsType(source, R.id.et_tbbh, "field 'et_tbbh'", TextView.class);
        target.et_hh = Utils.findRequiredViewAsType(source, R.id.et_hh, "field 'et_hh'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_hb, "field 'et_hb' and method 'click'");
        target.et_hb = Utils.castView(view, R.id.et_hb, "field 'et_hb'", TextView.class);
        viewEtHb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_address, "field 'et_address' and method 'click'");
        target.et_address = Utils.castView(view, R.id.et_address, "field 'et_address'", TextView.class);
        viewEtAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.ll_household_member = Utils.findRequiredViewAsType(source, R.id.ll_household_member, "field 'll_household_member'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HjInfoFragment target = this.target;
        // Because target is cleared first, any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_household_add = null;
        target.et_tbbh = null;
        target.et_hh = null;
        target.et_hb = null;
        target.et_address = null;
        target.ll_household_member = null;

        viewIvHouseholdAdd.setOnClickListener(null);
        viewIvHouseholdAdd = null;
        viewEtHb.setOnClickListener(null);
        viewEtHb = null;
        viewEtAddress.setOnClickListener(null);
        viewEtAddress = null;
    }
}

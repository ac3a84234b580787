/*
 * Connects HouseholdFragment's annotated fields to views found in the given root view and routes
 * clicks on iv_household_add, et_hb and et_address to target.click. The constructor fills the
 * fields, attaches a debouncing click listener to each of the three clickable views and keeps
 * those views in fields. unbind clears the target's fields and detaches those listeners, and a
 * second call throws.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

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

public class HouseholdFragment_ViewBinding implements Unbinder {
    private HouseholdFragment target;

    private View view2131296749;
    private View view2131296551;
    private View view2131296522;

    @UiThread
    public HouseholdFragment_ViewBinding(final HouseholdFragment target, final View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is not in the layout; the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_household_add, "field 'iv_household_add' and method 'click'");
        target.iv_household_add = Utils.castView(view, R.id.iv_household_add, "field 'iv_household_add'", ImageView.class);
        view2131296749 = view;
        // DebouncingOnClickListener filters out repeated clicks in quick succession before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });

        // These views take no clicks, so they are only looked up and cast to the field's type.
        target.et_xm = Utils.findRequiredViewAsType(source, R.id.et_xm, "field 'et_xm'", EditText.class);
        target.et_hh = Utils.findRequiredViewAsType(source, R.id.et_hh, "field 'et_hh'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_hb, "field 'et_hb' and method 'click'");
        target.et_hb = Utils.castView(view, R.id.et_hb, "field 'et_hb'", TextView.class);
        view2131296551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_address, "field 'et_address' and method 'click'");
        target.et_address = Utils.castView(view, R.id.et_address, "field 'et_address'", EditText.class);
        view2131296522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });

        target.ll_household_member = Utils.findRequiredViewAsType(source, R.id.ll_household_member, "field 'll_household_member'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseholdFragment target = this.target;
        // target is set to null just below, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_household_add = null;

        target.et_xm = null;
        target.et_hh = null;
        target.et_hb = null;
        target.et_address = null;
        target.ll_household_member = null;

        // Removing the listeners stops the stored views from holding a reference to the fragment
        // through the captured target.
        view2131296749.setOnClickListener(null);
        view2131296749 = null;
        view2131296551.setOnClickListener(null);
        view2131296551 = null;
        view2131296522.setOnClickListener(null);
        view2131296522 = null;
    }
}

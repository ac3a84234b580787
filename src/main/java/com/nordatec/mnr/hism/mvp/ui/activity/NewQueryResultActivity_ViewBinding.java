/*
 * Wires NewQueryResultActivity's fields to its views and sends clicks on the left title, title
 * text, senior button and right title to its click method, which switches on the view id. Each
 * view that gets a listener is also kept in a private field so unbind can detach it. The right
 * title is only a click source and has no field in the activity.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

public class NewQueryResultActivity_ViewBinding implements Unbinder {
    private NewQueryResultActivity target;

    /**
     * Held only so unbind can remove the listeners set on these views.
     */
    private View titleLeftView;
    private View titleTextView;
    private View btSeniorView;
    private View titleRightView;

    /**
     * Searches the activity window's decor view, so the layout must already be set when this runs.
     */
    @UiThread
    public NewQueryResultActivity_ViewBinding(NewQueryResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewQueryResultActivity_ViewBinding(NewQueryResultActivity target, View source) {
        this.target = target;

        // Lookups are required: a missing id or a view of another type throws instead of leaving
        // the field null.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        View view;
        // The view is found once, cast into the activity field and kept as the click source, so
        // field and listener refer to the same view.
        view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'click'");
        target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
        titleLeftView = view;
        // The debouncing listener drops rapid repeat clicks, then hands the clicked view to
        // target.click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText' and method 'click'");
        target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
        titleTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_senior, "field 'bt_senior' and method 'click'");
        target.bt_senior = Utils.castView(view, R.id.bt_senior, "field 'bt_senior'", RelativeLayout.class);
        btSeniorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.btn_gjcx = Utils.findRequiredViewAsType(source, R.id.btn_gjcx, "field 'btn_gjcx'", TextView.class);
        target.tvDeclare = Utils.findRequiredViewAsType(source, R.id.tvDeclare, "field 'tvDeclare'", TextView.class);
        // title_right is looked up only to attach the listener; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.title_right, "method 'click'");
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewQueryResultActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.titleLeft = null;
        target.titleText = null;
        target.bt_senior = null;
        target.tv_area = null;
        target.btn_gjcx = null;
        target.tvDeclare = null;

        // Listeners are detached through the saved views, because the activity fields were already
        // set to null above.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        titleTextView.setOnClickListener(null);
        titleTextView = null;
        btSeniorView.setOnClickListener(null);
        btSeniorView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
    }
}

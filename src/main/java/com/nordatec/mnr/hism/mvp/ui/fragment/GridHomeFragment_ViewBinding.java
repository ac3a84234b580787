/*
 * Connects GridHomeFragment to its layout. The constructor finds each required view in the source
 * view, casts it to the field's type and assigns it on the target. It also installs debouncing
 * click listeners on five views, each forwarding to target.onClick. Those five views are kept in
 * this object's own fields so unbind can detach their listeners. unbind may run once; afterwards
 * the fragment's view fields are null.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GridHomeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings were already
     * released.
     */
    private GridHomeFragment target;

    /**
     * These five fields exist so unbind can remove the click listeners. The title_left and iv_tips
     * views are also fragment fields; the other three views are held only here.
     */
    private View view2131296793;
    private View view2131297321;
    private View view2131297320;
    private View view2131296453;
    private View view2131296454;

    @UiThread
    public GridHomeFragment_ViewBinding(final GridHomeFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method; it appears in the error raised
        // when the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
        // castView checks the found view against ImageView and reports a mismatch using the same
        // description.
        target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
        view2131297320 = view;
        // DebouncingOnClickListener drops a click that follows too soon after another, then passes
        // the view to onClick, which dispatches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handlers are found and cast in a single call.
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.bgContent = Utils.findRequiredView(source, R.id.bg_content, "field 'bgContent'");
        target.toolbarClose = Utils.findRequiredView(source, R.id.include_toolbar_close, "field 'toolbarClose'");
        target.bgToolbarClose = Utils.findRequiredView(source, R.id.bg_toolbar_close, "field 'bgToolbarClose'");
        target.rvToolbarClose = Utils.findRequiredViewAsType(source, R.id.rv_toolbar_close, "field 'rvToolbarClose'", RecyclerView.class);
        target.rvToolbarOpen = Utils.findRequiredViewAsType(source, R.id.rv_toolbar_open, "field 'rvToolbarOpen'", RecyclerView.class);
        target.rvOverTime = Utils.findRequiredViewAsType(source, R.id.rv_overtime, "field 'rvOverTime'", RecyclerView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHead'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tv_reportNum = Utils.findRequiredViewAsType(source, R.id.tv_report_num, "field 'tv_reportNum'", TextView.class);
        target.tv_completeNum = Utils.findRequiredViewAsType(source, R.id.tv_complete_num, "field 'tv_completeNum'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_tips, "field 'iv_tips' and method 'onClick'");
        target.iv_tips = Utils.castView(view, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
        view2131296793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // cv_event_finish, cv_event_report and title_right are needed only for their listeners, so
        // no fragment field receives them.
        view = Utils.findRequiredView(source, R.id.cv_event_finish, "method 'onClick'");
        view2131296453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_event_report, "method 'onClick'");
        view2131296454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_right, "method 'onClick'");
        view2131297321 = view;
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
        // Target is read and nulled first, so a second call fails with IllegalStateException
        // rather than running the cleanup again.
        GridHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every fragment field set in the constructor is reset, so the fragment holds no views
        // after unbinding.
        target.titleLeft = null;
        target.appBar = null;
        target.bgContent = null;
        target.toolbarClose = null;
        target.bgToolbarClose = null;
        target.rvToolbarClose = null;
        target.rvToolbarOpen = null;
        target.rvOverTime = null;
        target.ivHead = null;
        target.tvUserName = null;
        target.tvJob = null;
        target.tvCompany = null;
        target.tv_reportNum = null;
        target.tv_completeNum = null;
        target.iv_tips = null;

        // Each stored view loses its listener before its reference is dropped, so the views no
        // longer point back to the fragment.
        view2131297320.setOnClickListener(null);
        view2131297320 = null;
        view2131296793.setOnClickListener(null);
        view2131296793 = null;
        view2131296453.setOnClickListener(null);
        view2131296453 = null;
        view2131296454.setOnClickListener(null);
        view2131296454 = null;
        view2131297321.setOnClickListener(null);
        view2131297321 = null;
    }
}

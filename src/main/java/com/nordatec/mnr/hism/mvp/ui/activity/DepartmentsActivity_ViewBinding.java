/*
 * Binds DepartmentsActivity's recycler view and title bar by id and routes taps on the search view
 * to its onClick. unbind clears all of these so the activity's views can be released.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;

public class DepartmentsActivity_ViewBinding implements Unbinder {
    private DepartmentsActivity target;
    private View view2131297647;

    @UiThread

    public DepartmentsActivity_ViewBinding(DepartmentsActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread

    public DepartmentsActivity_ViewBinding(final DepartmentsActivity target, View source) {
        this.target = target;


        // A required lookup throws if the view is missing or of another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'mRecyclerView'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        // Kept so unbind can remove the listener.
        view2131297647 = view;
        // Repeated taps arriving in quick succession are dropped, so only the first reaches
        // onClick.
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
        DepartmentsActivity target = this.target;
        // A second call to unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mRecyclerView = null;
        target.titleBar = null;


        view2131297647.setOnClickListener(null);
        view2131297647 = null;

    }
}

/*
 * Connects MessageCenterActivity's annotated fields to the views in its window and routes clicks
 * on four views to its onClick(View). The constructor looks up each view by id, casting it where
 * the field has a type. It keeps the four clickable views in its own fields so unbind can detach
 * their listeners later. unbind may run once; it clears the activity's view fields and the
 * listeners, cutting the links between those views and the activity.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.widget.VerticalDrawerLayout;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  private View view2131296719;

  private View view2131297719;

  private View view2131296721;

  private View view2131297464;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // The single-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the layout lacks the id or
    // the view has the wrong type, so a layout mismatch shows up at bind time.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.verticalDrawerLayout, "field 'mDrawerLayout'", VerticalDrawerLayout.class);
    target.msgTypeLayout = Utils.findRequiredViewAsType(source, R.id.msgTypeLayout, "field 'msgTypeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow' and method 'onClick'");
    target.iv_arrow = Utils.castView(view, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    // The arrow view is also kept here, so unbind can remove its listener after the activity's
    // field has been nulled.
    view2131296719 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a rapid double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_Title' and method 'onClick'");
    target.tv_Title = Utils.castView(view, R.id.tv_title, "field 'tv_Title'", TextView.class);
    view2131297719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", RecyclerView.class);
    // Back and edit have no field in the activity; only their listeners are bound, and the views
    // are stored here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    view2131297464 = view;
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
    MessageCenterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mDrawerLayout = null;
    target.msgTypeLayout = null;
    target.iv_arrow = null;
    target.tv_Title = null;
    target.mListView = null;

    // Removing the listeners stops these views from referring to the activity after unbind.
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131297719.setOnClickListener(null);
    view2131297719 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
  }
}

package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AppHomeFragment_ViewBinding implements Unbinder {
  private AppHomeFragment target;

  private View view2131297321;

  private View view2131297320;

  private View view2131297590;

  @UiThread
  public AppHomeFragment_ViewBinding(final AppHomeFragment target, View source) {
    this.target = target;

    View view;
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.bgContent = Utils.findRequiredView(source, R.id.bg_content, "field 'bgContent'");
    target.toolbarClose = Utils.findRequiredView(source, R.id.include_toolbar_close, "field 'toolbarClose'");
    target.bgToolbarClose = Utils.findRequiredView(source, R.id.bg_toolbar_close, "field 'bgToolbarClose'");
    target.rvToolbarClose = Utils.findRequiredViewAsType(source, R.id.rv_toolbar_close, "field 'rvToolbarClose'", RecyclerView.class);
    target.rvToolbarOpen = Utils.findRequiredViewAsType(source, R.id.rv_toolbar_open, "field 'rvToolbarOpen'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.rv_notice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rv_notice'", RecyclerView.class);
    target.rv_news = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rv_news'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "method 'onClick'");
    // Each clicked view is kept so unbind can detach its listener.
    view2131297321 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view2131297320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice_more, "method 'onClick'");
    view2131297590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Unbind may run only once, because the cleared target makes a second call throw. Afterwards the
   * fragment's view fields are null and must not be touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    AppHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.appBar = null;
    target.bgContent = null;
    target.toolbarClose = null;
    target.bgToolbarClose = null;
    target.rvToolbarClose = null;
    target.rvToolbarOpen = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvJob = null;
    target.tvCompany = null;
    target.rv_notice = null;
    target.rv_news = null;

    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131297320.setOnClickListener(null);
    view2131297320 = null;
    view2131297590.setOnClickListener(null);
    view2131297590 = null;
  }
}

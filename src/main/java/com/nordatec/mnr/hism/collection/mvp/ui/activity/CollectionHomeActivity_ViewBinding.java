/*
 * Finds the header, tab and pager views by id in the source and stores them in the activity. It
 * also attaches click handlers to the collection card and both count panels, each forwarding to
 * the activity's onClick, which switches on the view id. The clicked views are also kept in this
 * binding's own fields. That lets unbind remove their listeners after it has nulled the activity's
 * fields. The two count panels serve both as activity fields and as click sources.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the header, the two count panels, the pager and the clicks (collection card, count panels) of CollectionHomeActivity, and clears them again in unbind.
 */
public class CollectionHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bound.
   */
  private CollectionHomeActivity target;

  /**
   * Kept only so that unbind can detach the listener; the card has no field in the activity.
   */
  private View viewCvLowerHair;

  private View viewRlHouseToday;

  private View viewRlHouseCumulative;

  @UiThread
  public CollectionHomeActivity_ViewBinding(CollectionHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionHomeActivity_ViewBinding(final CollectionHomeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // The description string only appears in the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.cv_lower_hair, "method 'onClick'");
    viewCvLowerHair = view;
    // A debouncing listener drops a click that arrives before the previous one is re-enabled, so a
    // quick double tap does not open the map twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.rl_house_today, "field 'rl_houseToday' and method 'onClick'");
    target.rl_houseToday = view;
    viewRlHouseToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_house_cumulative, "field 'rl_houseCumlative' and method 'onClick'");
    target.rl_houseCumlative = view;
    viewRlHouseCumulative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionHomeActivity target = this.target;
    // A repeated unbind throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvJob = null;
    target.tvCompany = null;
    target.rl_houseToday = null;
    target.rl_houseCumlative = null;
    target.mTablayout = null;
    target.mViewPager = null;

    // Listeners are removed through the stored views, because the activity's own fields are
    // already null at this point.
    viewCvLowerHair.setOnClickListener(null);
    viewCvLowerHair = null;
    viewRlHouseToday.setOnClickListener(null);
    viewRlHouseToday = null;
    viewRlHouseCumulative.setOnClickListener(null);
    viewRlHouseCumulative = null;
  }
}

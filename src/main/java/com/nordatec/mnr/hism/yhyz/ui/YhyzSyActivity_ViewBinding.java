/*
 * Binds the home activity's header views and counter panels by id, and sends clicks on the today
 * panel, cumulative panel and collection card to YhyzSyActivity.onClick through
 * DebouncingOnClickListener, which ignores further clicks that arrive before the first one has
 * been handled. The clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners; cv_lower_hair exists only here and has no field on the activity.
 */
package com.nordatec.mnr.hism.yhyz.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class YhyzSyActivity_ViewBinding implements Unbinder {
  private YhyzSyActivity target;

  private View rlHouseTodayView;
  private View rlHouseCumulativeView;
  private View cvLowerHairView;

  @UiThread
  public YhyzSyActivity_ViewBinding(YhyzSyActivity target) {
    // Binding against the decor view lets the ids be found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YhyzSyActivity_ViewBinding(final YhyzSyActivity target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    View view;
    // The same view becomes both the activity's field and this binding's listener holder, so
    // unbind can clear each side separately.
    view = Utils.findRequiredView(source, R.id.rl_house_today, "field 'rl_houseToday' and method 'onClick'");
    target.rl_houseToday = view;
    rlHouseTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_house_cumulative, "field 'rl_houseCumlative' and method 'onClick'");
    target.rl_houseCumlative = view;
    rlHouseCumulativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_lower_hair, "method 'onClick'");
    cvLowerHairView = view;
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
    YhyzSyActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvUserName = null;
    target.tvJob = null;
    target.tvCompany = null;
    target.rl_houseToday = null;
    target.rl_houseCumlative = null;

    // Removing the listeners drops their references to the activity, which the views would
    // otherwise keep after unbind.
    rlHouseTodayView.setOnClickListener(null);
    rlHouseTodayView = null;
    rlHouseCumulativeView.setOnClickListener(null);
    rlHouseCumulativeView = null;
    cvLowerHairView.setOnClickListener(null);
    cvLowerHairView = null;
  }
}

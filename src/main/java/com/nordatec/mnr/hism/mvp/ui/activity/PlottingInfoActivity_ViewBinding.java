/*
 * Wires PlottingInfoActivity to its layout. Every form view is looked up by id under a root view
 * and stored in the activity's field, and six of them also get a click listener that forwards to
 * the activity's single onClick. The clickable views are kept again in this object's own fields
 * because unbind nulls the activity fields before detaching the listeners. Each lookup throws at
 * once if its id is missing from the layout.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.hjq.bar.TitleBar;

/**
 * Binds the form views and the clicks (icon, show name, colours, line width, save) of
 * PlottingInfoActivity, and clears them again in unbind.
 */
public class PlottingInfoActivity_ViewBinding implements Unbinder {
  private PlottingInfoActivity target;
  /**
   * One private reference per clickable view, each needed only by unbind to remove that view's
   * listener.
   */
  private View viewTvIcon;
  private View viewEtIsShow;
  private View viewEtLineColor;
  private View viewEtLineWidth;
  private View viewEtFillColor;
  private View viewBtnSave;

  @UiThread
  public PlottingInfoActivity_ViewBinding(PlottingInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlottingInfoActivity_ViewBinding(final PlottingInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.llPointStyle = Utils.findRequiredViewAsType(source, R.id.ll_point_style, "field 'llPointStyle'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // tvIcon doubles as the icon picker button; the ImageView beside it gets no click here.
    view = Utils.findRequiredView(source, R.id.tv_icon, "field 'tvIcon' and method 'onClick'");
    target.tvIcon = Utils.castView(view, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    viewTvIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etIconSize is typed into directly, so it gets a field but no listener.
    target.etIconSize = Utils.findRequiredViewAsType(source, R.id.et_icon_size, "field 'etIconSize'", EditText.class);
    // The show-name, colour and width views are TextViews used as pickers: a click opens choices
    // instead of taking typing.
    view = Utils.findRequiredView(source, R.id.et_is_show, "field 'etIsShow' and method 'onClick'");
    target.etIsShow = Utils.castView(view, R.id.et_is_show, "field 'etIsShow'", TextView.class);
    viewEtIsShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The style containers are bound only so the activity can show or hide them; they take no
    // clicks.
    target.llLineStyle = Utils.findRequiredViewAsType(source, R.id.ll_line_style, "field 'llLineStyle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_line_color, "field 'etLineColor' and method 'onClick'");
    target.etLineColor = Utils.castView(view, R.id.et_line_color, "field 'etLineColor'", TextView.class);
    viewEtLineColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_line_width, "field 'etLineWidth' and method 'onClick'");
    target.etLineWidth = Utils.castView(view, R.id.et_line_width, "field 'etLineWidth'", TextView.class);
    viewEtLineWidth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFillStyle = Utils.findRequiredViewAsType(source, R.id.ll_fill_style, "field 'llFillStyle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_fill_color, "field 'etFillColor' and method 'onClick'");
    target.etFillColor = Utils.castView(view, R.id.et_fill_color, "field 'etFillColor'", TextView.class);
    viewEtFillColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    // All six listeners call the same target.onClick, which branches on the clicked view's id. A
    // new clickable view therefore needs both a listener here and a case there.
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
    PlottingInfoActivity target = this.target;
    // A second unbind throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvSerialNumber = null;
    target.etTitle = null;
    target.etDescribe = null;
    target.llPointStyle = null;
    target.ivIcon = null;
    target.tvIcon = null;
    target.etIconSize = null;
    target.etIsShow = null;
    target.llLineStyle = null;
    target.etLineColor = null;
    target.etLineWidth = null;
    target.llFillStyle = null;
    target.etFillColor = null;
    target.btnSave = null;

    // Listeners are cleared after the fields; each removal stops that view from calling back into
    // the activity.
    viewTvIcon.setOnClickListener(null);
    viewTvIcon = null;
    viewEtIsShow.setOnClickListener(null);
    viewEtIsShow = null;
    viewEtLineColor.setOnClickListener(null);
    viewEtLineColor = null;
    viewEtLineWidth.setOnClickListener(null);
    viewEtLineWidth = null;
    viewEtFillColor.setOnClickListener(null);
    viewEtFillColor = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}

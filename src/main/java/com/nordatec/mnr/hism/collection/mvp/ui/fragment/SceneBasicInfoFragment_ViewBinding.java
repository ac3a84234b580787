/*
 * Binds the views of SceneBasicInfoFragment's layout to the fragment's fields through Butter Knife
 * and wires eleven of them to the fragment's single onClick method. The constructor looks up each
 * view by resource id in the source view, casts it to the field's widget type and assigns it
 * straight into the fragment. Each clickable view is also kept in a private field here. unbind
 * reverses this once: it nulls every bound field, detaches every click listener and marks the
 * binding cleared, so a second call throws.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class SceneBasicInfoFragment_ViewBinding implements Unbinder {
  private SceneBasicInfoFragment target;

  /**
   * Each clickable view is also kept here because unbind nulls the fragment's own fields first and
   * still needs these references to remove the listeners.
   */
  private View etTypeView;
  private View rlOptionalTitleView;
  private View rlHouseholdTitleView;
  private View etStructureTypeView;
  private View etStructureTypeStateView;
  private View etBuildProgressView;
  private View etAddressView;
  private View etStartTimeView;
  private View rlHouseholdSelectorView;
  private View ivHouseholdAddView;
  private View rlHouseholdInfoView;

  /**
   * Must run on the main thread because it modifies views. source must contain every id looked up
   * below, or construction fails at the first missing one.
   */
  @UiThread
  public SceneBasicInfoFragment_ViewBinding(final SceneBasicInfoFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: it holds the raw view until that view is cast into
    // the fragment's field and saved in the matching private field.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent and puts the quoted
    // description in the message, so the error names the failing field and method.
    view = Utils.findRequiredView(source, R.id.et_type, "field 'etType' and method 'onClick'");
    // castView throws if the found view is not a TextView, so a changed widget type in the layout
    // fails here rather than later in the fragment.
    target.etType = Utils.castView(view, R.id.et_type, "field 'etType'", TextView.class);
    etTypeView = view;
    // DebouncingOnClickListener ignores further clicks, on any debounced view, until the main
    // thread has handled the first one, so a double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners forward to the same onClick, so the fragment must tell them apart
        // by the clicked view's id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. Views bound this way get no
    // listener, so no private reference is kept for them.
    target.et_people = Utils.findRequiredViewAsType(source, R.id.et_people, "field 'et_people'", EditText.class);
    target.cbClose = Utils.findRequiredViewAsType(source, R.id.cb_close, "field 'cbClose'", CheckBox.class);
    target.cbClose2 = Utils.findRequiredViewAsType(source, R.id.cb_close2, "field 'cbClose2'", CheckBox.class);
    // rlOotional gets no listener; only its title row, bound next, is clickable.
    target.rlOotional = Utils.findRequiredViewAsType(source, R.id.rl_optional, "field 'rlOotional'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_optional_title, "field 'rlOptionalTitle' and method 'onClick'");
    target.rlOptionalTitle = Utils.castView(view, R.id.rl_optional_title, "field 'rlOptionalTitle'", RelativeLayout.class);
    rlOptionalTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This follows the optional section's pattern: the rlHousehold container is plain and its
    // title row is clickable.
    target.rlHousehold = Utils.findRequiredViewAsType(source, R.id.rl_household, "field 'rlHousehold'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_household_title, "field 'rlHouseholdTitle' and method 'onClick'");
    target.rlHouseholdTitle = Utils.castView(view, R.id.rl_household_title, "field 'rlHouseholdTitle'", RelativeLayout.class);
    rlHouseholdTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    target.etIncestigationTime = Utils.findRequiredViewAsType(source, R.id.et_incestigation_time, "field 'etIncestigationTime'", TextView.class);
    target.tv_investigation_time = Utils.findRequiredViewAsType(source, R.id.tv_investigation_time, "field 'tv_investigation_time'", TextView.class);
    target.etAreae = Utils.findRequiredViewAsType(source, R.id.et_areae, "field 'etAreae'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    // etStructureType, etStructureTypeState and etBuildProgress are clickable TextViews, routed to
    // onClick the same way as etType.
    view = Utils.findRequiredView(source, R.id.et_structure_type, "field 'etStructureType' and method 'onClick'");
    target.etStructureType = Utils.castView(view, R.id.et_structure_type, "field 'etStructureType'", TextView.class);
    etStructureTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_structure_type_state, "field 'etStructureTypeState' and method 'onClick'");
    target.etStructureTypeState = Utils.castView(view, R.id.et_structure_type_state, "field 'etStructureTypeState'", TextView.class);
    etStructureTypeStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_build_progress, "field 'etBuildProgress' and method 'onClick'");
    target.etBuildProgress = Utils.castView(view, R.id.et_build_progress, "field 'etBuildProgress'", TextView.class);
    etBuildProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are typed-input EditTexts without listeners. et_sex is the one TextView in the group
    // and also has no listener.
    target.et_area_covered = Utils.findRequiredViewAsType(source, R.id.et_area_covered, "field 'et_area_covered'", EditText.class);
    target.et_build_area = Utils.findRequiredViewAsType(source, R.id.et_build_area, "field 'et_build_area'", EditText.class);
    target.et_block_num = Utils.findRequiredViewAsType(source, R.id.et_block_num, "field 'et_block_num'", EditText.class);
    target.et_layer_num = Utils.findRequiredViewAsType(source, R.id.et_layer_num, "field 'et_layer_num'", EditText.class);
    target.et_sex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'et_sex'", TextView.class);
    target.et_party_name = Utils.findRequiredViewAsType(source, R.id.et_party_name, "field 'et_party_name'", EditText.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    target.et_permanent_address = Utils.findRequiredViewAsType(source, R.id.et_permanent_address, "field 'et_permanent_address'", EditText.class);
    // Unlike et_permanent_address just above, et_address is a clickable TextView, so it goes
    // through findRequiredView and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.et_address, "field 'et_address' and method 'onClick'");
    target.et_address = Utils.castView(view, R.id.et_address, "field 'et_address'", TextView.class);
    etAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    // The field is et_startTime while the id is et_start_time; the description uses the field
    // name, so a failure message points at the Java side.
    view = Utils.findRequiredView(source, R.id.et_start_time, "field 'et_startTime' and method 'onClick'");
    target.et_startTime = Utils.castView(view, R.id.et_start_time, "field 'et_startTime'", TextView.class);
    etStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_explain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'et_explain'", EditText.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_household_selector, "field 'rl_household_selector' and method 'onClick'");
    target.rl_household_selector = Utils.castView(view, R.id.rl_household_selector, "field 'rl_household_selector'", RelativeLayout.class);
    rlHouseholdSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_householdAdd is the only clickable view cast to ImageView; the rest are TextViews or
    // RelativeLayouts.
    view = Utils.findRequiredView(source, R.id.iv_household_add, "field 'iv_householdAdd' and method 'onClick'");
    target.iv_householdAdd = Utils.castView(view, R.id.iv_household_add, "field 'iv_householdAdd'", ImageView.class);
    ivHouseholdAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_householdMember = Utils.findRequiredViewAsType(source, R.id.ll_household_member, "field 'll_householdMember'", LinearLayout.class);
    target.et_householdNo = Utils.findRequiredViewAsType(source, R.id.et_household_no, "field 'et_householdNo'", EditText.class);
    target.rl_situation = Utils.findRequiredViewAsType(source, R.id.rl_situation, "field 'rl_situation'", RelativeLayout.class);
    target.et_situation = Utils.findRequiredViewAsType(source, R.id.et_situation, "field 'et_situation'", EditText.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_report_time = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tv_report_time'", TextView.class);
    target.et_report_time = Utils.findRequiredViewAsType(source, R.id.et_report_time, "field 'et_report_time'", TextView.class);
    // Lookups run in source order, so a missing id here fails only after every earlier field has
    // already been assigned on the fragment.
    view = Utils.findRequiredView(source, R.id.rl_household_info, "field 'rl_household_info' and method 'onClick'");
    target.rl_household_info = Utils.castView(view, R.id.rl_household_info, "field 'rl_household_info'", RelativeLayout.class);
    rlHouseholdInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * An overriding subclass must call this, or the fields and listeners are not released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is nulled before any clearing, so a repeated
    // call throws instead of clearing twice.
    SceneBasicInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so the fragment holds no
    // views once they are released. Fragment code that reads these fields afterwards sees null.
    target.etType = null;
    target.et_people = null;
    target.cbClose = null;
    target.cbClose2 = null;
    target.rlOotional = null;
    target.rlOptionalTitle = null;
    target.rlHousehold = null;
    target.rlHouseholdTitle = null;
    target.etDetailedAddress = null;
    target.etIncestigationTime = null;
    target.tv_investigation_time = null;
    target.etAreae = null;
    target.tv_area = null;
    target.etStructureType = null;
    target.etStructureTypeState = null;
    target.etBuildProgress = null;
    target.et_area_covered = null;
    target.et_build_area = null;
    target.et_block_num = null;
    target.et_layer_num = null;
    target.et_sex = null;
    target.et_party_name = null;
    target.et_id_card = null;
    target.et_permanent_address = null;
    target.et_address = null;
    target.et_remarks = null;
    target.et_startTime = null;
    target.et_explain = null;
    target.tv_explain = null;
    target.rl_household_selector = null;
    target.iv_householdAdd = null;
    target.ll_householdMember = null;
    target.et_householdNo = null;
    target.rl_situation = null;
    target.et_situation = null;
    target.et_title = null;
    target.tv_title = null;
    target.tv_report_time = null;
    target.et_report_time = null;
    target.rl_household_info = null;

    // Each listener captures target, so removing it lets its view stop referencing the fragment.
    // Each private reference is nulled right after its listener is removed.
    etTypeView.setOnClickListener(null);
    etTypeView = null;
    rlOptionalTitleView.setOnClickListener(null);
    rlOptionalTitleView = null;
    rlHouseholdTitleView.setOnClickListener(null);
    rlHouseholdTitleView = null;
    etStructureTypeView.setOnClickListener(null);
    etStructureTypeView = null;
    etStructureTypeStateView.setOnClickListener(null);
    etStructureTypeStateView = null;
    etBuildProgressView.setOnClickListener(null);
    etBuildProgressView = null;
    etAddressView.setOnClickListener(null);
    etAddressView = null;
    etStartTimeView.setOnClickListener(null);
    etStartTimeView = null;
    rlHouseholdSelectorView.setOnClickListener(null);
    rlHouseholdSelectorView = null;
    ivHouseholdAddView.setOnClickListener(null);
    ivHouseholdAddView = null;
    // This list matches the constructor's eleven listener assignments one for one, so a new
    // clickable view must be added in both places.
    rlHouseholdInfoView.setOnClickListener(null);
    rlHouseholdInfoView = null;
  }
}

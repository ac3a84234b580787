/*
 * Binds HouseholdMembersActivity's annotated fields to views found under a root view, and routes
 * clicks on the relation field, the commit button and the party field to onClicke. Each required
 * lookup fails with a message naming the field if the view is missing or has the wrong type. The
 * three clickable views are kept so unbind can detach their listeners.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.widget.KeyValueEdittext;

public class HouseholdMembersActivity_ViewBinding implements Unbinder {
  private HouseholdMembersActivity target;

  private View etHouseholderRelationView;
  private View btnCommitView;
  private View etHouseholderPartiesView;

  @UiThread
  public HouseholdMembersActivity_ViewBinding(HouseholdMembersActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseholdMembersActivity_ViewBinding(final HouseholdMembersActivity target, View source) {
    this.target = target;

    View view;
    target.kv_name = Utils.findRequiredViewAsType(source, R.id.kv_name, "field 'kv_name'", KeyValueEdittext.class);
    target.kv_idCard = Utils.findRequiredViewAsType(source, R.id.kv_id_card, "field 'kv_idCard'", KeyValueEdittext.class);
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.et_householder_relation, "field 'et_householderRelation' and method 'onClicke'");
    target.et_householderRelation = Utils.castView(view, R.id.et_householder_relation, "field 'et_householderRelation'", TextView.class);
    etHouseholderRelationView = view;
    // ButterKnife's debouncing listener drops a click that arrives while the previous one is still
    // being handled, so a fast double tap runs onClicke only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicke(p0);
      }
    });
    target.rb_man = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rb_man'", RadioButton.class);
    target.rb_woman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rb_woman'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commti' and method 'onClicke'");
    target.btn_commti = Utils.castView(view, R.id.btn_commit, "field 'btn_commti'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicke(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_householder_parties, "field 'et_householderParties' and method 'onClicke'");
    target.et_householderParties = Utils.castView(view, R.id.et_householder_parties, "field 'et_householderParties'", TextView.class);
    etHouseholderPartiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicke(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseholdMembersActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kv_name = null;
    target.kv_idCard = null;
    target.rg_sex = null;
    target.et_householderRelation = null;
    target.rb_man = null;
    target.rb_woman = null;
    target.btn_commti = null;
    target.et_householderParties = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable after unbind.
    etHouseholderRelationView.setOnClickListener(null);
    etHouseholderRelationView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    etHouseholderPartiesView.setOnClickListener(null);
    etHouseholderPartiesView = null;
  }
}

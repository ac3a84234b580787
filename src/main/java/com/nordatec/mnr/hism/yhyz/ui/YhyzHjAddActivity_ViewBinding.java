/*
 * Binds the views of YhyzHjAddActivity, found in a source view, to its fields and wires four click
 * targets to onClicke, keeping each clickable view so that unbind can detach it. The constructor
 * that takes only the activity uses its window's decor view as the source. unbind clears every
 * bound field and listener, and can run only once.
 */
package com.nordatec.mnr.hism.yhyz.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.widget.KeyValueEdittext;

public class YhyzHjAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind clears it.
   */
  private YhyzHjAddActivity target;

  /**
   * Views whose click listeners this binding set, kept so unbind can remove those listeners.
   */
  private View view2131296556;

  private View view2131296646;

  private View view2131296367;

  private View view2131296544;

  @UiThread
  public YhyzHjAddActivity_ViewBinding(YhyzHjAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YhyzHjAddActivity_ViewBinding(final YhyzHjAddActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id in source and casts it to the field's type; the description string
    // names the field in the error raised when the view is missing or of the wrong type.
    target.kv_name = Utils.findRequiredViewAsType(source, R.id.kv_name, "field 'kv_name'", KeyValueEdittext.class);
    target.kv_idCard = Utils.findRequiredViewAsType(source, R.id.kv_id_card, "field 'kv_idCard'", KeyValueEdittext.class);
    target.kv_propleNum = Utils.findRequiredViewAsType(source, R.id.kv_prople_num, "field 'kv_propleNum'", KeyValueEdittext.class);
    target.kv_address = Utils.findRequiredViewAsType(source, R.id.kv_address, "field 'kv_address'", KeyValueEdittext.class);
    target.kv_householdNumber = Utils.findRequiredViewAsType(source, R.id.kv_household_number, "field 'kv_householdNumber'", KeyValueEdittext.class);
    // A view that is both a field and a click target is found once, cast into its field and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.et_householder_relation, "field 'et_householderRelation' and method 'onClicke'");
    target.et_householderRelation = Utils.castView(view, R.id.et_householder_relation, "field 'et_householderRelation'", TextView.class);
    view2131296556 = view;
    // The debouncing listener forwards to onClicke and ignores further clicks until the main
    // thread has handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicke(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_village_relation, "field 'et_villageRelation' and method 'onClicke'");
    target.et_villageRelation = Utils.castView(view, R.id.et_village_relation, "field 'et_villageRelation'", TextView.class);
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicke(p0);
      }
    });
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commti' and method 'onClicke'");
    target.btn_commti = Utils.castView(view, R.id.btn_commit, "field 'btn_commti'", Button.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicke(p0);
      }
    });
    target.llPicUp = Utils.findRequiredViewAsType(source, R.id.ll_pic_up, "field 'llPicUp'", LinearLayout.class);
    target.rb_man = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rb_man'", RadioButton.class);
    target.rb_woman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rb_woman'", RadioButton.class);
    // et_district has no field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.et_district, "method 'onClicke'");
    view2131296544 = view;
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
    YhyzHjAddActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kv_name = null;
    target.kv_idCard = null;
    target.kv_propleNum = null;
    target.kv_address = null;
    target.kv_householdNumber = null;
    target.et_householderRelation = null;
    target.et_villageRelation = null;
    target.rg_sex = null;
    target.btn_commti = null;
    target.llPicUp = null;
    target.rb_man = null;
    target.rb_woman = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
  }
}

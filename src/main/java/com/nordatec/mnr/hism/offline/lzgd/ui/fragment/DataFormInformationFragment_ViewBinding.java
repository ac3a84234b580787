/*
 * Binds the views of a data-entry fragment's layout to that fragment's fields and routes clicks on
 * its tappable rows to the fragment. The constructor looks up each view by resource id in the
 * inflated source view, stores it on the target fragment, and gives each clickable view a
 * debounced listener that calls back into target.onClick. The binding keeps its own references to
 * just the views that got listeners. unbind then undoes all of it in one pass: it nulls the
 * fragment's fields, detaches every listener and drops those references. The constructor must run
 * before unbind, and unbind may run only once per instance.
 */
package com.nordatec.mnr.hism.offline.lzgd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordatec.mnr.hism.R;

/**
 * Implements Unbinder, so the fragment can keep this object and release every binding through the
 * single unbind call.
 */
public class DataFormInformationFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it stays non-null from construction until unbind. Nulling it is
     * what marks the binding as spent, so a second unbind can be detected.
     */
    private DataFormInformationFragment target;

    /**
     * Must run on the UI thread because it touches views and attaches listeners. Lookups run
     * strictly in source order. If an id is missing or has the wrong type, the lookup throws
     * partway through. Fields set before that point stay assigned, and no binding object is
     * returned to unbind them later.
     */
    @UiThread
    public DataFormInformationFragment_ViewBinding(DataFormInformationFragment target, View source) {
        this.target = target;

        // findRequiredView throws instead of returning null when the id is absent. The description
        // string is used only to build that error message, so it names both the field and the
        // click method that needed the view.
        View view = Utils.findRequiredView(source, R.id.tv_cjlxType, "field 'tvCjlxType' and method 'onClick'");
        // castView checks the found view against TextView and throws with the same field
        // description on a mismatch, so a layout that swaps the widget type fails at bind time,
        // not at first use.
        target.tvCjlxType = Utils.castView(view, R.id.tv_cjlxType, "field 'tvCjlxType'", TextView.class);
        // The raw view is kept on the binding as well as on the fragment, because unbind nulls the
        // fragment's field before it removes the listener and needs its own reference to do so.
        tvCjlxTypeView = view;
        // The anonymous listener captures the constructor's target parameter, so it holds the
        // fragment even after this.target is cleared. That is why unbind must detach it. The
        // debouncing base class drops a click that arrives before its posted re-enable has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view calls the same onClick, so the fragment has to tell the
                // views apart by the clicked view, for example by its id. Adding a new clickable
                // row here means adding a matching case there.
                target.onClick(clickedView);
            }
        });
        // Text input fields are bound by type in a single step and get no listener, so the binding
        // keeps no reference of its own for them.
        target.etTbbh = Utils.findRequiredViewAsType(source, R.id.et_tbbh, "field 'etTbbh'", EditText.class);
        // Reuses the local view variable. Only the value assigned just before each
        // setOnClickListener call matters, since each listener is bound to the view it is set on.
        view = Utils.findRequiredView(source, R.id.tv_szsx, "field 'tvSzsx' and method 'onClick'");
        target.tvSzsx = Utils.castView(view, R.id.tv_szsx, "field 'tvSzsx'", TextView.class);
        tvSzsxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_szxz, "field 'tvSzxz' and method 'onClick'");
        target.tvSzxz = Utils.castView(view, R.id.tv_szxz, "field 'tvSzxz'", TextView.class);
        tvSzxzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_szxxc, "field 'tvSzxxc' and method 'onClick'");
        target.tvSzxxc = Utils.castView(view, R.id.tv_szxxc, "field 'tvSzxxc'", TextView.class);
        tvSzxxcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Two more plain input fields; like the other EditText bindings, unbind only needs to null
        // these on the fragment.
        target.etCxz = Utils.findRequiredViewAsType(source, R.id.et_cxz, "field 'etCxz'", EditText.class);
        target.etMph = Utils.findRequiredViewAsType(source, R.id.et_mph, "field 'etMph'", EditText.class);
        // Same pattern as the rows above: a required lookup, a typed cast, a stored reference and
        // a debounced forward to onClick.
        view = Utils.findRequiredView(source, R.id.tv_gzwfl, "field 'tvGzwfl' and method 'onClick'");
        target.tvGzwfl = Utils.castView(view, R.id.tv_gzwfl, "field 'tvGzwfl'", TextView.class);
        tvGzwflView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The EditText fields and the tappable TextView rows are interleaved here in the order
        // they appear in the form. That order only affects which missing id is reported first.
        target.etJsztmc = Utils.findRequiredViewAsType(source, R.id.et_jsztmc, "field 'etJsztmc'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_jsztxz, "field 'tvJsztxz' and method 'onClick'");
        target.tvJsztxz = Utils.castView(view, R.id.tv_jsztxz, "field 'tvJsztxz'", TextView.class);
        tvJsztxzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sfybcncpzjxg, "field 'tvSfybcncpzjxg' and method 'onClick'");
        target.tvSfybcncpzjxg = Utils.castView(view, R.id.tv_sfybcncpzjxg, "field 'tvSfybcncpzjxg'", TextView.class);
        tvSfybcncpzjxgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Another tappable row; its click also reaches the fragment's shared onClick with this
        // view as the argument.
        view = Utils.findRequiredView(source, R.id.tv_fwType, "field 'tvFwType' and method 'onClick'");
        target.tvFwType = Utils.castView(view, R.id.tv_fwType, "field 'tvFwType'", TextView.class);
        tvFwTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Input field bound directly by type, with no click handling.
        target.etGrxm = Utils.findRequiredViewAsType(source, R.id.et_grxm, "field 'etGrxm'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_grsf, "field 'tvGrsf' and method 'onClick'");
        target.tvGrsf = Utils.castView(view, R.id.tv_grsf, "field 'tvGrsf'", TextView.class);
        tvGrsfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sfbccm, "field 'tvSfbccm' and method 'onClick'");
        target.tvSfbccm = Utils.castView(view, R.id.tv_sfbccm, "field 'tvSfbccm'", TextView.class);
        tvSfbccmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.etZjhm = Utils.findRequiredViewAsType(source, R.id.et_zjhm, "field 'etZjhm'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sfyhyzdfhtjdw, "field 'tvSfyhyzdfhtjdw' and method 'onClick'");
        target.tvSfyhyzdfhtjdw = Utils.castView(view, R.id.tv_sfyhyzdfhtjdw, "field 'tvSfyhyzdfhtjdw'", TextView.class);
        tvSfyhyzdfhtjdwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // This field keeps an underscore name, and the error message quotes it exactly as written,
        // so renaming the fragment field means changing the message string too.
        view = Utils.findRequiredView(source, R.id.tv_yhdzyy, "field 'tv_yhdzyy' and method 'onClick'");
        target.tv_yhdzyy = Utils.castView(view, R.id.tv_yhdzyy, "field 'tv_yhdzyy'", TextView.class);
        tvYhdzyyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Input field whose resource id uses mixed case (et_PrjName). The lookup must match the id
        // exactly as it is declared in resources.
        target.etPrjName = Utils.findRequiredViewAsType(source, R.id.et_PrjName, "field 'etPrjName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_fwytgggl, "field 'tvFwytgggl' and method 'onClick'");
        target.tvFwytgggl = Utils.castView(view, R.id.tv_fwytgggl, "field 'tvFwytgggl'", TextView.class);
        // The binding's reference name (tvFwytgggView) differs from the fragment field name
        // (tvFwytgggl). unbind uses this shorter name when it detaches the listener.
        tvFwytgggView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lyqk, "field 'tvLyqk' and method 'onClick'");
        target.tvLyqk = Utils.castView(view, R.id.tv_lyqk, "field 'tvLyqk'", TextView.class);
        tvLyqkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Input field, with no listener attached.
        target.etDwmc = Utils.findRequiredViewAsType(source, R.id.et_dwmc, "field 'etDwmc'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_tdzylygggl, "field 'tvTdzylygggl' and method 'onClick'");
        target.tvTdzylygggl = Utils.castView(view, R.id.tv_tdzylygggl, "field 'tvTdzylygggl'", TextView.class);
        tvTdzylygggView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jfyy, "field 'tvJfyy' and method 'onClick'");
        target.tvJfyy = Utils.castView(view, R.id.tv_jfyy, "field 'tvJfyy'", TextView.class);
        tvJfyyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Like tv_yhdzyy, this field is written with an underscore and stored under a camel-case
        // reference, tvFwsfcsView.
        view = Utils.findRequiredView(source, R.id.tv_fwsfcs, "field 'tv_fwsfcs' and method 'onClick'");
        target.tv_fwsfcs = Utils.castView(view, R.id.tv_fwsfcs, "field 'tv_fwsfcs'", TextView.class);
        tvFwsfcsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sffpxm, "field 'tvSffpxm' and method 'onClick'");
        target.tvSffpxm = Utils.castView(view, R.id.tv_sffpxm, "field 'tvSffpxm'", TextView.class);
        tvSffpxmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sfsjbmymqyq, "field 'tvSfsjbmymqyq' and method 'onClick'");
        target.tvSfsjbmymqyq = Utils.castView(view, R.id.tv_sfsjbmymqyq, "field 'tvSfsjbmymqyq'", TextView.class);
        tvSfsjbmymqyqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bmmc, "field 'tvBmmc' and method 'onClick'");
        target.tvBmmc = Utils.castView(view, R.id.tv_bmmc, "field 'tvBmmc'", TextView.class);
        tvBmmcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Input field; it is cleared in unbind alongside the other EditText fields.
        target.etCcbdqzjdbzmjpfm = Utils.findRequiredViewAsType(source, R.id.et_ccbdqzjdbzmjpfm, "field 'etCcbdqzjdbzmjpfm'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_whfhgydsxzyyy, "field 'tvWhfhgydsxzyyy' and method 'onClick'");
        target.tvWhfhgydsxzyyy = Utils.castView(view, R.id.tv_whfhgydsxzyyy, "field 'tvWhfhgydsxzyyy'", TextView.class);
        tvWhfhgydsxzyyyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sfzcxzcf, "field 'tvSfzcxzcf' and method 'onClick'");
        target.tvSfzcxzcf = Utils.castView(view, R.id.tv_sfzcxzcf, "field 'tvSfzcxzcf'", TextView.class);
        tvSfzcxzcfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sfsqfyqzzx, "field 'tvSfsqfyqzzx' and method 'onClick'");
        target.tvSfsqfyqzzx = Utils.castView(view, R.id.tv_sfsqfyqzzx, "field 'tvSfsqfyqzzx'", TextView.class);
        tvSfsqfyqzzxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fysfsl, "field 'tvFysfsl' and method 'onClick'");
        target.tvFysfsl = Utils.castView(view, R.id.tv_fysfsl, "field 'tvFysfsl'", TextView.class);
        tvFysfslView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kgnf, "field 'tvKgnf' and method 'onClick'");
        target.tvKgnf = Utils.castView(view, R.id.tv_kgnf, "field 'tvKgnf'", TextView.class);
        tvKgnfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Three consecutive input fields bound by type, one after another. None of them is
        // clickable through this binding.
        target.etFwxmzzdmjpfm = Utils.findRequiredViewAsType(source, R.id.et_fwxmzzdmjpfm, "field 'etFwxmzzdmjpfm'", EditText.class);
        target.etZygdmjpfm = Utils.findRequiredViewAsType(source, R.id.et_zygdmjpfm, "field 'etZygdmjpfm'", EditText.class);
        target.etZyyjjbntmjpfm = Utils.findRequiredViewAsType(source, R.id.et_zyyjjbntmjpfm, "field 'etZyyjjbntmjpfm'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_zygdzylx, "field 'tvZygdzylx' and method 'onClick'");
        target.tvZygdzylx = Utils.castView(view, R.id.tv_zygdzylx, "field 'tvZygdzylx'", TextView.class);
        tvZygdzylxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sffhcxczgh, "field 'tvSffhcxczgh' and method 'onClick'");
        target.tvSffhcxczgh = Utils.castView(view, R.id.tv_sffhcxczgh, "field 'tvSffhcxczgh'", TextView.class);
        tvSffhcxczghView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sfhtlgtkjgh, "field 'tvSfhtlgtkjgh' and method 'onClick'");
        target.tvSfhtlgtkjgh = Utils.castView(view, R.id.tv_sfhtlgtkjgh, "field 'tvSfhtlgtkjgh'", TextView.class);
        tvSfhtlgtkjghView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Last two input fields of the form; unbind nulls both on the fragment.
        target.etBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'etBz'", EditText.class);
        target.etTbr = Utils.findRequiredViewAsType(source, R.id.et_tbr, "field 'etTbr'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_ydsxqk, "field 'tvYdsxqk' and method 'onClick'");
        target.tvYdsxqk = Utils.castView(view, R.id.tv_ydsxqk, "field 'tvYdsxqk'", TextView.class);
        tvYdsxqkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // From here the container LinearLayouts are bound; they have no click handling. The field
        // layoutBase is found under the id baseForm, so the field name and the id do not match.
        target.layoutBase = Utils.findRequiredViewAsType(source, R.id.baseForm, "field 'layoutBase'", LinearLayout.class);
        // Each layout container is bound to the same-named id; the checked cast fails if the
        // layout uses a different container type.
        target.layoutCommon = Utils.findRequiredViewAsType(source, R.id.layoutCommon, "field 'layoutCommon'", LinearLayout.class);
        target.layoutFWLX = Utils.findRequiredViewAsType(source, R.id.layoutFWLX, "field 'layoutFWLX'", LinearLayout.class);
        target.layoutYHDZYY = Utils.findRequiredViewAsType(source, R.id.layoutYHDZYY, "field 'layoutYHDZYY'", LinearLayout.class);
        target.layoutXMMC = Utils.findRequiredViewAsType(source, R.id.layoutXMMC, "field 'layoutXMMC'", LinearLayout.class);
        target.layoutTDLY = Utils.findRequiredViewAsType(source, R.id.layoutTDLY, "field 'layoutTDLY'", LinearLayout.class);
        target.layoutDWMC = Utils.findRequiredViewAsType(source, R.id.layoutDWMC, "field 'layoutDWMC'", LinearLayout.class);
        target.layoutJFYY = Utils.findRequiredViewAsType(source, R.id.layoutJFYY, "field 'layoutJFYY'", LinearLayout.class);
        target.layoutFWSFCS = Utils.findRequiredViewAsType(source, R.id.layoutFWSFCS, "field 'layoutFWSFCS'", LinearLayout.class);
        target.layoutCCBDQZJDBZMJ = Utils.findRequiredViewAsType(source, R.id.layoutCCBDQZJDBZMJ, "field 'layoutCCBDQZJDBZMJ'", LinearLayout.class);
        target.layoutMYHFHGYDSXZYYY = Utils.findRequiredViewAsType(source, R.id.layoutMYHFHGYDSXZYYY, "field 'layoutMYHFHGYDSXZYYY'", LinearLayout.class);
        target.layoutFWYT = Utils.findRequiredViewAsType(source, R.id.layoutFWYT, "field 'layoutFWYT'", LinearLayout.class);
        target.layoutLYQK = Utils.findRequiredViewAsType(source, R.id.layoutLYQK, "field 'layoutLYQK'", LinearLayout.class);
        target.layoutYBCNCP = Utils.findRequiredViewAsType(source, R.id.layoutYBCNCP, "field 'layoutYBCNCP'", LinearLayout.class);
        target.layoutSFFPXM = Utils.findRequiredViewAsType(source, R.id.layoutSFFPXM, "field 'layoutSFFPXM'", LinearLayout.class);
        target.layoutSFSJBMYMQYQ = Utils.findRequiredViewAsType(source, R.id.layoutSFSJBMYMQYQ, "field 'layoutSFSJBMYMQYQ'", LinearLayout.class);
        target.layoutBMMC = Utils.findRequiredViewAsType(source, R.id.layoutBMMC, "field 'layoutBMMC'", LinearLayout.class);
        target.layoutGZWFL = Utils.findRequiredViewAsType(source, R.id.layoutGZWFL, "field 'layoutGZWFL'", LinearLayout.class);
        target.layoutJSZTMC = Utils.findRequiredViewAsType(source, R.id.layoutJSZTMC, "field 'layoutJSZTMC'", LinearLayout.class);
        target.layoutJSZTXZ = Utils.findRequiredViewAsType(source, R.id.layoutJSZTXZ, "field 'layoutJSZTXZ'", LinearLayout.class);
        target.layoutSFSQFYQZZX = Utils.findRequiredViewAsType(source, R.id.layoutSFSQFYQZZX, "field 'layoutSFSQFYQZZX'", LinearLayout.class);
        target.layoutSFZCXZCF = Utils.findRequiredViewAsType(source, R.id.layoutSFZCXZCF, "field 'layoutSFZCXZCF'", LinearLayout.class);
        target.layoutFYSFSL = Utils.findRequiredViewAsType(source, R.id.layoutFYSFSL, "field 'layoutFYSFSL'", LinearLayout.class);
        // The only ImageView in the binding. It follows the same click pattern as the tappable
        // text rows and also reaches onClick.
        view = Utils.findRequiredView(source, R.id.iv_2_map, "field 'iv_2_map' and method 'onClick'");
        target.iv_2_map = Utils.castView(view, R.id.iv_2_map, "field 'iv_2_map'", ImageView.class);
        // Stored under the shorter reference ivMapView, not under its field name iv_2_map; unbind
        // detaches the listener through this reference.
        ivMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Last tappable row; its reference is detached at the very end of unbind.
        view = Utils.findRequiredView(source, R.id.tv_wflxType, "field 'tvWflxType' and method 'onClick'");
        target.tvWflxType = Utils.castView(view, R.id.tv_wflxType, "field 'tvWflxType'", TextView.class);
        tvWflxTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // A second group of layout containers, bound after the tappable rows above.
        target.layoutBZ = Utils.findRequiredViewAsType(source, R.id.layoutBZ, "field 'layoutBZ'", LinearLayout.class);
        target.layoutZJHM = Utils.findRequiredViewAsType(source, R.id.layoutZJHM, "field 'layoutZJHM'", LinearLayout.class);
        target.layoutGRXM = Utils.findRequiredViewAsType(source, R.id.layoutGRXM, "field 'layoutGRXM'", LinearLayout.class);
        target.layoutSFBCCM = Utils.findRequiredViewAsType(source, R.id.layoutSFBCCM, "field 'layoutSFBCCM'", LinearLayout.class);
        target.layoutGRSF = Utils.findRequiredViewAsType(source, R.id.layoutGRSF, "field 'layoutGRSF'", LinearLayout.class);
        // The field layoutKGSJ is bound to the id layoutKGNF. Code searching for either name alone
        // will not find the other.
        target.layoutKGSJ = Utils.findRequiredViewAsType(source, R.id.layoutKGNF, "field 'layoutKGSJ'", LinearLayout.class);
        target.layoutSFYHYZ = Utils.findRequiredViewAsType(source, R.id.layoutSFYHYZ, "field 'layoutSFYHYZ'", LinearLayout.class);
        target.layoutXMZZDMJ = Utils.findRequiredViewAsType(source, R.id.layoutXMZZDMJ, "field 'layoutXMZZDMJ'", LinearLayout.class);
        target.layoutZYGDMJ = Utils.findRequiredViewAsType(source, R.id.layoutZYGDMJ, "field 'layoutZYGDMJ'", LinearLayout.class);
        target.layoutZYYJJBNTMJ = Utils.findRequiredViewAsType(source, R.id.layoutZYYJJBNTMJ, "field 'layoutZYYJJBNTMJ'", LinearLayout.class);
        // The field layoutZYGDDZYLX is bound to the id layoutZYGDZYLX; like layoutKGSJ, its field
        // name differs from its id.
        target.layoutZYGDDZYLX = Utils.findRequiredViewAsType(source, R.id.layoutZYGDZYLX, "field 'layoutZYGDDZYLX'", LinearLayout.class);
        target.layoutSFFHCXGH = Utils.findRequiredViewAsType(source, R.id.layoutSFFHCXGH, "field 'layoutSFFHCXGH'", LinearLayout.class);
        target.layoutSFFHTFLYZTGHQK = Utils.findRequiredViewAsType(source, R.id.layoutSFFHTFLYZTGHQK, "field 'layoutSFFHTFLYZTGHQK'", LinearLayout.class);
        target.layoutYDSXQK = Utils.findRequiredViewAsType(source, R.id.layoutYDSXQK, "field 'layoutYDSXQK'", LinearLayout.class);
        // Containers for the tail sections of the form, bound by type like the rest.
        target.layoutGLXX = Utils.findRequiredViewAsType(source, R.id.layoutGLXX, "field 'layoutGLXX'", LinearLayout.class);
        target.layoutBGXX = Utils.findRequiredViewAsType(source, R.id.layoutBGXX, "field 'layoutBGXX'", LinearLayout.class);
        target.layoutBZ_TBR = Utils.findRequiredViewAsType(source, R.id.layoutBZ_TBR, "field 'layoutBZ_TBR'", LinearLayout.class);
        // layoutOverLap and OverLapDataList are both plain LinearLayouts bound by id; the second
        // field starts with a capital letter and is referenced exactly that way.
        target.layoutOverLap = Utils.findRequiredViewAsType(source, R.id.layoutOverLap, "field 'layoutOverLap'", LinearLayout.class);
        // Last lookup; when it returns, every field listed in unbind has been set on the fragment.
        target.OverLapDataList = Utils.findRequiredViewAsType(source, R.id.OverLapDataList, "field 'OverLapDataList'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Works on a local copy so this.target can be cleared before the fields are nulled.
        DataFormInformationFragment target = this.target;
        // A second call finds target already null and throws. Callers must make sure each binding
        // is unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the rest of the work means any re-entrant unbind also
        // fails the check above.
        this.target = null;

        // Nulls every view field the constructor assigned, so the fragment no longer holds views
        // from a layout that is being torn down. Any fragment code that reads these fields after
        // unbind sees null.
        target.tvCjlxType = null;
        target.etTbbh = null;
        target.tvSzsx = null;
        target.tvSzxz = null;
        target.tvSzxxc = null;
        target.etCxz = null;
        target.etMph = null;
        target.tvGzwfl = null;
        target.etJsztmc = null;
        target.tvJsztxz = null;
        target.tvSfybcncpzjxg = null;
        target.tvFwType = null;
        target.etGrxm = null;
        target.tvGrsf = null;
        target.tvSfbccm = null;
        target.etZjhm = null;
        target.tvSfyhyzdfhtjdw = null;
        target.tv_yhdzyy = null;
        target.etPrjName = null;
        target.tvFwytgggl = null;
        target.tvLyqk = null;
        target.etDwmc = null;
        target.tvTdzylygggl = null;
        target.tvJfyy = null;
        target.tv_fwsfcs = null;
        target.tvSffpxm = null;
        target.tvSfsjbmymqyq = null;
        target.tvBmmc = null;
        target.etCcbdqzjdbzmjpfm = null;
        target.tvWhfhgydsxzyyy = null;
        target.tvSfzcxzcf = null;
        target.tvSfsqfyqzzx = null;
        target.tvFysfsl = null;
        target.tvKgnf = null;
        target.etFwxmzzdmjpfm = null;
        target.etZygdmjpfm = null;
        target.etZyyjjbntmjpfm = null;
        target.tvZygdzylx = null;
        target.tvSffhcxczgh = null;
        target.tvSfhtlgtkjgh = null;
        target.etBz = null;
        target.etTbr = null;
        target.tvYdsxqk = null;
        // Layout container fields are cleared the same way as the input fields and text rows
        // above.
        target.layoutBase = null;
        target.layoutCommon = null;
        target.layoutFWLX = null;
        target.layoutYHDZYY = null;
        target.layoutXMMC = null;
        target.layoutTDLY = null;
        target.layoutDWMC = null;
        target.layoutJFYY = null;
        target.layoutFWSFCS = null;
        target.layoutCCBDQZJDBZMJ = null;
        target.layoutMYHFHGYDSXZYYY = null;
        target.layoutFWYT = null;
        target.layoutLYQK = null;
        target.layoutYBCNCP = null;
        target.layoutSFFPXM = null;
        target.layoutSFSJBMYMQYQ = null;
        target.layoutBMMC = null;
        target.layoutGZWFL = null;
        target.layoutJSZTMC = null;
        target.layoutJSZTXZ = null;
        target.layoutSFSQFYQZZX = null;
        target.layoutSFZCXZCF = null;
        target.layoutFYSFSL = null;
        // The map image and the last text row were bound between the two groups of layouts, and
        // are nulled here in that same order.
        target.iv_2_map = null;
        target.tvWflxType = null;
        target.layoutBZ = null;
        target.layoutZJHM = null;
        target.layoutGRXM = null;
        target.layoutSFBCCM = null;
        target.layoutGRSF = null;
        target.layoutKGSJ = null;
        target.layoutSFYHYZ = null;
        target.layoutXMZZDMJ = null;
        target.layoutZYGDMJ = null;
        target.layoutZYYJJBNTMJ = null;
        target.layoutZYGDDZYLX = null;
        target.layoutSFFHCXGH = null;
        target.layoutSFFHTFLYZTGHQK = null;
        target.layoutYDSXQK = null;
        target.layoutGLXX = null;
        target.layoutBGXX = null;
        target.layoutBZ_TBR = null;
        target.layoutOverLap = null;
        target.OverLapDataList = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // still holds the fragment through the captured target. Each reference is then nulled so
        // the binding holds no views either.
        tvCjlxTypeView.setOnClickListener(null);
        tvCjlxTypeView = null;
        tvSzsxView.setOnClickListener(null);
        tvSzsxView = null;
        tvSzxzView.setOnClickListener(null);
        tvSzxzView = null;
        tvSzxxcView.setOnClickListener(null);
        tvSzxxcView = null;
        tvGzwflView.setOnClickListener(null);
        tvGzwflView = null;
        tvJsztxzView.setOnClickListener(null);
        tvJsztxzView = null;
        tvSfybcncpzjxgView.setOnClickListener(null);
        tvSfybcncpzjxgView = null;
        tvFwTypeView.setOnClickListener(null);
        tvFwTypeView = null;
        tvGrsfView.setOnClickListener(null);
        tvGrsfView = null;
        tvSfbccmView.setOnClickListener(null);
        tvSfbccmView = null;
        tvSfyhyzdfhtjdwView.setOnClickListener(null);
        tvSfyhyzdfhtjdwView = null;
        tvYhdzyyView.setOnClickListener(null);
        tvYhdzyyView = null;
        // Uses the binding's own reference names, not the fragment field names. For example,
        // tvFwytgggView here was stored from the field tvFwytgggl.
        tvFwytgggView.setOnClickListener(null);
        tvFwytgggView=null;
        tvLyqkView.setOnClickListener(null);
        tvLyqkView=null;
        tvTdzylygggView.setOnClickListener(null);
        tvTdzylygggView=null;
        tvJfyyView.setOnClickListener(null);
        tvJfyyView=null;
        tvFwsfcsView.setOnClickListener(null);
        tvFwsfcsView = null;
        tvSffpxmView.setOnClickListener(null);
        tvSffpxmView = null;
        tvSfsjbmymqyqView.setOnClickListener(null);
        tvSfsjbmymqyqView = null;
        tvBmmcView.setOnClickListener(null);
        tvBmmcView = null;
        tvWhfhgydsxzyyyView.setOnClickListener(null);
        tvWhfhgydsxzyyyView = null;
        tvSfzcxzcfView.setOnClickListener(null);
        tvSfzcxzcfView = null;
        tvSfsqfyqzzxView.setOnClickListener(null);
        tvSfsqfyqzzxView = null;
        tvFysfslView.setOnClickListener(null);
        tvFysfslView = null;
        tvKgnfView.setOnClickListener(null);
        tvKgnfView = null;
        tvZygdzylxView.setOnClickListener(null);
        tvZygdzylxView = null;
        tvSffhcxczghView.setOnClickListener(null);
        tvSffhcxczghView = null;
        tvSfhtlgtkjghView.setOnClickListener(null);
        tvSfhtlgtkjghView = null;
        tvYdsxqkView.setOnClickListener(null);
        tvYdsxqkView = null;
        // The ImageView's listener is removed through ivMapView, the reference kept for it in the
        // constructor.
        ivMapView.setOnClickListener(null);
        ivMapView=null;
        tvWflxTypeView.setOnClickListener(null);
        tvWflxTypeView=null;
    }

    /**
     * Kept reference to the first clickable view. Each field in this group exists only so unbind
     * can call setOnClickListener(null) on its view.
     */
    private View tvCjlxTypeView;


    /**
     * One field per view that got a listener; EditText and LinearLayout bindings have no
     * counterpart here. Each field is assigned in the constructor and nulled in unbind, and is
     * non-null only between those two calls.
     */
    private View tvSfyhyzdfhtjdwView;
    private View tvYhdzyyView;
    private View tvFwytgggView;
    private View tvJfyyView;
    private View tvSffpxmView;
    private View tvSfsjbmymqyqView;
    private View tvBmmcView;
    private View tvTdzylygggView;
    private View tvWhfhgydsxzyyyView;
    private View tvSfzcxzcfView;
    private View tvSfsqfyqzzxView;
    private View tvFysfslView;
    private View tvKgnfView;
    private View tvFwsfcsView;
    private View tvZygdzylxView;
    private View tvSffhcxczghView;
    private View tvSfhtlgtkjghView;
    private View tvWflxTypeView;
    private View ivMapView;
    private View tvSzsxView;
    private View tvSzxzView;
    private View tvGzwflView;
    private View tvLyqkView;
    private View tvSfybcncpzjxgView;
    private View tvJsztxzView;
    private View tvSzxxcView;
    private View tvFwTypeView;
    private View tvSfbccmView;
    private View tvGrsfView;
    /**
     * Last kept reference. Adding a clickable view to the constructor means adding a field here
     * and a detach step in unbind.
     */
    private View tvYdsxqkView;

}

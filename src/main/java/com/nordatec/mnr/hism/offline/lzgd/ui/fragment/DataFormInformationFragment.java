/*
 * Shows one LZGDBean record as an editable form, and shows or hides its sections according to the
 * chosen collection type and to related yes/no answers. onCreateView reads the option lists and a
 * district tree from assets and then either creates a bean or takes one from the arguments.
 * initView copies the bean into the widgets and ends by applying the visibility rules in
 * viewRetrive. Each tappable field opens a single-choice, multi-choice, date or district picker,
 * and the picker's callback writes a value code into the bean and its label into the view,
 * sometimes re-running those rules. getFormData copies the text boxes and the checked overlap
 * numbers into the same bean and returns it. In offline mode an overlap section lists numbers
 * fetched through a presenter, each with a checkbox and a map jump.
 */
package com.nordatec.mnr.hism.offline.lzgd.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.mvp.callback.ICommonCallback;
import com.nordatec.mnr.hism.mvp.callback.ISingleSelCallback;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.presenter.CheckListPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.MapLocatinActivity;
import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.LZGDBean;
import com.nordatec.mnr.hism.offline.lzgd.ui.utils.ConfigTypes;
import com.nordatec.mnr.hism.offline.lzgd.ui.utils.DistrictBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.jessyan.art.utils.ArtUtils;

/**
 * Keeps one record in lzgdBean for the fragment's whole life. Dialog callbacks write into it at
 * once, while the text boxes are copied in only when getFormData runs, so the bean is complete
 * only after that call.
 */
public class DataFormInformationFragment extends Fragment {
    @BindView(R.id.et_bz) EditText etBz;
    @BindView(R.id.et_cxz) EditText etCxz;
    @BindView(R.id.et_dwmc) EditText etDwmc;// 单位名称
    @BindView(R.id.et_grxm) EditText etGrxm;// 个人姓名
    @BindView(R.id.et_jsztmc) EditText etJsztmc;
    @BindView(R.id.et_mph) EditText etMph;
    @BindView(R.id.et_PrjName) EditText etPrjName;
    @BindView(R.id.et_tbbh) EditText etTbbh;
    @BindView(R.id.et_tbr) EditText etTbr;// 填表人
    @BindView(R.id.et_zjhm) EditText etZjhm;
    @BindView(R.id.tv_bmmc) TextView tvBmmc;
    @BindView(R.id.tv_cjlxType) TextView tvCjlxType;
    @BindView(R.id.tv_fwType) TextView tvFwType;
    @BindView(R.id.tv_fwytgggl) TextView tvFwytgggl;
    @BindView(R.id.tv_fysfsl) TextView tvFysfsl;// 法院是否受理
    @BindView(R.id.tv_grsf) TextView tvGrsf;
    @BindView(R.id.tv_gzwfl) TextView tvGzwfl;// 构筑物分类
    @BindView(R.id.tv_jfyy) TextView tvJfyy;// 建房原因
    @BindView(R.id.tv_jsztxz) TextView tvJsztxz;
    @BindView(R.id.tv_kgnf) TextView tvKgnf;// 开工年份
    @BindView(R.id.tv_lyqk) TextView tvLyqk;
    @BindView(R.id.tv_sfbccm) TextView tvSfbccm;
    @BindView(R.id.tv_sffhcxczgh) TextView tvSffhcxczgh;
    @BindView(R.id.tv_sffpxm) TextView tvSffpxm;// 是否扶贫项目
    @BindView(R.id.tv_sfhtlgtkjgh) TextView tvSfhtlgtkjgh;// 是否符合土地利用总体空间规划
    @BindView(R.id.tv_sfsjbmymqyq) TextView tvSfsjbmymqyq;// 是否上级部门有明确要求
    @BindView(R.id.tv_sfsqfyqzzx) TextView tvSfsqfyqzzx;// 是否申请法院强制执行
    @BindView(R.id.tv_sfybcncpzjxg) TextView tvSfybcncpzjxg;// 与本村农产品是否直接相关
    @BindView(R.id.tv_sfyhyzdfhtjdw) TextView tvSfyhyzdfhtjdw;
    @BindView(R.id.tv_sfzcxzcf) TextView tvSfzcxzcf;// 是否做出行政处罚
    @BindView(R.id.tv_szsx) TextView tvSzsx;
    @BindView(R.id.tv_szxxc) TextView tvSzxxc;
    @BindView(R.id.tv_szxz) TextView tvSzxz;
    @BindView(R.id.tv_tdzylygggl) TextView tvTdzylygggl;
    @BindView(R.id.tv_wflxType) TextView tvWflxType;
    @BindView(R.id.tv_whfhgydsxzyyy) TextView tvWhfhgydsxzyyy;
    @BindView(R.id.tv_ydsxqk) TextView tvYdsxqk;// 用地手续
    @BindView(R.id.tv_zygdzylx) TextView tvZygdzylx;
    @BindView(R.id.tv_fwsfcs) TextView tv_fwsfcs;
    @BindView(R.id.tv_yhdzyy) TextView tv_yhdzyy;

    /**
     * Area boxes. initView fills them through getFormat0 with one decimal place, and getFormData
     * parses them back to doubles, storing 0 for an empty box.
     */
    @BindView(R.id.et_ccbdqzjdbzmjpfm) EditText etCcbdqzjdbzmjpfm;
    @BindView(R.id.et_fwxmzzdmjpfm) EditText etFwxmzzdmjpfm;
    @BindView(R.id.et_zygdmjpfm) EditText etZygdmjpfm;
    @BindView(R.id.et_zyyjjbntmjpfm) EditText etZyyjjbntmjpfm;

    /**
     * Field and section containers whose visibility is set by the four mode lists and the update
     * methods. One layout can belong to several mode lists, so the order of the show and hide
     * calls decides its final state.
     */
    @BindView(R.id.baseForm) LinearLayout layoutBase;
    @BindView(R.id.layoutCommon) LinearLayout layoutCommon;
    @BindView(R.id.layoutBMMC) LinearLayout layoutBMMC;
    @BindView(R.id.layoutBGXX) LinearLayout layoutBGXX;
    @BindView(R.id.layoutGLXX) LinearLayout layoutGLXX;
    @BindView(R.id.layoutCCBDQZJDBZMJ) LinearLayout layoutCCBDQZJDBZMJ;
    @BindView(R.id.layoutDWMC) LinearLayout layoutDWMC;
    @BindView(R.id.layoutFWLX) LinearLayout layoutFWLX;
    @BindView(R.id.layoutFWSFCS) LinearLayout layoutFWSFCS;
    @BindView(R.id.layoutFWYT) LinearLayout layoutFWYT;
    @BindView(R.id.layoutBZ) LinearLayout layoutBZ;
    @BindView(R.id.layoutBZ_TBR) LinearLayout layoutBZ_TBR;
    @BindView(R.id.layoutGRXM) LinearLayout layoutGRXM;
    @BindView(R.id.layoutGRSF) LinearLayout layoutGRSF;
    @BindView(R.id.layoutJSZTMC) LinearLayout layoutJSZTMC;
    @BindView(R.id.layoutJSZTXZ) LinearLayout layoutJSZTXZ;
    @BindView(R.id.layoutGZWFL) LinearLayout layoutGZWFL;
    @BindView(R.id.layoutSFBCCM) LinearLayout layoutSFBCCM;
    @BindView(R.id.layoutSFFHCXGH) LinearLayout layoutSFFHCXGH;// 是否符合城乡规划
    @BindView(R.id.layoutSFFHTFLYZTGHQK) LinearLayout layoutSFFHTFLYZTGHQK;// 是否符合土地利用总规
    @BindView(R.id.layoutSFFPXM) LinearLayout layoutSFFPXM;// 是否扶贫项目
    @BindView(R.id.layoutSFSJBMYMQYQ) LinearLayout layoutSFSJBMYMQYQ;// 是否上级部门明确要求
    @BindView(R.id.layoutSFYHYZ) LinearLayout layoutSFYHYZ;// 是否一户一宅

    @BindView(R.id.layoutKGNF) LinearLayout layoutKGSJ;// 开工年份
    @BindView(R.id.layoutTDLY) LinearLayout layoutTDLY;// 土地来源
    @BindView(R.id.layoutYDSXQK) LinearLayout layoutYDSXQK;// 用地手续
    @BindView(R.id.layoutZJHM) LinearLayout layoutZJHM;
    @BindView(R.id.layoutSFSQFYQZZX) LinearLayout layoutSFSQFYQZZX;// 是否申请法院强制执行
    @BindView(R.id.layoutFYSFSL) LinearLayout layoutFYSFSL;// 法院是否受理
    @BindView(R.id.layoutZYGDMJ) LinearLayout layoutZYGDMJ;// 占用耕地面积
    @BindView(R.id.layoutZYYJJBNTMJ) LinearLayout layoutZYYJJBNTMJ;// 永久基本农田占用面积
    @BindView(R.id.layoutYHDZYY) LinearLayout layoutYHDZYY;// 一户多宅原因

    @BindView(R.id.layoutJFYY) LinearLayout layoutJFYY;// 建房原因
    @BindView(R.id.layoutXMMC) LinearLayout layoutXMMC;
    @BindView(R.id.layoutXMZZDMJ) LinearLayout layoutXMZZDMJ;
    @BindView(R.id.layoutYBCNCP) LinearLayout layoutYBCNCP;// 与本村农产品生产加工销售等是否直接相关
    @BindView(R.id.layoutLYQK) LinearLayout layoutLYQK;// 利用情况
    @BindView(R.id.layoutMYHFHGYDSXZYYY) LinearLayout layoutMYHFHGYDSXZYYY;// 没有合法合规用地手续主要原因
    @BindView(R.id.layoutZYGDZYLX) LinearLayout layoutZYGDDZYLX;
    @BindView(R.id.layoutSFZCXZCF) LinearLayout layoutSFZCXZCF;// 是否做出行政处罚
    @BindView(R.id.layoutOverLap) LinearLayout layoutOverLap;

    @BindView(R.id.iv_2_map) ImageView iv_2_map;
    /**
     * Container that data2OverLapList empties and refills with one row per overlapping number.
     */
    @BindView(R.id.OverLapDataList) LinearLayout OverLapDataList;
    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView; bound views must not be
     * used after the release.
     */
    Unbinder unbinder;
    /**
     * The record being edited. It is created empty for a new entry or taken from the "lzgdBean"
     * argument, and every callback and getFormData write into this same instance.
     */
    private LZGDBean lzgdBean;
    private View mView;
    private Context context;
    /**
     * Option lists for the three district levels. Each is replaced by the children of the selected
     * parent just before its picker opens, and the picker callback indexes back into it with the
     * chosen position.
     */
    private List<DistrictBean> cityOptionsItems = new ArrayList<>();
    private List<DistrictBean> townOptionsItems = new ArrayList<>();
    private List<DistrictBean> villageOptionsItems = new ArrayList<>();
    private ConfigTypes configTypes;
    /**
     * Root of the district tree parsed from district.json; its children are the first-level
     * entries offered for tvSzsx.
     */
    private DistrictBean districtLibrary;
    /**
     * Currently selected city, town and village. A town picker opens only once a city is set, and
     * a village picker only once a town is set.
     */
    private DistrictBean cityDistrictBean;
    private DistrictBean townDistrictBean;
    private DistrictBean villageDistrictBean;
    /**
     * Positions of the current selections in their option lists, used to preselect the same row
     * when a picker reopens.
     */
    private int cityDistrictBeanIndex = 0;
    private int townDistrictBeanIndex = 0;
    private int villageDistrictBeanIndex = 0;
    private int type = 1;// 1新建，否则编辑已有数据
    /**
     * Offline mode. A value of 1 shows the map icon for saved records, disables the number box for
     * unsaved ones and enables the overlap list for structure class "7". Any other value leaves
     * all of these off.
     */
    private int offlineMode = 0;
    /**
     * Layouts for collection types "0", "2", "1" and "3", shown by refreshFCLViews,
     * refreshCYLViews, refreshGLLViews and refreshBNRViews respectively. They are filled once, in
     * initView.
     */
    private ArrayList<LinearLayout> fclList = new ArrayList<>();
    private ArrayList<LinearLayout> cylList = new ArrayList<>();
    private ArrayList<LinearLayout> gllList = new ArrayList<>();
    private ArrayList<LinearLayout> bnrList = new ArrayList<>();
    /**
     * Time of the last single-choice dialog that opened, in milliseconds, used by the one-second
     * guard in showSingleChoiceDialog.
     */
    private long lastClickTime = 0;
    /**
     * Formats areas to one decimal place. For example 12.34 becomes "12.3" and 5 becomes "5.0".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.0");

    /**
     * Overlap numbers the user has ticked. getFormData joins them into QRTBBH, and initQRTBBH
     * rebuilds the set from that field.
     */
    private Set<String> qrtbbhSet = new HashSet<>();
    /**
     * Cache of the overlap numbers from the last successful query, so that redrawing the overlap
     * section does not query again.
     */
    private List<String> overLapDataList;

    /**
     * Inflates the layout, binds views, loads the configuration, picks the bean according to the
     * "type" argument and fills the form. The view is returned only after initView has run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = inflater.inflate(R.layout.fragment_data_form_infor2, container, false);
        context = getActivity();
        unbinder = ButterKnife.bind(this, mView);

        // Must come before initView, which reads configTypes and districtLibrary.
        initConfigTypes();//加载选择数据和行政区数据
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing argument bundle, or a missing key, keeps the defaults: a new record (1)
            // and offline mode off (0).
            type = bundle.getInt("type", 1);
            offlineMode = bundle.getInt("offlineMode", 0);
        }
        if (type == 1) {
            lzgdBean = new LZGDBean();
        } else {
            // Any type other than 1 edits an existing record passed as a Serializable under
            // "lzgdBean".
            lzgdBean = (LZGDBean) getArguments().getSerializable("lzgdBean");

            // The stored XZTBR is filled from the saved "userName" preference only when the record
            // has none and the preference is non-empty; an existing value is never overwritten.
            if (StringUtils.isEmpty(lzgdBean.getXZTBR())) {
                String tbr = SharedPreferencesUtils.init(context).getString("userName", "");
                if (!StringUtils.isEmpty(tbr)) {
                    lzgdBean.setXZTBR(tbr);
                }

            }
            // Writes the whole record as JSON to the debug log.
            Gson gson = new Gson();
            LogUtils.d(gson.toJson(lzgdBean));
        }
        initView();

        return mView;
    }

    /**
     * Groups the layouts for collection type "0". Personal and unit fields are in this group, but
     * updateFwlxVisibility later narrows them by house type.
     */
    private void initFclViewList() {
        fclList.add(layoutFWLX);

        fclList.add(layoutGRXM);
        fclList.add(layoutGRSF);
        fclList.add(layoutZJHM);
        fclList.add(layoutSFBCCM);
        fclList.add(layoutDWMC);

        fclList.add(layoutTDLY);
        fclList.add(layoutJFYY);
        fclList.add(layoutKGSJ);
        fclList.add(layoutFWSFCS);
        fclList.add(layoutSFYHYZ);
        fclList.add(layoutYHDZYY);
        fclList.add(layoutXMZZDMJ);
        fclList.add(layoutZYGDMJ);
        fclList.add(layoutZYYJJBNTMJ);
        fclList.add(layoutCCBDQZJDBZMJ);
        fclList.add(layoutZYGDDZYLX);
        fclList.add(layoutSFFHCXGH);
        fclList.add(layoutSFFHTFLYZTGHQK);
        fclList.add(layoutYDSXQK);
        fclList.add(layoutMYHFHGYDSXZYYY);
        fclList.add(layoutSFZCXZCF);
        fclList.add(layoutSFSQFYQZZX);
        fclList.add(layoutFYSFSL);
        fclList.add(layoutBZ);
        fclList.add(layoutYDSXQK);
    }

    /**
     * Groups the layouts for collection type "2".
     */
    private void initCYLViewList() {
        cylList.add(layoutXMMC);
        cylList.add(layoutFWYT);
        cylList.add(layoutJSZTMC);
        cylList.add(layoutJSZTXZ);
        cylList.add(layoutTDLY);
        cylList.add(layoutSFFPXM);
        cylList.add(layoutSFSJBMYMQYQ);
        cylList.add(layoutBMMC);
        cylList.add(layoutKGSJ);

        cylList.add(layoutYBCNCP);
        cylList.add(layoutXMZZDMJ);
        cylList.add(layoutZYGDMJ);
        cylList.add(layoutZYYJJBNTMJ);
        cylList.add(layoutZYGDDZYLX);
        cylList.add(layoutSFFHCXGH);
        cylList.add(layoutSFFHTFLYZTGHQK);
        cylList.add(layoutYDSXQK);
        cylList.add(layoutMYHFHGYDSXZYYY);
        cylList.add(layoutSFZCXZCF);
        cylList.add(layoutSFSQFYQZZX);
        cylList.add(layoutFYSFSL);
        cylList.add(layoutBZ);
        fclList.add(layoutYDSXQK);
    }

    /**
     * Groups the layouts for collection type "1". It differs from the type "2" group by having
     * layoutLYQK in place of layoutYBCNCP.
     */
    private void initGllViewList() {
        gllList.add(layoutXMMC);
        gllList.add(layoutFWYT);
        gllList.add(layoutJSZTMC);
        gllList.add(layoutJSZTXZ);
        gllList.add(layoutTDLY);
        gllList.add(layoutSFFPXM);
        gllList.add(layoutSFSJBMYMQYQ);
        gllList.add(layoutBMMC);
        gllList.add(layoutKGSJ);
        gllList.add(layoutLYQK);
        gllList.add(layoutXMZZDMJ);
        gllList.add(layoutZYGDMJ);
        gllList.add(layoutZYYJJBNTMJ);
        gllList.add(layoutZYGDDZYLX);
        gllList.add(layoutSFFHCXGH);
        gllList.add(layoutSFFHTFLYZTGHQK);
        gllList.add(layoutYDSXQK);
        gllList.add(layoutMYHFHGYDSXZYYY);
        gllList.add(layoutSFZCXZCF);
        gllList.add(layoutSFSQFYQZZX);
        gllList.add(layoutFYSFSL);
        gllList.add(layoutBZ);
        fclList.add(layoutYDSXQK);
    }

    /**
     * Groups the layouts for collection type "3": structure class, builder name and nature, and
     * remarks.
     */
    private void initQtgzlViewList() {
        bnrList.add(layoutGZWFL);
        bnrList.add(layoutJSZTMC);
        bnrList.add(layoutJSZTXZ);
        bnrList.add(layoutBZ);
    }

    /**
     * Hides the other three groups before showing its own, so that a layout shared with another
     * group, such as layoutTDLY, ends up visible. The three refresh methods below follow the same
     * order for their own groups.
     */
    private void refreshFCLViews() {
        commViews(true);
        setVisible(cylList, View.GONE);
        setVisible(gllList, View.GONE);
        setVisible(bnrList, View.GONE);
        setVisible(fclList, View.VISIBLE);
    }

    private void refreshCYLViews() {
        commViews(true);
        setVisible(gllList, View.GONE);
        setVisible(bnrList, View.GONE);
        setVisible(fclList, View.GONE);
        setVisible(cylList, View.VISIBLE);
    }

    private void refreshGLLViews() {
        commViews(true);
        setVisible(bnrList, View.GONE);
        setVisible(fclList, View.GONE);
        setVisible(cylList, View.GONE);
        setVisible(gllList, View.VISIBLE);
    }

    /**
     * Same pattern as the other refresh methods, but also hides layoutGLXX again after
     * commViews(true) has shown it, so that type "3" has no such section.
     */
    private void refreshBNRViews() {
        commViews(true);
        setVisible(gllList, View.GONE);
        setVisible(fclList, View.GONE);
        setVisible(cylList, View.GONE);
        setVisible(bnrList, View.VISIBLE);
        layoutGLXX.setVisibility(View.GONE);
    }

    /**
     * Applies one visibility value to every layout in the list; an empty list changes nothing.
     */
    private void setVisible(ArrayList<LinearLayout> list, int VISIBLE) {
        for (LinearLayout linearLayout : list) {
            linearLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows or hides the four section containers together. The refresh methods pass true, and
     * reset paths pass false.
     */
    private void commViews(boolean isShow) {
        layoutBGXX.setVisibility(isShow ? View.VISIBLE : View.GONE);
        layoutCommon.setVisibility(isShow ? View.VISIBLE : View.GONE);
        layoutGLXX.setVisibility(isShow ? View.VISIBLE : View.GONE);
        layoutBZ_TBR.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Resets all visibility, builds the mode lists, restores the district labels and field labels
     * from the bean, and then applies the visibility rules. The mode lists must be filled before
     * any setVisible call, because setVisible only acts on the layouts already in a list.
     */
    private void initView() {
        // Start with every section and every mode group hidden; viewRetrive at the end shows
        // whatever the record's codes call for.
        commViews(false);
        initCYLViewList();
        initFclViewList();
        initGllViewList();
        initQtgzlViewList();

        setVisible(fclList, View.GONE);
        setVisible(cylList, View.GONE);
        setVisible(gllList, View.GONE);
        setVisible(bnrList, View.GONE);

        if (lzgdBean == null) {
            return;
        }

        // Finds the stored city id among the root's children and remembers its index, bean and
        // name. If no id matches, cityDistrictBean stays null, which in turn skips the town lookup
        // below.
        if (!StringUtils.isEmpty(lzgdBean.getSSSX())) {
            cityOptionsItems = districtLibrary.getChildren();
            for (int i = 0; i < cityOptionsItems.size(); i++) {
                DistrictBean districtBean = cityOptionsItems.get(i);
                if (districtBean.getId().equals(lzgdBean.getSSSX())) {
                    cityDistrictBeanIndex = i;
                    cityDistrictBean = districtBean;
                    tvSzsx.setText(cityDistrictBean.getName());
                    break;
                }
            }
        }

        // Looks for the town only inside the matched city's children, so a town code is ignored
        // when its city was not found.
        if (!StringUtils.isEmpty(lzgdBean.getSSXZCODE()) && cityDistrictBean != null) {

            townOptionsItems = cityDistrictBean.getChildren();
            for (int i = 0; i < townOptionsItems.size(); i++) {
                DistrictBean districtBean = townOptionsItems.get(i);
                if (districtBean.getId().equals(lzgdBean.getSSXZCODE())) {
                    townDistrictBeanIndex = i;
                    townDistrictBean = districtBean;
                    tvSzxz.setText(townDistrictBean.getName());
                    break;
                }
            }
        }

        // The village lookup likewise depends on a matched town.
        if (!StringUtils.isEmpty(lzgdBean.getSSXZCCODE()) && townDistrictBean != null) {
            villageOptionsItems = townDistrictBean.getChildren();
            for (int i = 0; i < villageOptionsItems.size(); i++) {
                DistrictBean districtBean = villageOptionsItems.get(i);
                if (districtBean.getId().equals(lzgdBean.getSSXZCCODE())) {
                    villageDistrictBeanIndex = i;
                    villageDistrictBean = districtBean;
                    tvSzxxc.setText(villageDistrictBean.getName());
                    break;
                }
            }
        }

        // The violation type decides which collection-type list translates CJLX into a label: "1",
        // "2" and "3" use the XZ, CL and BNR lists. Any other code leaves tvCjlxType as it is.
        tvWflxType.setText(ConfigTypes.getLabelByValue(configTypes.getWFType(), lzgdBean.getWFLX()));

        if (lzgdBean.getWFLX().equals("1")) {
            tvCjlxType.setText(ConfigTypes.getLabelByValue(configTypes.getCJType_XZ(), lzgdBean.getCJLX()));
        } else if (lzgdBean.getWFLX().equals("2")) {
            tvCjlxType.setText(ConfigTypes.getLabelByValue(configTypes.getCJType_CL(), lzgdBean.getCJLX()));
        } else if (lzgdBean.getWFLX().equals("3")) {
            tvCjlxType.setText(ConfigTypes.getLabelByValue(configTypes.getCJType_BNR(), lzgdBean.getCJLX()));
        }

        // Structure class codes are looked up in the illegal list when SFWF is "是" and in the
        // legal list when it is "否".
        if (lzgdBean.getSFWF().equals("是")) {
            tvGzwfl.setText(ConfigTypes.getLabelByValue(configTypes.getGZWWF(), lzgdBean.getGZWFL()));
        } else if (lzgdBean.getSFWF().equals("否")) {
            tvGzwfl.setText(ConfigTypes.getLabelByValue(configTypes.getGZWHF(), lzgdBean.getGZWFL()));
        }

        tvFwType.setText(ConfigTypes.getLabelByValue(configTypes.getFWType(), lzgdBean.getFWLX()));
        tvJsztxz.setText(ConfigTypes.getLabelByValue(configTypes.getJSZTXZType(), lzgdBean.getJSZTXZ()));
        tv_fwsfcs.setText(ConfigTypes.getLabelByValue(configTypes.getFWSFCSType(), lzgdBean.getFWSFCS()));
        tvFwytgggl.setText(ConfigTypes.getLabelByValue(configTypes.getFWYTType(), lzgdBean.getFWYT()));
        tvGrsf.setText(ConfigTypes.getLabelByValue(configTypes.getGRSFType(), lzgdBean.getGRSF()));
        tvJfyy.setText(ConfigTypes.getLabelByValue(configTypes.getJFYYType(), lzgdBean.getJFYY()));
        tvLyqk.setText(ConfigTypes.getLabelByValue(configTypes.getLYQKType(), lzgdBean.getLYQK()));
        tvWhfhgydsxzyyy.setText(ConfigTypes.getLabelByValue(configTypes.getMYHFHGYDSXYYType(), lzgdBean.getMYHFHGYDSXYY()));
        tvSfbccm.setText(ConfigTypes.getLabelByValue(configTypes.getSFBCCMType(), lzgdBean.getSFBCCM()));
        tvSffhcxczgh.setText(ConfigTypes.getLabelByValue(configTypes.getSFFHCXGHType(), lzgdBean.getSFFHCXGH()));
        tvSfhtlgtkjgh.setText(ConfigTypes.getLabelByValue(configTypes.getSFFHTDLYZTGHQKType(), lzgdBean.getSFFHTDLYZTGH()));
        tvTdzylygggl.setText(ConfigTypes.getLabelByValue(configTypes.getTDLYType(), lzgdBean.getTDLY()));
        tvZygdzylx.setText(ConfigTypes.getLabelByValue(configTypes.getZYGDLXType(), lzgdBean.getZYGDLX()));
        tvKgnf.setText(ConfigTypes.getLabelByValue(configTypes.getKGNFType(), lzgdBean.getKGSJ()));
        tvYdsxqk.setText(ConfigTypes.getLabelByValue(configTypes.getYDSXQKType(), lzgdBean.getYDSX()));
        tvBmmc.setText(ConfigTypes.getLabelByValue(configTypes.getBMMCType(), lzgdBean.getBMMC()));

        // YHDZYY holds comma-joined codes. Each code is matched against the option list, and the
        // matching labels are joined again for display. For example "1,3" becomes the labels of
        // options 1 and 3. Codes with no match are dropped.
        if (!StringUtils.isEmpty(lzgdBean.getYHDZYY())) {
            List<ConfigTypes.TypeBean> typeBeans = configTypes.getYHDZYYType();
            List<String> items = new ArrayList<>();
            String[] selectedItems = lzgdBean.getYHDZYY().split(",");

            if (selectedItems.length > 0) {
                for (int i = 0; i < selectedItems.length; i++) {
                    for (ConfigTypes.TypeBean typeBean : typeBeans) {

                        if (typeBean.getValue().equals(selectedItems[i])) {
                            items.add(typeBean.getLabel());
                        }
                    }
                }
            }
            // The label is set only when at least one code matched; otherwise the view keeps its
            // layout text.
            if (items.size() > 0) {
                String[] arr = items.toArray(new String[items.size()]);
                tv_yhdzyy.setText(converToString(arr));
            }
        }

        etTbbh.setText(lzgdBean.getTBBH());
        etCxz.setText(lzgdBean.getCXZMC());
        etMph.setText(lzgdBean.getMPH());
        etJsztmc.setText(lzgdBean.getJSZTMC());
        etGrxm.setText(lzgdBean.getGRXM());
        etZjhm.setText(lzgdBean.getZJHM());
        etPrjName.setText(lzgdBean.getXMMC());
        etDwmc.setText(lzgdBean.getDWMC());

        // Areas are shown with one decimal place, and getFormData parses what the box holds, so an
        // untouched stored value of 2.66 comes back as 2.7 when the form is saved.
        etCcbdqzjdbzmjpfm.setText(getFormat0(lzgdBean.getCCBZMJ()) + "");
        etFwxmzzdmjpfm.setText(getFormat0(lzgdBean.getZYTDMJ()) + "");
        etZygdmjpfm.setText(getFormat0(lzgdBean.getZYGDMJ()) + "");
        etZyyjjbntmjpfm.setText(getFormat0(lzgdBean.getZYNTMJ()) + "");
        etBz.setText(lzgdBean.getBZ());
        etTbr.setText(lzgdBean.getXZTBRNAME());
        tvSfybcncpzjxg.setText(ConfigTypes.getLabelByValue(configTypes.getSFType(), lzgdBean.getSFYBCNCPXG()));
        tvSfyhyzdfhtjdw.setText(ConfigTypes.getLabelByValue(configTypes.getSFType(), lzgdBean.getSFYHYZ()));
        tvSffpxm.setText(ConfigTypes.getLabelByValue(configTypes.getSFType(), lzgdBean.getSFFPXM()));
        tvSfsjbmymqyq.setText(ConfigTypes.getLabelByValue(configTypes.getSFType(), lzgdBean.getSFSJBMYMQYQ()));
        tvSfzcxzcf.setText(ConfigTypes.getLabelByValue(configTypes.getSFType(), lzgdBean.getSFZCXZCF()));
        tvSfsqfyqzzx.setText(ConfigTypes.getLabelByValue(configTypes.getSFType(), lzgdBean.getSFSQFYQZZX()));
        tvFysfsl.setText(ConfigTypes.getLabelByValue(configTypes.getSFType(), lzgdBean.getFYSFSL()));


        // In offline mode a record that already has a database id gets the map icon for picking
        // its number.
        if (offlineMode == 1 && lzgdBean.getId() != null) {
            iv_2_map.setVisibility(View.VISIBLE);
        }
        // In offline mode a record without an id gets a number box that cannot be typed into;
        // setTBBH can still write to it.
        if (offlineMode == 1 && lzgdBean.getId() == null) {
            etTbbh.setEnabled(false);
        }

        // Visibility rules run last, because they read the codes that were just restored.
        viewRetrive();
    }

    /**
     * Parses config.json into configTypes and district.json into the district tree, both from the
     * app assets, with one Gson instance. It also logs the root district's name.
     */
    private void initConfigTypes() {
        String configStr = ResourceUtils.readAssets2String("config.json");

        Gson gson = new Gson();
        configTypes = gson.fromJson(configStr, ConfigTypes.class);


        String districtStr = ResourceUtils.readAssets2String("district.json");

        districtLibrary = gson.fromJson(districtStr, DistrictBean.class);

        LogUtils.e(districtLibrary.getName());
    }

    /**
     * Releases the ButterKnife bindings made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Handles every tappable field. Most cases open a single-choice dialog that preselects the
     * stored code and, on selection, stores the new code and its label; some cases also re-run one
     * or more visibility rules.
     */
    @OnClick({R.id.iv_2_map, R.id.tv_fwType, R.id.tv_cjlxType, R.id.tv_wflxType, R.id.tv_whfhgydsxzyyy,
            R.id.tv_gzwfl, R.id.tv_jsztxz, R.id.tv_fwytgggl, R.id.tv_lyqk, R.id.tv_szsx, R.id.tv_szxz,
            R.id.tv_szxxc, R.id.tv_grsf, R.id.tv_sfzcxzcf, R.id.tv_bmmc,
            R.id.tv_tdzylygggl, R.id.tv_jfyy, R.id.tv_sffpxm, R.id.tv_sfbccm,
            R.id.tv_sfsjbmymqyq, R.id.tv_sfsqfyqzzx, R.id.tv_sfyhyzdfhtjdw, R.id.tv_fwsfcs,
            R.id.tv_sfybcncpzjxg, R.id.tv_ydsxqk, R.id.tv_zygdzylx, R.id.tv_kgnf,
            R.id.tv_sffhcxczgh, R.id.tv_sfhtlgtkjgh, R.id.tv_fysfsl, R.id.tv_yhdzyy
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wflxType:
                // Changing the violation type makes the current collection type meaningless, so it
                // is cleared. viewRetrive then hides all mode groups, because CJLX is empty, and
                // clearOptions drops the four type-filtered answers.
                showSingleChoiceDialog("违法类型", configTypes.getWFType(), lzgdBean.getWFLX(),
                        (value, label) -> {
                            lzgdBean.setWFLX(value);
                            tvWflxType.setText(label);
                            tvCjlxType.setText("请选择采集类型");
                            lzgdBean.setCJLX("");
                            viewRetrive();
                            clearOptions();
                        });
                break;
            case R.id.tv_cjlxType:
                List<ConfigTypes.TypeBean> optionVos;
                // The collection-type list is chosen from the label text shown for the violation
                // type, not from the stored WFLX code. Until a violation type is chosen, only a
                // toast appears.
                if (tvWflxType.getText().equals("新增违法")) {
                    optionVos = configTypes.getCJType_XZ();
                } else if (tvWflxType.getText().equals("存量违法")) {
                    optionVos = configTypes.getCJType_CL();
                } else if (tvWflxType.getText().equals("不纳入乱占耕地建房专项")) {
                    optionVos = configTypes.getCJType_BNR();
                } else {
                    ToastUtils.showShort("请先选择违法类型");
                    return;
                }

                showSingleChoiceDialog("采集类型", optionVos, lzgdBean.getCJLX(),
                        (value, label) -> {
                            lzgdBean.setCJLX(value);
                            tvCjlxType.setText(label);
                            viewRetrive();
                            clearOptions();
                        });
                break;

            case R.id.tv_fwType:
                showSingleChoiceDialog("房屋类型", configTypes.getFWType(), lzgdBean.getFWLX(),
                        (value, label) -> {
                            lzgdBean.setFWLX(value);
                            tvFwType.setText(label);
                            // House type decides both the personal/unit fields and whether the
                            // multiple-homes reason applies, so both rules are run again.
                            updateFwlxVisibility();
                            updateYhyzVisibility();
                        });
                break;
            case R.id.tv_fwsfcs:
                showSingleChoiceDialog("房屋是否出售", configTypes.getFWSFCSType(), lzgdBean.getFWSFCS(),
                        (value, label) -> {
                            lzgdBean.setFWSFCS(value);
                            tv_fwsfcs.setText(label);
                        });
                break;

            case R.id.tv_whfhgydsxzyyy:
                // Only options tagged with the current collection type are offered; see
                // optionRetrive.
                showSingleChoiceDialog("没有合法合规用地手续主要原因", optionRetrive(configTypes.getMYHFHGYDSXYYType()), lzgdBean.getMYHFHGYDSXYY(),
                        (value, label) -> {
                            lzgdBean.setMYHFHGYDSXYY(value);
                            tvWhfhgydsxzyyy.setText(label);
                        });
                break;
            case R.id.tv_gzwfl:
                // Two steps: first choose legal or illegal, then the structure class from the
                // matching list. The second dialog opens inside the first callback and goes
                // through the same one-second guard, so it appears only if at least a second has
                // passed since the first dialog opened.
                showSingleChoiceDialog("是否合法", configTypes.getHFWF(), lzgdBean.getGZWFL(),
                        (value, label) -> {
                            if (label.equals("合法")) {
                                showSingleChoiceDialog("构筑物分类", configTypes.getGZWHF(), lzgdBean.getGZWFL(),
                                        (valueHF, labelHF) -> {
                                            lzgdBean.setGZWFL(valueHF);
                                            tvGzwfl.setText(labelHF);
                                            updateGzwflVisibility();
                                        });
                            } else if (label.equals("违法")) {
                                showSingleChoiceDialog("构筑物分类", configTypes.getGZWWF(), lzgdBean.getGZWFL(),
                                        (valueWF, labelWF) -> {
                                            lzgdBean.setGZWFL(valueWF);
                                            tvGzwfl.setText(labelWF);
                                            updateGzwflVisibility();
                                        });
                            }
                        });
                break;
            case R.id.tv_jsztxz:
                showSingleChoiceDialog("建设主体性质", optionRetrive(configTypes.getJSZTXZType()), lzgdBean.getJSZTXZ(),
                        (value, label) -> {
                            lzgdBean.setJSZTXZ(value);
                            tvJsztxz.setText(label);
                        });
                break;
            case R.id.tv_kgnf:
                // The picker starts at today's date. Only the year and month of the chosen date
                // are kept.
                final Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int days) {

                        // DatePicker months are zero-based, so one is added. The month has no zero
                        // padding: the seventh month is stored as the year, a dash and "7".
                        lzgdBean.setKGSJ(year + "-" + (month + 1));
                        tvKgnf.setText(year + "-" + (month + 1));
                    }
                }, year, month, day).show();

                break;
            case R.id.tv_lyqk:
                showSingleChoiceDialog("利用情况", configTypes.getLYQKType(), lzgdBean.getLYQK(),
                        (value, label) -> {
                            lzgdBean.setLYQK(value);
                            tvLyqk.setText(label);
                        });
                break;
            case R.id.tv_grsf:
                showSingleChoiceDialog("个人身份", configTypes.getGRSFType(), lzgdBean.getGRSF(),
                        (value, label) -> {
                            lzgdBean.setGRSF(value);
                            tvGrsf.setText(label);
                        });
                break;
            case R.id.tv_fwytgggl:
                showSingleChoiceDialog("房屋用途", optionRetrive(configTypes.getFWYTType()), lzgdBean.getFWYT(),
                        (value, label) -> {
                            lzgdBean.setFWYT(value);
                            tvFwytgggl.setText(label);
                        });
                break;
            case R.id.tv_tdzylygggl:
                showSingleChoiceDialog("土地来源", optionRetrive(configTypes.getTDLYType()), lzgdBean.getTDLY(),
                        (value, label) -> {
                            lzgdBean.setTDLY(value);
                            tvTdzylygggl.setText(label);
                        });
                break;
            case R.id.tv_jfyy:
                showSingleChoiceDialog("建房原因", configTypes.getJFYYType(), lzgdBean.getJFYY(),
                        (value, label) -> {
                            lzgdBean.setJFYY(value);
                            tvJfyy.setText(label);
                        });
                break;

            case R.id.tv_sfbccm:
                showSingleChoiceDialog("是否本村村名", configTypes.getSFBCCMType(), lzgdBean.getSFBCCM(),
                        (value, label) -> {
                            lzgdBean.setSFBCCM(value);
                            tvSfbccm.setText(label);
                        });
                break;
            case R.id.tv_sffhcxczgh:
                showSingleChoiceDialog("是否符合城乡（村庄）规划", configTypes.getSFFHCXGHType(), lzgdBean.getSFFHCXGH(),
                        (value, label) -> {
                            lzgdBean.setSFFHCXGH(value);
                            tvSffhcxczgh.setText(label);
                        });
                break;
            case R.id.tv_sfhtlgtkjgh:
                showSingleChoiceDialog("是否符合土地利用总体规划（国土空间规划）情况", configTypes.getSFFHTDLYZTGHQKType(), lzgdBean.getSFFHTDLYZTGH(),
                        (value, label) -> {
                            lzgdBean.setSFFHTDLYZTGH(value);
                            tvSfhtlgtkjgh.setText(label);
                        });
                break;

            case R.id.tv_sffpxm:
                showSingleChoiceDialog("是否扶贫项?", configTypes.getSFType(), lzgdBean.getSFFPXM(),
                        (value, label) -> {
                            lzgdBean.setSFFPXM(value);
                            tvSffpxm.setText(label);
                        });
                break;
            case R.id.tv_sfybcncpzjxg:
                showSingleChoiceDialog("与本村农产品的生产、加工、销售等是否直接相关", configTypes.getSFType(), lzgdBean.getSFYBCNCPXG(),
                        (value, label) -> {
                            lzgdBean.setSFYBCNCPXG(value);
                            tvSfybcncpzjxg.setText(label);
                        });
                break;
            case R.id.tv_sfsjbmymqyq:
                showSingleChoiceDialog("是否上级部门有明确要求?", configTypes.getSFType(), lzgdBean.getSFSJBMYMQYQ(),
                        (value, label) -> {
                            lzgdBean.setSFSJBMYMQYQ(value);
                            tvSfsjbmymqyq.setText(label);
                            updateBmmcVisibility();
                        });
                break;
            case R.id.tv_sfsqfyqzzx:
                showSingleChoiceDialog("是否申请法院强制执行?", configTypes.getSFType(), lzgdBean.getSFSQFYQZZX(),
                        (value, label) -> {
                            lzgdBean.setSFSQFYQZZX(value);
                            tvSfsqfyqzzx.setText(label);
                            updateXzcfVisibility();
                        });
                break;
            case R.id.tv_fysfsl:
                showSingleChoiceDialog("法院是否受理?", configTypes.getSFType(), lzgdBean.getFYSFSL(),
                        (value, label) -> {
                            lzgdBean.setFYSFSL(value);
                            tvFysfsl.setText(label);
                        });
                break;
            case R.id.tv_sfyhyzdfhtjdw:
                showSingleChoiceDialog("是否符合“一户一宅”或符合分户条件但未分户?", configTypes.getSFType(), lzgdBean.getSFYHYZ(),
                        (value, label) -> {
                            lzgdBean.setSFYHYZ(value);
                            tvSfyhyzdfhtjdw.setText(label);
                            updateYhyzVisibility();
                        });
                break;
            case R.id.tv_sfzcxzcf:
                showSingleChoiceDialog("是否做出行政处罚?", configTypes.getSFType(), lzgdBean.getSFZCXZCF(), (value, label) -> {
                    lzgdBean.setSFZCXZCF(value);
                    tvSfzcxzcf.setText(label);
                    updateXzcfVisibility();
                });

                break;
            case R.id.tv_bmmc:
                showSingleChoiceDialog("部门名称", configTypes.getBMMCType(), lzgdBean.getBMMC(),
                        (value, label) -> {
                            lzgdBean.setBMMC(value);
                            tvBmmc.setText(label);
                        });
                break;
            case R.id.tv_ydsxqk:
                showSingleChoiceDialog("用地手续情况", configTypes.getYDSXQKType(), lzgdBean.getYDSX(),
                        (value, label) -> {
                            lzgdBean.setYDSX(value);
                            tvYdsxqk.setText(label);
                        });
                break;
            case R.id.tv_zygdzylx:
                showSingleChoiceDialog("占用耕地主要类型", configTypes.getZYGDLXType(), lzgdBean.getZYGDLX(),
                        (value, label) -> {
                            lzgdBean.setZYGDLX(value);
                            tvZygdzylx.setText(label);
                        });
                break;
            case R.id.tv_szsx:
                // Level 1 opens the city picker, 2 the town picker and 3 the village picker; the
                // two lower levels need a selected parent.
                districtLibraryChoose(1);
                break;
            case R.id.tv_szxz:
                districtLibraryChoose(2);
                break;
            case R.id.tv_szxxc:
                districtLibraryChoose(3);
                break;
            case R.id.tv_yhdzyy:
                // Multi-choice for the multiple-homes reason, which writes straight into lzgdBean
                // and tv_yhdzyy.
                showMultiChoiceDialog("一户多宅原因", configTypes.getYHDZYYType(), lzgdBean.getYHDZYY(), lzgdBean);
                break;
            case R.id.iv_2_map:

                // Opens the map screen as a picker with request code 101; setTBBH is the public
                // way to put a picked number into the box.
                Intent intent = new Intent(getActivity(), MapLocatinActivity.class);
                intent.putExtra("isPickUpTBBH", 1);
                startActivityForResult(intent, 101);
                break;
            default:
                break;
        }
    }

    private void showDatePicker() {

        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);

        int day = calendar.get(Calendar.DAY_OF_MONTH);

        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int days) {

            }
        }, year, month, day).show();
    }


    /**
     * Opens a single-choice list and reports the chosen option's value code and displayed text to
     * the callback.
     */
    private void showSingleChoiceDialog(String title, List<ConfigTypes.TypeBean> optionVos, String defaultValue,
                                        ISingleSelCallback iSingleSelCallback) {

        // 防止快速重复点击
        long currentTime = System.currentTimeMillis();
        // A call within 1000 ms of the previous dialog opening returns without showing anything,
        // which stops double taps from stacking dialogs.
        if (currentTime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = currentTime;
        // Preselects the first option whose value equals defaultValue. A null or unmatched default
        // leaves -1, so no row is preselected.
        int index = -1;
        for (int i = 0; i < optionVos.size(); i++) {
            if (optionVos.get(i).getValue().equals(defaultValue)) {
                index = i;
                break;
            }
        }
        new MaterialDialog.Builder(context).title(title).items(optionVos)
                .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                        // The code is taken from optionVos by position, and the label from the
                        // text the dialog shows. Returning true accepts the selection.
                        iSingleSelCallback.onSelect(optionVos.get(which).getValue(), String.valueOf(text));
                        dialog.dismiss();
                        return true;
                    }
                }).show();

    }

    /**
     * Opens a checkbox list, preselected from the comma-joined codes, and on confirm stores the
     * chosen codes and labels joined by commas. The bean parameter shadows the field but refers to
     * whatever the caller passes in.
     */
    private void showMultiChoiceDialog(String title, List<ConfigTypes.TypeBean> optionVos, String selVals,
                                       LZGDBean lzgdBean) {
        List<Integer> sels = new ArrayList<>();
        for (int i = 0; i < optionVos.size(); i++) {
            // Preselection is a substring test on the whole joined string rather than a split on
            // commas, so a value that appears inside another value also counts as selected.
            if (selVals.contains(optionVos.get(i).getValue())) {
                sels.add(i);
            }
        }
        new MaterialDialog.Builder(context).title(title)
                .items(optionVos).itemsCallbackMultiChoice(sels.toArray(new Integer[sels.size()]), new MaterialDialog.ListCallbackMultiChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                StringBuilder stringBuilder = new StringBuilder();
                StringBuilder labelBuilder = new StringBuilder();
                // Codes and labels are collected in the order of the indices the dialog returns,
                // with a trailing comma after each.
                for (Integer index : which) {
                    stringBuilder.append(optionVos.get(index).getValue() + ",");
                    labelBuilder.append(optionVos.get(index).getLabel() + ",");
                }

                // Drops the final comma. When nothing is ticked both strings stay empty, so the
                // stored reason becomes "".
                if (stringBuilder.length() > 0) {
                    stringBuilder.setLength(stringBuilder.length() - 1);
                    labelBuilder.setLength(labelBuilder.length() - 1);
                }

                lzgdBean.setYHDZYY(stringBuilder.toString());
                tv_yhdzyy.setText(labelBuilder.toString());
                return true;
            }
        }).negativeText("关闭").positiveText("确认").show();
    }

    /**
     * Joins the items' string forms with commas, so {"a","b"} gives "a,b". The trailing comma is
     * removed by taking the substring up to the last character.
     */
    public static String converToString(Object[] array) {
        String result = "";
        if (array != null && array.length > 0) {
            for (int i = 0; i < array.length; i++) {
                result += array[i] + ",";
            }
        }
        return result.substring(0, result.length() - 1);
    }

    /**
     * Copies every text box into lzgdBean, converts the four area boxes to doubles, joins the
     * ticked overlap numbers into QRTBBH and returns the same bean. Values chosen through dialogs
     * are already in the bean.
     */
    public LZGDBean getFormData() {

        String cxz = etCxz.getText().toString();
        String tbbh = etTbbh.getText().toString();
        String mph = etMph.getText().toString();
        String jsztmc = etJsztmc.getText().toString();
        String grxm = etGrxm.getText().toString();
        String zjhm = etZjhm.getText().toString();
        String projName = etPrjName.getText().toString();
        String dwmc = etDwmc.getText().toString();

        String ccbdqzjdbzmjpfm = etCcbdqzjdbzmjpfm.getText().toString();
        String fwxmzzdmjpfm = etFwxmzzdmjpfm.getText().toString();
        String zygdmjpfm = etZygdmjpfm.getText().toString();
        String Zyyjjbntmjpfm = etZyyjjbntmjpfm.getText().toString();
        String bz = etBz.getText().toString();

        lzgdBean.setTBBH(tbbh);
        lzgdBean.setCXZMC(cxz);
        lzgdBean.setMPH(mph);
        lzgdBean.setJSZTMC(jsztmc);
        lzgdBean.setGRXM(grxm);
        lzgdBean.setZJHM(zjhm);

        lzgdBean.setXMMC(projName);
        lzgdBean.setDWMC(dwmc);

        // An empty box stores 0. Any other text goes through Double.parseDouble, which throws
        // NumberFormatException for text such as "." or "1,5", and the exception reaches the
        // caller.
        if (!StringUtils.isEmpty(ccbdqzjdbzmjpfm)) {
            lzgdBean.setCCBZMJ(Double.parseDouble(ccbdqzjdbzmjpfm));
        } else {
            lzgdBean.setCCBZMJ(0d);
        }
        if (!StringUtils.isEmpty(fwxmzzdmjpfm)) {
            lzgdBean.setZYTDMJ(Double.parseDouble(fwxmzzdmjpfm));
        } else {
            lzgdBean.setZYTDMJ(0d);
        }
        if (!StringUtils.isEmpty(zygdmjpfm)) {
            lzgdBean.setZYGDMJ(Double.parseDouble(zygdmjpfm));
        } else {
            lzgdBean.setZYGDMJ(0d);
        }

        if (!StringUtils.isEmpty(Zyyjjbntmjpfm)) {
            lzgdBean.setZYNTMJ(Double.parseDouble(Zyyjjbntmjpfm));
        } else {
            lzgdBean.setZYNTMJ(0d);
        }

        lzgdBean.setBZ(bz);

        // Joins the ticked numbers with commas. HashSet order is not fixed, so {"A1","B2"} may
        // give "A1,B2" or "B2,A1", and an empty set gives "".
        StringBuilder stringBuilder = new StringBuilder();
        for (String item : qrtbbhSet) {
            stringBuilder.append(item);
            stringBuilder.append(",");
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.setLength(stringBuilder.length() - 1);
        }

        lzgdBean.setQRTBBH(stringBuilder.toString());

        return lzgdBean;
    }

    /**
     * Builds an options picker for one district level (1 city, 2 town, 3 village) from the
     * children of the current parent. On selection it stores the id and name in the bean and
     * clears the lower levels when the parent changes.
     */
    private void districtLibraryChoose(final int type) {
        List<DistrictBean> optionsItems = null;

        // Loads the configuration again if the tree is missing, so the level 1 list always has a
        // source.
        if (districtLibrary == null) {
            initConfigTypes();
        }

        // The city list is always rebuilt from the root; the lower levels depend on the selections
        // already made.
        if (type == 1) {
            cityOptionsItems = districtLibrary.getChildren();

            optionsItems = cityOptionsItems;

        } else if (type == 2) {
            if (cityDistrictBean != null) {

                townOptionsItems = cityDistrictBean.getChildren();

                optionsItems = townOptionsItems;
            } else {
                ToastUtils.showShort("请先选择所在市县");
            }
        } else if (type == 3) {
            if (townDistrictBean != null) {

                villageOptionsItems = townDistrictBean.getChildren();

                optionsItems = villageOptionsItems;

            } else {
                ToastUtils.showShort("请先选择所在乡镇");
            }

        }

        // Stays null only when the needed parent is missing (after the toast) or the level is not
        // 1 to 3; no picker is shown then.
        if (optionsItems == null) {
            return;
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The position indexes into the list field that was refreshed just before this
                // picker was built.
                if (type == 1) {
                    cityDistrictBeanIndex = options1;
                    cityDistrictBean = cityOptionsItems.get(options1);
                    tvSzsx.setText(cityDistrictBean.getName());
                    // Must run before setSSSX. clearSSXZ compares the new id with the stored one,
                    // so storing the new id first would make them always equal and the old town
                    // and village would never be cleared.
                    clearSSXZ(cityDistrictBean.getId());
                    lzgdBean.setSSSX(cityDistrictBean.getId());
                    lzgdBean.setSSSXNAME(cityDistrictBean.getName());
                } else if (type == 2) {
                    townDistrictBeanIndex = options1;
                    townDistrictBean = townOptionsItems.get(options1);
                    clearSSXZC(townDistrictBean.getId());
                    lzgdBean.setSSXZCODE(townDistrictBean.getId());
                    lzgdBean.setSSXZNAME(townDistrictBean.getName());

                    tvSzxz.setText(townDistrictBean.getName());
                } else if (type == 3) {
                    villageDistrictBeanIndex = options1;
                    villageDistrictBean = villageOptionsItems.get(options1);
                    lzgdBean.setSSXZCCODE(villageDistrictBean.getId());
                    lzgdBean.setSSXZCNAME(villageDistrictBean.getName());
                    tvSzxxc.setText(villageDistrictBean.getName());
                }
            }
        }).build();
        // Shows only one wheel, using the option list for this level.
        pvOptions.setPicker(optionsItems);

        // Reopens at the previous position when a selection exists at this level; otherwise the
        // picker starts at its first row.
        if (type == 1 && cityDistrictBean != null) {
            pvOptions.setSelectOptions(cityDistrictBeanIndex);
        } else if (type == 2 && townDistrictBean != null) {
            pvOptions.setSelectOptions(townDistrictBeanIndex);
        } else if (type == 3 && villageDistrictBean != null) {
            pvOptions.setSelectOptions(villageDistrictBeanIndex);
        }
        pvOptions.show();
    }

    /**
     * When the chosen city differs from the stored one, clears the town and village codes, names
     * and labels. Reselecting the same city keeps them.
     */
    private void clearSSXZ(String sssx) {
        if (sssx.equals(lzgdBean.getSSSX())) {
            return;
        }
        tvSzxz.setText("");
        lzgdBean.setSSXZCODE("");
        lzgdBean.setSSXZNAME("");
        tvSzxxc.setText("");
        lzgdBean.setSSXZCCODE("");
        lzgdBean.setSSXZCNAME("");
    }

    /**
     * When the chosen town differs from the stored one, clears the village code, name and label.
     */
    private void clearSSXZC(String ssxz) {
        if (ssxz.equals(lzgdBean.getSSXZCODE())) {
            return;
        }
        tvSzxxc.setText("");
        lzgdBean.setSSXZCCODE("");
        lzgdBean.setSSXZCNAME("");
    }

    /**
     * Keeps only the options whose cjlx tag equals the record's collection type; untagged options
     * are dropped. An empty CJLX gives an empty list, and CJLX "2" keeps only options tagged "2".
     */
    private List<ConfigTypes.TypeBean> optionRetrive(List<ConfigTypes.TypeBean> options) {
        List<ConfigTypes.TypeBean> retriveOptions = new ArrayList<>();
        for (ConfigTypes.TypeBean option : options) {
            if (StringUtils.isEmpty(option.getCjlx()) || StringUtils.isEmpty(lzgdBean.getCJLX())) {
                continue;
            }
            if (option.getCjlx().equals(lzgdBean.getCJLX())) {
                retriveOptions.add(option);
            }
        }
        return retriveOptions;
    }

    /**
     * Applies all visibility rules in order. The collection-type rule goes first, because it shows
     * or hides whole groups; the later rules then override single layouts inside the visible
     * group.
     */
    private void viewRetrive() {
        updateCjlxVisibility();
        updateGzwflVisibility();
        updateFwlxVisibility();
        updateYhyzVisibility();
        updateXzcfVisibility();
        updateBmmcVisibility();
    }

    /**
     * Maps CJLX to a layout group: "0" to the fcl group, "1" to gll, "2" to cyl and "3" to bnr.
     * Any other value, including empty, hides all sections and groups.
     */
    private void updateCjlxVisibility() {

        if ("0".equals(lzgdBean.getCJLX()) || "1".equals(lzgdBean.getCJLX()) || "2".equals(lzgdBean.getCJLX())) {
            layoutCommon.setVisibility(View.VISIBLE);
        }
        if ("3".equals(lzgdBean.getCJLX())) {
            layoutCommon.setVisibility(View.VISIBLE);
        }

        if ("0".equals(lzgdBean.getCJLX())) {
            refreshFCLViews();
        } else if ("1".equals(lzgdBean.getCJLX())) {
            refreshGLLViews();
        } else if ("2".equals(lzgdBean.getCJLX())) {
            refreshCYLViews();
        } else if ("3".equals(lzgdBean.getCJLX())) {
            refreshBNRViews();
        } else {
            // The reset branch, reached from initView for a new record and after the violation
            // type changes.
            commViews(false);
            setVisible(fclList, View.GONE);
            setVisible(cylList, View.GONE);
            setVisible(gllList, View.GONE);
            setVisible(bnrList, View.GONE);
        }
    }

    /**
     * Clears the four answers whose options are filtered by collection type, so that a code from
     * another type cannot stay stored. The labels are refreshed from the now empty codes.
     */
    private void clearOptions() {

        lzgdBean.setFWYT("");
        lzgdBean.setJSZTXZ("");
        lzgdBean.setMYHFHGYDSXYY("");
        lzgdBean.setTDLY("");

        tvFwytgggl.setText(ConfigTypes.getLabelByValue(configTypes.getFWYTType(), lzgdBean.getFWYT()));
        tvWhfhgydsxzyyy.setText(ConfigTypes.getLabelByValue(configTypes.getMYHFHGYDSXYYType(), lzgdBean.getMYHFHGYDSXYY()));
        tvTdzylygggl.setText(ConfigTypes.getLabelByValue(configTypes.getTDLYType(), lzgdBean.getTDLY()));
        tvJsztxz.setText(ConfigTypes.getLabelByValue(configTypes.getJSZTXZType(), lzgdBean.getJSZTXZ()));
    }

    /**
     * 查看第三种情况
     */
    private void updateGzwflVisibility() {
        // Applies only to collection type "3". Class "6" hides the builder fields, the remarks and
        // the overlap list. Class "7" hides the builder fields, keeps the remarks and, in offline
        // mode, shows and loads the overlap list. Any other class shows the builder fields and
        // remarks.
        if ("3".equals(lzgdBean.getCJLX())) {
            layoutGZWFL.setVisibility(View.VISIBLE);
            //构筑物分类
            if ("6".equals(lzgdBean.getGZWFL())) {
                layoutJSZTXZ.setVisibility(View.GONE);
                layoutJSZTMC.setVisibility(View.GONE);
                layoutBZ.setVisibility(View.GONE);
                layoutOverLap.setVisibility(View.GONE);
            } else if ("7".equals(lzgdBean.getGZWFL())) {
                layoutJSZTXZ.setVisibility(View.GONE);
                layoutJSZTMC.setVisibility(View.GONE);
                layoutBZ.setVisibility(View.VISIBLE);
                if (offlineMode == 1) {
                    layoutOverLap.setVisibility(View.VISIBLE);
                    initOverLapList();
                }

            } else {

                layoutJSZTXZ.setVisibility(View.VISIBLE);
                layoutJSZTMC.setVisibility(View.VISIBLE);
                layoutBZ.setVisibility(View.VISIBLE);
                layoutOverLap.setVisibility(View.GONE);
            }
        } else {
            layoutGZWFL.setVisibility(View.GONE);
        }
    }

    /* 房屋非房屋 */
    private void updateFwlxVisibility() {
        // Applies only to collection type "0". House type "0" shows the personal fields, "1" shows
        // the project and unit fields, and any other value hides both sets.
        if ("0".equals(lzgdBean.getCJLX())) {
            if ("0".equals(lzgdBean.getFWLX())) {
                layoutGRXM.setVisibility(View.VISIBLE);
                layoutGRSF.setVisibility(View.VISIBLE);
                layoutZJHM.setVisibility(View.VISIBLE);
                layoutSFBCCM.setVisibility(View.VISIBLE);
                layoutSFYHYZ.setVisibility(View.VISIBLE);

                layoutXMMC.setVisibility(View.GONE);
                layoutDWMC.setVisibility(View.GONE);
            } else if ("1".equals(lzgdBean.getFWLX())) {
                layoutGRXM.setVisibility(View.GONE);
                layoutGRSF.setVisibility(View.GONE);
                layoutZJHM.setVisibility(View.GONE);
                layoutSFBCCM.setVisibility(View.GONE);
                layoutSFYHYZ.setVisibility(View.GONE);
                layoutXMMC.setVisibility(View.VISIBLE);
                layoutDWMC.setVisibility(View.VISIBLE);
            } else {
                layoutGRXM.setVisibility(View.GONE);
                layoutGRSF.setVisibility(View.GONE);
                layoutZJHM.setVisibility(View.GONE);
                layoutSFBCCM.setVisibility(View.GONE);
                layoutSFYHYZ.setVisibility(View.GONE);
                layoutXMMC.setVisibility(View.GONE);
                layoutDWMC.setVisibility(View.GONE);
            }
        }
    }

    /* 是否一户一宅 */
    private void updateYhyzVisibility() {
        // Within collection type "0" and house type "0", the reason field shows unless SFYHYZ is
        // "0", so an empty answer still shows it. For other house types it is hidden, and other
        // collection types leave it untouched.
        if ("0".equals(lzgdBean.getCJLX())) {
            if ("0".equals(lzgdBean.getFWLX())) {
                if ("0".equals(lzgdBean.getSFYHYZ())) {
                    layoutYHDZYY.setVisibility(View.GONE);
                } else {
                    layoutYHDZYY.setVisibility(View.VISIBLE);
                }

            } else {
                layoutYHDZYY.setVisibility(View.GONE);
            }
        }
    }

    /* 是否上级部门有明确要求：是 -> 部门名称   */
    private void updateBmmcVisibility() {
        // For collection types "1" and "2", department name shows only when SFSJBMYMQYQ is "0".
        // Any other value, including empty, hides it and clears both the stored code and the
        // label, and this also happens while initView runs.
        if ("2".equals(lzgdBean.getCJLX()) || "1".equals(lzgdBean.getCJLX())) {
            if ("0".equals(lzgdBean.getSFSJBMYMQYQ())) {
                layoutBMMC.setVisibility(View.VISIBLE);
            } else {
                layoutBMMC.setVisibility(View.GONE);
                tvBmmc.setText("");
                lzgdBean.setBMMC("");
            }
        }
    }

    /* 是否做出行政处罚  是 -> 是否申请法院强制执行
    是：法院是否受理 */
    private void updateXzcfVisibility() {
        // 是否做出行政处罚
        if ("1".equals(lzgdBean.getSFZCXZCF())) {
            // SFZCXZCF "1" hides and clears both court questions; "0" only reveals the first one.
            // Any other value leaves their visibility as the group rule set it.
            layoutFYSFSL.setVisibility(View.GONE);
            layoutSFSQFYQZZX.setVisibility(View.GONE);
            lzgdBean.setSFSQFYQZZX("");
            lzgdBean.setFYSFSL("");
            tvSfsqfyqzzx.setText("");
            tvFysfsl.setText("");

        } else if ("0".equals(lzgdBean.getSFZCXZCF())) {
            layoutSFSQFYQZZX.setVisibility(View.VISIBLE);
        }

        // The second court question follows the first: "1" hides it and blanks its label, though
        // the stored FYSFSL code is left as it was, while "0" shows it.
        if ("1".equals(lzgdBean.getSFSQFYQZZX())) {
            layoutFYSFSL.setVisibility(View.GONE);
            tvFysfsl.setText("");
        } else if ("0".equals(lzgdBean.getSFSQFYQZZX())) {
            layoutFYSFSL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes a number into the box even when the box is disabled; getFormData stores it on the
     * next call.
     */
    public void setTBBH(String tbbh) {
        etTbbh.setText(tbbh);
    }

    /**
     * Turns a null area into 0 and formats it with one decimal, so null gives "0.0".
     */
    private String getFormat0(Double value) {
        if (value == null) {
            value = 0d;
        }
        return decimalFormat.format(value);
    }

    /**
     * Draws the overlap list from the cache when it is non-empty, otherwise queries by the
     * record's number, city, geometry and NFQS. An empty result is cached but still triggers a new
     * query the next time.
     */
    private void initOverLapList() {

        if (overLapDataList != null && overLapDataList.size() != 0) {
            data2OverLapList(overLapDataList);

        } else {
            CheckListPresenter presenter = new CheckListPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));

            presenter.querytOverlapGather(lzgdBean.getTBBH(), lzgdBean.getSSSX(), lzgdBean.getTBZB(), lzgdBean.getNFQS(), new ICommonCallback<List<String>>() {
                @Override
                public void onCommonCallback(BaseVo<List<String>> baseVo) {
                    // A null result leaves the list and the cache unchanged.
                    if (baseVo.getData() == null) {
                        return;
                    }

                    overLapDataList = baseVo.getData();


                    data2OverLapList(baseVo.getData());
                }
            });
        }

    }

    /**
     * Rebuilds the overlap rows: it refreshes the ticked set from the bean, removes the old rows,
     * and adds one row per number with its checkbox state and a locate action.
     */
    private void data2OverLapList(List<String> tbbhList) {

        // Reloads the ticked set from the stored QRTBBH, so ticks made since the last getFormData
        // are replaced whenever QRTBBH is non-empty.
        initQRTBBH();

        OverLapDataList.removeAllViews();

        for (int i = 0; i < tbbhList.size(); i++) {
            String tbbh = tbbhList.get(i);

            View vInfoather = getLayoutInflater().inflate(R.layout.item_graphics_infogather, null, false);
            final CheckBox checkBox = vInfoather.findViewById(R.id.checkBox);
            // The initial state is set before the listener is attached, so restoring it does not
            // change the set.
            if (qrtbbhSet.contains(tbbh)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            TextView tvTbbh = vInfoather.findViewById(R.id.tvTbbh);
            TextView tvLocation = vInfoather.findViewById(R.id.tvLocation);

            tvTbbh.setText(tbbhList.get(i));

            // Keeps the set in step with the checkbox; the HashSet ignores adding a number twice.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        qrtbbhSet.add(tbbh);
                    } else {
                        qrtbbhSet.remove(tbbh);
                    }
                }
            });

            tvLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    location(tbbh);
                }
            });

            OverLapDataList.addView(vInfoather);
        }
    }

    /**
     * Replaces the ticked set with the stored comma list, so "A,B" becomes {"A","B"}. An empty
     * stored value leaves the current set in place.
     */
    private void initQRTBBH() {

        if (StringUtils.isEmpty(lzgdBean.getQRTBBH())) {
            return;
        }
        String[] list = lzgdBean.getQRTBBH().split(",");
        qrtbbhSet = new HashSet<>(Arrays.asList(list));
    }

    /**
     * Looks up the record for a number in the current city and opens the map screen on its
     * geometry, passed as the "wktGeometry" extra.
     */
    private void location(String tbbh) {

        CheckListPresenter presenter = new CheckListPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));

        presenter.queryGraphicsBytbbh(getActivity(), tbbh, lzgdBean.getSSSX(), new ICommonCallback() {
            @Override
            public void onCommonCallback(BaseVo baseVo) {

                // The query result is read as an LZGDBean; this local variable shadows the field,
                // and the form's own record is not changed.
                LZGDBean lzgdBean = (LZGDBean) baseVo.getData();
                String TBZB = lzgdBean.getTBZB();
                Intent intent = new Intent(getActivity(), MapLocatinActivity.class);
                intent.putExtra("wktGeometry", TBZB);
                getActivity().startActivity(intent);


            }
        });

    }
}

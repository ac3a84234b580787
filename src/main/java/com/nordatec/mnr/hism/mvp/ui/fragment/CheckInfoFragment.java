/*
 * Shows and edits one inspection record held in a CheckMapSpotInfoVo. setViewData copies the
 * record into the bound views, turning stored codes into labels through the dictionary lists and
 * showing or hiding the dependent label/field pairs. Taps go through onClick, which tags a Message
 * with a what code and asks the presenter for a picker or a query. handleMessage receives the
 * chosen value, writes it into infoVo and updates the views that depend on it. Typed text reaches
 * infoVo only through getViewData during save, which validates, submits, optionally uploads photos
 * and closes the host activity, while tyepFlag chooses the layout, the locked fields and the
 * required-field list.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.app.utils.DateUtils;
import com.nordatec.mnr.hism.app.utils.IdCardUtil;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.app.utils.ValueGetStringUtils;
import com.nordatec.mnr.hism.mvp.model.vo.CheckMapSpotInfoVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckPhotoResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.InfoCompleteDicsVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.model.vo.OptionVo;
import com.nordatec.mnr.hism.mvp.presenter.CheckInfoPresenter;
import com.nordatec.mnr.hism.mvp.presenter.CommonPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.CheckInfoActivity;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 巡查详情
 */
@SuppressLint("ValidFragment")
public class CheckInfoFragment extends MyBaseFragment<CheckInfoPresenter> implements
    IView {

  /**
   * The et_ and tv_ views are bound by ButterKnife; each tv_ caption is passed with its et_ field
   * to showOrHideView, so a caption and its input are toggled together.
   */
  @BindView(R.id.et_address)
  TextView et_address;
  @BindView(R.id.et_type)
  TextView et_type;
  @BindView(R.id.et_people)
  TextView et_people;
  @BindView(R.id.et_people_isTeam)
  TextView et_people_isTeam;
  @BindView(R.id.et_people_identity)
  TextView et_people_identity;

  @BindView(R.id.et_is_one)
  TextView et_is_one;
  @BindView(R.id.et_start_time)
  EditText et_start_time;
  @BindView(R.id.et_save_or_add)
  TextView et_save_or_add;
  @BindView(R.id.et_zhuangshu)
  TextView et_zhuangshu;
  @BindView(R.id.et_cengshu)
  TextView et_cengshu;
  @BindView(R.id.et_zdmj)
  TextView et_zdmj;
  @BindView(R.id.et_jzmj)
  TextView et_jzmj;
  @BindView(R.id.et_city_or_village)
  TextView et_city_or_village;
  @BindView(R.id.et_jglx)
  TextView et_jglx;
  @BindView(R.id.et_jglxsm)
  TextView et_jglxsm;
  @BindView(R.id.et_jsjd)
  TextView et_jsjd;
  @BindView(R.id.et_jsjdsm)
  TextView et_jsjdsm;
  @BindView(R.id.et_remarks)
  TextView et_remarks;
  @BindView(R.id.et_sfnk)
  TextView et_sfnk;
  @BindView(R.id.et_ssnc)
  TextView et_ssnc;
  @BindView(R.id.et_ssfc)
  TextView et_ssfc;
  @BindView(R.id.et_build_type)
  TextView et_build_type;
  @BindView(R.id.et_build_type_ej)
  TextView et_build_type_ej;
  @BindView(R.id.et_sfwf)
  TextView et_sfwf;
  @BindView(R.id.et_wjmc)
  TextView et_wjmc;
  @BindView(R.id.et_wjlx)
  TextView et_wjlx;
  @BindView(R.id.et_wjlxsm)
  TextView et_wjlxsm;
  @BindView(R.id.et_clqk)
  TextView et_clqk;
  @BindView(R.id.et_clqksm)
  TextView et_clqksm;
  @BindView(R.id.et_wjdsrlx)
  TextView et_wjdsrlx;
  @BindView(R.id.et_zjlx)
  TextView et_zjlx;
  @BindView(R.id.et_gmsfzjbh)
  TextView et_gmsfzjbh;
  @BindView(R.id.et_detailed_address)
  TextView et_detailed_address;
  @BindView(R.id.et_ssxzc)
  EditText et_ssxzc;
  @BindView(R.id.et_ssxz)
  TextView et_ssxz;
  @BindView(R.id.ll_zjlx)
  LinearLayout ll_zjlx;
  @BindView(R.id.ll_gmsfzjbh)
  LinearLayout ll_gmsfzjbh;
  @BindView(R.id.et_hfsm)
  EditText et_hfsm;
  @BindView(R.id.ll_periods)
  LinearLayout ll_periods;
  @BindView(R.id.tv_jglxsm)
  TextView tv_jglxsm;
  @BindView(R.id.tv_years)
  TextView tv_years;
  @BindView(R.id.tv_months)
  TextView tv_months;
  @BindView(R.id.tv_days)
  TextView tv_days;
  @BindView(R.id.tv_wjlx)
  TextView tv_wjlx;
  @BindView(R.id.tv_wjlxsm)
  TextView tv_wjlxsm;
  @BindView(R.id.tv_clqk)
  TextView tv_clqk;
  @BindView(R.id.tv_clqksm)
  TextView tv_clqksm;
  @BindView(R.id.tv_wjmc)
  TextView tv_wjmc;
  @BindView(R.id.tv_jsjdsm)
  TextView tv_jsjdsm;
  @BindView(R.id.tv_ssnc)
  TextView tv_ssnc;
  @BindView(R.id.tv_ssfc)
  TextView tv_ssfc;
  @BindView(R.id.tv_people_identity)
  TextView tv_people_identity;

  /**
   * Maps each required view to its prompt. A LinkedHashMap keeps insertion order, so forViewMap
   * reports the first empty field in the order addViewCheck added it.
   */
  private Map<TextView, String> viewMap = new LinkedHashMap<>();
  /**
   * Views that addViewFalse collects for type 2 and that setViewFalse then locks.
   */
  private List<View> viewList = new ArrayList<>();

  /**
   * Notified when sfyhyz or the second-level building type changes. It may be null, so every call
   * site checks it first.
   */
  private OnSelectListener onSelectListener;

  public void setOnSelectListener(OnSelectListener onSelectListener) {
    this.onSelectListener = onSelectListener;
  }

  /**
   * Choices passed to isSelect; index 0 is the prompt entry, not a value.
   */
  private String[] isSelectList = {"请选择", "是", "否",};
  public static final int REQUEST_CODE = 200;

  /**
   * The record being edited. Picker handlers and getViewData write into it, and save submits it as
   * a whole.
   */
  private CheckMapSpotInfoVo infoVo;
  /**
   * Dictionary of option lists used to turn stored codes into labels. setViewData reads from it,
   * so setData redraws only once it is non-null.
   */
  private InfoCompleteDicsVo infoCompleteDicsVo;
  private CommonPresenter commonPreenter;
  /**
   * Second-level building type options. Case 104 refills the list, and case 8 clears it whenever
   * the first-level type changes, so the et_build_type_ej picker follows et_build_type.
   */
  private List<OptionVo> optionVosJzlxEj = new ArrayList<>();
  /**
   * 所属乡镇村列表
   */
  private List<OptionVo> optionVosSSXZC = new ArrayList<>();
  /**
   * 所属乡镇列表
   */
  private List<OptionVo> optionVosSSXZ = new ArrayList<>();

  /**
   * The year and month lists start filled. The day list stays empty until calculateDays builds it
   * from the chosen year and month.
   */
  private List<OptionVo> optionVosYear = DateUtils.initYearsOption();
  private List<OptionVo> optionVosMonth = DateUtils.initMonthOption();
  private List<OptionVo> optionVosDays = new ArrayList<>();
  private LoadingDialog loadingDialog;
  /**
   * 1 selects fragment_check_info and any other value selects fragment_check_info1. With 2 the
   * fragment also locks some fields and requires a shorter field list.
   */
  private int tyepFlag;

  /**
   * Takes the record and the layout flag directly as constructor arguments, which is why the
   * ValidFragment lint warning is suppressed.
   */
  @SuppressLint("ValidFragment")
  public CheckInfoFragment(CheckMapSpotInfoVo infoVo, int tyepFlag) {
    this.infoVo = infoVo;
    this.tyepFlag = tyepFlag;
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    if (tyepFlag == 1) {
      return inflater.inflate(R.layout.fragment_check_info, container, false);
    } else {
      return inflater.inflate(R.layout.fragment_check_info1, container, false);
    }
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // 此处初始化数据资源
    commonPreenter = new CommonPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()),
        getActivity());
    this.infoCompleteDicsVo = OptionsManager.getInstance().getInfoCompleteDicsVo();
    // initComponent reads both the bound views and the dictionary, so the dictionary has to be
    // fetched before it runs.
    initComponent();
  }

  /**
   * Fills the views first, then locks the type-2 fields, then registers the required fields. Case
   * 106 runs this again when a new dictionary arrives.
   */
  private void initComponent() {
    setViewData();
    // 类型2时部分字段不可编辑
    if (tyepFlag == 2) {
      addViewFalse();
      setViewFalse();
    }
    addViewCheck();
    // The address text comes from the record and from the town and village pickers, so direct taps
    // are turned off; its onClick case does nothing.
    et_address.setClickable(false);
  }

  @OnClick({R.id.et_address, R.id.et_jglx, R.id.et_jsjd, R.id.et_clqk, R.id.et_is_one,
      R.id.et_people_isTeam, R.id.et_sfnk, R.id.et_build_type, R.id.et_sfwf, R.id.et_ssnc,
      R.id.et_save_or_add, R.id.et_ssfc, R.id.et_zjlx, R.id.et_build_type_ej,
      R.id.et_city_or_village, R.id.et_wjdsrlx, R.id.et_ssxz, R.id.tv_xzc_choose, R.id.tv_years,
      R.id.tv_months, R.id.tv_days, R.id.et_people_identity, R.id.et_wjlx})
  public void onClick(View view) {
    // what starts at -1, and each picker branch replaces it with the code that handleMessage
    // switches on. The farm branches keep -1 because farmSelect is not given the message; their
    // results return through onActivityResult codes 101 and 102.
    Message message = Message.obtain(this);
    message.what = -1;
    switch (view.getId()) {
      case R.id.et_ssnc:
        mPresenter.farmSelect(getActivity(), "");
        break;
      case R.id.et_save_or_add:
        String s = et_start_time.getText().toString();
        // The 存量/增量 choice is manual only when the start time is empty or 不详. In every other case
        // calculateCLZL derives it from the date, and the tap only shows a toast.
        if (TextUtils.isEmpty(s) || "不详".equals(s)) {
          message.what = 18;
          mPresenter
              .selelctOption(message, getActivity(), et_save_or_add,
                  infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_CLZL(), true);
        } else {
          ToastUtils.showShort(getActivity(),
              "【开工时间】为“2017-09-23”之前为存量，之后为增量，不需要填写！");
        }
        break;
      // The village list is queried by the town code in ssxzcode, which case 2012 sets when a town
      // is picked; the list returns as code 201.
      case R.id.tv_xzc_choose:
        message.what = 201;
        mPresenter.querySSXZC(getActivity(), message, infoVo.getSsxzcode());
        break;
      // The town list is queried by the sssx code, and the list returns as code 202.
      case R.id.et_ssxz:
        message.what = 202;
        mPresenter.querySSXZC(getActivity(), message, infoVo.getSssx());
        break;
      // Opens a multi-choice dialog preselected with the current wjlx; the result returns as code
      // 111.
      case R.id.et_wjlx:
        message.what = 111;
        mPresenter.showMultiChoiceDialog(message, getActivity(), "违建类型",
            infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_WJLX(), infoVo.getWjlx());
        break;
      // A sub-farm needs a farm first, and the farm code kept in et_ssnc's tag is passed as the
      // parent.
      case R.id.et_ssfc:
        String ncCode = et_ssnc.getText() + "";
        if (TextUtils.isEmpty(ncCode)) {
          ToastUtils.showShort(getActivity(), "请先选择农场！");
        } else {
          mPresenter.farmSelect(getActivity(), et_ssnc.getTag() + "");
        }
        break;
      case R.id.et_clqk:
        message.what = 3;
        mPresenter.showMultiChoiceDialog(message, getActivity(), "处理情况",
            infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_CLQK(), infoVo.getClqk());
        break;
      case R.id.et_is_one:
        message.what = 4;
        mPresenter
            .selelct(message, getActivity(), et_is_one, OptionsManager.mddcSfyhyzList);
        break;
      case R.id.et_people_isTeam:
        message.what = 5;
        mPresenter.isSelect(getActivity(), message, et_people_isTeam, isSelectList);
        break;
      case R.id.et_people_identity:
        message.what = 110;
        mPresenter
            .selelctOption(message, getActivity(), et_people_identity,
                infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_DSRSF(), true);
        break;
      case R.id.et_sfnk:
        message.what = 6;
        mPresenter.isSelect(getActivity(), message, et_sfnk, isSelectList);
        break;
      case R.id.et_sfwf:
        message.what = 0;
        mPresenter.isSelect(getActivity(), message, et_sfwf, isSelectList);
        break;
      case R.id.et_jsjd:
        message.what = 2;
        mPresenter
            .selelctOption(message, getActivity(), et_jsjd,
                infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_JSJD(), true);
        break;
      case R.id.et_jglx:
        message.what = 1;
        mPresenter
            .selelctOption(message, getActivity(), et_jglx,
                infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_JGLX(), true);
        break;
      case R.id.et_build_type:
        message.what = 8;
        mPresenter
            .selelctOption(message, getActivity(), et_build_type, OptionsManager.getInstance().optionVosJzlx,
                true);
        break;
      case R.id.et_address:
        break;
      case R.id.et_wjdsrlx:
        message.what = 100;
        mPresenter
            .selelctOption(message, getActivity(), et_wjdsrlx,
                infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_WJDSRLX(), true);
        break;
      case R.id.et_zjlx:
        message.what = 11;
        mPresenter.selelctOption(message, getActivity(), et_zjlx,
            infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_ZJLX(), true);
        break;
      case R.id.et_build_type_ej:
        message.what = 10;
        mPresenter.selelctOption(message, getActivity(), et_build_type_ej,
            optionVosJzlxEj, true);
        break;
      case R.id.et_city_or_village:
        message.what = 9;
        mPresenter
            .selelctOption(message, getActivity(), et_city_or_village,
                infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_CZLNCL(), true);
        break;
      // The date-part pickers pass false as the last argument, unlike the other pickers. The day
      // list is whatever calculateDays built last, so it is empty before any year is picked.
      case R.id.tv_years:
        message.what = 107;
        mPresenter.selelctOption(message, getActivity(), tv_years,
            optionVosYear, false);
        break;
      case R.id.tv_months:
        message.what = 108;
        mPresenter.selelctOption(message, getActivity(), tv_months,
            optionVosMonth, false);
        break;
      case R.id.tv_days:
        message.what = 109;
        mPresenter
            .selelctOption(message, getActivity(), tv_days, optionVosDays, false);
        break;
    }
  }

  /**
   * 设置控件显示的值
   */
  void setViewData() {
    et_type.setText(infoVo.getTbbh() + "");
    et_address.setText(infoVo.getSssxname() + infoVo.getSsxzname());
    et_ssxz.setText(infoVo.getSsxzname() + "");
    et_ssxzc.setText(infoVo.getSsxzcname() + "");
    et_detailed_address.setText(infoVo.getWfjzxxdz() + "");
    et_people.setText(infoVo.getWjdsr() + "");
    et_people_isTeam.setText(infoVo.getDsrsfwjtjjzzcy() + "");
    mPresenter
        .showOrHideView("否".equals(infoVo.getDsrsfwjtjjzzcy()), tv_people_identity,
            et_people_identity);

    // Code fields are shown through getLabelByValue with their dictionary list, so the view shows
    // the label while infoVo keeps the code.
    et_people_identity.setText(ValueGetStringUtils
        .getLabelByValue(infoVo.getDsrsf(), infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_DSRSF()));
    et_is_one.setText(ValueGetStringUtils.valueToString(infoVo.getSfyhyz(), OptionsManager
        .mddcSfyhyzList));
    et_start_time.setText(infoVo.getKgsj() + "");
    // Disabled, so the start time is not typed; calculateDays writes it from the year, month and
    // day pickers.
    et_start_time.setEnabled(false);
    et_save_or_add.setText(
        ValueGetStringUtils
            .getLabelByValue(infoVo.getClzl(), infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_CLZL()));
    et_zhuangshu.setText(infoVo.getZs() + "");
    et_cengshu.setText(infoVo.getCs() + "");
    et_zdmj.setText(infoVo.getWfzdmj() + "");
    et_jzmj.setText(infoVo.getWfjzmj() + "");
    et_city_or_village.setText(
        ValueGetStringUtils
            .getLabelByValue(infoVo.getCzl(), infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_CZLNCL()));
    et_jglx.setText(
        ValueGetStringUtils
            .getLabelByValue(infoVo.getJglx(), infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_JGLX()));
    // Each explanation pair follows its code: jglx F shows the jglx explanation, and jsjd B or F
    // shows the jsjd one. Cases 1 and 2 apply the same rules when the choice changes.
    mPresenter.showOrHideView("F".equals(infoVo.getJglx()), tv_jglxsm, et_jglxsm);
    et_jglxsm.setText(infoVo.getJglxsm() + "");
    et_jsjd.setText(
        ValueGetStringUtils
            .getLabelByValue(infoVo.getJsjd(), infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_JSJD()));
    mPresenter
        .showOrHideView("B".equals(infoVo.getJsjd()) || "F".equals(infoVo.getJsjd()), tv_jsjdsm,
            et_jsjdsm);

    et_jsjdsm.setText(infoVo.getJsjdsm() + "");
    et_remarks.setText(infoVo.getBz());
    et_sfnk.setText(infoVo.getSfsynk());
    mPresenter.showOrHideView("是".equals(infoVo.getSfsynk()), tv_ssnc, et_ssnc);
    mPresenter.showOrHideView("是".equals(infoVo.getSfsynk()), tv_ssfc, et_ssfc);
    et_ssnc.setText(infoVo.getNcname());
    // Farm and sub-farm keep the name as text and the code as tag. getViewData and the sub-farm
    // query read the tag.
    et_ssnc.setTag(infoVo.getSsnc());
    et_ssfc.setText(infoVo.getFcname());
    et_ssfc.setTag(infoVo.getSsfc());
    et_build_type_ej.setText(infoVo.getJzlxejflname());
    et_sfwf.setText(infoVo.getSfwf() + "");
    et_wjdsrlx.setText(
        ValueGetStringUtils.getLabelByValue(infoVo.getWjdsrlx(),
            infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_WJDSRLX()));
    // Shows the ID rows only for type A. For other types their visibility is left unchanged here,
    // and case 100 hides them when the type changes.
    if ("A".equals(infoVo.getWjdsrlx())) {
      ll_zjlx.setVisibility(View.VISIBLE);
      ll_gmsfzjbh.setVisibility(View.VISIBLE);
    }
    et_gmsfzjbh.setText(infoVo.getGmsfzjbh() + "");
    et_zjlx.setText(
        ValueGetStringUtils
            .getLabelByValue(infoVo.getZjlx(), infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_ZJLX()));
    boolean flag = "是".equals(infoVo.getSfwf());
    // sfWf sets the violation-only pairs first. The checks below then decide the wjlx and clqk
    // explanation pairs again from the loaded values.
    sfWf(flag);
    if (flag) {
      et_wjmc.setText(infoVo.getWjmc() + "");
      et_wjlx.setText(infoVo.getWjlx());
      if (StringUtils.isEmpty(infoVo.getWjlx())) {
        mPresenter.showOrHideView(false, tv_wjlxsm, et_wjlxsm);
      } else {
        // wjlx can hold several codes from the multi-choice dialog, so contains checks whether L
        // is among them.
        mPresenter.showOrHideView(infoVo.getWjlx().contains("L"), tv_wjlxsm, et_wjlxsm);
      }
      et_wjlxsm.setText(infoVo.getWjlxsm() + "");
      if (!StringUtils.isEmpty(infoVo.getClqk())) {
        mPresenter.showOrHideView(infoVo.getClqk().contains("H"), tv_clqksm, et_clqksm);
        et_clqk.setText(infoVo.getClqk());
      } else {
        mPresenter.showOrHideView(false, tv_clqksm, et_clqksm);
      }
      et_clqksm.setText(infoVo.getClqksm() + "");
    }
    // The period row is always hidden here, yet its pickers still write into infoVo through cases
    // 107 to 109.
    ll_periods.setVisibility(View.GONE);
    et_hfsm.setText(infoVo.getHfsm());
    // Building type is resolved last, after every other field is filled, through the presenter
    // query.
    mPresenter.queryJzLx(Message.obtain(this), infoVo, et_build_type, false);
  }

  /**
   * The last two calls show the explanation fields only while the flag is set and the value
   * contains "L" or "H". They decide the explanation fields last.
   */
  void sfWf(boolean flag) {
    // Called both at load and by case 0 when sfwf changes, so the violation-only fields follow the
    // latest sfwf in both paths.
    mPresenter.showOrHideView(flag, tv_wjmc, et_wjmc);
    mPresenter.showOrHideView(flag, tv_wjlx, et_wjlx);
    mPresenter.showOrHideView(flag, tv_wjlxsm, et_wjlxsm);
    mPresenter.showOrHideView(flag, tv_clqk, et_clqk);
    mPresenter.showOrHideView(flag, tv_clqksm, et_clqksm);
    mPresenter.showOrHideView(flag && !StringUtils.isEmpty(infoVo.getWjlx())
        && infoVo.getWjlx().contains("L"), tv_wjlxsm, et_wjlxsm);
    mPresenter.showOrHideView(flag && !StringUtils.isEmpty(infoVo.getClqk())
        && infoVo.getClqk().contains("H"), tv_clqksm, et_clqksm);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Replies are told apart by result code rather than request code: 100 carries wjlx, 101 a farm
    // and 102 a sub-farm. Each branch reads extras from data.
    if (resultCode == 100) {
      String wjlx = data.getStringExtra("wjlx");
      et_wjlx.setText(wjlx);
      infoVo.setWjlx(wjlx);
      if (StringUtils.isEmpty(wjlx)) {
        et_wjlxsm.setText("");
        mPresenter.showOrHideView(false, tv_wjlxsm, et_wjlxsm);
      } else {
        mPresenter.showOrHideView(wjlx.contains("L"), tv_wjlxsm, et_wjlxsm);
      }
    } else if (resultCode == 101) {
      String name = data.getStringExtra("name");
      String no = data.getStringExtra("no");
      et_ssnc.setText(name);
      et_ssnc.setTag(no);
      // A new farm clears the sub-farm tag and text, since sub-farms are queried under the farm
      // code.
      et_ssfc.setTag("");
      et_ssfc.setText("");
      infoVo.setSsnc(no);
    } else if (resultCode == 102) {
      String name = data.getStringExtra("name");
      String no = data.getStringExtra("no");
      et_ssfc.setText(name);
      et_ssfc.setTag(no);
      infoVo.setSsfc(no);
    }
  }

  @Override
  public void setData(@Nullable Object data) {
    // Redraws only when the dictionary is loaded. Otherwise the new record waits for case 106,
    // which calls initComponent.
    if (data != null && data instanceof CheckMapSpotInfoVo) {
      this.infoVo = (CheckMapSpotInfoVo) data;
      if (infoCompleteDicsVo != null) {
        setViewData();
      }
    }
  }

  @Override
  public void showLoading() {
    loadingDialog = new LoadingDialog(getActivity());
    loadingDialog.show();
  }

  @Override
  public void hideLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void showMessage(@NonNull String message) {

  }

  @SuppressWarnings("unchecked")
  @Override
  public void handleMessage(@NonNull Message message) {
    // Most cases read message.obj as the chosen code and store it in infoVo before updating
    // dependent views. The case keys are the what codes set in onClick, in save and in the query
    // messages built here.
    String str;
    switch (message.what) {
      case 100:
        // 当事人类型
        str = (String) message.obj;
        infoVo.setWjdsrlx(str);
        if ("A".equals(infoVo.getWjdsrlx())) {
          ll_zjlx.setVisibility(View.VISIBLE);
          ll_gmsfzjbh.setVisibility(View.VISIBLE);
        } else {
          ll_zjlx.setVisibility(View.GONE);
          ll_gmsfzjbh.setVisibility(View.GONE);
        }
        break;
      case 0://是否违法
        str = (String) message.obj;
        infoVo.setSfwf(str);
        boolean oneOrNot0 = "是".equals(str) ? true : false;
        ((CheckInfoActivity) getActivity())
            .resetCommonPhoto(infoVo.getSfwf());
        sfWf(oneOrNot0);
        break;
      case 1:// 结构类型
        str = (String) message.obj;
        infoVo.setJglx(str);
        // An empty choice also clears the explanation text, so an old explanation is not kept for
        // a cleared code.
        if (TextUtils.isEmpty(str)) {
          et_jglxsm.setText("");
        }
        mPresenter.showOrHideView("F".equals(str), tv_jglxsm, et_jglxsm);
        break;
      case 2:// 建设进度
        str = (String) message.obj;
        infoVo.setJsjd(str);
        if (TextUtils.isEmpty(str)) {
          et_jsjdsm.setText("");
        }
        mPresenter.showOrHideView("B".equals(str) || "F".equals(str), tv_jsjdsm, et_jsjdsm);
        break;
      case 3:
        //处理情况
        str = (String) message.obj;
        infoVo.setClqk(str);
        et_clqk.setText(str);
        // The value comes from a multi-choice dialog, so H is checked as contained rather than
        // equal.
        mPresenter.showOrHideView(str.contains("H"), tv_clqksm, et_clqksm);
        break;
      //是否一户一宅
      case 4:
        str = (String) message.obj;
        // The listener fires with type 1 only when the value actually changes, ignoring case, so
        // picking the same option again does nothing.
        if (!str.equalsIgnoreCase(infoVo.getSfyhyz())) {
          infoVo.setSfyhyz(str);
          if (onSelectListener != null) {
            onSelectListener.select(str, infoVo.getJzlxejfl(), 1);
          }
        }

        break;
      case 5:
        //是否为当事人为集体组织成员
        str = (String) message.obj;
        infoVo.setDsrsfwjtjjzzcy(str);
        mPresenter.showOrHideView("否".equals(str), tv_people_identity, et_people_identity);
        // A 否 answer forces 一户一宅 to 不涉及 in both the view and infoVo, which jzlxCheck then rejects
        // together with building type B.
        if ("否".equals(str)) {
          et_is_one.setText("不涉及");
          infoVo.setSfyhyz("不涉及");
        }
        break;

      case 6:
        //是否农垦
        str = (String) message.obj;
        infoVo.setSfsynk(str);
        mPresenter.showOrHideView("是".equals(str), tv_ssnc, et_ssnc);
        mPresenter.showOrHideView("是".equals(str), tv_ssfc, et_ssfc);
        break;
      case 7:
        str = (String) message.obj;
        infoVo.setKgsj(str);
        try {
          // A start time before this fixed cutoff gives 存量 and code A; any later or equal time
          // gives 增量 and B. A parse failure only prints the trace and keeps the previous clzl.
          SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
          Date date = format.parse("2017-09-22");
          Date date1 = format.parse(str);
          if (date1.before(date)) {
            et_save_or_add.setText("存量");
            infoVo.setClzl("A");
          } else {
            et_save_or_add.setText("增量");
            infoVo.setClzl("B");
          }
        } catch (ParseException e) {
          e.printStackTrace();
        }
        break;
      case 8:
        //建筑类型
        str = (String) message.obj;
        // Clearing the type also clears the second level in infoVo, the option list and the view,
        // and tells the listener with an empty value.
        if (TextUtils.isEmpty(str)) {
          infoVo.setJzlx("");
          optionVosJzlxEj.clear();
          et_build_type_ej.setText("");
          et_build_type_ej.setTag("");
          infoVo.setJzlxejfl("");
          if (onSelectListener != null) {
            onSelectListener.select(infoVo.getSfyhyz(), "", 2);
          }
        } else {
          // The query runs only on a real change, so picking the same type again keeps the chosen
          // second level.
          if (!str.equalsIgnoreCase(infoVo.getJzlx())) {
            infoVo.setJzlx(str);
            optionVosJzlxEj.clear();
            mPresenter.queryJzLxEj(Message.obtain(this), str, true);
          }
        }
        break;
      case 9:
        str = (String) message.obj;
        infoVo.setCzl(str);
        break;
      case 10:
        str = (String) message.obj;
        infoVo.setJzlxejfl(str);
        if (onSelectListener != null) {
          onSelectListener.select(infoVo.getSfyhyz(), str, 2);
        }
        break;
      case 11:
        str = (String) message.obj;
        infoVo.setZjlx(str);
        break;
      case 18:
        str = (String) message.obj;
        infoVo.setClzl(str);
        break;
      case 20:
        // Code 20 carries the photo list that save put in the message. With photos, the upload
        // starts and the break skips the closing steps, which case 101 performs later. Without
        // photos, the screen closes right away.
        if (message.obj != null) {
          List<CheckPhotoResponseVo> photoVos = (List<CheckPhotoResponseVo>) message.obj;
          if (photoVos.size() > 0) {
            RequestBody body = commonPreenter
                .initRequestBody(photoVos, infoVo.getTbbh(), infoVo.getSssx(),
                    infoVo.getNfqs());
            commonPreenter.upPic(body, Message.obtain(this));
            break;
          }
        }
        ToastUtils.showShort(getActivity(), "保存完成");
        // Posted on the default EventBus before the host activity is finished.
        EventBus.getDefault().post(MessageVo.getInstance("refreshCheckList"));
        getActivity().finish();
        break;
      case 101:
        ToastUtils.showShort(getActivity(), "保存完成");
        EventBus.getDefault().post(MessageVo.getInstance("refreshCheckList"));
        getActivity().finish();
        break;
      case 106:
        // A fresh dictionary redraws the whole form through initComponent.
        this.infoCompleteDicsVo = (InfoCompleteDicsVo) message.obj;
        initComponent();

        break;
      case 107:
        // The month and day depend on the year, so both are cleared before calculateDays rebuilds
        // the lists and the start time. calculateCLZL must run after it because it reads that
        // text.
        str = (String) message.obj;
        infoVo.setYear(str);
        infoVo.setMonth("");
        infoVo.setDays("");
        tv_months.setText("");
        tv_days.setText("");
        //构造月份
        calculateDays();

        calculateCLZL();

        break;
      case 108:
        str = (String) message.obj;
        infoVo.setMonth(str);
        infoVo.setDays("");
        tv_days.setText("");
        calculateDays();
        calculateCLZL();
        break;
      case 109:
        str = (String) message.obj;
        infoVo.setDays(str);
        calculateDays();

        calculateCLZL();
        break;
      case 110:
        //当事人身份
        str = (String) message.obj;
        infoVo.setDsrsf(str);
        break;
      case 111:
        str = (String) message.obj;
        et_wjlx.setText(str);
        infoVo.setWjlx(str);
        if (StringUtils.isEmpty(str)) {
          et_wjlxsm.setText("");
          mPresenter.showOrHideView(false, tv_wjlxsm, et_wjlxsm);
        } else {
          mPresenter.showOrHideView(str.contains("L"), tv_wjlxsm, et_wjlxsm);
        }
        break;
      case 201:
        // Keeps the fetched list and opens a second picker whose choice returns as 2011 for a
        // village or 2012 for a town.
        optionVosSSXZC = (List<OptionVo>) message.obj;
        Message m301 = Message.obtain(this);
        m301.what = 2011;
        mPresenter.selelctOption(m301, getActivity(), et_ssxzc, optionVosSSXZC, true);
        break;
      case 202:
        optionVosSSXZ = (List<OptionVo>) message.obj;
        Message m302 = Message.obtain(this);
        m302.what = 2012;
        mPresenter.selelctOption(m302, getActivity(), et_ssxz, optionVosSSXZ, true);
        break;
      case 2011:
        //乡镇级联村级
        et_address.setText(et_ssxz.getText() + "" + et_ssxzc.getText());
        break;
      case 2012:
        str = (String) message.obj;
        // The chosen town code drives the next village query, so the old village is cleared and
        // the address falls back to the town alone.
        infoVo.setSsxzcode(str);
        et_ssxzc.setText("");
        et_address.setText(et_ssxz.getText() + "");

        break;
      case 103:
        // The arg1 flag is forwarded to queryJzLxEj as a boolean.
        mPresenter.queryJzLxEj(Message.obtain(this), infoVo.getJzlx(), message.arg1 == 1);
        break;
      case 104:
        //建筑类型二级分类
        optionVosJzlxEj = (List<OptionVo>) message.obj;

        // A non-empty list with arg1 equal to 1 preselects its first entry; with any other arg1
        // the current second level is kept. An empty list clears the second level and notifies the
        // listener.
        if (optionVosJzlxEj.size() > 0) {
          if (message.arg1 == 1) {
            //默认选中第一个二级分类
            OptionVo vo = optionVosJzlxEj.get(0);
            infoVo.setJzlxejfl(vo.getValue());
            if (onSelectListener != null) {
              onSelectListener.select(infoVo.getSfyhyz(), vo.getValue(), 2);
            }
            et_build_type_ej.setText(vo.getLabel());
          }
        } else {
          infoVo.setJzlxejfl("");
          if (onSelectListener != null) {
            onSelectListener.select(infoVo.getSfyhyz(), "", 2);
          }
          et_build_type_ej.setText("");
        }
        break;
    }
  }

  /**
   * 计算 月份 和 天数
   */
  private void calculateDays() {
    //如果选择"不详"则月份和天数不需要显示
    if ("不详".equals(infoVo.getYear())) {
      // 不详 has no months, so the month list is emptied and the start time shows 不详.
      optionVosMonth = new ArrayList<>();

      et_start_time.setText(infoVo.getYear());
    } else {
      //构造月份
      optionVosMonth = DateUtils.initMonthOption();
    }
    //构造天数
    optionVosDays = DateUtils
        .calculateDaysByYearAndMonth(infoVo.getYear(), infoVo.getMonth());
    //赋值
    StringBuilder sb = new StringBuilder();
    // Builds year, then year-month, then year-month-day, stopping at the first empty part. For
    // year Y and month M with no day, the text reads Y-M. With no year, the start time text is
    // left unchanged.
    if (StringUtils.isEmpty(infoVo.getYear())) {
      return;
    } else {
      sb.append(infoVo.getYear());
    }
    if (StringUtils.isEmpty(infoVo.getMonth())) {
      et_start_time.setText(sb.toString());
      return;
    } else {
      sb.append("-");
      sb.append(infoVo.getMonth());
    }
    if (StringUtils.isEmpty(infoVo.getDays())) {
      et_start_time.setText(sb.toString());
      return;
    } else {
      sb.append("-");
      sb.append(infoVo.getDays());
    }
    et_start_time.setText(sb.toString());
  }

  /**
   * Compares the start time with a fixed cutoff at the precision the user gave. The pattern is
   * picked by the number of dash-separated parts. SimpleDateFormat.parse reads from the start and
   * ignores trailing text, so with yyyy the cutoff becomes the first day of its year and with
   * yyyy-MM the first day of its month. A year-only entry equal to the cutoff year is not before
   * it and gives 增量/B, while an earlier year gives 存量/A. Empty text, 不详, more than three parts or
   * a parse failure leave clzl unchanged.
   */
  private void calculateCLZL() {
    String endTime = et_start_time.getText().toString();
    if (StringUtils.isEmpty(endTime)) {
      return;
    }
    if ("不详".equals(endTime)) {
      return;
    }
    String[] arr = endTime.split("-");
    SimpleDateFormat k = null;
    if (arr.length == 1) {
      k = new SimpleDateFormat("yyyy");
    } else if (arr.length == 2) {
      k = new SimpleDateFormat("yyyy-MM");
    } else if (arr.length == 3) {
      k = new SimpleDateFormat("yyyy-MM-dd");
    }
    if (k == null) {
      return;
    }
    try {
      Date date = k.parse("2017-09-23");
      Date end = k.parse(endTime.toString());
      if (end.before(date)) {
        et_save_or_add.setText("存量");
        infoVo.setClzl("A");
      } else {
        et_save_or_add.setText("增量");
        infoVo.setClzl("B");
      }

    } catch (Exception e) {
      return;
    }
  }

  /**
   * Validation runs before anything is read from the views, so a rejected save leaves infoVo as
   * the pickers last set it. Delete paths are attached only when the list has at least one entry.
   * The photos travel in msg.obj so the submit reply, code 20, can upload them.
   */
  public void save(List<String> deleteFilePaths, List<CheckPhotoResponseVo> photoVos) {
    boolean check = jzlxCheck();
    if (!check) {
      return;
    }
    getViewData();
    if (deleteFilePaths != null && deleteFilePaths.size() > 0) {
      infoVo.setDeleteFilePaths(deleteFilePaths);
    }
    //保存 json字段
    Message msg = Message.obtain(this);
    msg.what = 20;
    msg.obj = photoVos;
    mPresenter.checkInfoSubmit(msg, getActivity(), infoVo);
  }

  /**
   * Copies only typed text, because picker values already went into infoVo through handleMessage.
   * Farm tags and violation texts are copied only when their 是 switch is set.
   */
  void getViewData() {
    infoVo.setWfjzxxdz(et_detailed_address.getText() + "");
    infoVo.setWjdsr(et_people.getText() + "");
    infoVo.setZs(et_zhuangshu.getText() + "");
    infoVo.setCs(et_cengshu.getText() + "");
    infoVo.setWfzdmj(et_zdmj.getText() + "");
    infoVo.setWfjzmj(et_jzmj.getText() + "");
    infoVo.setJglxsm(et_jglxsm.getText() + "");
    infoVo.setJsjdsm(et_jsjdsm.getText() + "");
    if ("是".equals(et_sfnk.getText() + "")) {
      infoVo.setSsnc(et_ssnc.getTag() + "");
      infoVo.setSsfc(et_ssfc.getTag() + "");
    }
    infoVo.setSfwf(et_sfwf.getText() + "");
    if ("是".equals(et_sfwf.getText() + "")) {
      infoVo.setWjmc(et_wjmc.getText() + "");
      infoVo.setWjlxsm(et_wjlxsm.getText() + "");
      infoVo.setClqksm(et_clqksm.getText() + "");
    }
    infoVo.setBz(et_remarks.getText() + "");
    infoVo.setGmsfzjbh(et_gmsfzjbh.getText() + "");
    infoVo.setKgsj(et_start_time.getText() + "");
    infoVo.setHfsm(et_hfsm.getText() + "");
    infoVo.setSsxzcname(et_ssxzc.getText()+"");
    infoVo.setSsxzname(et_ssxz.getText()+"");
  }

  /**
   * Type 2 requires a shorter list, and every other type requires the full one. forViewMap checks
   * the entries in the order they are put here.
   */
  void addViewCheck() {
    if (tyepFlag == 2) {
      viewMap.put(et_address, "请选择所在地区");
      viewMap.put(et_detailed_address, "请输入详细地址");
      viewMap.put(et_start_time, "请选择开工时间");
      viewMap.put(et_people, "请输入当事人");
      viewMap.put(et_wjdsrlx, "请选择当事人类型");
      viewMap.put(et_gmsfzjbh, "请输入当事人身份证号");
      viewMap.put(et_wjmc, "请输入违建名称");
      viewMap.put(et_wjlx, "请选择违建类型");
      viewMap.put(et_clqk, "请选择处理情况");
      viewMap.put(et_clqksm, "请输入处理情况说明");
      viewMap.put(et_wjlxsm, "请输入违建类型说明");
      viewMap.put(et_jglx, "请选择结构类型");
      viewMap.put(et_jglxsm, "请输入结构类型说明");
      viewMap.put(et_jsjd, "请选择建设进度");
      viewMap.put(et_jsjdsm, "请输入建设进度说明");
      viewMap.put(et_build_type, "请选择建筑类型");
      viewMap.put(et_build_type_ej, "请选择二级建筑类型");
    } else {
      viewMap.put(et_address, "请选择所在地区");
      viewMap.put(et_ssxzc, "请输入所属行政村");
      viewMap.put(et_detailed_address, "请输入详细地址");
      viewMap.put(et_people, "请输入当事人");
      viewMap.put(et_wjdsrlx, "请选择当事人类型");
      viewMap.put(et_zjlx, "请选择证件类型");
      viewMap.put(et_gmsfzjbh, "请输入证件编号");
      viewMap.put(et_people_isTeam, "请选择当事人是否为集体组织成员");
      viewMap.put(et_people_identity, "请选择当事人身份");
      viewMap.put(et_build_type, "请选择建筑类型");
      viewMap.put(et_build_type_ej, "请选择二级建筑类型");
      viewMap.put(et_is_one, "请选择是否一户一宅");
      viewMap.put(et_start_time, "请选择开工时间");
      viewMap.put(et_zhuangshu, "请输入幢数");
      viewMap.put(et_cengshu, "请输入层数");
      viewMap.put(et_zdmj, "请输入占地面积");
      viewMap.put(et_jzmj, "请输入建筑面积");
      viewMap.put(et_city_or_village, "请选择城镇类/农村类");
      viewMap.put(et_jglx, "请选择结构类型");
      viewMap.put(et_jglxsm, "请输入结构类型说明");
      viewMap.put(et_jsjd, "请选择建设进度");
      viewMap.put(et_jsjdsm, "请输入建设进度说明");
      viewMap.put(et_sfnk, "请选择是否农垦");
      viewMap.put(et_ssnc, "请选择所属农场");
      viewMap.put(et_ssfc, "请选择所属分场");
      viewMap.put(et_sfwf, "请选择是否违法");
      viewMap.put(et_wjmc, "请输入违建名称");
      viewMap.put(et_wjlx, "请选择违建类型");
      viewMap.put(et_wjlxsm, "请输入违建类型说明");
      viewMap.put(et_clqk, "请选择处理情况");
      viewMap.put(et_clqksm, "请输入处理情况说明");
    }
  }

  /**
   * Collected only for type 2; these fields are shown but cannot be changed.
   */
  void addViewFalse() {
    viewList.add(et_people_isTeam);
    viewList.add(et_people_identity);
    viewList.add(et_is_one);
    viewList.add(et_zhuangshu);
    viewList.add(et_cengshu);
    viewList.add(et_zdmj);
    viewList.add(et_jzmj);
    viewList.add(et_city_or_village);
    viewList.add(et_ssnc);
    viewList.add(et_ssfc);
    viewList.add(et_sfnk);
  }

  void setViewFalse() {
    for (View view : viewList) {
      // Turning off both click and focus blocks the OnClick pickers as well as typing.
      view.setClickable(false);
      view.setFocusable(false);
    }
  }

  boolean forViewMap() {
    for (Map.Entry<TextView, String> entry : viewMap.entrySet()) {
      TextView key = entry.getKey();
      // isShown is false when the view or any ancestor is hidden, so a conditional field is
      // required only while it is visible.
      if (!key.isShown()) {
        continue;
      }
      String s = key.getText() + "";
      if (TextUtils.isEmpty(s)) {
        ToastUtils.showShort(getActivity(), entry.getValue());
        return false;
      }
    }
    return true;
  }

  /**
   * Cross-field rules checked at save. Type "B" together with 一户一宅 "C" or "不涉及" is rejected. A
   * non-violation requires the 合法说明 text. A visible ID number with ID type "A" must pass
   * IdCardUtil.isIdcard.
   */
  boolean jzlxCheck() {
    // These rules read infoVo and rely on handleMessage having stored jzlx, sfyhyz and zjlx when
    // they were picked.
    if ("B".equals(infoVo.getJzlx()) && ("C".equals(infoVo.getSfyhyz()) || "不涉及".equals(infoVo.getSfyhyz()))) {
      ToastUtils.showLong(getActivity(), "不涉及一户一宅时，建筑类型不能选择农房");
      return false;
    }
    if (!"是".equals(infoVo.getSfwf())) {
      // hfsm is read from the view because getViewData runs only after this check passes.
      String str = et_hfsm.getText().toString();
      if (StringUtils.isEmpty(str)) {
        ToastUtils.showLong(getActivity(), "请输入合法说明");
        return false;
      }
    }
    if (et_gmsfzjbh.isShown() && "A".equals(infoVo.getZjlx())) {
      String idcard = et_gmsfzjbh.getText().toString().trim();
      if (!IdCardUtil.isIdcard(idcard)) {
        ToastUtils.showLong(getActivity(), "请输入正确的身份证号");
        return false;
      }
    }
    return true;
  }

  /**
   * 创建 Presenter
   *
   * @return
   */
  @Nullable
  @Override
  public CheckInfoPresenter obtainPresenter() {
    return new CheckInfoPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
  }

  /**
   * type is 1 when sfyhyz changed (case 4) and 2 when the second-level building type changed or
   * was cleared (cases 8, 10 and 104). Both arguments carry the current codes from infoVo.
   */
  public interface OnSelectListener {

    void select(String sfyhyz, String jzlxejfl, int type);
  }
}

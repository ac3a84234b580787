/*
 * Shows and edits one inspection record held in a CheckMapSpotInfoVo, picking one of two layouts
 * from the flag passed to the constructor. initData loads the option dictionaries and calls
 * initComponent, which fills the views from the record, locks some fields when the flag is 2 and
 * registers the required-field prompts. Taps go through onClick to the presenter, which later
 * hands the chosen value back to handleMessage under the message.what code set in onClick.
 * handleMessage writes that value into the record, shows or hides dependent rows and notifies the
 * optional OnSelectListener. save validates the record, copies the free-text views into it and
 * asks the presenter to store it; the reply comes back as code 20 or 30, which uploads photos or
 * closes the activity.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import com.nordatec.mnr.hism.mvp.model.vo.SuspectedZcJmhkbVo;
import com.nordatec.mnr.hism.mvp.presenter.CheckInfoPresenter;
import com.nordatec.mnr.hism.mvp.presenter.CommonPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses the lint check for fragments without a public no-argument constructor, because the
 * record and the flag arrive only through the constructor below.
 */
@SuppressLint("ValidFragment")
public class CheckInfo2Fragment extends MyBaseFragment<CheckInfoPresenter> implements IView {

	@BindView(R.id.et_type)
	TextView et_type;
	@BindView(R.id.et_address)
	TextView et_address;
	@BindView(R.id.et_detailed_address)
	TextView et_detailed_address;
	@BindView(R.id.et_people)
	TextView et_people;
	@BindView(R.id.et_people_isTeam)
	TextView et_people_isTeam;
	@BindView(R.id.et_people_identity)
	TextView et_people_identity;
	@BindView(R.id.tv_people_identity)
	TextView tv_people_identity;
	@BindView(R.id.et_build_type)
	TextView et_build_type;
	@BindView(R.id.et_build_type_ej)
	TextView et_build_type_ej;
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
	@BindView(R.id.tv_jglxsm)
	TextView tv_jglxsm;
	@BindView(R.id.et_jsjd)
	TextView et_jsjd;
	@BindView(R.id.et_jsjdsm)
	TextView et_jsjdsm;
	@BindView(R.id.tv_jsjdsm)
	TextView tv_jsjdsm;
	@BindView(R.id.et_wjdsrlx)
	TextView et_wjdsrlx;
	@BindView(R.id.et_zjlx)
	TextView et_zjlx;
	@BindView(R.id.et_gmsfzjbh)
	TextView et_gmsfzjbh;
	@BindView(R.id.ll_type)
	LinearLayout ll_type;
	@BindView(R.id.ll_periods)
	LinearLayout ll_periods;
	@BindView(R.id.et_sfnk)
	TextView et_sfnk;
	@BindView(R.id.et_ssnc)
	TextView et_ssnc;
	@BindView(R.id.tv_ssnc)
	TextView tv_ssnc;
	@BindView(R.id.et_ssfc)
	TextView et_ssfc;
	@BindView(R.id.tv_ssfc)
	TextView tv_ssfc;
	@BindView(R.id.ll_zjlx)
	LinearLayout ll_zjlx;
	@BindView(R.id.ll_gmsfzjbh)
	LinearLayout ll_gmsfzjbh;
	@BindView(R.id.et_wjlx)
	TextView et_wjlx;
	@BindView(R.id.tv_wjlx)
	TextView tv_wjlx;
	@BindView(R.id.et_wjmc)
	TextView et_wjmc;
	@BindView(R.id.tv_wjmc)
	TextView tv_wjmc;
	@BindView(R.id.tv_clqksm)
	TextView tv_clqksm;
	@BindView(R.id.et_clqksm)
	TextView et_clqksm;
	@BindView(R.id.tv_clqk)
	TextView tv_clqk;
	@BindView(R.id.et_clqk)
	TextView et_clqk;
	@BindView(R.id.et_sfwf)
	TextView et_sfwf;
	@BindView(R.id.et_remarks)
	TextView et_remarks;
	@BindView(R.id.et_wjlxsm)
	TextView et_wjlxsm;
	@BindView(R.id.tv_wjlxsm)
	TextView tv_wjlxsm;
	@BindView(R.id.et_hfsm)
	EditText et_hfsm;
	@BindView(R.id.et_ssxz)
	TextView et_ssxz;
	@BindView(R.id.et_ssxzc)
	EditText et_ssxzc;

	@BindView(R.id.et_periods)
	TextView et_periods;
	@BindView(R.id.tv_days)
	TextView tv_days;
	@BindView(R.id.tv_months)
	TextView tv_months;
	@BindView(R.id.tv_years)
	TextView tv_years;

	/**
	 * Built in initData and used only by handleMessage codes 20 and 30 to build the photo request
	 * body and upload it.
	 */
	private CommonPresenter commonPreenter;
	/**
	 * Holds the option dictionaries used to turn stored codes into labels. setData refreshes the
	 * views only once this is non-null, that is, after initData has run.
	 */
	private InfoCompleteDicsVo infoCompleteDicsVo;
	/**
	 * Shared mutable record. setViewData reads it, the handleMessage cases and getViewData write
	 * into it, and save sends it to the presenter.
	 */
	private CheckMapSpotInfoVo infoVo;
	private LoadingDialog loadingDialog;
	private OnSelectListener onSelectListener;
	/**
	 * A value of 1 inflates fragment_check_info2 and any other value inflates
	 * fragment_check_info1. A value of 2 also locks the fields in viewList and selects the shorter
	 * required-field list.
	 */
	private int tyepFlag;
	public static final int REQUEST_CODE = 200;
	/**
	 * The first entry is a prompt and the other two are the yes/no answers offered by isSelect for
	 * the yes/no fields.
	 */
	private String[] isSelectList = new String[]{"请选择", "是", "否"};
	/**
	 * Insertion order is kept, so forViewMap reports the first empty field in the order that
	 * addViewCheck registered it.
	 */
	private Map<TextView, String> viewMap = new LinkedHashMap<>();
	/**
	 * Filled by addViewFalse only when the flag is 2, and then made non-clickable and
	 * non-focusable by setViewFalse.
	 */
	private List<View> viewList = new ArrayList<>();

	/**
	 * Options for et_build_type_ej. Code 104 replaces the list, and it is cleared whenever the
	 * main building type changes in code 8.
	 */
	private List<OptionVo> optionVosJzlxEj = new ArrayList<>();

	/**
	 * Town and village option lists, replaced by the query results in codes 201 and 202 before
	 * each picker opens.
	 */
	private List<OptionVo> optionVosSSXZC = new ArrayList<>();
	private List<OptionVo> optionVosSSXZ = new ArrayList<>();

	private List<OptionVo> optionVosYear = DateUtils.initYearsOption();
	private List<OptionVo> optionVosMonth = DateUtils.initMonthOption();
	/**
	 * Empty until calculateDays fills it from the chosen year and month, so the day picker offers
	 * nothing before a year is picked.
	 */
	private List<OptionVo> optionVosDays = new ArrayList<>();

	@SuppressLint("ValidFragment")
	public CheckInfo2Fragment(CheckMapSpotInfoVo infoVo, int tyepFlag) {
		// Stores the caller's object itself, so every later setter call changes the record the
		// caller also holds.
		this.infoVo = infoVo;
		this.tyepFlag = tyepFlag;
	}

	@Override
	public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (tyepFlag == 1) {
			return inflater.inflate(R.layout.fragment_check_info2, container, false);
		} else {
			return inflater.inflate(R.layout.fragment_check_info1, container, false);
		}
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {

		commonPreenter = new CommonPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()), getActivity());

		// This must run before initComponent, because setViewData resolves labels from these
		// dictionaries.
		infoCompleteDicsVo = OptionsManager.getInstance().getInfoCompleteDicsVo();

		initComponent();

	}

	private void initComponent() {
		// The views are filled first and the required-field map is built last, once the locks for
		// flag 2 are in place.
		setViewData();
		if (tyepFlag == 2) {
			addViewFalse();
			setViewFalse();
		}
		addViewCheck();
		// Although et_address is in the click list, it is not clickable; its text is instead
		// rebuilt from et_ssxz and et_ssxzc in codes 2011 and 2012.
		et_address.setClickable(false);
	}

	@OnClick({R.id.et_address, R.id.et_people_isTeam, R.id.et_people_identity, R.id.et_build_type, R.id.et_is_one,
			R.id.et_city_or_village, R.id.et_jglx, R.id.et_jsjd, R.id.et_wjlx, R.id.et_clqk, R.id.et_sfwf,
			R.id.et_ssnc, R.id.et_sfnk, R.id.et_ssfc, R.id.et_wjdsrlx, R.id.et_build_type_ej, R.id.et_zjlx,
			R.id.et_save_or_add, R.id.tv_xzc_choose, R.id.et_ssxz, R.id.tv_years, R.id.tv_months, R.id.tv_days, R.id.et_periods})
	public void onClick(View view) {
		// Each case replaces the placeholder -1 with the code under which handleMessage will
		// receive the chosen value.
		Message message = Message.obtain(this);
		message.what = -1;
		switch (view.getId()) {
			//选择结构类型
			case R.id.et_jglx:
				message.what = 1;
				mPresenter.selelctOption(message, getActivity(), et_jglx, infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_JGLX(), true);
				break;
			//选择建设进度
			case R.id.et_jsjd:
				message.what = 2;
				mPresenter.selelctOption(message, getActivity(), et_jsjd, infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_JSJD(), true);
				break;
			//处理情况
			case R.id.et_clqk:
				message.what = 3;
				// The record's current clqk string is passed in so the multi-choice dialog can
				// open with the stored choices.
				mPresenter.showMultiChoiceDialog(message, getActivity(), "处理情况", infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_CLQK(), infoVo.getClqk());
				break;
			//违建类型
			case R.id.et_wjlx:
				message.what = 111;
				mPresenter.showMultiChoiceDialog(message, getActivity(), "违建类型", infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_WJLX(), infoVo.getWjlx());
				break;
			//是否一户一宅
			case R.id.et_is_one:
				message.what = 4;
				mPresenter.selelct(message, getActivity(), et_is_one, OptionsManager.mddcSfyhyzList);
				break;
			//存量或新增
			case R.id.et_save_or_add:
				String startTime = et_start_time.getText().toString();
				// The picker opens only when the start time is empty or "不详". Otherwise
				// calculateCLZL or code 7 derives the value from the start time, and a toast
				// explains this.
				if (TextUtils.isEmpty(startTime) || "不详".equals(startTime)) {
					message.what = 18;
					mPresenter.selelctOption(message, getActivity(), et_save_or_add, infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_CLZL(), true);
				} else {
					ToastUtils.showShort(getActivity(), "【开工时间】为“2017-09-23”之前为存量，之后为增量，不需要填写！");
				}
				break;
			//当事人身份
			case R.id.et_people_identity:
				message.what = 110;
				mPresenter.selelctOption(message, getActivity(), et_people_identity, infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_DSRSF(), true);
				break;
			//当事人是否为集体组织成员
			case R.id.et_people_isTeam:
				message.what = 5;
				mPresenter.isSelect(getActivity(), message, et_people_isTeam, isSelectList);
				break;
			//是否农垦
			case R.id.et_sfnk:
				message.what = 6;
				mPresenter.isSelect(getActivity(), message, et_sfnk, isSelectList);
				break;
			//所属农场
			case R.id.et_ssnc:
				// The farm picker returns its choice through onActivityResult with result code 101
				// rather than through handleMessage; the branch choice returns as 102.
				mPresenter.farmSelect(getActivity(), "");
				break;
			//所属分场
			case R.id.et_ssfc:
				// The check reads the farm name text, while the query uses the farm code kept in
				// the tag by setViewData or onActivityResult.
				String ssnckey = et_ssnc.getText() + "";
				if (TextUtils.isEmpty(ssnckey)) {
					ToastUtils.showShort(getActivity(), "请先选择农场！");
					return;
				}
				mPresenter.farmSelect(getActivity(), et_ssnc.getTag() + "");
				break;
			//是否违法
			case R.id.et_sfwf:
				// Code 0 is handled by comparing against the stored sfwf and then toggling the
				// violation rows through sfWf.
				message.what = 0;
				mPresenter.isSelect(getActivity(), message, et_sfwf, isSelectList);
				break;
			//选择城镇类/农村类
			case R.id.et_city_or_village:
				message.what = 9;
				mPresenter.selelctOption(message, getActivity(), et_city_or_village, infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_CZLNCL(), true);
				break;
			//选择建筑类型二级分类
			case R.id.et_build_type_ej:
				message.what = 10;
				mPresenter.selelctOption(message, getActivity(), et_build_type_ej, optionVosJzlxEj, true);
				break;
			//选择建筑类型
			case R.id.et_build_type:
				message.what = 8;
				mPresenter.selelctOption(message, getActivity(), et_build_type, OptionsManager.getInstance().optionVosJzlx, true);
				break;
			//当事人类型
			case R.id.et_wjdsrlx:
				message.what = 100;
				mPresenter.selelctOption(message, getActivity(), et_wjdsrlx, infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_WJDSRLX(), true);
				break;
			//证件类型
			case R.id.et_zjlx:
				message.what = 11;
				mPresenter.selelctOption(message, getActivity(), et_zjlx, infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_ZJLX(), true);
				break;
			//日
			case R.id.tv_days:
				message.what = 109;
				mPresenter.selelctOption(message, getActivity(), tv_days, optionVosDays, false);
				break;
			//月
			case R.id.tv_months:
				message.what = 108;
				mPresenter.selelctOption(message, getActivity(), tv_months, optionVosMonth, false);
				break;
			//年
			case R.id.tv_years:
				message.what = 107;
				mPresenter.selelctOption(message, getActivity(), tv_years, optionVosYear, false);
				break;
			//所属乡镇
			case R.id.et_ssxz:
				message.what = 202;
				// Queries towns by the record's sssx code; the list returns as code 202 and then
				// opens a picker that replies with 2012.
				mPresenter.querySSXZC(getActivity(), message, infoVo.getSssx());
				break;
			//行政村
			case R.id.tv_xzc_choose:
				message.what = 201;
				// Queries villages by the town code stored in code 2012; the list returns as code
				// 201 and then opens a picker that replies with 2011.
				mPresenter.querySSXZC(getActivity(), message, infoVo.getSsxzcode());
				break;
			default:
				break;
		}
	}

	/**
	 * Copies the record into the views and sets each conditional row's visibility from the stored
	 * codes. It is called from initComponent and again from setData when a new record arrives.
	 */
	void setViewData() {
		//图斑编号
		if (TextUtils.isEmpty(infoVo.getTbbh())) {
			ll_type.setVisibility(View.GONE);
		} else {
			ll_type.setVisibility(View.VISIBLE);
			et_type.setText("" + infoVo.getTbbh());
		}
		//所在地区
		et_address.setText(infoVo.getSssxname() + infoVo.getSsxzname());
		et_ssxz.setText("" + infoVo.getSsxzname());
		et_ssxzc.setText("" + infoVo.getSsxzcname());
		//详细地址
		et_detailed_address.setText("" + infoVo.getWfjzxxdz());
		//当事人
		et_people.setText("" + infoVo.getWjdsr());
		//当事人是否为集体组织成员
		et_people_isTeam.setText("" + infoVo.getDsrsfwjtjjzzcy());
		// The identity row is shown only when the member answer is "否", which matches what code 5
		// does when that answer changes.
		mPresenter.showOrHideView("否".equals(infoVo.getDsrsfwjtjjzzcy()), tv_people_identity, et_people_identity);
		//当事人身份
		et_people_identity.setText(ValueGetStringUtils.getLabelByValue(infoVo.getDsrsf(), infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_DSRSF()));
		//是否一户一宅
		et_is_one.setText(ValueGetStringUtils.valueToString(infoVo.getSfyhyz(), OptionsManager.mddcSfyhyzList));
		//开工时间
		et_start_time.setText("" + infoVo.getKgsj());
		// Disabled because the text is built by calculateDays from the year, month and day
		// pickers.
		et_start_time.setEnabled(false);
		//存量或者增量
		et_save_or_add.setText(ValueGetStringUtils.getLabelByValue(infoVo.getClzl(), infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_CLZL()));
		//幢数
		et_zhuangshu.setText("" + infoVo.getZs());
		//层数
		et_cengshu.setText("" + infoVo.getCs());
		//占地面积
		et_zdmj.setText("" + infoVo.getWfzdmj());
		//建筑面积
		et_jzmj.setText("" + infoVo.getWfjzmj());
		//城镇类/农村类
		et_city_or_village.setText(ValueGetStringUtils.getLabelByValue(infoVo.getCzl(), infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_CZLNCL()));
		//结构类型
		et_jglx.setText(ValueGetStringUtils.getLabelByValue(infoVo.getJglx(), infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_JGLX()));
		// The explanation row for jglx is shown only for code "F". For jsjd, the next toggle uses
		// codes "B" and "F".
		mPresenter.showOrHideView("F".equals(infoVo.getJglx()), tv_jglxsm, et_jglxsm);
		//结构类型说明
		et_jglxsm.setText("" + infoVo.getJglxsm());
		//建设进度
		et_jsjd.setText(ValueGetStringUtils.getLabelByValue(infoVo.getJsjd(), infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_JSJD()));
		mPresenter.showOrHideView("B".equals(infoVo.getJsjd()) || "F".equals(infoVo.getJsjd()), tv_jsjdsm, et_jsjdsm);
		//建设进度说明
		et_jsjdsm.setText("" + infoVo.getJsjdsm());
		//备注
		et_remarks.setText(infoVo.getBz());
		//是否农垦
		et_sfnk.setText(infoVo.getSfsynk());
		// Both the farm row and the branch row are shown only while sfsynk is "是".
		mPresenter.showOrHideView("是".equals(infoVo.getSfsynk()), tv_ssnc, et_ssnc);
		mPresenter.showOrHideView("是".equals(infoVo.getSfsynk()), tv_ssfc, et_ssfc);
		//所属农场
		et_ssnc.setText(infoVo.getNcname());
		// The text holds the name and the tag holds the code; getViewData and the branch query
		// both read the tag.
		et_ssnc.setTag(infoVo.getSsnc());//用tag来接收所属农场的编码
		//所属分场
		et_ssfc.setText(infoVo.getFcname());
		et_ssfc.setTag(infoVo.getSsfc());
		//建筑类型二级分类
		et_build_type_ej.setText(infoVo.getJzlxejflname());

		//是否违法
		et_sfwf.setText("" + infoVo.getSfwf());
		//当事人类型

		et_wjdsrlx.setText(ValueGetStringUtils.getLabelByValue(infoVo.getWjdsrlx(), infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_WJDSRLX()));
		// This only turns the rows on, so for other values their visibility comes from the layout
		// or from code 100.
		if ("A".equals(infoVo.getWjdsrlx())) {
			ll_zjlx.setVisibility(View.VISIBLE);
			ll_gmsfzjbh.setVisibility(View.VISIBLE);
		}
		//证件编号
		et_gmsfzjbh.setText("" + infoVo.getGmsfzjbh());
		//证件类型
		et_zjlx.setText(ValueGetStringUtils.getLabelByValue(infoVo.getZjlx(), infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_ZJLX()));

		boolean isV = "是".equals(infoVo.getSfwf());
		// Sets the visibility of every violation row before the detail texts are filled, so for a
		// non-violation record the rows are hidden and left unfilled.
		sfWf(isV);

		if (isV) {

			//违建名称
			et_wjmc.setText("" + infoVo.getWjmc());
			//违建类型
			et_wjlx.setText(infoVo.getWjlx());
			if (StringUtils.isEmpty(infoVo.getWjlx())) {
				mPresenter.showOrHideView(false, tv_wjlxsm, et_wjlxsm);
			} else {
				mPresenter.showOrHideView(infoVo.getWjlx().contains("L"), tv_wjlxsm, et_wjlxsm);
			}
			//违建类型说明
			et_wjlxsm.setText("" + infoVo.getWjlxsm());
			//处理情况
			if (!StringUtils.isEmpty(infoVo.getClqk())) {
				mPresenter.showOrHideView(infoVo.getClqk().contains("H"), tv_clqksm, et_clqksm);
				et_clqk.setText(infoVo.getClqk());
			} else {
				mPresenter.showOrHideView(false, tv_clqksm, et_clqksm);
			}
			//处理情况说明
			et_clqksm.setText("" + infoVo.getClqksm());

		}
		et_hfsm.setText(infoVo.getHfsm());

		// The periods row is shown only when the argument operationType is "B". getViewData saves
		// nfqs only while the row is shown.
		Bundle extras = getArguments();
		if (extras != null) {
			String operationType = extras.getString("operationType", "");
			if ("B".equals(operationType)) {
				ll_periods.setVisibility(View.VISIBLE);
			} else {
				ll_periods.setVisibility(View.GONE);
			}
		} else {
			ll_periods.setVisibility(View.GONE);
		}
		et_periods.setText(ValueGetStringUtils.getLabelByValue(infoVo.getNfqs(), infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_NFQS()));
		// The tag keeps the raw nfqs code, and getViewData writes it back from there.
		et_periods.setTag(infoVo.getNfqs());

		mPresenter.queryJzLx(Message.obtain(this), infoVo, et_build_type, false);

		if (TextUtils.isEmpty(infoVo.getSssx())) {
			mPresenter.queryJzLx(Message.obtain(this), infoVo, et_build_type, false);
		}

	}

	//是否违法
	void sfWf(boolean isV) {
		// Reads wjlx and clqk from infoVo, so callers must store the new sfwf value in the record
		// before calling this, as code 0 does.
		mPresenter.showOrHideView(isV, tv_wjmc, et_wjmc);
		mPresenter.showOrHideView(isV, tv_wjlx, et_wjlx);
		mPresenter.showOrHideView(isV, tv_wjlxsm, et_wjlxsm);
		mPresenter.showOrHideView(isV, tv_clqk, et_clqk);
		mPresenter.showOrHideView(isV, tv_clqksm, et_clqksm);
		// These two calls run after the blanket toggles above and decide the explanation rows. Each
		// row is shown only while isV is set and the stored codes contain "L" or "H".
		mPresenter.showOrHideView(isV && !StringUtils.isEmpty(infoVo.getWjlx())
				&& infoVo.getWjlx().contains("L"), tv_wjlxsm, et_wjlxsm);
		mPresenter.showOrHideView(isV && !StringUtils.isEmpty(infoVo.getClqk())
				&& infoVo.getClqk().contains("H"), tv_clqksm, et_clqksm);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The picker is identified by result code 100, 101 or 102, and the request code is not
		// checked. A non-null data intent is expected for each of these codes.
		if (resultCode == 100) {
			String result = data.getStringExtra("wjlx");
			et_wjlx.setText(result);
			infoVo.setWjlx(result);

			// An empty result also clears the explanation text so that getViewData does not save a
			// stale wjlxsm.
			if (StringUtils.isEmpty(result)) {
				et_wjlxsm.setText("");
				mPresenter.showOrHideView(false, tv_wjlxsm, et_wjlxsm);
			} else {
				mPresenter.showOrHideView(result.contains("L"), tv_wjlxsm, et_wjlxsm);
			}
		} else if (resultCode == 101) {
			String ssnc = data.getStringExtra("name");
			String ssncCode = data.getStringExtra("no");
			et_ssnc.setText(ssnc);
			et_ssnc.setTag(ssncCode);

			//所属农场发生改变时，清空所属分场信息
			et_ssfc.setTag("");
			et_ssfc.setText("");

			infoVo.setSsnc(ssncCode);
		} else if (resultCode == 102) {
			String ssfc = data.getStringExtra("name");
			String ssfcCode = data.getStringExtra("no");
			et_ssfc.setText(ssfc);
			et_ssfc.setTag(ssfcCode);

			infoVo.setSsfc(ssfcCode);
		}
	}


	/**
	 * forViewMap skips hidden views, so a conditional field such as et_jglxsm counts as required
	 * only while its row is shown. With flag 2 the list leaves out the fields that addViewFalse
	 * locks.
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
	 * These are the fields that become read-only when the flag is 2.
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
			view.setClickable(false);
			view.setFocusable(false);
		}
	}

	/**
	 * Nothing is written or sent if jzlxCheck fails. The photo list rides in msg.obj, so it
	 * returns to handleMessage with the reply code (30 for "B", otherwise 20) to be uploaded after
	 * the record is stored.
	 */
	public void save(List<String> deleteFilePaths, List<CheckPhotoResponseVo> photoVos, SuspectedZcJmhkbVo suspectedZcJmhkbVo, String operationType) {

		if (!jzlxCheck()) {
			return;
		}

		getViewData();
		infoVo.setJmhkbVo(suspectedZcJmhkbVo);

		// An empty or null list leaves whatever delete paths the record already held.
		if (deleteFilePaths != null && deleteFilePaths.size() > 0) {
			infoVo.setDeleteFilePaths(deleteFilePaths);
		}

		Message msg = Message.obtain(this);

		if ("B".equals(operationType)) {
			msg.what = 30;
		} else {
			msg.what = 20;
		}
		msg.obj = photoVos;
		mPresenter.saveWfjzzzZcByGidInterior(msg, getActivity(), infoVo);
	}

	/**
	 * Picker-driven values are already in infoVo through handleMessage, so this copies only
	 * free-text views and tag-held codes. It must run before the record is sent.
	 */
	void getViewData() {
		//详细地址
		infoVo.setWfjzxxdz("" + et_detailed_address.getText());
		//当事人
		infoVo.setWjdsr("" + et_people.getText());
		//幢数
		infoVo.setZs("" + et_zhuangshu.getText());
		//层数
		infoVo.setCs("" + et_cengshu.getText());
		//占地面积
		infoVo.setWfzdmj("" + et_zdmj.getText());
		//建筑面积
		infoVo.setWfjzmj("" + et_jzmj.getText());
		//结构类型说明
		infoVo.setJglxsm("" + et_jglxsm.getText());
		//建设进度说明
		infoVo.setJsjdsm("" + et_jsjdsm.getText());
		//所属农场
		if ("是".equals("" + et_sfnk.getText())) {
			// Farm codes are copied only when sfnk reads "是"; otherwise the record keeps its
			// previous ssnc and ssfc.
			infoVo.setSsnc("" + et_ssnc.getTag());
			infoVo.setSsfc("" + et_ssfc.getTag());
		}
		//是否违法
		infoVo.setSfwf("" + et_sfwf.getText());

		//违建名称
		if ("是".equals("" + et_sfwf.getText())) {
			infoVo.setWjmc("" + et_wjmc.getText());
			//违建类型说明
			infoVo.setWjlxsm("" + et_wjlxsm.getText());
			//处理情况说明
			infoVo.setClqksm("" + et_clqksm.getText());
		}
		//备注
		infoVo.setBz("" + et_remarks.getText());
		//证件编号
		infoVo.setGmsfzjbh("" + et_gmsfzjbh.getText());
		//开工时间
		infoVo.setKgsj("" + et_start_time.getText());
		//合法说明
		infoVo.setHfsm("" + et_hfsm.getText());

		//行政村名称
		infoVo.setSsxzcname("" + et_ssxzc.getText());
		//乡镇
		infoVo.setSsxzname("" + et_ssxz.getText());
		//年份
		if (ll_periods.isShown()) {
			// isShown is true only when the row and all its ancestors are visible, so nfqs is not
			// overwritten for other operation types.
			infoVo.setNfqs("" + et_periods.getTag());
		}
	}


	/**
	 * Walks the registered fields in insertion order and, at the first visible one with empty
	 * text, toasts that field's prompt and returns false. For example, with sfwf "否" the et_wjmc
	 * row is hidden, so an empty et_wjmc does not stop the check.
	 */
	boolean forViewMap() {
		for (Map.Entry<TextView, String> entity : viewMap.entrySet()) {
			TextView textView = entity.getKey();
			if (!textView.isShown()) {
				continue;
			}
			String init = "" + textView.getText();
			if (TextUtils.isEmpty(init)) {
				ToastUtils.showShort(getActivity(), entity.getValue());
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks the record's values and et_hfsm text in turn, toasting the first problem found and
	 * returning false; it returns true only when all three checks pass.
	 */
	boolean jzlxCheck() {
		// The building type "B" is rejected together with the one-household-one-home answer "C" or
		// "不涉及", and the message explains the conflict.
		if ("B".equals(infoVo.getJzlx()) && ("C".equals(infoVo.getSfyhyz()) || "不涉及".equals(infoVo.getSfyhyz()))) {
			ToastUtils.showLong(getActivity(), "不涉及一户一宅时，建筑类型不能选择农房");
			return false;
		}

		// The hfsm text is required whenever sfwf has been answered with anything other than "是";
		// an empty sfwf skips this check.
		if (!TextUtils.isEmpty(infoVo.getSfwf()) && !"是".equals(infoVo.getSfwf())) {
			String hfsm = et_hfsm.getText().toString();
			if (StringUtils.isEmpty(hfsm)) {
				ToastUtils.showLong(getActivity(), "请输入合法说明");
				return false;
			}
		}

		// ID validation applies only while the number row is visible, which code 100 ties to
		// wjdsrlx "A", and only for zjlx code "A".
		if (et_gmsfzjbh.isShown() && "A".equals(infoVo.getZjlx())) {
			String sfzh = et_gmsfzjbh.getText().toString();
			if (!IdCardUtil.isIdcard(sfzh)) {
				ToastUtils.showLong(getActivity(), "请输入正确的身份证号");
				return false;
			}
		}

		return true;
	}

	boolean nullCheck() {
		// Always returns true.
		return true;
	}

	@Nullable
	@Override
	public CheckInfoPresenter obtainPresenter() {
		return new CheckInfoPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
	}

	@Override
	public void setData(@Nullable Object data) {
		// A record replaces infoVo and redraws the views if the dictionaries are loaded. A String
		// is read as JSON, and only its "wkt" value is copied into the current record; malformed
		// JSON is printed and otherwise ignored.
		if (data != null) {
			if (data instanceof CheckMapSpotInfoVo) {
				infoVo = (CheckMapSpotInfoVo) data;
				if (infoCompleteDicsVo != null) {
					setViewData();
				}
			} else if (data instanceof String) {
				String wkt = (String) data;
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(wkt);
					if (jsonObject.has("wkt")) {
						infoVo.setWkt(jsonObject.optString("wkt"));
					}
					if (jsonObject.has("wkt")) {
						infoVo.setWkt(jsonObject.optString("wkt"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void showLoading() {
		// Each call creates a new dialog and overwrites the field, so hideLoading dismisses only
		// the most recent one.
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

	@Override
	public void handleMessage(@NonNull Message message) {
		// Receives both picker results, keyed by the codes set in onClick and in the cases below,
		// and presenter replies such as the save, query and secondary-type results.
		switch (message.what) {
			//是否违法
			case 0:
				String ofstr = (String) message.obj;
				// Choosing the value already stored ends the case here, so the listener is not
				// notified and the rows are not toggled again.
				if (ofstr.equalsIgnoreCase(infoVo.getSfwf())) {
					break;
				}
				if (onSelectListener != null) {
					onSelectListener.selectSFWF(ofstr);
				}
				infoVo.setSfwf(ofstr);
				boolean vvvvv = "是".equals(ofstr);
				sfWf(vvvvv);
				break;
			case 1:
				String strjnglx = (String) message.obj;
				infoVo.setJglx(strjnglx);
				if (TextUtils.isEmpty(strjnglx)) {
					et_jglxsm.setText("");
				}
				// An empty choice clears the explanation text above and hides its row, because "F"
				// is not matched.
				mPresenter.showOrHideView("F".equals(strjnglx), tv_jglxsm, et_jglxsm);
				break;
			case 2:
				String strjsjd = (String) message.obj;
				infoVo.setJsjd(strjsjd);
				if (TextUtils.isEmpty(strjsjd)) {
					et_jsjdsm.setText("");
				}
				mPresenter.showOrHideView("B".equals(strjsjd) || "F".equals(strjsjd), tv_jsjdsm, et_jsjdsm);
				break;
			case 3:
				String stclqk = (String) message.obj;
				infoVo.setClqk(stclqk);
				et_clqk.setText(stclqk);
				// The explanation row follows whether the multi-choice string contains "H", the
				// same test used by setViewData and sfWf.
				mPresenter.showOrHideView(stclqk.contains("H"), tv_clqksm, et_clqksm);
				break;
			//是否一户一宅
			case 4:
				String strzjwjtjjzzcy = (String) message.obj;

				// The listener is told about this field only when the value actually changes.
				if (strzjwjtjjzzcy.equalsIgnoreCase(infoVo.getSfyhyz())) {
					break;
				}
				infoVo.setSfyhyz(strzjwjtjjzzcy);

				if (onSelectListener != null) {
					onSelectListener.selectYHYZ(strzjwjtjjzzcy);
				}
				break;
			//是否为集体组织成员
			case 5:
				String strdsrsfwjtjjzzcy = (String) message.obj;
				infoVo.setDsrsfwjtjjzzcy(strdsrsfwjtjjzzcy);
				mPresenter.showOrHideView("否".equals(strdsrsfwjtjjzzcy), tv_people_identity, et_people_identity);
				// A "否" answer forces sfyhyz to "不涉及" in both the view and the record; jzlxCheck
				// then rejects building type "B" together with that value.
				if ("否".equals(strdsrsfwjtjjzzcy)) {
					et_is_one.setText("不涉及");
					infoVo.setSfyhyz("不涉及");
				}
				break;
			//是否农垦
			case 6:
				String issfsynk = (String) message.obj;
				infoVo.setSfsynk(issfsynk);
				mPresenter.showOrHideView("是".equals(issfsynk), tv_ssnc, et_ssnc);
				mPresenter.showOrHideView("是".equals(issfsynk), tv_ssfc, et_ssfc);
				break;
			//选择开工时间
			case 7:
				// Parses both dates with a full year-month-day pattern. A start before the fixed
				// cutoff is labelled 存量 with code "A", and any other start is labelled 增量 with
				// code "B". If parsing fails, the stack trace is printed and clzl keeps its
				// previous value.
				String strKgsj = (String) message.obj;
				infoVo.setKgsj(strKgsj);
				try {
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
					Date date = simpleDateFormat.parse("2017-09-22");
					Date kgrq = simpleDateFormat.parse(strKgsj);

					if (kgrq.before(date)) {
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
			//选择建筑类型
			case 8:
				String strJzlx = (String) message.obj;
				// An empty main type clears the secondary type everywhere, including the listener,
				// so the two never disagree.
				if (TextUtils.isEmpty(strJzlx)) {
					infoVo.setJzlx("");
					optionVosJzlxEj.clear();
					et_build_type_ej.setText("");
					et_build_type_ej.setTag("");
					infoVo.setJzlxejfl("");
					if (onSelectListener != null) {
						onSelectListener.selectJZLXERFL("");
					}
					break;
				}
				// A changed type empties the secondary list and queries it with true, so reply 104
				// auto-selects the first secondary option.
				if (!strJzlx.equalsIgnoreCase(infoVo.getJzlx())) {
					infoVo.setJzlx(strJzlx);
					optionVosJzlxEj.clear();
					mPresenter.queryJzLxEj(Message.obtain(this), strJzlx, true);
				}
				break;
			//城镇类/农村类
			case 9:
				String strCzl = (String) message.obj;
				infoVo.setCzl(strCzl);
				break;
			//建筑类型二级分类
			case 10:
				String strJzlxejfl = (String) message.obj;
				infoVo.setJzlxejfl(strJzlxejfl);

				if (onSelectListener != null) {
					onSelectListener.selectJZLXERFL(strJzlxejfl);
				}
				break;
			//证件类型
			case 11:
				String strZjlx = (String) message.obj;
				infoVo.setZjlx(strZjlx);
				break;
			//存量或增量
			case 18:
				String strClzl = (String) message.obj;
				infoVo.setClzl(strClzl);
				break;
			//获取当事人类型
			case 100:
				String slx = (String) message.obj;
				infoVo.setWjdsrlx(slx);
				if ("A".equals(infoVo.getWjdsrlx())) {
					ll_zjlx.setVisibility(View.VISIBLE);
					ll_gmsfzjbh.setVisibility(View.VISIBLE);
				} else {
					ll_zjlx.setVisibility(View.GONE);
					ll_gmsfzjbh.setVisibility(View.GONE);
				}
				break;
			case 101:
				// An id in objs means a new spot number was assigned; the dialog shows it and
				// closes the activity only when confirmed.
				if (message.objs != null && message.objs.length > 0) {
					Object[] objects = (Object[]) message.objs;
					addSpotTip(objects[0].toString());
					break;
				}
				ToastUtils.showShort(getActivity(), "保存完成");
				EventBus.getDefault().post(MessageVo.getInstance("refreshCheckList"));
				getActivity().finish();
				break;
			//重新查询建筑类型二级分类
			case 103:
				mPresenter.queryJzLxEj(Message.obtain(this), infoVo.getJzlx(), message.arg1 == 1);
				break;
			// Reply to a save with operationType "B". If there are photos, the returned spot
			// number is stored first so that the request body is built with it, and objs is
			// forwarded on the upload message. Otherwise the new number is shown, or the list
			// refresh is posted and the activity finishes.
			case 30:
				if (message.obj != null) {
					List<CheckPhotoResponseVo> photoVoss = (List<CheckPhotoResponseVo>) message.obj;
					if (photoVoss.size() > 0) {
						Message messageM = Message.obtain(CheckInfo2Fragment.this);

						if (message.objs != null && message.objs.length > 0) {
							Object[] objects = (Object[]) message.objs;
							infoVo.setTbbh(objects[0].toString());
							messageM.objs = objects;
						}

						RequestBody body = commonPreenter.initRequestBody(photoVoss, infoVo.getTbbh(), infoVo.getSssx(), infoVo.getNfqs());
						commonPreenter.upPic(body, messageM);
						break;
					}
				}

				if (message.objs != null && message.objs.length > 0) {
					Object[] objects = (Object[]) message.objs;
					infoVo.setTbbh(objects[0].toString());
					addSpotTip(objects[0].toString());
					break;
				}

				ToastUtils.showShort(getActivity(), "保存完成");

				EventBus.getDefault().post(MessageVo.getInstance("refreshCheckList"));
				getActivity().finish();
				break;
			// Reply to other saves. It uploads the photos under the record's existing tbbh, or
			// finishes at once when there are none.
			case 20:
				if (message.obj != null) {
					List<CheckPhotoResponseVo> photoVosss = (List<CheckPhotoResponseVo>) message.obj;
					if (photoVosss.size() > 0) {
						Message messageM = Message.obtain(CheckInfo2Fragment.this);
						RequestBody body = commonPreenter.initRequestBody(photoVosss, infoVo.getTbbh(), infoVo.getSssx(), infoVo.getNfqs());
						commonPreenter.upPic(body, messageM);
						break;
					}
				}

				ToastUtils.showShort(getActivity(), "保存完成");
				EventBus.getDefault().post(MessageVo.getInstance("refreshCheckList"));
				getActivity().finish();
				break;
			case 107:
				String strYear = (String) message.obj;
				infoVo.setYear(strYear);

				// A new year resets month and day because the valid days depend on both.
				// calculateDays then rebuilds the start text and calculateCLZL re-derives clzl
				// from it.
				infoVo.setMonth("");
				infoVo.setDays("");
				tv_months.setText("");
				tv_days.setText("");

				calculateDays();
				calculateCLZL();
				break;
			case 108:
				String strMonth = (String) message.obj;
				infoVo.setMonth(strMonth);

				// A new month resets only the day, for the same reason as the year case.
				infoVo.setDays("");
				tv_days.setText("");

				calculateDays();
				calculateCLZL();
				break;
			case 109:
				String strDays = (String) message.obj;
				infoVo.setDays(strDays);
				calculateDays();
				calculateCLZL();
				break;
			case 110:
				String strPeopleIdentity = (String) message.obj;
				infoVo.setDsrsf(strPeopleIdentity);
				break;
			case 111:
				String result = (String) message.obj;
				et_wjlx.setText(result);
				infoVo.setWjlx(result);

				if (StringUtils.isEmpty(result)) {
					et_wjlxsm.setText("");
					mPresenter.showOrHideView(false, tv_wjlxsm, et_wjlxsm);
				} else {
					mPresenter.showOrHideView(result.contains("L"), tv_wjlxsm, et_wjlxsm);
				}
				break;
			case 120:
				String strNfqs = (String) message.obj;
				infoVo.setNfqs(strNfqs);
				break;
			// Stores the fetched village list and opens its picker, whose choice returns as code
			// 2011 and rebuilds the address from the town and village texts.
			case 201:
				optionVosSSXZC = (List<OptionVo>) message.obj;
				Message message1 = Message.obtain(this);
				message1.what = 2011;
				mPresenter.selelctOption(message1, getActivity(), et_ssxzc, optionVosSSXZC, true);
				break;
			case 202:
				optionVosSSXZ = (List<OptionVo>) message.obj;
				Message message2 = Message.obtain(this);
				message2.what = 2012;
				mPresenter.selelctOption(message2, getActivity(), et_ssxz, optionVosSSXZ, true);
				break;
			case 2011:
				et_address.setText("" + et_ssxz.getText() + et_ssxzc.getText());
				break;
			case 2012:
				// The chosen town code is kept for the village query, and the old village is
				// cleared because it belonged to the previous town.
				String s = (String) message.obj;
				infoVo.setSsxzcode(s);
				et_ssxzc.setText("");
				et_address.setText("" + et_ssxz.getText());
				break;
			//建筑类型二级分类
			case 104:
				List<OptionVo> optionVosJzlx = (List<OptionVo>) message.obj;
				optionVosJzlxEj = optionVosJzlx;


				// With arg1 set to 1 the first option is selected and reported. An empty list
				// clears the secondary type so that no stale value survives.
				if (optionVosJzlxEj.size() > 0) {
					if (message.arg1 == 1) {
						OptionVo optionVo = optionVosJzlxEj.get(0);
						infoVo.setJzlxejfl(optionVo.getValue());
						if (onSelectListener != null) {
							onSelectListener.selectJZLXERFL(optionVo.getValue());
						}
						et_build_type_ej.setText(optionVo.getLabel());
					}
				} else {
					infoVo.setJzlxejfl("");
					if (onSelectListener != null) {
						onSelectListener.selectJZLXERFL("");
					}
					et_build_type_ej.setText("");
				}
				break;
			default:
				break;
		}

	}

	/**
	 * 日期发生变化时，重新计算天数
	 */
	private void calculateDays() {

		// An unknown year ("不详") empties the month list, so no month can be picked, and the start
		// text becomes "不详", which calculateCLZL then skips.
		if ("不详".equals(infoVo.getYear())) {
			optionVosMonth = new ArrayList<>();
			et_start_time.setText(infoVo.getYear());
		} else {
			optionVosMonth = DateUtils.initMonthOption();
		}

		optionVosDays = DateUtils.calculateDaysByYearAndMonth(infoVo.getYear(), infoVo.getMonth());

		// Builds the start text from year, then "-month", then "-day", stopping at the first empty
		// part. For example, a year and month without a day produce a two-part text.
		StringBuilder sb = new StringBuilder();

		if (StringUtils.isEmpty(infoVo.getYear())) {
			return;
		}
		sb.append(infoVo.getYear());

		if (StringUtils.isEmpty(infoVo.getMonth())) {
			et_start_time.setText(sb.toString());
			return;
		}
		sb.append("-").append(infoVo.getMonth());

		if (StringUtils.isEmpty(infoVo.getDays())) {
			et_start_time.setText(sb.toString());
			return;
		}
		sb.append("-").append(infoVo.getDays());
		et_start_time.setText(sb.toString());
	}

	/**
	 * 根据开工时间计算存量或增量
	 */
	private void calculateCLZL() {

		String startTime = et_start_time.getText().toString();
		if (StringUtils.isEmpty(startTime)) {
			return;
		}
		if ("不详".equals(startTime)) {
			return;
		}
		// The number of dash-separated parts picks the pattern, and more than three parts leaves
		// clzl unchanged.
		String[] strings = startTime.split("-");
		SimpleDateFormat simpleDateFormat = null;
		if (strings.length == 1) {
			simpleDateFormat = new SimpleDateFormat("yyyy");
		} else if (strings.length == 2) {
			simpleDateFormat = new SimpleDateFormat("yyyy-MM");
		} else if (strings.length == 3) {
			simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		} else {
			return;
		}
		try {
			// DateFormat.parse(String) may stop before the end of the text, so the cutoff is
			// reduced to the same year or month precision as the start text. For example, a
			// year-only start equal to the cutoff's year parses to the same instant, so before()
			// is false and "B" is chosen.
			Date date = simpleDateFormat.parse("2017-09-23");
			Date kgrq = simpleDateFormat.parse(startTime.toString());

			if (kgrq.before(date)) {
				//存量
				et_save_or_add.setText("存量");
				infoVo.setClzl("A");
			} else {
				//增量
				et_save_or_add.setText("增量");
				infoVo.setClzl("B");
			}
		} catch (Exception e) {
		}
	}

	private void addSpotTip(String tbbh) {
		MessageDialog.Builder builder = new MessageDialog.Builder(getActivity())
				.setMessage("您新增的图斑编号为：" + tbbh)
				// 确定按钮文本
				.setConfirm("确定")
				.setCancel("")
				.setListener(new MessageDialog.OnListener() {
					@Override
					public void onConfirm(Dialog dialog) {
						ToastUtils.showShort(getActivity(), "保存完成");
						EventBus.getDefault().post(MessageVo.getInstance("refreshCheckList"));
						getActivity().finish();
					}

					@Override
					public void onCancel(Dialog dialog) {

					}
				});

		// The dialog cannot be dismissed any other way, so the activity is closed only through the
		// confirm button.
		builder.setCancelable1(false);
		builder.show();
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		// Optional; every call site checks for null before notifying.
		this.onSelectListener = onSelectListener;
	}

	/**
	 * Notified with raw value strings when sfyhyz, sfwf or the secondary building type changes in
	 * handleMessage.
	 */
	public interface OnSelectListener {
		//是否一户一宅
		void selectYHYZ(String type);

		//是否违法
		void selectSFWF(String type);

		//建筑类型二级分类
		void selectJZLXERFL(String type);
	}

}

/*
 * Fills a form from up to four inputs given at construction and turns it back into a request map.
 * initData puts today's date in the survey and report time fields, copies the chosen type, the
 * drawn area and the district, folds the optional and household sections, and then, for an
 * existing record, overwrites these with setViewData. onClick opens pickers; a picked value is
 * kept as the view's tag beside the shown label. submint sends tags for type, structure, progress
 * and region but text for everything else. inputCheck is a separate call left to the caller, and
 * submint does not run it.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.fragment;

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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.app.utils.ValueGetStringUtils;
import com.nordatec.mnr.hism.collection.mvp.model.bean.MapResponseBean;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DataManagerResposenVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DistrictResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.ImgUpResponsVo;
import com.nordatec.mnr.hism.collection.mvp.presenter.SceneInfoPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.HouseholdMembersActivity;
import com.nordatec.mnr.hism.mvp.ui.dialog.AddressDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.DateDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * @Description: 现场采集基本信息. The form of one scene collection: terrain type, owner and building
 * facts, location, survey time and remarks, with optional and household sections that fold. The
 * photo page (ScenePicInfoFragment) uploads the pictures first and then calls submint.
 */
public class SceneBasicInfoFragment extends MyBaseFragment<SceneInfoPresenter> implements IView {
    @BindView(R.id.et_type)
    TextView etType;
    @BindView(R.id.et_people)
    EditText et_people;
    @BindView(R.id.cb_close)
    CheckBox cbClose;
    @BindView(R.id.cb_close2)
    CheckBox cbClose2;
    @BindView(R.id.rl_optional)
    RelativeLayout rlOotional;
    @BindView(R.id.rl_optional_title)
    RelativeLayout rlOptionalTitle;
    @BindView(R.id.rl_household)
    RelativeLayout rlHousehold;
    @BindView(R.id.rl_household_title)
    RelativeLayout rlHouseholdTitle;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R.id.et_incestigation_time)
    TextView etIncestigationTime;
    @BindView(R.id.tv_investigation_time)
    TextView tv_investigation_time;
    @BindView(R.id.et_areae)
    TextView etAreae;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.et_structure_type)
    TextView etStructureType;
    @BindView(R.id.et_structure_type_state)
    TextView etStructureTypeState;
    @BindView(R.id.et_build_progress)
    TextView etBuildProgress;
    @BindView(R.id.et_area_covered)
    EditText et_area_covered;
    @BindView(R.id.et_build_area)
    EditText et_build_area;
    @BindView(R.id.et_block_num)
    EditText et_block_num;
    @BindView(R.id.et_layer_num)
    EditText et_layer_num;
    @BindView(R.id.et_sex)
    TextView et_sex;
    @BindView(R.id.et_party_name)
    EditText et_party_name;
    @BindView(R.id.et_id_card)
    EditText et_id_card;
    @BindView(R.id.et_permanent_address)
    EditText et_permanent_address;
    @BindView(R.id.et_address)
    TextView et_address;
    @BindView(R.id.et_remarks)
    EditText et_remarks;
    @BindView(R.id.et_start_time)
    TextView et_startTime;
    @BindView(R.id.et_explain)
    EditText et_explain;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.rl_household_selector)
    RelativeLayout rl_household_selector;
    @BindView(R.id.iv_household_add)
    ImageView iv_householdAdd;
    @BindView(R.id.ll_household_member)
    LinearLayout ll_householdMember;
    @BindView(R.id.et_household_no)
    EditText et_householdNo;
    @BindView(R.id.rl_situation)
    RelativeLayout rl_situation;
    @BindView(R.id.et_situation)
    EditText et_situation;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_report_time)
    TextView tv_report_time;
    @BindView(R.id.et_report_time)
    TextView et_report_time;
    @BindView(R.id.rl_household_info)
    RelativeLayout rl_household_info;

    /**
     * The chosen collection type; its label and value fill etType.
     */
    private DictDetailVo.ContentBean dictDetai;
    /**
     * Non-null only when editing an existing record; it decides between editCollection and
     * tBGather in submint.
     */
    private DataManagerResposenVo.ContentBean contentBean;
    /**
     * Geometry of a new drawing; it supplies the area shown and the wkt sent as graphics.
     */
    private MapResponseBean mapData;
    /**
     * District used as the default region; its id becomes the region tag.
     */
    private DistrictResponseVo districtResponseVo;

    /**
     * The empty constructor leaves all four inputs null, so initData fills only the dates and
     * folds the sections.
     */
    public SceneBasicInfoFragment() {
    }

    /**
     * Any argument may be null: contentBean set means editing an existing record; otherwise mapData
     * holds the drawn geometry of a new one.
     */
    @SuppressLint("ValidFragment")
    public SceneBasicInfoFragment(DictDetailVo.ContentBean data, DataManagerResposenVo.ContentBean contentBean, MapResponseBean mapResponseBean,
                                  DistrictResponseVo districtResponseVo) {
        this.dictDetai = data;
        this.contentBean = contentBean;
        this.mapData = mapResponseBean;
        this.districtResponseVo = districtResponseVo;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scene_basic_info, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both time fields default to today in yyyy-MM-dd form; setViewData replaces the report
        // time when editing.
        String now = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        etIncestigationTime.setText(now);
        et_report_time.setText(now);
        if (dictDetai != null) {
            etType.setText(dictDetai.getLabel());
            // The tag holds the dictionary value that submint sends as terrainType; the text is
            // only the label.
            etType.setTag(dictDetai.getValue());
        }
        if (mapData != null) {
            // The area comes straight from the drawing; nothing else writes etAreae, so submint's
            // areaDelimit is this number or an empty string.
            etAreae.setText(String.valueOf(mapData.getArea()));
        }
        if (districtResponseVo != null) {
            et_address.setText(districtResponseVo.getName());
            et_address.setTag(districtResponseVo.getId());
        }
        rlOotional.setVisibility(View.GONE);
        rlHousehold.setVisibility(View.GONE);
        cbClose.setChecked(false);
        cbClose2.setChecked(false);
        // setViewData runs last, so a stored record's title, region, type and report time win over
        // the defaults set above.
        if (contentBean != null) {
            setViewData();
        }
    }

    /**
     * 显示数据
     */
    private void setViewData() {
        et_title.setText(contentBean.getTitle());
        // The region text shows the stored city while its tag takes the stored township, which
        // submint sends back as locationTownship.
        et_address.setText("" + contentBean.getLocationCity());
        et_address.setTag(contentBean.getLocationTownship());
        etDetailedAddress.setText(contentBean.getDetailedInformation());
        et_remarks.setText(contentBean.getRemark());
        etType.setTag(contentBean.getTerrainType());
        // The label is derived from the stored value with ValueGetStringUtils.valueToString over
        // OptionsManager.typeList; the tag keeps the raw value.
        etType.setText(ValueGetStringUtils.valueToString(contentBean.getTerrainType(), OptionsManager.typeList));
        et_area_covered.setText(contentBean.getAreaOccupation());
        et_build_area.setText(contentBean.getAreaBuilding());
        et_block_num.setText(contentBean.getBuildingCount());
        et_layer_num.setText(contentBean.getFloorCount());
        et_report_time.setText(contentBean.getReportTime());
    }

    /**
     * Dispatches on view id. Dictionary fields go through select, section titles fold their
     * section, and the region, start time and household entries open their own dialog or screen;
     * unknown ids do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_type:
                select(etType, OptionsManager.typeList);
                break;
            case R.id.rl_optional_title:
                fold(rlOotional, cbClose);
                break;
            case R.id.rl_household_title:
                fold(rlHousehold, cbClose2);
                break;
            case R.id.et_structure_type:
                select(etStructureType, OptionsManager.structureTypeList);
                break;
            case R.id.et_structure_type_state:
                select(etStructureTypeState, OptionsManager.structureTypeStateList);
                break;
            case R.id.et_build_progress:
                select(etBuildProgress, OptionsManager.buildProgressList);
                break;
            case R.id.et_address:
                new AddressDialog.Builder(getActivity(), 1, false)
                        .setTitle("选择地区")
                        .setListener(new AddressDialog.OnListener() {
                            @Override
                            public void onSelected(Dialog dialog, String province, String city, String area, String mNext, String mId) {
                                // Shows the three names joined without separators and tags the
                                // view with mId, the id sent as locationTownship.
                                et_address.setText(province + city + area);
                                et_address.setTag(mId);
                            }

                            @Override
                            public void onSelectedCheck(Dialog dialog, String province, String provinceId, String city, String cityId, String area, String areaId, String mNext, String mNextId) {
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        })
                        .show();
                break;
            case R.id.et_start_time:
                new DateDialog.Builder(getActivity(), true)
                        .setTitle("请选择开工时间")
                        .setListener(new DateDialog.OnListener() {
                            @Override
                            public void onSelected(Dialog dialog, int year, int month, int day) {
                                // Numbers are not zero-padded: month 5 and day 3 end in -5-3,
                                // unlike the yyyy-MM-dd form used for the other dates.
                                et_startTime.setText(year + "-" + month + "-" + day);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        })
                        .show();
                break;
            case R.id.rl_household_selector:
                select(et_householdNo, OptionsManager.mddcSfyhyzList);
                break;
            case R.id.iv_household_add:
            case R.id.rl_household_info:
                Intent intent = new Intent(getActivity(), HouseholdMembersActivity.class);
                // Passes the household number typed or picked so far; an empty field sends an
                // empty string.
                intent.putExtra("hh", et_householdNo.getText() + "");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * An empty or missing list shows the presenter's "暂无可选项".
     */
    private void select(TextView tv, List<DictDetailVo.ContentBean> list) {
        // Labels are added in list order, so index i of listShow matches entry i of list for the
        // presenter.
        List<String> listShow = new ArrayList<>();
        if (list != null) {
            for (DictDetailVo.ContentBean bean : list) {
                listShow.add(bean.getLabel());
            }
        }
        mPresenter.selelct(listShow, tv, list);
    }

    private void fold(View section, CheckBox checkBox) {
        // Anything not VISIBLE counts as closed, so a GONE section opens; the checkbox mirrors the
        // new state.
        boolean open = section.getVisibility() != View.VISIBLE;
        section.setVisibility(open ? View.VISIBLE : View.GONE);
        checkBox.setChecked(open);
    }

    /**
     * Returns false (after telling the user) when the title, the type or the area is missing.
     */
    public boolean inputCheck() {
        if (TextUtils.isEmpty(et_title.getText())) {
            ToastUtils.showShort(getActivity(), "请输入标题！");
            return false;
        }
        // The type needs both a tag and a label. The region check below looks only at the text, so
        // a region without a tag passes and sends locationTownship as an empty string.
        if (etType.getTag() == null || TextUtils.isEmpty(etType.getText())) {
            ToastUtils.showShort(getActivity(), "请选择地类！");
            return false;
        }
        if (TextUtils.isEmpty(et_address.getText())) {
            ToastUtils.showShort(getActivity(), "请选择地区！");
            return false;
        }
        return true;
    }

    /**
     * 提交: saves the record with the uploaded pictures; isreport "1" also reports it.
     */
    public void submint(List<ImgUpResponsVo> imgList, String isreport) {
        Map<String, Object> map = new HashMap<>();
        // Appending an empty string turns each field's CharSequence into a String; an empty field
        // sends an empty string.
        map.put("title", et_title.getText() + "");
        // Picked fields send their tag, which is the dictionary value, or an empty string when
        // nothing has set one.
        map.put("terrainType", etType.getTag() == null ? "" : etType.getTag() + "");
        map.put("thehost", et_people.getText() + "");
        map.put("detailedInformation", etDetailedAddress.getText() + "");
        map.put("surveyDescription", et_explain.getText() + "");
        map.put("areaDelimit", etAreae.getText() + "");
        map.put("structure", etStructureType.getTag() == null ? "" : etStructureType.getTag() + "");
        map.put("structureDescription", etStructureTypeState.getTag() == null ? "" : etStructureTypeState.getTag() + "");
        map.put("construction", etBuildProgress.getTag() == null ? "" : etBuildProgress.getTag() + "");
        map.put("areaOccupation", et_area_covered.getText() + "");
        map.put("areaBuilding", et_build_area.getText() + "");
        map.put("buildingCount", et_block_num.getText() + "");
        map.put("floorCount", et_layer_num.getText() + "");
        map.put("owner", et_party_name.getText() + "");
        map.put("locationTownship", et_address.getTag() == null ? "" : et_address.getTag() + "");
        map.put("locationDescription", et_permanent_address.getText() + "");
        map.put("remark", et_remarks.getText() + "");
        map.put("commitTime", et_startTime.getText() + "");
        map.put("reportTime", et_report_time.getText() + "");
        map.put("isreport", isreport);
        // One id entry per uploaded picture, in upload order, and a null imgList sends an empty
        // list; uploads whose results are A and B give [{id: A}, {id: B}].
        List<Map<String, Object>> annexIds = new ArrayList<>();
        if (imgList != null) {
            for (ImgUpResponsVo vo : imgList) {
                Map<String, Object> id = new HashMap<>();
                id.put("id", vo.getResult());
                annexIds.add(id);
            }
        }
        map.put("annexIds", annexIds);
        // An existing record is updated by its id and sends no geometry; a new one carries the
        // drawing's wkt as graphics when there is a drawing.
        if (contentBean != null) {
            map.put("id", contentBean.getId());
            // Message.obtain(this) addresses the presenter's reply to this view.
            mPresenter.editCollection(Message.obtain(this), map);
        } else {
            if (mapData != null) {
                map.put("graphics", mapData.getWkt());
            }
            mPresenter.tBGather(Message.obtain(this), map);
        }
    }

    @Nullable
    @Override
    public SceneInfoPresenter obtainPresenter() {
        // Builds the presenter from the application component found through the hosting activity.
        return new SceneInfoPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()), getActivity());
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Messages sent back to this view are ignored.
     */
    @Override
    public void handleMessage(@NonNull Message message) {

    }
}

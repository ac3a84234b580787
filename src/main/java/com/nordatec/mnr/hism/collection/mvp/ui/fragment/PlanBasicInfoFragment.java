/*
 * Holds the basic-information form of a plan: title, plan content, remarks, a region and a fill-in
 * date. initData fills the form from the objects handed to the four-argument constructor, and the
 * region field opens an address picker that stores the shown name as text and the region id as the
 * view's tag. inputCheck reads the title and region into fields and checks them, and setData then
 * sends those fields, the typed content and remarks and the image list to the presenter. setData
 * sends an edit when an existing record was passed in and an add otherwise, so inputCheck has to
 * run before setData or the title and region sent are null.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.utils.DataUtils;
import com.nordatec.mnr.hism.collection.mvp.model.bean.MapResponseBean;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DataManagerResposenVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DistrictResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.ImgUpResponsVo;
import com.nordatec.mnr.hism.collection.mvp.presenter.SceneInfoPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.AddressDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * Silences the lint warning about a fragment with a non-default constructor.
 */
@SuppressLint("ValidFragment")
/**
 * 预案基本信息
 */

public class PlanBasicInfoFragment extends MyBaseFragment<SceneInfoPresenter> implements IView {
    @BindView(R.id.et_title)
    EditText et_title;//标题
    /**
     * Set only by inputCheck and read by setData, so it holds whatever the last check captured.
     */
    private String title;
    @BindView(R.id.et_plan_content)
    EditText et_plan_content;//预案内容
    @BindView(R.id.et_remarks)
    EditText et_remarks;//备注
    @BindView(R.id.et_address)
    TextView et_address;//地区
    /**
     * The region id, read from the region view's tag as text; addressText holds the name shown to
     * the user.
     */
    private String address;
    private String addressText;
    @BindView(R.id.et_creatTime)
    TextView et_creatTime;//填写日期
    /**
     * Replaced by setData when it gets a non-null list; otherwise the previous list, possibly
     * null, is sent again.
     */
    private List<ImgUpResponsVo> imgList;//图片集合
    private DictDetailVo.ContentBean dictDetai;
    private DataManagerResposenVo.ContentBean contentBean;
    private MapResponseBean mapData;
    private DistrictResponseVo districtResponseVo;

    /**
     * With this constructor all four data fields stay null, so initData shows only the current
     * date and setData goes down the add branch.
     */
    public PlanBasicInfoFragment() {
    }

    /**
     * The arguments live only in fields and not in a Bundle, so an instance rebuilt through the
     * empty constructor loses them.
     */
    @SuppressLint("ValidFragment")
    public PlanBasicInfoFragment(DictDetailVo.ContentBean data, DataManagerResposenVo.ContentBean contentBean, MapResponseBean mapResponseBean,
                                 DistrictResponseVo districtResponseVo) {
        dictDetai = data;
        this.contentBean = contentBean;
        this.mapData = mapResponseBean;
        this.districtResponseVo = districtResponseVo;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plan_basicinfo, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The date is set first so that setViewData can overwrite it with the stored record's
        // creation time.
        et_creatTime.setText(DataUtils.getNowDate());
        if (districtResponseVo != null) {
            et_address.setText(districtResponseVo.getName());
            // The tag carries the region id that inputCheck later reads as address; the text is
            // for display only.
            et_address.setTag(districtResponseVo.getId());
        }
        // An existing record overrides the default region and date set above.
        if (contentBean != null) {
            setViewData();
        }
    }

    /**
     * 显示数据
     */
    public void setViewData() {
        et_title.setText(contentBean.getTitle());
        et_plan_content.setText(contentBean.getPlanContent());
        et_remarks.setText(contentBean.getPlanDescription());
        // Concatenating with "" keeps a null city from reaching setText, but shows it as the text
        // "null".
        et_address.setText("" + contentBean.getLocationCity());
        // The township value becomes the region id sent on save, while the city is what the user
        // sees.
        et_address.setTag(contentBean.getLocationTownship());
        et_creatTime.setText(DataUtils.timeStampDate(contentBean.getCreateTime()));
    }

    @OnClick({R.id.et_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_address:
                // The picked names go into the text and the picked id into the tag, the same split
                // used by initData and setViewData.
                new AddressDialog.Builder(getActivity(), 1, false)
                        .setTitle("选择地区")
                        .setListener(new AddressDialog.OnListener() {
                            @Override
                            public void onSelected(Dialog dialog, String province, String city, String area, String mNext, String mId) {
                                // For example "A" + "B" + "C" shows "ABC"; the names are joined
                                // without separators.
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
        }
    }


    @Nullable
    @Override
    public SceneInfoPresenter obtainPresenter() {
        return new SceneInfoPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()), getActivity());
    }

    @Override
    public void setData(@Nullable Object data) {
        if (data != null) {
            imgList = (List<ImgUpResponsVo>) data;
        }
        // Appending "" turns the Editable into a String, giving "" for an empty field.
        String planContent = et_plan_content.getText() + "";//预案内容
        String remarks = et_remarks.getText() + "";//备注
        // A record given to the constructor means this is an edit, so its id and creator id go
        // with the request.
        if (contentBean != null) {
            mPresenter.editPlan(Message.obtain(this), contentBean.getId() + "", title, address, planContent,
                    remarks, contentBean.getCreateUserId(), imgList);
        } else {
            // Add mode needs a non-null mapData, whose WKT geometry is sent as the plan's
            // location.
            mPresenter.addPlan(Message.obtain(this), mapData.getWkt(), title, address, planContent,
                    remarks, imgList);
        }
    }

    /**
     * Returns false and shows a toast at the first missing value, checking the title before the
     * region.
     */
    public boolean inputCheck() {
        title = et_title.getText() + "";
        addressText = et_address.getText() + "";
        // With no tag set, this yields the text "null", so the region is validated by its shown
        // text below, not by this id.
        address = et_address.getTag() + "";
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort(getActivity(), "请输入标题！");
            return false;
        } else if (TextUtils.isEmpty(addressText)) {
            ToastUtils.showShort(getActivity(), "请选择地区！");
            return false;
        }
        return true;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }
}

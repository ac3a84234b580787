/*
 * Collects one household member's form fields and photos sorted into groups, then posts the filled
 * YhyzHjInfoVo on EventBus under the tag "yhyzHjAddResult" and finishes. initView caches the
 * intent extras. initData builds the entity and one photo group per option, and when an existing
 * record was passed in it fills the form and its saved photos. Each group at index i owns a
 * PicBean list, a map-view list, a file list and an adapter, all keyed by that same index, and
 * camera results come back to onActivityResult carrying the index. On commit, removed saved photos
 * are sent for deletion and new photos are uploaded; handleMessage posts the result once upload
 * ids arrive.
 */
package com.nordatec.mnr.hism.yhyz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.app.utils.InputTextHelper;
import com.nordatec.mnr.hism.app.utils.ValueGetStringUtils;
import com.nordatec.mnr.hism.collection.mvp.model.bean.PicBean;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.GetFileResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.ImgUpResponsVo;
import com.nordatec.mnr.hism.collection.mvp.presenter.HouseholdAddPresenter;
import com.nordatec.mnr.hism.collection.mvp.presenter.SceneInfoPresenter;
import com.nordatec.mnr.hism.collection.mvp.ui.adapter.PicAddAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.KeyValueEdittext;
import com.nordatec.mnr.hism.yhyz.model.vo.PicResponseVo;
import com.nordatec.mnr.hism.yhyz.model.vo.PicVo;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzHjInfoVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * The activity is the view for both its HouseholdAddPresenter and the SceneInfoPresenter it builds
 * itself, so replies from either one arrive in handleMessage through Message.obtain(this).
 */
public class YhyzHjAddActivity extends MyBaseActivity<HouseholdAddPresenter> implements IView {

    @BindView(R.id.btn_commit)
    Button btn_commti;
    private LoadingDialog loadingDialog;
    @BindView(R.id.kv_name)
    KeyValueEdittext kv_name;
    @BindView(R.id.kv_id_card)
    KeyValueEdittext kv_idCard;
    @BindView(R.id.kv_prople_num)
    KeyValueEdittext kv_propleNum;
    @BindView(R.id.kv_address)
    KeyValueEdittext kv_address;
    @BindView(R.id.et_householder_relation)
    TextView et_householderRelation;
    @BindView(R.id.et_village_relation)
    TextView et_villageRelation;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;
    @BindView(R.id.ll_pic_up)
    LinearLayout llPicUp;
    @BindView(R.id.rb_man)
    RadioButton rb_man;
    @BindView(R.id.rb_woman)
    RadioButton rb_woman;
    @BindView(R.id.kv_household_number)
    KeyValueEdittext kv_householdNumber;

    private int requestCode;
    /**
     * hh, tbbh and sfwf come from the intent; name, idCard, sex and the other form values are
     * filled by getViewData on commit.
     */
    private String villageRelation, address, peopleNum, sex, name, idCard, householderRelation, hh, tbbh, sfwf, phone;
    private String householdNumber,householderRelationId, villageRelationId;
    private EditText et_name, et_idCard, et_address, et_propleNum, et_householdNumber;

    /**
     * Display labels that initSelector fills from the option lists; the selelct picker shows them.
     */
    private List<String> householderRelationListShow = new ArrayList<>();
    private List<String> yhyzSfShow = new ArrayList<>();
    private InputTextHelper mInputTextHelper;
    private YhyzHjInfoVo yhyzHjInfoVo;
    /**
     * Set as the entity's annex list in setView. addView appends one PicResponseVo per photo
     * group, and setPicView appends each saved group.
     */
    private List<PicResponseVo> picList;
    private SceneInfoPresenter sceneInfoPresenter;
    private ArrayList<String> pathList = new ArrayList<>();
    /**
     * Ids of saved photos the user removed, sent to deleteFile on commit.
     */
    private List<Integer> deleteList = new ArrayList<>();
    /**
     * Photo group options in display order; index i here is the key into picListMap, fileListMap,
     * picMapViewMap and adapterList.
     */
    private List<DictDetailVo.ContentBean> imgTyeplist = new ArrayList<>();
    /**
     * Photos per group index, each being the list handed to that group's PicAddAdapter.
     */
    private Map<Integer, List<PicBean>> picListMap = new HashMap<>();
    private List<PicAddAdapter> adapterList = new ArrayList<>();
    /**
     * Map-view beans per group, added only when the camera result includes one.
     */
    private Map<Integer, List<PicBean>> picMapViewMap = new HashMap<>();
    /**
     * File entries per group; each list is also set as its group's PicResponseVo annex list.
     */
    private Map<Integer, List<GetFileResponseVo>> fileListMap = new HashMap<>();
    private boolean isEdit;
    /**
     * Existing record from the intent; null means a new entry, otherwise initData fills the form
     * from it.
     */
    private YhyzHjInfoVo infoRsponse;
    private String createUserId, districtId, districtName;


    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        hh = getIntent().getStringExtra("hh");
        tbbh = getIntent().getStringExtra("tbbh");
        sfwf = getIntent().getStringExtra("sfwf");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        infoRsponse = (YhyzHjInfoVo) getIntent().getSerializableExtra("infoRsponse");
        return R.layout.activity_yhyz_hi_add;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setView();
        if (infoRsponse != null) {
            // Copies the existing record's id onto the freshly built entity.
            yhyzHjInfoVo.setId(infoRsponse.getId());
            setViewData();
            setPicView();
        }
    }

    void setView() {
        //创建参数实体类对象
        yhyzHjInfoVo = new YhyzHjInfoVo();
        picList = new ArrayList<>();
        yhyzHjInfoVo.setAnnexList(picList);
        yhyzHjInfoVo.setHh(hh);
        yhyzHjInfoVo.setTbbh(tbbh);
        // Second presenter for the camera, photo viewer, file deletion and upload, with this
        // activity as its view.
        sceneInfoPresenter = new SceneInfoPresenter(ArtUtils.obtainAppComponentFromContext(this), this);

        //转化选择器选项
        mPresenter.initSelector(OptionsManager.yhyzHzgx, householderRelationListShow);
        mPresenter.initSelector(OptionsManager.yhyzSf, yhyzSfShow);

        initLayout();
        addData();
    }

    //添加图片条目
    void addData() {
        // Takes the Wf option list when sfwf equals the literal compared here, and the default
        // list otherwise; each entry becomes group i in order.
        if ("是".equals(sfwf)) {
            imgTyeplist.addAll(OptionsManager.yhyzHjWf);
        } else {
            imgTyeplist.addAll(OptionsManager.yhyzHj);
        }
        for (int i = 0; i < imgTyeplist.size(); i++) {
            addView(i, imgTyeplist.get(i));
        }
    }

    //给图片条目添加内容
    void setPicView() {
        // For each saved annex group, copies every file whose annextype equals a group option's
        // value compared as text into that group's photo list. Example: an option value of 3
        // becomes "3" and matches a file with annextype "3".
        for (PicResponseVo vo : infoRsponse.getAnnexList()) {
            List<GetFileResponseVo> list = vo.getAnnexList();
            for (int i = 0; i < imgTyeplist.size(); i++) {
                for (GetFileResponseVo vo1 : list) {
                    if (("" + imgTyeplist.get(i).getValue()).equals(vo1.getAnnextype())) {
                        PicBean bean = new PicBean(vo1.getAngle(), null, vo1.getUploadtime() + "", vo1.getLon(), vo1.getLat()
                                , vo1.getAnnextype(), vo1.getPath(), vo1.getId());
                        // picListMap.get(i) exists for each index because addData created one
                        // group per option.
                        picListMap.get(i).add(bean);
                    }
                }
                adapterList.get(i).notifyDataSetChanged();
            }
            // Appended after the empty groups addView added, so picList holds both kinds.
            picList.add(vo);
        }
    }

    //创建一个图片条目
    private void addView(int i, DictDetailVo.ContentBean contentBean) {


        // One empty PicResponseVo per group; its annex list becomes fileList below, which
        // onActivityResult fills.
        PicResponseVo picResponseVo = new PicResponseVo();
        picList.add(picResponseVo);

        //加载布局
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).
                inflate(R.layout.pic_up_item, null);
        TextView title = layout.findViewById(R.id.tv_title);
        RecyclerView mRecyclerView = layout.findViewById(R.id.rv_other);

        //布局文字设置
        title.setText(contentBean.getLabel());
        // Shadows the picList field; this list holds only this group's photos.
        List<PicBean> picList = new ArrayList<>();
        List<PicBean> picMapViewList = new ArrayList<>();
        List<GetFileResponseVo> fileList = new ArrayList<>();
        //初始化图片组件
        ArtUtils.configRecyclerView(mRecyclerView, new GridLayoutManager(this, 4));
        PicAddAdapter adapter = new PicAddAdapter(picList, this, isEdit);
        mRecyclerView.setAdapter(adapter);

        //添加图片视图条目
        llPicUp.addView(layout);
        // Position i in adapterList matches index i only because groups are added in index order
        // from 0.
        adapterList.add(adapter);


        //填充参数实体类列表
        picListMap.put(i, picList);
        fileListMap.put(i, fileList);
        picMapViewMap.put(i, picMapViewList);
        picResponseVo.setAnnexList(fileList);

        //给组件添加点击事件
        adapter.setOnPicCLickListener(new PicAddAdapter.OnPicCLickListener() {

            @Override
            public void picAdd(int position) {
                // The group index is passed as the camera id and comes back as ivId in
                // onActivityResult.
                sceneInfoPresenter.startCamera1(YhyzHjAddActivity.this, i);
            }

            @Override
            public void picShow(int position) {
                // Rebuilds the shared pathList from this group alone, preferring the local path
                // and falling back to the http path when the local one is empty, so that position
                // points at the tapped photo.
                if (pathList.size() > 0) {
                    pathList.clear();
                }
                for (PicBean bean : adapter.getInfos()) {
                    if (TextUtils.isEmpty(bean.getPicPath())) {
                        pathList.add(bean.getHttpPath());
                    } else {
                        pathList.add(bean.getPicPath());
                    }
                }

                sceneInfoPresenter.startPhotoView(YhyzHjAddActivity.this, pathList, position, "3", 0);
            }

            @Override
            public void picRemove(int position) {
                // Only photos that carry an id are recorded for deletion; a photo taken in this
                // session has no id set here.
                if (picList.get(position).getId() != 0) {
                    deleteList.add(Integer.valueOf(picList.get(position).getId()));
                }
                PicBean removed = picList.remove(position);
                // The photo also leaves the annex groups the entity carries, taken or saved.
                String path = TextUtils.isEmpty(removed.getPicPath()) ? removed.getHttpPath() : removed.getPicPath();
                for (PicResponseVo group : yhyzHjInfoVo.getAnnexList()) {
                    // Uses the iterator's remove so the list can shrink while it is walked;
                    // removing inside a for-each would throw ConcurrentModificationException.
                    for (Iterator<GetFileResponseVo> files = group.getAnnexList().iterator(); files.hasNext(); ) {
                        if (TextUtils.equals(path, files.next().getPath())) {
                            files.remove();
                        }
                    }
                }
                // Reports the removal, then rebinds the remaining items so the positions the click
                // callbacks receive stay current.
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(0, adapter.list.size());
            }
        });
    }


    //初始化各个控件配置
    private void initLayout() {

        et_name = kv_name.getRightView();
        et_idCard = kv_idCard.getRightView();
        et_address = kv_address.getRightView();
        et_propleNum = kv_propleNum.getRightView();
        et_householdNumber = kv_householdNumber.getRightView();
        // The household number field is shown but cannot be edited.
        et_householdNumber.setClickable(false);
        et_householdNumber.setFocusable(false);
        et_householdNumber.setCursorVisible(false);
        // The id card field accepts only digits and x or X.
        et_idCard.setKeyListener(DigitsKeyListener.getInstance("0123456789xX"));
        et_propleNum.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Ties the commit button to the name, id card and both selection fields through
        // InputTextHelper.
        mInputTextHelper = new InputTextHelper(btn_commti);
        mInputTextHelper.addViews(et_name, et_idCard, et_householderRelation, et_villageRelation);

        // The tag holds the sex code, 1 for rb_man and 2 for rb_woman, and starts at 1 before any
        // choice; commit reads it as text.
        rg_sex.setTag(Integer.valueOf(1));
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_man:
                        rg_sex.setTag(Integer.valueOf(1));
                        break;

                    case R.id.rb_woman:
                        rg_sex.setTag(Integer.valueOf(2));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Fills the form from infoRsponse. Each selection TextView shows the label looked up in its
     * option list and keeps the raw value as its tag, which commit reads back.
     */
    void setViewData() {
        et_name.setText(infoRsponse.getXm());
        et_idCard.setText(infoRsponse.getGmsfzjbh());
        et_householderRelation.setText(ValueGetStringUtils.valueToString(infoRsponse.getHzhyhzgx(), OptionsManager.yhyzHzgx));
        et_householderRelation.setTag(infoRsponse.getHzhyhzgx()+"");

        et_villageRelation.setText(ValueGetStringUtils.valueToString(infoRsponse.getSfdsr(), OptionsManager.yhyzSf));
        et_villageRelation.setTag(infoRsponse.getSfdsr());
        rg_sex.setTag(infoRsponse.getXb());
        // Any sex code other than "1" checks rb_woman.
        if ("1".equals(infoRsponse.getXb())) {
            rb_man.setChecked(true);
        } else {
            rb_woman.setChecked(true);
        }
    }

    private void getViewData() {

        name = et_name.getText() + "";
        idCard = et_idCard.getText() + "";
       householderRelation = et_householderRelation.getText() + "";
        householderRelationId= et_householderRelation.getTag()+"";
        villageRelation = et_villageRelation.getTag() + "";
        address = et_address.getText() + "";
        peopleNum = et_propleNum.getText() + "";
        sex = rg_sex.getTag() + "";
    }

    @OnClick({R.id.et_householder_relation, R.id.et_village_relation, R.id.et_district, R.id.btn_commit})
    public void onClicke(View view) {
        switch (view.getId()) {
            case R.id.et_householder_relation:
                mPresenter.selelct(householderRelationListShow, et_householderRelation, OptionsManager.yhyzHzgx);
                break;
            case R.id.et_village_relation:
                mPresenter.selelct(yhyzSfShow, et_villageRelation, OptionsManager.yhyzSf);
                break;
            case R.id.btn_commit:
                //提交
                getViewData();
                // yhyzHjAdd checks the id card and the photos of the first two groups; false stops
                // the commit. The call needs at least two groups to exist.
                if (!mPresenter.yhyzHjAdd(Message.obtain(this), idCard, adapterList.get(0).getInfos()
                        , adapterList.get(1).getInfos())) {
                    return;
                }
                // The deletion request is sent without waiting for its reply before the entity is
                // built and the photos are uploaded.
                if (deleteList.size() > 0) {
                    sceneInfoPresenter.deleteFile(Message.obtain(this), deleteList);
                }
                buildHjInfoVo();
                List<PicBean> list = sceneInfoPresenter.initPicList(picListMap, picMapViewMap);
                // With photos to upload, the result is posted later by handleMessage; with none,
                // it is posted at once.
                if (list.size() > 0) {
                    RequestBody body = sceneInfoPresenter.initRequestBody(list, "1");
                    sceneInfoPresenter.imgUp(body, Message.obtain(this));
                } else {
                    EventBus.getDefault().post(yhyzHjInfoVo, "yhyzHjAddResult");
                    finish();
                }

                break;
            default:
                break;
        }
    }
    /**
     * Copies the form onto the entity. The selections store their tag values rather than labels,
     * and sex stores the radio group's tag as text.
     */
    void buildHjInfoVo(){
        yhyzHjInfoVo.setGmsfzjbh(et_idCard.getText()+"");
        yhyzHjInfoVo.setHzhyhzgx(et_householderRelation.getTag()+"");
        yhyzHjInfoVo.setSfdsr(et_villageRelation.getTag()+"");
        yhyzHjInfoVo.setXb(rg_sex.getTag()+"");
        yhyzHjInfoVo.setXm(et_name.getText()+"");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 101) {
            int ivId = data.getIntExtra("ivId", -1);
            PicBean picBean_pic = (PicBean) data.getSerializableExtra("picBean_pic");
            PicBean picBean_map = (PicBean) data.getSerializableExtra("picBean_map");

            // At most one index matches; an ivId of -1 or one out of range adds nothing.
            for (int i = 0; i < imgTyeplist.size(); i++) {
                if (i == ivId) {
                    picBean_pic.setType(imgTyeplist.get(i).getValue());
                    picListMap.get(i).add(picBean_pic);
                    GetFileResponseVo vo = new GetFileResponseVo();
                    vo.setPath(picBean_pic.getPicPath());
                    vo.setAnnextype(picBean_pic.getType());
                    fileListMap.get(i).add(vo);
                    if (picBean_map != null)
                        picMapViewMap.get(i).add(picBean_map);
                    adapterList.get(i).notifyDataSetChanged();
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        yhyzHjInfoVo = null;
    }

//------------------------------------------回调方法-----------------------------------------------

    @Nullable
    @Override
    public HouseholdAddPresenter obtainPresenter() {
        return new HouseholdAddPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
    }

    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 0:
                List<ImgUpResponsVo> list = (List<ImgUpResponsVo>) message.obj;
                List<PicVo> picVoList = new ArrayList<>();
                for (ImgUpResponsVo vo : list) {
                    PicVo vo1 = new PicVo();
                    vo1.setId(vo.getResult());
                    picVoList.add(vo1);
                }
                yhyzHjInfoVo.setAnnexIds(picVoList);
                EventBus.getDefault().post(yhyzHjInfoVo, "yhyzHjAddResult");
                finish();
                break;
            default:
                break;
        }
    }
}

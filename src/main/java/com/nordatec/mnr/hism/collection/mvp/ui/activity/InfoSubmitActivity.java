package com.nordatec.mnr.hism.collection.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.collection.mvp.model.bean.MapResponseBean;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DataManagerResposenVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DistrictResponseVo;
import com.nordatec.mnr.hism.collection.mvp.ui.fragment.PlanBasicInfoFragment;
import com.nordatec.mnr.hism.collection.mvp.ui.fragment.PlanPicInfoFragment;
import com.nordatec.mnr.hism.collection.mvp.ui.fragment.SceneBasicInfoFragment;
import com.nordatec.mnr.hism.collection.mvp.ui.fragment.ScenePicInfoFragment;
import com.nordatec.mnr.hism.mvp.ui.adapter.BaseFragmentAdapter;
import com.hjq.bar.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * 采集信息提交: basic information and photos of one scene collection ("initFlag" 1) or one plan
 * ("initFlag" 2). An existing record comes as "contentBean" (DataManagerResposenVo.ContentBean); a new
 * one as the chosen type "data" (DictDetailVo.ContentBean) with the drawn geometry "mapResponseBean"
 * (MapResponseBean) and optionally its district "districtResponseVo". Saving uploads the new photos
 * first (photo page), then the record (basic page); the presenter closes this screen on success.
 * Camera results (request 100) are passed on to the photo page.
 */
public class InfoSubmitActivity extends MyBaseActivity implements IView {
    public static final int INIT_FLAG_SCENE = 1;
    public static final int INIT_FLAG_PLAN = 2;

    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.btn_report)
    Button btn_report;

    /**
     * Whether pictures may be added and removed; false for a record that was already reported.
     */
    public boolean isEdit = true;

    private int initFlag;
    private DataManagerResposenVo.ContentBean contentBean;
    private DictDetailVo.ContentBean dictDetail;
    private MapResponseBean mapResponseBean;
    private DistrictResponseVo districtResponseVo;

    private SceneBasicInfoFragment sceneBasicInfoFragment;
    private ScenePicInfoFragment scenePicInfoFragment;
    private PlanBasicInfoFragment planBasicInfoFragment;
    private PlanPicInfoFragment planPicInfoFragment;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // A missing flag means scene. Any value other than INIT_FLAG_PLAN also builds the scene
        // pages.
        initFlag = getIntent().getIntExtra("initFlag", INIT_FLAG_SCENE);
        contentBean = (DataManagerResposenVo.ContentBean) getIntent().getSerializableExtra("contentBean");
        // Each of these extras may be absent, and is then null. An existing record comes without
        // "data" and "mapResponseBean".
        dictDetail = (DictDetailVo.ContentBean) getIntent().getSerializableExtra("data");
        mapResponseBean = (MapResponseBean) getIntent().getSerializableExtra("mapResponseBean");
        districtResponseVo = (DistrictResponseVo) getIntent().getSerializableExtra("districtResponseVo");
        // A reported record ("isreport" 1) is shown read-only.
        isEdit = contentBean == null || !"1".equals(contentBean.getIsreport());
        return R.layout.activity_info_submit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        BaseFragmentAdapter<Fragment> adapter = new BaseFragmentAdapter<>(this);
        if (initFlag == INIT_FLAG_PLAN) {
            titleBar.setTitle("预案信息");
            // The values are passed as they are, nulls included, so the page tells a new record
            // from an existing one.
            planBasicInfoFragment = new PlanBasicInfoFragment(dictDetail, contentBean, mapResponseBean, districtResponseVo);
            planPicInfoFragment = new PlanPicInfoFragment(contentBean);
            adapter.addFragment(planBasicInfoFragment, "基本信息");
            adapter.addFragment(planPicInfoFragment, "照片信息");
            // Plans are only saved, never reported.
            btn_report.setVisibility(View.GONE);
        } else {
            titleBar.setTitle("现场采集");
            sceneBasicInfoFragment = new SceneBasicInfoFragment(dictDetail, contentBean, mapResponseBean, districtResponseVo);
            scenePicInfoFragment = new ScenePicInfoFragment(contentBean);
            adapter.addFragment(sceneBasicInfoFragment, "基本信息");
            adapter.addFragment(scenePicInfoFragment, "照片信息");
        }
        // Without the buttons a reported record can never reach submit.
        ll_btn.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mViewPager.setAdapter(adapter);
        mTablayout.setupWithViewPager(mViewPager);
        // Both pages stay alive: saving reads the form and the photos together.
        mViewPager.setOffscreenPageLimit(2);
    }

    @OnClick({R.id.btn_save, R.id.btn_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // "0" saves only, and "1" saves and reports. The value is passed to the photo page
                // unchanged.
                submit("0");
                break;
            case R.id.btn_report:
                submit("1");
                break;
        }
    }

    /**
     * @param isreport "0" saves, "1" saves and reports (scene collections only)
     */
    private void submit(String isreport) {
        if (initFlag == INIT_FLAG_PLAN) {
            // A plan goes straight to the photo page with the form. Its photo count is not
            // checked, and when inputCheck fails nothing is sent.
            if (planBasicInfoFragment.inputCheck()) {
                planPicInfoFragment.setData(planBasicInfoFragment);
            }
        } else {
            if (!sceneBasicInfoFragment.inputCheck()) {
                return;
            }
            // A new record is sent together with its photos, so it needs them; a report always does.
            if ((contentBean == null || "1".equals(isreport)) && scenePicInfoFragment.checkPicSize()) {
                // When checkPicSize reports true nothing is sent, and the photo page is shown
                // instead.
                mViewPager.setCurrentItem(1);
                return;
            }
            // The photo page sends the record, reading the form from the basic page. That is why
            // both pages stay alive.
            scenePicInfoFragment.submit(sceneBasicInfoFragment, isreport);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result without data is ignored. resultCode is passed on unchanged, so the page
        // receives both 101 and 103.
        if (requestCode != 100 || data == null) {
            return;
        }
        if (initFlag == INIT_FLAG_PLAN) {
            // Only the fragments of the current kind exist; the other pair is null.
            planPicInfoFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            scenePicInfoFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }
}

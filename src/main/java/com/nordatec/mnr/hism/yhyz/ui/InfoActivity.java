/*
 * Shows one record, keyed by the "tbbh" intent extra, as two tabbed pages: basic information
 * (HjInfoFragment) and photos (PhotoInfoFragment). Loading runs as a chain through handleMessage:
 * initData asks for the sfwf flag, its reply (what 3) starts the record query, and that reply
 * (what 0) builds the pages. Both fragments receive the same YhyzInfoRequestVo, so the status set
 * by the save or report button is visible to them when they submit. Submission starts in the photo
 * page, which uploads pictures before the basic-info page sends the data, and leaving the screen
 * always asks for confirmation first.
 */
package com.nordatec.mnr.hism.yhyz.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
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
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;
import com.nordatec.mnr.hism.yhyz.model.vo.SfWfVo;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzHjInfoResponseVo;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzInfoRequestVo;
import com.nordatec.mnr.hism.yhyz.presenter.YhyzPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

@SuppressWarnings("ALL")
public class InfoActivity extends MyBaseActivity<YhyzPresenter> implements IView {

    @BindView(R.id.tl_info_submit)
    TabLayout mTablayout;
    @BindView(R.id.vp_info_submit)
    ViewPager mViewPager;

    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.btn_report)
    Button btn_report;
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;

    private LoadingDialog loadingDialog;
    private HjInfoFragment hjInfoFragment;
    private String mapData;
    private int type;
    private MapResponseBean mapResponseBean;
    private boolean isAdmin;
    private DistrictResponseVo responseVo;
    private int flag;
    //菜单列表
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    private DataManagerResposenVo.ContentBean contentBean;
    private DictDetailVo.ContentBean data;
    private PhotoInfoFragment photoInfoFragment;
    private YhyzInfoRequestVo requestVo;
    public boolean isEdit = false;
    private YhyzHjInfoResponseVo yhyzHjInfoResponseVo;
    private SfWfVo sfWfVo;
    private String tbbh;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // tbbh is read here and then used by initData and by the follow-up record query in
        // handleMessage.
        tbbh = getIntent().getStringExtra("tbbh");
        return R.layout.activity_yhyz_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only the sfwf lookup starts here. The record is fetched in handleMessage once this reply
        // arrives, because setViewData needs both sfWfVo and the record.
        mPresenter.tbbhSfWf(this, Message.obtain(this),
                tbbh
        );
        requestVo = new YhyzInfoRequestVo();
    }

    /**
     * 初始化基本信息和照片信息两个标签页
     */
    void setViewData() {
        // With no contentBean the pages start editable, and upShow may lock them again. This has
        // to happen before the fragments build their views, because PhotoInfoFragment reads isEdit
        // when it creates its picture adapters.
        if (contentBean == null) {
            isEdit = true;
        }
        upShow();
        mTitle.add("基本信息");
        mTitle.add("照片信息");
        // Both fragments get the same requestVo and record, plus the sfwf value that decides which
        // photo types PhotoInfoFragment shows.
        hjInfoFragment = new HjInfoFragment(tbbh, requestVo,yhyzHjInfoResponseVo,sfWfVo.getSfwf());
        mFragment.add(hjInfoFragment);
        photoInfoFragment = new PhotoInfoFragment(requestVo,yhyzHjInfoResponseVo,sfWfVo.getSfwf());
        mFragment.add(photoInfoFragment);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
        // Tab labels come from getPageTitle, so mTitle and mFragment must stay the same length and
        // order.
        mTablayout.setupWithViewPager(mViewPager);
        // A limit of 2 keeps both pages alive, so the photo page's lists and adapters still exist
        // when submit is pressed from the basic-info tab.
        mViewPager.setOffscreenPageLimit(2);
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void upShow() {
        // Without household info, the buttons stay visible and isEdit is left as it was.
        if (yhyzHjInfoResponseVo.getHouseholdRegisterInfo() == null) {
            return;
        }
        String state = yhyzHjInfoResponseVo.getHouseholdRegisterInfo().getStatus();
        // Status "1" hides the save and report buttons and makes the pages read-only. Any other
        // status, including null, leaves them unchanged.
        if ("1".equals(state)) {
            ll_btn.setVisibility(View.GONE);
            isEdit = false;
        }
    }

    @OnClick({R.id.btn_save, R.id.btn_report})
    public void onClick(View view) {
        // Report sends status "1" and save sends "0", and both go through the same confirmation
        // dialog.
        switch (view.getId()) {
            case R.id.btn_report:
                submit("1");
                break;
            case R.id.btn_save:
                submit("0");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with codes 104 and 105 are kept from the photo page. In PhotoInfoFragment, code
        // 101 adds a captured picture and 103 shows a camera-permission warning.
        if (resultCode != 104 && resultCode != 105) {
            photoInfoFragment.onActivityResult(requestCode, resultCode, data);
        }
        // flag is not assigned in this class, so it stays 0 and each result is also passed to
        // hjInfoFragment.
        if (flag == 1) {
            if (resultCode != 104 && resultCode != 105) {
                photoInfoFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            hjInfoFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
    }

    @Override
    public void showLoading() {
        // A new dialog is created on each call, and hideLoading dismisses the most recent one.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // A reply without data is ignored, so the pages are not built from it.
        if (message.obj == null) {
            return;
        }
        // Codes: 3 carries the sfwf result, 0 the record and 1 a district response. Codes 0, 1 and
        // 2 all build the pages through setViewData.
        switch (message.what) {
            case 0:
                yhyzHjInfoResponseVo = (YhyzHjInfoResponseVo) message.obj;
                setViewData();
                break;
            case 1:
                responseVo = (DistrictResponseVo) message.obj;
                setViewData();
                break;
            case 2:
                setViewData();
                break;
            case 3:
                sfWfVo = (SfWfVo) message.obj;
                // The record query starts only after sfWfVo is stored, so the what-0 reply that
                // follows finds it set.
                mPresenter.tbbhQuery(this, Message.obtain(this),
                        tbbh
                );
                break;
            default:
                break;
        }
    }

    //提交
    void submit(String isreport) {
        // The status is written to the shared requestVo right away, before the user confirms or
        // cancels.
        requestVo.setStatus(isreport);
        MessageDialog.Builder builder = new MessageDialog.Builder(this).setMessage("确认提交").setConfirm("确定").setCancel("取消");
        // On confirm, the photo page checks the form through hjInfoFragment.checkInfo, deletes and
        // uploads pictures, and then hands the upload result to hjInfoFragment.submit.
        builder.setListener(new MessageDialog.OnListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                //数据保存信息提交(图片上传后提交数据)
                photoInfoFragment.submit(hjInfoFragment);
            }

            @Override
            public void onCancel(Dialog dialog) {

            }
        }).show();
    }

    @Override
    public void onLeftClick(View v) {
        // The title-bar back button and the system back key both lead to this same exit
        // confirmation.
        finashDialog();
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        finashDialog();
    }

    private void finashDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(this).setMessage("您当前数据未保存，确定退出吗？").setConfirm("确定").setCancel("取消");
        builder.setListener(new MessageDialog.OnListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                // Only the confirm button finishes the activity. Cancel keeps the screen and its
                // unsaved data.
                finish();
            }

            @Override
            public void onCancel(Dialog dialog) {

            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        // The fragment references are dropped here, before the base class tears the activity down.
        this.photoInfoFragment = null;
        this.hjInfoFragment = null;
        super.onDestroy();
    }

    @Nullable
    @Override
    public YhyzPresenter obtainPresenter() {
        // The presenter is built from the app component obtained through this activity's context.
        return new YhyzPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}

/*
 * Shows the detail screen for one map spot that arrives in the launching intent, with a tab pager
 * holding an info fragment and a photo fragment. The spot from the intent builds both fragments,
 * and a presenter query then refreshes it. The query result returns through handleMessage: what
 * 105 replaces the spot and pushes it to the info fragment, and what 106 shows a toast and closes.
 * Photo categories follow the spot's sfwf and jzlxejfl values and are reloaded when the info
 * fragment reports a change. Saving gathers the photo fragment's added and deleted photos and
 * hands them to the info fragment, and leaving asks for confirmation first.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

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
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.mvp.model.vo.CheckMapSpotInfoVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckPhotoResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.OptionVo;
import com.nordatec.mnr.hism.mvp.presenter.CheckInfoPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;
import com.nordatec.mnr.hism.mvp.ui.fragment.CheckInfoFragment;
import com.nordatec.mnr.hism.mvp.ui.fragment.CommonPhotoFragment;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class CheckInfoActivity extends MyBaseActivity implements IView {
    @BindView(R.id.tablayout)
    TabLayout                   mTablayout;
    @BindView(R.id.viewpager)
    ViewPager                   mViewPager;
    @BindView(R.id.btn_save)
    Button                      btn_save;
    @BindView(R.id.btn_report)
    Button                      btn_report;
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;
    /**
     * Read in initView from the intent extra of the same spelling, -1 when that extra is absent,
     * and passed unchanged to CheckInfoFragment.
     */
    private int              tyepFlag;
    /**
     * Starts as the intent's serialized object and is replaced by the server copy on message 105.
     * The listeners read this field when called, so they use whichever object is current.
     */
    private CheckMapSpotInfoVo checkMapSpotInfoVo;
    private List<String>       mTitle          = new ArrayList<>();
    private List<Fragment>     mFragment       = new ArrayList<>();
    private CommonPhotoFragment commonPhotoFragment;
    private CheckInfoFragment   checkInfoFragment;
    private LoadingDialog       loadingDialog;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Extras are read here, before initData, because initComponent and the presenter query
        // both dereference checkMapSpotInfoVo. The caller must therefore supply a "data" extra.
        checkMapSpotInfoVo =
                (CheckMapSpotInfoVo) getIntent().getSerializableExtra("data");
        tyepFlag = getIntent().getIntExtra("tyepFlag", -1);

        return R.layout.activity_check_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The fragments must exist before the query is sent, because a 105 reply calls
        // checkInfoFragment.setData.
        initComponent();
        // 按图斑编号查询图斑详情
        CheckInfoPresenter prsent =
                new CheckInfoPresenter(ArtUtils.obtainAppComponentFromContext(this));
        // The reply comes back to this activity's handleMessage through the Message obtained for
        // this view.
        prsent.queryGhdcWfjzzzZcByTbbh(this,
                Message.obtain(this),
                checkMapSpotInfoVo.getTbbh(),
                checkMapSpotInfoVo.getSssx());
    }

    private void initComponent() {
        mTitle.add("核查信息");
        mTitle.add("照片信息");
        checkInfoFragment = new CheckInfoFragment(checkMapSpotInfoVo, tyepFlag);
        checkInfoFragment.setOnSelectListener(new CheckInfoFragment.OnSelectListener() {
            @Override
            public void select(String sfyhyz, String jzlx, int change) {
                // Only a change value of 2 rebuilds the photo tab's categories for the current
                // sfwf and the new jzlx, and stores jzlx as the spot's jzlxejfl so later reads see
                // it. Other values are ignored.
                if (change ==2) {
                    List<OptionVo> options = OptionsManager.getInstance()
                            .getFileTypeCheckInfo(checkMapSpotInfoVo.getSfwf(),
                                    jzlx);
                    commonPhotoFragment.setOptionVos(options);
                    checkMapSpotInfoVo.setJzlxejfl(jzlx);
                }
            }
        });
        mFragment.add(checkInfoFragment);
        // The first photo categories come from the spot as passed in the intent, before the server
        // copy arrives.
        List<OptionVo> options = OptionsManager.getInstance()
                .getFileTypeCheckInfo(checkMapSpotInfoVo.getSfwf(),
                        checkMapSpotInfoVo.getJzlxejfl());
        commonPhotoFragment = new CommonPhotoFragment(options,
                checkMapSpotInfoVo.getTbbh(),
                checkMapSpotInfoVo.getSssx());
        mFragment.add(commonPhotoFragment);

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
        mTablayout.setupWithViewPager(mViewPager);
        // A limit of 3 exceeds the two pages, so both fragments stay attached and keep their
        // entered state while the user switches tabs.
        mViewPager.setOffscreenPageLimit(3);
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
        initLogic();
    }

    private void initLogic() {
        ll_btn.setVisibility(View.VISIBLE);
    }

    /**
     * Maps a jzlxejfl code to a group, matching case-insensitively. For example, "b12" yields 2,
     * "K14" yields 1, and any unlisted code or null falls through to 3.
     */
    private int getTyepFlag(String jzlxejfl) {
        int tyepFlag = 3;
        if ("B11".equalsIgnoreCase(jzlxejfl) ||
                "C12".equalsIgnoreCase(jzlxejfl) ||
                "K13".equalsIgnoreCase(jzlxejfl) ||
                "K14".equalsIgnoreCase(jzlxejfl)) {
            tyepFlag = 1;
        } else if ("B12".equalsIgnoreCase(jzlxejfl) ||
                "B13".equalsIgnoreCase(jzlxejfl) ||
                "C13".equalsIgnoreCase(jzlxejfl) ||
                "C14".equalsIgnoreCase(jzlxejfl) ||
                "K15".equalsIgnoreCase(jzlxejfl) ||
                "K16".equalsIgnoreCase(jzlxejfl)) {
            tyepFlag = 2;
        }
        return tyepFlag;
    }

    public void resetCommonPhoto(String sfwf) {
        List<OptionVo> options;
        // Chooses the option set from the current spot's sfwf. Exactly "是" picks the Wf list, and
        // any other value, including null, picks the default list.
        if ("是".equals(checkMapSpotInfoVo.getSfwf())) {
            options = OptionsManager.getInstance().getFileTypeCheckInfoWf();
        } else {
            options = OptionsManager.getInstance().getFileTypeCheckInfo();
        }
        commonPhotoFragment.setOptionVos(options);
    }

    @OnClick(R.id.btn_save)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        List<CheckPhotoResponseVo> all = new ArrayList<>();
        List<String> deletePhotos = new ArrayList<>();
        deletePhotos.addAll(commonPhotoFragment.getDeleteList());
        List<CheckPhotoResponseVo> addPhotos = commonPhotoFragment.getAddList();
        // Added photos are copied only when present, so the info fragment always gets a non-null
        // list even when getAddList returns null or an empty list.
        if (addPhotos != null && addPhotos.size() > 0) {
            all.addAll(addPhotos);
        }
        // The info fragment performs the save with both lists. The delete list is read from the
        // photo fragment again at this point.
        checkInfoFragment.save(commonPhotoFragment.getDeleteList(), all);
    }

    /**
     * Used by both the title-bar left button and the system back key. The activity closes only on
     * confirm, and cancel leaves it open.
     */
    private void finashDialog() {
        new MessageDialog.Builder(this)
                .setMessage("您当前数据未保存，确定退出吗？")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        finish();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    @Override
    public void onLeftClick(View v) {
        finashDialog();
    }

    @Override
    public void onBackPressed() {
        finashDialog();
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are dropped. Request code 200 goes to the info fragment and
        // 100 to the photo fragment; any other code is ignored.
        if (data == null) return;
        if (requestCode == 200) {
            checkInfoFragment.onActivityResult(requestCode,
                    resultCode,
                    data);
        } else if (requestCode == 100) {
            commonPhotoFragment.onActivityResult(requestCode,
                    resultCode,
                    data);
        }
    }

    @Override
    public void showLoading() {
        // 显示进度条
        loadingDialog = new LoadingDialog(this);
        // Not cancelable, so the user cannot dismiss it while the query runs. Each call creates a
        // new dialog, and only the latest one is kept for hideLoading.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // 隐藏进度条
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 105:
                // 从接口获取数据后续操作
                checkMapSpotInfoVo = (CheckMapSpotInfoVo) message.obj;
                // The server copy has already replaced the field, so the select listener and later
                // reads work on it from here on. The button bar is then shown.
                checkInfoFragment.setData(checkMapSpotInfoVo);
                ll_btn.setVisibility(View.VISIBLE);
                break;
            case 106:
                // 从接口获取数据失败
                ToastUtils.showShort(this, "图斑详情数据查询失败，请检查网络后重新进入！");
                // On query failure the screen closes after the toast instead of staying on the
                // intent's copy.
                finish();
                break;
            default:
                break;
        }
    }
}

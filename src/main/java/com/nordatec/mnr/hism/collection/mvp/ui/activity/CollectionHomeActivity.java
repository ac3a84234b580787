/*
 * Shows the signed-in user and the collection counts, and hosts the collection lists. initData
 * reads "loginInfoVo" from the intent, fills the header and builds four pages. Each onResume asks
 * the presenter for the home counts with a Message aimed at this activity, and reloads the
 * portrait. handleMessage takes the what 0 reply as a CollectionHomeResponseVo, keeps it in
 * responseVo and fills both count panels through bindView. The count panels and onClick depend on
 * the page order set in initFragments: today is 0 and cumulative is 1.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.collection.mvp.model.vo.CollectionHomeResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.CollectionListRequestVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.presenter.CollectionHomePresenter;
import com.nordatec.mnr.hism.collection.mvp.ui.fragment.CollectionListFragment;
import com.nordatec.mnr.hism.collection.mvp.ui.fragment.CollectionManagerFragment;
import com.nordatec.mnr.hism.collection.mvp.ui.fragment.PlanManagerFragment;
import com.nordatec.mnr.hism.mvp.ui.adapter.BaseFragmentAdapter;
import com.nordatec.mnr.hism.mvp.model.vo.LoginInfoVo;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.hjq.bar.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 资料采集首页 (home tile 100): the user header, today's and the cumulative counts
 * (CollectionHomePresenter.collectionHomeData), the "采集" card that opens the collection map, and
 * the lists: today's and all collections, the collection data manager and the plan manager. The
 * count panels switch to their list; the title's right button opens the statistics.
 */
public class CollectionHomeActivity extends MyBaseActivity<CollectionHomePresenter> implements IView {
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.iv_head_portrait)
    CircleImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    /**
     * Bound as a plain View; bindView looks up its children by id.
     */
    @BindView(R.id.rl_house_today)
    View rl_houseToday;
    @BindView(R.id.rl_house_cumulative)
    View rl_houseCumlative;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    //登录信息
    private LoginInfoVo loginInfoVo;
    /**
     * Each showLoading creates a new dialog, and hideLoading dismisses only the latest.
     */
    private LoadingDialog loadingDialog;
    /**
     * Null until the first counts arrive; bindView is only called after the null check.
     */
    private CollectionHomeResponseVo responseVo;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_collection_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // May be null; setHeaderView then leaves the header empty.
        loginInfoVo = (LoginInfoVo) getIntent().getSerializableExtra("loginInfoVo");
        titleBar.setTitle("资料采集");
        // Tapping this right title goes to onRightClick, which opens the statistics screen.
        titleBar.setRightTitle("统计");
        setHeaderView();
        initFragments();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are reloaded on every return, so a collection just submitted is counted.
        mPresenter.collectionHomeData(Message.obtain(this));
        // Reloaded on every return, so a changed portrait appears without restarting the screen.
        Glide.with(this).load(LoginSpAPI.getHeader(this)).into(ivHead);
    }

    private void initFragments() {
        BaseFragmentAdapter<Fragment> adapter = new BaseFragmentAdapter<>(this);
        // The first argument is "0" for today's page and "1" for the cumulative page.
        adapter.addFragment(new CollectionListFragment("0", new CollectionListRequestVo()), "今日采集");
        adapter.addFragment(new CollectionListFragment("1", new CollectionListRequestVo()), "累计采集");
        // A copy, because the manager inserts its "全部" entry into the list it is given.
        List<DictDetailVo.ContentBean> typeList = new ArrayList<>();
        // With no type list loaded, the data manager gets an empty list.
        if (OptionsManager.typeList != null) {
            typeList.addAll(OptionsManager.typeList);
        }
        adapter.addFragment(new CollectionManagerFragment(typeList), "数据管理");
        adapter.addFragment(new PlanManagerFragment(), "预案管理");
        mViewPager.setAdapter(adapter);
        mTablayout.setupWithViewPager(mViewPager);
        // The limit equals the page count, which is four here, so no page is destroyed when
        // switching tabs.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
    }

    /**
     * 设置头部
     */
    private void setHeaderView() {
        if (loginInfoVo == null || loginInfoVo.getUser() == null) {
            return;
        }
        tvUserName.setText(loginInfoVo.getUser().getName());
        // The job is prefixed with the label "职位信息：".
        tvJob.setText("职位信息：" + loginInfoVo.getUser().getJob());
        tvCompany.setText(loginInfoVo.getUserDeptName());
    }

    /**
     * 绑定数据
     *
     * @param view  the count panel
     * @param state 1： 今日
     *              2： 累计
     */
    void bindView(View view, int state) {
        // Both panels use the same child ids, so one method can fill either.
        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tv_lowerHairNum = (TextView) view.findViewById(R.id.tv_lower_hair_num);
        TextView tv_addNum = (TextView) view.findViewById(R.id.tv_add_num);
        // Only 1 selects today; any other value, such as 2, takes the cumulative branch.
        if (state == 1) {
            iv_icon.setImageResource(R.mipmap.other_today);
            iv_icon.setBackgroundColor(Color.parseColor("#ffcb01"));
            tv_lowerHairNum.setText(responseVo.getTodaCollectCount());
            tv_addNum.setText(responseVo.getTodayInsertCount());
        } else {
            iv_icon.setImageResource(R.mipmap.other_cumulative);
            iv_icon.setBackgroundColor(getResources().getColor(R.color.title_color));
            tv_lowerHairNum.setText(responseVo.getTotalCollectCount());
            tv_addNum.setText(responseVo.getTotalInsertCount());
        }
    }

    /**
     * The panels jump to pages 0 and 1, which must match the order in initFragments.
     */
    @OnClick({R.id.cv_lower_hair, R.id.rl_house_today, R.id.rl_house_cumulative})
    public void onClick(View view) {
        switch (view.getId()) {
            //地图——资料采集
            case R.id.cv_lower_hair:
                Intent intent = new Intent(this, MapActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_house_today:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_house_cumulative:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onRightClick(View v) {
        // Started with no extras; the statistics screen computes its own month range.
        Intent intent = new Intent(this, CollectionStatisticsActivity.class);
        startActivity(intent);
    }

    @Nullable
    @Override
    public CollectionHomePresenter obtainPresenter() {
        // The activity is passed as the context.
        return new CollectionHomePresenter(ArtUtils.obtainAppComponentFromContext(this), this);
    }

    @Override
    public void showMessage(@NonNull String message) {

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
    public void handleMessage(@NonNull Message message) {
        // Only what 0 is handled; other codes are ignored.
        switch (message.what) {
            // Home counts.
            case 0:
                responseVo = (CollectionHomeResponseVo) message.obj;
                // A null payload leaves the previously shown counts in place.
                if (responseVo != null) {
                    bindView(rl_houseToday, 1);
                    bindView(rl_houseCumlative, 2);
                }
                break;
        }
    }
}

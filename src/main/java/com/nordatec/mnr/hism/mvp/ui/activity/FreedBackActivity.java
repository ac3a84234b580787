/*
 * Feedback screen with two tabs, one for feedback awaiting a reply and one for answered feedback.
 * Each tab is a FreedBackFragment built with "0" or "1", paged by a ViewPager linked to a
 * TabLayout. The title bar's right action opens FreedBackSubmitActivity. showLoading and
 * hideLoading reuse the single LoadingDialog created in initData, and messages appear as
 * snackbars.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.presenter.FreedBackPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.fragment.FreedBackFragment;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 反馈
 */
public class FreedBackActivity extends MyBaseActivity<FreedBackPresenter> implements IView {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    //设置单个fragment的标题
    List<String> mTitle;
    /**
     * Kept parallel with mTitle: index i of mTitle labels fragment i, and getPageTitle reads
     * mTitle at positions up to mFragment.size(), so both lists must stay the same length.
     */
    List<Fragment> mFragment;
    private LoadingDialog loadingDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_freed_back;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created once, so showLoading and hideLoading act on the same dialog. It must exist
        // before either is called.
        loadingDialog = new LoadingDialog(this);
        mTitle = new ArrayList<>();
        mTitle.add("待回复");
        mTitle.add("已回复");

        mFragment = new ArrayList<>();
        // "0" goes to the first tab and "1" to the second, matched to the titles by position.
        mFragment.add(new FreedBackFragment("0"));
        mFragment.add(new FreedBackFragment("1"));

        // The adapter returns the same fragment instances held in the list; it does not create new
        // ones.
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
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // be set first.
        mTabLayout.setupWithViewPager(mViewPager);
        // With only two pages, a limit of 2 keeps both fragments alive when switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

    @Override
    public void onRightClick(View view) {
        // Runs the base handling first, then opens the submit screen.
        super.onRightClick(view);
        Intent intent = new Intent(this, FreedBackSubmitActivity.class);
        startActivity(intent);
    }

    @Nullable
    @Override
    public FreedBackPresenter obtainPresenter() {
        // The presenter receives only the app component, not this view.
        return new FreedBackPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * 显示信息
     *
     * @param message 消息内容, 不能为 {@code null}
     */
    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * 处理消息
     *
     * @param message 消息内容, 不能为 {@code null}
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {

        }
    }
}

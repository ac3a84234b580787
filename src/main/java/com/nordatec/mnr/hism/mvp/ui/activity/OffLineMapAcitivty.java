package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.ui.adapter.BaseFragmentAdapter;
import com.nordatec.mnr.hism.mvp.ui.fragment.OffLineMapCitryFragment;
import com.nordatec.mnr.hism.mvp.ui.fragment.OffLineMapDownloadFragment;
import com.hjq.bar.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * 离线地图: two tabs, the region list where downloads are started (OffLineMapCitryFragment) and the
 * download manager with progress, pause/resume and delete (OffLineMapDownloadFragment). The two talk
 * through the EventBus tags "offlineMap_addlist" and "offlineMap_progress".
 */
public class OffLineMapAcitivty extends MyBaseActivity implements IView {
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_offline_map;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        titleBar.setTitle("离线地图");
        // Tab order follows addFragment order, so the region list is tab 0 and the download
        // manager is tab 1. The strings are the page titles.
        BaseFragmentAdapter<Fragment> adapter = new BaseFragmentAdapter<>(this);
        adapter.addFragment(new OffLineMapCitryFragment(), "城市列表");
        adapter.addFragment(new OffLineMapDownloadFragment(), "下载管理");
        mViewPager.setAdapter(adapter);
        // This runs after setAdapter, so the tabs are built from the adapter's two pages and their
        // titles.
        mTablayout.setupWithViewPager(mViewPager);
        // Both pages stay alive, so the download list keeps receiving progress events while the
        // region list is shown.
        mViewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }
}

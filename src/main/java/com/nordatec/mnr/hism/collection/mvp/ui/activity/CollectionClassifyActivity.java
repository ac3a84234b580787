/*
 * Holds the two classification pages in a ViewPager linked to tabs. The activity keeps no state
 * besides its bound views, and its message hooks do nothing, so results come only from the pages
 * themselves.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.collection.mvp.ui.fragment.ProgrammeFragment;
import com.nordatec.mnr.hism.collection.mvp.ui.fragment.SceneCollectionFragment;
import com.nordatec.mnr.hism.mvp.ui.adapter.BaseFragmentAdapter;
import com.hjq.bar.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * 采集分类: picks what to draw, either a scene-collection type (SceneCollectionFragment) or a
 * programme boundary (ProgrammeFragment). The chosen page sets result 101 with "initFlag" and the
 * chosen DictDetailVo.ContentBean in "data", then closes this screen.
 */
public class CollectionClassifyActivity extends MyBaseActivity implements IView {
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
        return R.layout.activity_collection_classify;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        titleBar.setTitle("采集分类");
        // Page 0 is the scene-collection list and page 1 is the programme list, in the order
        // added.
        BaseFragmentAdapter<Fragment> adapter = new BaseFragmentAdapter<>(this);
        adapter.addFragment(new SceneCollectionFragment(), "现场采集");
        adapter.addFragment(new ProgrammeFragment(), "编制规划界线");
        // The adapter is set before setupWithViewPager, because the tabs are built from the
        // pager's adapter.
        mViewPager.setAdapter(adapter);
        mTablayout.setupWithViewPager(mViewPager);
    }

    /**
     * Messages are ignored, because the pages finish this screen themselves.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }
}

/*
 * Builds a three-tab pager: two PlottingListFragment tabs (types "1" and "3") followed by one
 * LocalLayerTreeFragment, with the tab strip bound to the pager. The search button and a
 * RESULT_UPDATE_PLOT answer to request 1001 both take the same path: the keyword is written into
 * each list fragment's arguments, then each fragment is refreshed. The title bar's right button
 * flips one selector flag and pushes it to all three fragments. The static selector flags of both
 * fragment classes are set to false before any fragment is created.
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
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.constant.ResultConstant;
import com.nordatec.mnr.hism.mvp.ui.fragment.LocalLayerTreeFragment;
import com.nordatec.mnr.hism.mvp.ui.fragment.PlottingListFragment;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * 标绘管理 (map tab, PermissionConstant.PERMISSION_APP_POLT_MANAGER): the stored plots (poltType "1"),
 * the recorded tracks (poltType "3") and the personal layers as tabs. The keyword filters the plot
 * lists; 选择 switches every tab into selection mode for export.
 */
public class PlottingManagerActivity extends MyBaseActivity<IPresenter> implements IView {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.et_keyWord)
    EditText et_keyWord;

    /**
     * PlottingInfoActivity, opened from a plot row by PlottingListFragment, answers here.
     */
    private static final int resultCode_mapLocation = 1001;

    /**
     * mTitle and mFragment are parallel lists: entry i of each is the title and fragment of tab i.
     * The adapter reads both by the same index, so every add must go to both lists together.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    /**
     * Holds only the list tabs, which are the ones that take a keyword; the layer tree tab is held
     * separately in localLayerTreeFragment.
     */
    private List<PlottingListFragment> plottingListFragments = new ArrayList<>();
    private LocalLayerTreeFragment localLayerTreeFragment;
    /**
     * Starts false, which matches the initial right title "选择"; onRightClick keeps the two in
     * step.
     */
    private boolean selector;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_plotting_manager;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getTitleBar().setTitle("标绘管理");
        getTitleBar().setRightTitle("选择");
        // Both static flags are cleared before the fragments below are constructed, so they cannot
        // start with a value left from an earlier screen.
        PlottingListFragment.selector = false;
        LocalLayerTreeFragment.selector = false;
        // Call order fixes the tab order: plots are tab 0, tracks tab 1, and the layer tree, added
        // next, tab 2.
        addPlottingList("标绘", "1");
        addPlottingList("轨迹", "3");
        localLayerTreeFragment = new LocalLayerTreeFragment();
        mTitle.add("个人图层");
        mFragment.add(localLayerTreeFragment);
        // The limit equals the page count (3 here), so the pager keeps every page's fragment
        // around while swiping, not just the neighbours of the current one.
        mViewPager.setOffscreenPageLimit(mFragment.size());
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
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void addPlottingList(String title, String poltType) {
        PlottingListFragment fragment = new PlottingListFragment(poltType);
        // An empty Bundle is attached here so refreshPlottingLists can call
        // getArguments().putString without a null check.
        fragment.setArguments(new Bundle());
        plottingListFragments.add(fragment);
        mTitle.add(title);
        mFragment.add(fragment);
    }

    @OnClick({R.id.tv_query})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_query:
                refreshPlottingLists();
                break;
        }
    }

    /**
     * 选择 / 取消: selection mode of every tab (the export button shows while selecting).
     */
    @Override
    public void onRightClick(View v) {
        // The flag is flipped once and the same value goes to every tab, so all tabs and the title
        // stay in the same mode.
        selector = !selector;
        for (PlottingListFragment fragment : plottingListFragments) {
            fragment.setSelector(selector);
        }
        localLayerTreeFragment.setSelector(selector);
        getTitleBar().setRightTitle(selector ? "取消" : "选择");
    }

    @Override
    public String getKeyWord() {
        // Concatenating with "" turns the Editable into a plain String snapshot of the current
        // text.
        return "" + et_keyWord.getText();
    }

    private void refreshPlottingLists() {
        // The keyword is stored in the fragment's arguments before refresh is called, so refresh
        // runs with the new text. Both list tabs get the same keyword; the layer tree tab is not
        // filtered.
        for (PlottingListFragment fragment : plottingListFragments) {
            fragment.getArguments().putString("keyWord", getKeyWord());
            fragment.refresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_UPDATE_PLOT must match; any other result leaves the
        // lists unchanged.
        if (requestCode == resultCode_mapLocation && resultCode == ResultConstant.RESULT_UPDATE_PLOT) {
            refreshPlottingLists();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }
}

/*
 * Shows the user's events in four tabbed web pages titled to-do, in progress, completed and CC.
 * Each page is a MyWebViewFragment loading a page on Api.APP_DOMAIN, with the login token appended
 * as a query parameter. An int extra named flag can open the completed tab (1) or the first tab
 * (2). The title bar's left button first lets the visible web page go back, and closes the
 * activity only when that fails.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.ui.fragment.MyWebViewFragment;
import com.nordatec.mnr.hism.mvp.ui.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class MyEventActivity extends MyBaseActivity implements IView {
    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    /**
     * Pages in tab order, matching mTitle; instantiateItem replaces entries with the fragments the
     * pager actually shows, so onLeftClick acts on a page that is on screen.
     */
    List<Fragment> mFragment;
    List<String> mTitle;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_event;
    }

    @Override
    public void onLeftClick(View v) {
        // The pager's current index selects the page; every entry is a MyWebViewFragment, so the
        // cast holds.
        MyWebViewFragment myWebViewFragment = (MyWebViewFragment)mFragment.get(mViewPager.getCurrentItem());
        // When goBack returns false, the activity is closed instead.
        if(!myWebViewFragment.goBack()){
            finish();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setViewData();
        // setViewData has already given the pager its adapter, which setCurrentItem needs; any
        // flag other than 1 or 2 leaves the pager on its first tab, which is also where 2 sends
        // it.
        int flag = getIntent().getIntExtra("flag",0);
        if(flag ==1){
            mViewPager.setCurrentItem(2);
        }else if(flag ==2){
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }

    void setViewData(){
        mTitle = new ArrayList<>();
        mTitle.add("待办");
        mTitle.add("在途");
        mTitle.add("已完成");
        mTitle.add("抄送");

        mFragment = new ArrayList<>();
        String token = LoginSpAPI.getToken(this);
        // Despite its name, this variable holds each page address in turn: the domain, a page path
        // and the token.
        String userId = Api.APP_DOMAIN+"/CCMobile/Todolist2019.htm?token="+token;
        MyWebViewFragment waittingFragment = new MyWebViewFragment(userId);
        mFragment.add(waittingFragment);

        userId = Api.APP_DOMAIN+"/CCMobile/Runing2019.htm?token="+token;
        MyWebViewFragment typoingFragment = new MyWebViewFragment(userId);
        mFragment.add(typoingFragment);

        userId = Api.APP_DOMAIN+"/CCMobile/Complete2019.htm?token="+token;
        MyWebViewFragment finishedFragment = new MyWebViewFragment(userId);
        mFragment.add(finishedFragment);

        userId = Api.APP_DOMAIN+"/CCMobile/CC2019.htm?token="+token;
        MyWebViewFragment copyFragment = new MyWebViewFragment(userId);
        mFragment.add(copyFragment);

        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // after a rotation the pager brings back its own tabs; back must go through those
                Fragment f = (Fragment) super.instantiateItem(container, position);
                // Storing the instance at the same position keeps mFragment and the pager pointing
                // at the same fragment for each tab.
                mFragment.set(position, f);
                return f;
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
        // A limit equal to the page count, four, keeps every web page loaded while switching tabs.
        mViewPager.setOffscreenPageLimit(mFragment.size());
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

}

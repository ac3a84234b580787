/*
 * Pager adapter backed by two parallel lists that addFragment always grows together, so fragment i
 * and title i always match. Each add notifies the pager so the new page is shown.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面切换用的Fragment适配器
 */
public class BaseFragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {
    private final List<F> mFragmentSet = new ArrayList<>();
    private final List<CharSequence> mTitleSet = new ArrayList<>();

    public BaseFragmentAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
    }

    /**
     * Pages can only be appended; there is no removal and no duplicate check.
     */
    public void addFragment(F fragment, CharSequence title) {
        mFragmentSet.add(fragment);
        mTitleSet.add(title);
        notifyDataSetChanged();
    }

    @Override
    public F getItem(int position) {
        // Returns the stored instance rather than creating a new fragment on each call.
        return mFragmentSet.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentSet.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleSet.get(position);
    }
}

/*
 * Hosts a tabbed contact list. Once the view exists, initData asks the presenter for the contact
 * tabs, and handleMessage turns a non-empty result into one LinkUserSubFragment page per tab,
 * placed behind a fixed friends page. The pages live in a ViewPager whose page titles feed the
 * TabLayout. The isSelUser flag, set through the constructor or newInstance, hides the title bar
 * and is passed on to every page and to the search screen. handleMessage also reacts to
 * location-share and share results sent back to this view.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.mvp.model.vo.ContactTabVo;
import com.nordatec.mnr.hism.mvp.presenter.ContactsPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.LinkUserSearchActivity;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

@SuppressLint("ValidFragment")
public class LinkUsersFragment extends MyBaseFragment<ContactsPresenter> implements IView {

    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private List<Fragment> mFragmentList;
    private List<String> mTitles;
    private List<ContactTabVo> mContactTabVos;
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it false.
     */
    private boolean isSelUser = false;

    private LoadingDialog loadingDialog;

    public LinkUsersFragment(){

    }

    @SuppressLint("ValidFragment")
    public LinkUsersFragment(boolean isSelUser){
        this.isSelUser = isSelUser;
    }

    public static LinkUsersFragment newInstance(boolean isSelUser) {
        LinkUsersFragment fragment = new LinkUsersFragment(isSelUser);
        return fragment;
    }

    @OnClick(R.id.tv_search)
    public void onClick(View v) {
        // Opens the search screen and passes it the same selection flag, so search behaves like
        // the tabs here; clicks from views with other ids are ignored.
        if (v.getId() == R.id.tv_search) {
            Intent intent = new Intent(getContext(),LinkUserSearchActivity.class);
            intent.putExtra("isSelUser", isSelUser);
            startActivity(intent);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_linkuser, parent, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // In selection mode the title bar is removed from the layout, not just made invisible.
        if(isSelUser) titleBar.setVisibility(View.GONE);
        setTitle();
        // The Message carries this fragment, so the reply comes back to handleMessage here.
        mPresenter.getContactTabs(getActivity(), Message.obtain(this));
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Nullable
    @Override
    public ContactsPresenter obtainPresenter() {
        return new ContactsPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Any value of what other than 0, 3 and 4 is ignored.
        switch (message.what) {
            case 0:
                //Tab数据获取成功
                mContactTabVos = (List<ContactTabVo>)message.obj;
                // A null or empty list leaves the pager with no pages at all, not even the friends
                // page.
                if (mContactTabVos != null && mContactTabVos.size() > 0) {
                    initTabs(mContactTabVos);
                }
                break;
            case 3:
                //联测定位共享成功
                mPresenter.locationShareFinsh(getActivity());
                break;
            case 4:
                //分享成功
                ToastUtils.showShort(getActivity(),"分享成功");
                // Finishes the host activity, not only this fragment.
                getActivity().finish();
                break;
        }
    }

    /**
     * Tab数据获取成功,动态初始化
     *
     * @param contactTabs
     */
    private void initTabs(List<ContactTabVo> contactTabs) {
        // Both lists are rebuilt on each call and kept index-aligned: the fragment at position i
        // has its tab title at position i of mTitles.
        mFragmentList = new ArrayList<>();
        mTitles = new ArrayList<>();

        //添加我的好友
        ContactTabVo friendTab = new ContactTabVo();
        friendTab.setShowSubMessage(false);
        friendTab.setUserList(new ArrayList<>());
        friendTab.setTabName("我的好友");
        // The friends page always comes first, with an empty user list, its sub-message hidden and
        // 1 passed to the page, while each server tab follows with its sub-message shown and 0
        // passed.
        LinkUserSubFragment friendFragment = new LinkUserSubFragment(friendTab, 1,isSelUser);
        mFragmentList.add(friendFragment);
        mTitles.add(friendTab.getTabName());

        for (ContactTabVo tab : contactTabs) {
            tab.setShowSubMessage(true);
            LinkUserSubFragment fragment = new LinkUserSubFragment(tab, 0,isSelUser);
            mFragmentList.add(fragment);
            mTitles.add(tab.getTabName());
        }

        // Uses this fragment's child fragment manager, so the pages belong to this fragment.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
        // There are size + 1 pages, so a limit of size keeps every page alive. For example, 3
        // server tabs give 4 pages, and all 3 offscreen pages around the current one stay alive.
        mViewPager.setOffscreenPageLimit(contactTabs.size());
        // All three callbacks are empty, so selecting a tab does nothing beyond the page switch
        // that setupWithViewPager already provides.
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


    /**
     * Sets the title and right-hand text to 16sp; this runs even when the title bar has been set
     * to GONE.
     */
    void setTitle() {
        titleBar.setTitleSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        titleBar.setRightSize(TypedValue.COMPLEX_UNIT_SP, 16f);
    }
}

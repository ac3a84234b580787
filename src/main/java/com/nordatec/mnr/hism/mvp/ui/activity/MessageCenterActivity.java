/*
 * Shows the message center: a grid of message-type filters in a vertical drawer above two tabbed
 * pages, unread and read, each a MesssageFragment. The filter options start with an "All" entry
 * whose value is "0", followed by one entry per item in OptionsManager.messageConfigList. Tapping
 * an option updates the checked flags. refresh then joins the checked values into a comma list,
 * sets the title text and passes the list to both pages. The arrow and the title toggle the
 * drawer, and its slide turns the arrow; the edit button puts the visible page into selection
 * mode.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.mvp.model.vo.OptionVo;
import com.nordatec.mnr.hism.mvp.ui.adapter.MsgTypeAdapter;
import com.nordatec.mnr.hism.mvp.ui.fragment.MesssageFragment;
import com.nordatec.mnr.hism.mvp.ui.holder.MsgTpyeHolder;
import com.nordatec.mnr.hism.mvp.ui.widget.VerticalDrawerLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class MessageCenterActivity extends MyBaseActivity implements IView {
    @BindView(R.id.mListView)
    RecyclerView mListView;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.tv_title)
    TextView tv_Title;
    @BindView(R.id.verticalDrawerLayout)
    VerticalDrawerLayout mDrawerLayout;
    @BindView(R.id.msgTypeLayout)
    LinearLayout msgTypeLayout;

    private MsgTypeAdapter msgTypeAdapter;
    /**
     * Filter options in display order; index 0 is the "All" entry, and grid positions passed to
     * the click callback index straight into this list.
     */
    private List<OptionVo> optionsVos;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    /**
     * Pages in tab order, 0 unread and 1 read; the edit click casts the current entry, so every
     * entry must be a MesssageFragment.
     */
    List<Fragment> mFragment;
    List<String> mTitle;
    /**
     * Kept so refresh can reach both pages directly; they are only set in setViewData, so refresh
     * must not run before that.
     */
    MesssageFragment unReadFragment ;
    MesssageFragment readFragment ;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_center;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setViewData();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }

    @Override
    public void onRightClick(View v) {

    }

    @OnClick({R.id.iv_arrow, R.id.tv_title,R.id.iv_back,R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow:
            case R.id.tv_title:
                onClick();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:
                // The adapter serves pages straight from mFragment, so the pager's current index
                // picks the matching fragment here.
                int position = mViewPager.getCurrentItem();
                MesssageFragment fragment = (MesssageFragment)mFragment.get(position);
                fragment.setSelector(true);
                break;
        }
    }

    /**
     * Builds the options and the grid adapter; the click callback keeps "All" and specific types
     * from being checked together, but a tap on a checked item simply unchecks it, so nothing may
     * end up checked.
     */
    private void initMsgTypeList() {
        optionsVos = new ArrayList<>();
        OptionVo optionVo = new OptionVo("全部", "0");
        optionVo.setChecked(true);
        optionsVos.add(optionVo);

        for (DictDetailVo.ContentBean temp : OptionsManager.messageConfigList) {
            optionVo = new OptionVo(temp.getLabel(), temp.getId());
            optionVo.setChecked(false);
            optionsVos.add(optionVo);
        }

        this.msgTypeAdapter = new MsgTypeAdapter(this, optionsVos, new MsgTpyeHolder.ICallback() {
            @Override
            public void onItemClick(int position, OptionVo option) {
                // A second tap on a checked option clears it, "All" included; refresh then finds
                // no checked option.
                if (option.isChecked()) {
                    optionsVos.get(position).setChecked(false);
                } else {
                    //选择某项时，取消“全部”的选中状态
                    if (!"0".equals(option.getValue())) {
                        // Any option whose value is "0" is treated as "All" here and in refresh.
                        for (OptionVo temp : optionsVos) {
                            if ("0".equals(temp.getValue())) {
                                temp.setChecked(false);
                                break;
                            }
                        }
                    } else {
                        //选择全部时，其他项都取消选中状态
                        for (OptionVo temp : optionsVos) {
                            if ("0".equals(temp.getValue())) {
                                continue;
                            }
                            temp.setChecked(false);
                        }
                    }
                    // The tapped item is checked last, after the other flags have been cleared.
                    optionsVos.get(position).setChecked(true);
                }
                // The flags were changed in place, so the grid is redrawn before the pages are
                // reloaded.
                msgTypeAdapter.notifyDataSetChanged();
                refresh();
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mListView.setLayoutManager(gridLayoutManager);
        mListView.setAdapter(msgTypeAdapter);

    }

    /**
     * Joins the values of the checked options and picks the title. Example: with A (value "5") and
     * B (value "7") checked, the builder holds "5,7,", loses its last comma to give "5,7", and the
     * title is A's label plus "..." because the split yields two parts. With "All" checked,
     * msgTypes stays empty and the title is that label; with nothing checked, the title falls back
     * to the message-center text. Both of those cases send an empty string to the pages.
     */
    public void refresh() {
        String msgTypes = "";
        String tempTitle = "";
        StringBuilder stringBuilder = new StringBuilder();
        for (OptionVo temp : optionsVos) {
            //如果选择了全部，将其他的配置忽略掉
            if (temp.isChecked() && "0".equals(temp.getValue())) {
                // Clearing drops any values gathered before "All" in the loop; "All" sits first,
                // so normally nothing has been gathered yet.
                stringBuilder.setLength(0);
                tempTitle = temp.getLabel();
                break;
            } else if (temp.isChecked()) {
                stringBuilder.append(temp.getValue());
                stringBuilder.append(",");

                // Only the first checked label becomes the title.
                if (StringUtils.isEmpty(tempTitle)) {
                    tempTitle = temp.getLabel();
                }
            }
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.setLength(stringBuilder.length() - 1);
            msgTypes = stringBuilder.toString();
        }

        if (!StringUtils.isEmpty(tempTitle)) {
            // An empty msgTypes still splits into one part, so a single type or "All" gets the
            // plain label.
            if (msgTypes.split(",").length > 1) {
                tv_Title.setText(tempTitle + "...");
            } else {
                tv_Title.setText(tempTitle);
            }
        }

        if(StringUtils.isEmpty(msgTypes)&&StringUtils.isEmpty(tempTitle)){
            tv_Title.setText("消息中心");
        }

        // Both pages receive the same filter string.
        unReadFragment.refreshData(msgTypes);
        readFragment.refreshData(msgTypes);
    }

    void setViewData(){
        mDrawerLayout.setDrawerListener(new VerticalDrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // The arrow turns about its center in step with the drawer: an offset of 0.5 gives
                // 90 degrees and an offset of 1 gives 180.
                iv_arrow.setPivotX(iv_arrow.getWidth() / 2);
                iv_arrow.setPivotY(iv_arrow.getHeight() / 2);
                iv_arrow.setRotation(180 * slideOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }
        });

        // Options are built before the pages, but refresh only runs from a click, after both
        // fragments below exist.
        initMsgTypeList();

        mTitle = new ArrayList<>();
        mTitle.add("未读");
        mTitle.add("已读");

        mFragment = new ArrayList<>();

         // The unread page is created with "0" and the read page with "1"; their order in
         // mFragment sets their tab positions to match mTitle.
         unReadFragment = MesssageFragment.getInstance("0");
         readFragment = MesssageFragment.getInstance("1");
        mFragment.add(unReadFragment);
        mFragment.add(readFragment);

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
        // A limit equal to the page count keeps both pages' views alive while the other tab is
        // shown.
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


    /**
     * Opens the drawer when it is closed and closes it when it is open; the arrow follows through
     * onDrawerSlide.
     */
    public void onClick() {
        if (mDrawerLayout.isDrawerOpen()) {
            mDrawerLayout.closeDrawer();
        } else {
            mDrawerLayout.openDrawerView();
        }
    }

}

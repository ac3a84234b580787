/*
 * Hosts one or more YhyzListFragment lists, chosen by the intent extras "flag", "taskName" and
 * "yhqx" that initView reads. initData then builds one of two pagers. Flag "1" gives a single page
 * with no tabs and a right title that opens the map through the presenter. Flag "2" gives a tabbed
 * pager of two or three status lists. The adapters' instantiateItem overrides keep the fragment
 * fields pointing at the instances the pager shows, so keyWordQuery, run from the query button,
 * reloads those fragments from page 0 with the keyword and district tag.
 */
package com.nordatec.mnr.hism.yhyz.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.ui.dialog.AddressDialog;
import com.nordatec.mnr.hism.yhyz.presenter.YhyzPresenter;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class YhyzListActivity extends MyBaseActivity<YhyzPresenter> implements IView{

    /**
     * Points the base class at the R.id.title view, the same view bound to titleBar below.
     */
    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.et_keyWord)
    EditText et_keyWord;
    /**
     * Bound to the et_district id and typed as TextView; its tag, not its text, carries the
     * district id used as the query filter.
     */
    @BindView(R.id.et_district)
    TextView tv_district;

    /**
     * In setCkData, holds the tab titles in the same order as mFragment, because getPageTitle
     * indexes both lists by the same position.
     */
    List<String> mTitle = new ArrayList<>();
    /**
     * The pager's page list; the adapters replace entries with the instances the pager restores or
     * creates.
     */
    List<Fragment> mFragment = new ArrayList<>();
    /**
     * Each of these fields is refreshed by keyWordQuery and stays null when its page is never
     * built, for example ybcFragment when yhqx is "1" or all the setCkData fields when flag is
     * "1".
     */
    private YhyzListFragment dcjFragment;
    private YhyzListFragment dcjFragment1;
    private YhyzListFragment ysbFragment;
    private YhyzListFragment ybcFragment;
    private String flag;
    private InputMethodManager manager;
    private TextView tv_query;
    private String taskName;
    private String yhqx;
    private RelativeLayout rl_xzq;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Read here rather than in initData because initData needs all three before it chooses the
        // pager and the rl_xzq visibility.
        flag = getIntent().getStringExtra("flag");
        taskName = getIntent().getStringExtra("taskName");
        yhqx = getIntent().getStringExtra("yhqx");
        return R.layout.activity_yhyz_list;  //将该Activit的UI植入
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        rl_xzq = (RelativeLayout) findViewById(R.id.rl_xzq);
        tv_query = (TextView) findViewById(R.id.tv_query);
        tv_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyWordQuery();
            }
        });
        // An empty tag makes keyWordQuery send "" before any district is picked; a null tag would
        // turn into the text "null".
        tv_district.setTag("");
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Keeps the soft keyboard closed when the screen opens, even though et_keyWord is in the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Any other flag value, including a missing extra, builds no pager and leaves all fragment
        // fields null.
        if ("1".equals(flag)) {
            setDcjData();
        } else if ("2".equals(flag)) {
            setCkData();
        }
        // The same "1" value also drops the saved tab in setCkData.
        if ("1".equals(yhqx)) {
            rl_xzq.setVisibility(View.VISIBLE);
        } else {
            rl_xzq.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the single-page variant: one type "1" list, the tab strip hidden, and a right title
     * that onRightClick answers.
     */
    void setDcjData() {
        titleBar.setRightTitle("地图");
        mTabLayout.setVisibility(View.GONE);
        dcjFragment = new YhyzListFragment("1", taskName);
        mFragment.add(dcjFragment);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super.instantiateItem returns the fragment the FragmentManager already holds for
                // this page when there is one, for example after recreation, so dcjFragment and
                // mFragment are repointed to the instance actually on screen.
                Fragment f = (Fragment) super.instantiateItem(container, position);
                dcjFragment = (YhyzListFragment) f;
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
        };
        mViewPager.setAdapter(adapter);
    }

    /**
     * Builds the tabbed variant: yhqx "1" gives two pages with types "1" and "3", and any other
     * value gives three pages with types "1", "2" and "3", each title added right before its
     * fragment.
     */
    void setCkData() {
        mTitle.add("待采集");
        dcjFragment1 = new YhyzListFragment("1", taskName);
        mFragment.add(dcjFragment1);
        if (!"1".equals(yhqx)) {
            mTitle.add("已保存");
            ybcFragment = new YhyzListFragment("2", taskName);
            mFragment.add(ybcFragment);
        }
        mTitle.add("已上报");
        ysbFragment = new YhyzListFragment("3", taskName);
        mFragment.add(ysbFragment);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment f = (Fragment) super.instantiateItem(container, position);
                // The old entry must be read before the set below overwrites it, since it
                // identifies which field to repoint to the shown instance.
                Fragment old = mFragment.get(position);
                if (old == dcjFragment1) {
                    dcjFragment1 = (YhyzListFragment) f;
                } else if (old == ybcFragment) {
                    ybcFragment = (YhyzListFragment) f;
                } else if (old == ysbFragment) {
                    ysbFragment = (YhyzListFragment) f;
                }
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
        };
        mViewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from getPageTitle, so mTitle has to be complete
        // before this call.
        mTabLayout.setupWithViewPager(mViewPager);
        // With at most three pages, a limit of 2 keeps every page attached whichever tab is
        // selected.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The binding class routes clicks from both ids here, and only et_district has a case.
     */
    @OnClick({R.id.et_district, R.id.et_type})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_district:
                // A pick shows province, city and area joined as text and stores the returned id
                // in the tag that keyWordQuery sends; cancelling leaves both unchanged.
                new AddressDialog.Builder(this, 1, false)
                        .setTitle("选择地区")
                        .setLevelControl(true)
                        .setListener(new AddressDialog.OnListener() {
                            @Override
                            public void onSelected(Dialog dialog, String province, String city, String area, String mNext, String id) {
                                tv_district.setText(province + city + area);
                                tv_district.setTag(id);
                            }

                            @Override
                            public void onSelectedCheck(Dialog dialog, String province, String provinceId, String city, String cityId, String area, String areaId, String mNext, String mNextId) {

                            }
                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .show();
                break;
        }
    }

    void keyWordQuery(){
        // Appending "" turns the Editable into a String.
        String keyWord=et_keyWord.getText()+"";
        String xzqId=tv_district.getTag()+"";
        // Each non-null list is reloaded from page 0, which clears its rows before the request.
        if(dcjFragment!=null){
            dcjFragment.getData(0,keyWord,xzqId);
        }
        if(dcjFragment1!=null){
            dcjFragment1.getData(0,keyWord,xzqId);
        }
        if(ysbFragment!=null){
            ysbFragment.getData(0,keyWord,xzqId);
        }
        if(ybcFragment!=null){
            ybcFragment.getData(0,keyWord,xzqId);
        }


    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }

    @Override
    @Nullable
    public YhyzPresenter obtainPresenter() {
        return new YhyzPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public void onRightClick(View v) {
        // The right title tap opens the map for taskName, passing an empty string as the second
        // argument and true as the last argument.
        mPresenter.intentMap(this, "",taskName,true);
    }
}

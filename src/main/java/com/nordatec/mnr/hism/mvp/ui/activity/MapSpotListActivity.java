/*
 * Lists map spots for a task in one or more MyMapSpotFragment pages and filters them by keyword,
 * task and district. initView reads taskId, flag, taskName and taskType from the launching intent.
 * initData then creates the presenters, seeds the task picker with a "全部" entry and requests
 * tasks, whose result arrives in handleMessage. With flag "1" a single page is shown without tabs;
 * otherwise setViewData builds two or three tabbed pages, depending on taskType. Picking a task or
 * a district, tapping query, or pressing Enter in the keyword box all end in keyWordQuery, which
 * passes the shared taskId, keyword and districtId to the pages.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.model.vo.TaskQueryResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.MyTaskPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.AddressDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.TaskListDialog;
import com.nordatec.mnr.hism.mvp.ui.fragment.MyMapSpotFragment;
import com.nordatec.mnr.hism.yhyz.presenter.YhyzPresenter;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class MapSpotListActivity extends MyBaseActivity implements IView {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.et_keyWord)
    EditText et_keyWord;
    @BindView(R.id.et_taskName)
    TextView et_taskName;
    @BindView(R.id.rl_taskName)
    RelativeLayout rl_taskName;
    @BindView(R.id.et_address)
    TextView et_address;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;

    @BindView(R.id.title)
    TitleBar titleBar;

    private LoadingDialog loadingDialog;

    /**
     * Current task filter: it starts from the intent, becomes "" when "全部" is picked, and
     * otherwise becomes the picked id.
     */
    private String taskId;
    private String taskName;
    private String taskType;
    /**
     * Read from the intent; the value "1" selects the single-page layout in initData.
     */
    private String flag;
    /**
     * District filter from the address dialog; it is null until a district is picked.
     */
    private String districtId;

    /**
     * Which of these are set depends on flag and taskType; see setDhcData and setViewData.
     */
    private MyMapSpotFragment dhcFragment;
    private MyMapSpotFragment myMapSpotFragment1;
    private MyMapSpotFragment myMapSpotFragment2;
    private MyMapSpotFragment myMapSpotFragment3;
    private MyTaskPresenter myTaskPresenter;

    /**
     * setViewData fills mTitle and mFragment in step, so index i holds the title and page of tab
     * i; setDhcData adds a page but no title.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    /**
     * Entries for TaskListDialog: first the "全部" placeholder with id -1, then the tasks that
     * handleMessage appends.
     */
    private List<TaskQueryResponseVo.ContentBean> taskList = new ArrayList<>();

    private YhyzPresenter yhyzPresenter;

    private InputMethodManager manager;


    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout to inflate; the extras stored here drive the page setup in initData.
        taskId = getIntent().getStringExtra("taskId");
        flag = getIntent().getStringExtra("flag");
        taskName = getIntent().getStringExtra("taskName");
        taskType = getIntent().getStringExtra("taskType");
        return R.layout.activity_map_spot;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        yhyzPresenter = new YhyzPresenter(ArtUtils.obtainAppComponentFromContext(this));
        myTaskPresenter = new MyTaskPresenter(ArtUtils.obtainAppComponentFromContext(this));
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // initTaskList adds the placeholder synchronously before the request starts, so it stays
        // first when the response is appended.
        initTaskList();
        getTaskList();

        // For example, flag "1" gives one page built with 4 and a "地图" right title; any other
        // flag, including null, goes to setViewData.
        if ("1".equals(flag)) {
            setDhcData();
        } else {
            setViewData();
        }

    }

    void setDhcData() {
        titleBar.setRightTitle("地图");
        mTabLayout.setVisibility(View.GONE);
        // Built with the same second argument, 4, as the "待核查" tab in setViewData.
        dhcFragment = new MyMapSpotFragment(taskId, 4);
        mFragment.add(dhcFragment);
        // In this mode the TabLayout is hidden and never linked to the pager, and mTitle stays
        // empty.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem (int i){
                return mFragment.get(i);
            }

            @Override
            public int getCount () {
                return mFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
    }

    void setViewData() {
        // For example, taskType "1" gives the tabs 待核查 (4), 已保存 (5) and 已上报 (1); any other value
        // gives only the last two, so each tab's position shifts down by one.
        if ("1".equals(taskType)) {
            mTitle.add("待核查");
            myMapSpotFragment1 = new MyMapSpotFragment(taskId, 4);
            mFragment.add(myMapSpotFragment1);
        }

        mTitle.add("已保存");
        myMapSpotFragment2 = new MyMapSpotFragment(taskId, 5);
        mFragment.add(myMapSpotFragment2);

        mTitle.add("已上报");
        myMapSpotFragment3 = new MyMapSpotFragment(taskId, 1);
        mFragment.add(myMapSpotFragment3);


        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem (int i){
                return mFragment.get(i);
            }

            @Override
            public int getCount () {
                return mFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
        //将tabLayout与viewpager绑定在一起
        mTabLayout.setupWithViewPager(mViewPager);
        // With at most three tabs, a limit of 2 keeps every page loaded while the user switches
        // between tabs.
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

        // Only the ACTION_DOWN of Enter runs the query, so one key press triggers it once;
        // returning false leaves the key for the edit text's default handling.
        et_keyWord.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // Hides the soft keyboard, when the input method is active, before results
                    // reload.
                    if (manager.isActive())
                        manager.hideSoftInputFromWindow(et_keyWord.getApplicationWindowToken(), 0);
                    keyWordQuery();
                }
                return false;
            }
        });


    }

    @OnClick({R.id.et_taskName, R.id.et_address, R.id.tv_query})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_taskName:
                // taskList holds the "全部" entry from initTaskList plus what handleMessage has
                // added from getTaskList, both started in initData.
                new TaskListDialog(this, taskList, new TaskListDialog.OnSelectListener() {
                    @Override
                    public void select(String name, String id) {
                        et_taskName.setText(name);
                        // The "全部" entry carries id -1, which clears the task filter to an empty
                        // string.
                        if ("-1".equals(id)) {
                            taskId = "";
                        } else {
                            taskId = id;
                        }
                        keyWordQuery();
                    }
                });
                break;
            case R.id.et_address:


                new AddressDialog.Builder(this, 1, false)
                        .setTitle("选择地区")
                        .setLevelControl(true)
                        .setListener(new AddressDialog.OnListener() {
                            @Override
                            public void onSelected(Dialog dialog, String province, String city, String area, String mNext, String id) {
                                et_address.setText(province + city + area);
                                // The tag keeps the district id next to the shown name; the query
                                // itself reads districtId.
                                et_address.setTag(id);

                                districtId = id;
                                keyWordQuery();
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
            case R.id.tv_query:
                keyWordQuery();
                break;
        }
    }


    void getTaskList() {

        // Message.obtain(this) routes the presenter's result back to handleMessage on this view.
        myTaskPresenter.getTaskList(Message.obtain(this),
                "200",
                0, 1000, 0);
    }

    @Override
    public void onRightClick(View v) {

        yhyzPresenter.intentMap(this,"",taskName,true);

    }

    void keyWordQuery() {
        // Concatenating with "" turns the Editable into a String; an empty box gives "".
        String keyWord = et_keyWord.getText() + "";

        // Each page that exists is asked to reload with the same taskId, keyword and districtId.
        if (myMapSpotFragment1 != null)
            myMapSpotFragment1.getData(0,taskId, keyWord,districtId);
        if (myMapSpotFragment2 != null)
            myMapSpotFragment2.getData(0,taskId, keyWord,districtId);
        if (myMapSpotFragment2 != null)
            myMapSpotFragment3.getData(0,taskId, keyWord,districtId);
        if (dhcFragment != null)
            dhcFragment.getData(0,taskId, keyWord,districtId);
    }

    @Override
    public void showLoading() {
        // Creates a new dialog on each call; hideLoading dismisses only the most recently created
        // one.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    void initTaskList() {
        // Placeholder task with id -1; onClick maps this id to an empty task filter.
        TaskQueryResponseVo.ContentBean contentBean = new TaskQueryResponseVo.ContentBean();
        contentBean.setName("全部");
        contentBean.setId(-1);
        taskList.add(contentBean);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // A message with what 0 carries the task query response, whose content is appended after
        // the placeholder; other codes are ignored.
        switch (message.what) {
            case 0:
                TaskQueryResponseVo responseVo = (TaskQueryResponseVo) message.obj;
                taskList.addAll(responseVo.getContent());
                break;
        }
    }

}

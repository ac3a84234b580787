/*
 * Lists clues for one task on tabs whose number depends on the user's roles. Searches use a
 * keyword, a district picker, a yes/no check filter and a drawer toggled from the title bar. Each
 * search ends in clueFragment.queryData. wsbRequestVo is handed both to that fragment and to the
 * presenter's pickers, so filter changes made by the presenter apply to the next query. Presenter
 * replies with what 1 or 3 trigger a fresh query through handleMessage.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.base.RoleManager;
import com.nordatec.mnr.hism.mvp.model.vo.CheckListRequestVo;
import com.nordatec.mnr.hism.mvp.presenter.CheckListPresenter;
import com.nordatec.mnr.hism.mvp.ui.fragment.ClueCheckFragment;
import com.nordatec.mnr.hism.mvp.ui.fragment.FlowListFragment;
import com.nordatec.mnr.hism.mvp.ui.fragment.FlowToDoFragment;
import com.nordatec.mnr.hism.mvp.ui.widget.VerticalDrawerLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class ClueCheckListActivity extends MyBaseActivity<CheckListPresenter> implements IView {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.verticalDrawerLayout)
    VerticalDrawerLayout mDrawerLayout;
    @BindView(R.id.tv_key1)
    TextView tv_key1;
    @BindView(R.id.msgTypeLayout)
    LinearLayout msgTypeLayout;
    @BindView(R.id.et_keyWord)
    EditText et_keyWord;
    @BindView(R.id.et_district)
    TextView tv_district;
    @BindView(R.id.et_sfhc)
    TextView tv_sfhc;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    private InputMethodManager manager;
    private List<String> mTitle;
    private List<Fragment> mFragment;
    private ClueCheckFragment clueFragment;
    private FlowListFragment auditFragment, flowListFragment,saveFragment;
    private FlowToDoFragment flowToDoFragment;
    /**
     * Shared with clueFragment and changed by addressSelect and setXxq, so it carries the current
     * filter into the next query.
     */
    private CheckListRequestVo wsbRequestVo = new CheckListRequestVo();
    /**
     * Passed only to addressSelect, together with wsbRequestVo.
     */
    private CheckListRequestVo ysbRequestVo = new CheckListRequestVo();
    private String taskNo;
    private String fk_flow;
    private String taskType;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_clue_check_list_interior;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Kept for the keyword field's Enter handler, which hides the keyboard.
        manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Requested before the intent extras are read; its reply arrives later through
        // handleMessage.
        mPresenter.queryNFQS(Message.obtain(this));
        // These extras must be read before setViewData, because the fragments are built with them.
        taskNo=getIntent().getStringExtra("TaskNo");
        fk_flow=getIntent().getStringExtra("FK_Flow");
        taskType=getIntent().getStringExtra("taskType");
        setViewData();
        tv_district.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Appending "" turns the CharSequence into a String. The clear icon is shown only
                // while a district is set.
                String district=tv_district.getText()+"";
                if(TextUtils.isEmpty(district)){
                    iv_clear.setVisibility(View.GONE);
                }else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.tv_query, R.id.et_district, R.id.et_sfhc,R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_district://行政区划
                // The presenter gets the district view and both request objects so it can fill
                // them in.
                mPresenter.addressSelect(this, Message.obtain(this), tv_district, wsbRequestVo, ysbRequestVo);
                break;
            case R.id.iv_clear://行政区划清除按钮
                // Clearing empties the district text, passes six empty values to setXxq for
                // wsbRequestVo, then runs the query again with the widened filter.
                tv_district.setText("");
                mPresenter.setXxq(wsbRequestVo, "", "", "", "", "", "", Message.obtain(this));
                queryData();
                break;
            case R.id.tv_query:
                keyWordQuery();
                break;
            case R.id.et_sfhc://是否核查
                // The three options offered by the check-status picker.
                mPresenter.isSelect(this, Message.obtain(this), tv_sfhc, new String[]{"全部", "是","否"});
                break;
            default:
                break;
        }
    }

    /**
     * Titles and fragments are built with the same role checks in the same order, so index i
     * matches in both lists. A user with only the first role gets 4 pages, a user with both roles
     * gets 5, and a user with neither gets 3.
     */
    void setViewData() {
        mTitle = new ArrayList<>();
        mTitle.add("线索列表");
        mTitle.add("已保存");
        if (RoleManager.getInstance().hasRole("综合监管子系统网格员")) {
            mTitle.add("已核实");
        }
        if(RoleManager.getInstance().hasRole("综合监管子系统市县网格管理员")){
            mTitle.add("待审核");
        }
        mTitle.add("已审核");
        Bundle bundle = new Bundle();
        bundle.putString("taskNo",taskNo);
        bundle.putString("fk_flow",fk_flow);
        mFragment = new ArrayList<>();
        clueFragment = new ClueCheckFragment(wsbRequestVo);
        clueFragment.setArguments(bundle);
        // Each FlowListFragment gets the task number, a code (5, 1 or 2) and the task type.
        saveFragment = new FlowListFragment(taskNo,5,taskType);
        if (RoleManager.getInstance().hasRole("综合监管子系统网格员")) {
            flowListFragment = new FlowListFragment(taskNo,1,taskType);
        }
        if(RoleManager.getInstance().hasRole("综合监管子系统市县网格管理员")){
            // Shares the bundle with clueFragment, so it receives the same taskNo and fk_flow.
            flowToDoFragment = new FlowToDoFragment();
            flowToDoFragment.setArguments(bundle);
        }
        auditFragment = new FlowListFragment(taskNo,2,taskType);
        mFragment.add(clueFragment);
        mFragment.add(saveFragment);
        if (RoleManager.getInstance().hasRole("综合监管子系统网格员")) {
            mFragment.add(flowListFragment);
        }
        if(RoleManager.getInstance().hasRole("综合监管子系统市县网格管理员")){
            mFragment.add(flowToDoFragment);
        }
        mFragment.add(auditFragment);

        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // after a recreation the pager shows the pages the fragment manager restored, and
                // queryData must reach the shown clue list
                Fragment f = (Fragment) super.instantiateItem(container, position);
                if (mFragment.get(position) == clueFragment) {
                    clueFragment = (ClueCheckFragment) f;
                }
                // Storing the attached instance keeps later getItem calls and mFragment in
                // agreement with the page actually shown.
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
        // A limit equal to the page count keeps every role page alive while tabs switch.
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
        et_keyWord.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter counts, so one press runs one query.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(et_keyWord.getApplicationWindowToken(), 0);
                    }
                    keyWordQuery();
                }
                // Returning false lets the EditText still receive the key event.
                return false;
            }
        });
    }

    /**
     * The keyword is not passed along here; it is read back through getKeyWord.
     */
    void keyWordQuery() {
        queryData();
    }

    @Override
    public String getKeyWord() {
        return et_keyWord.getText() + "";
    }

    /**
     * Every query goes through clueFragment, so setViewData must have run first.
     */
    void queryData() {
        clueFragment.queryData();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    @Nullable
    public CheckListPresenter obtainPresenter() {
        return new CheckListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            // Replies 1 and 3 both refresh the list; other codes are ignored.
            case 1:
            case 3:
                queryData();
                break;
        }
    }

    @Override
    public void onRightClick(View v) {
        // The right title button toggles the filter drawer.
        if (mDrawerLayout.isDrawerOpen()) {
            mDrawerLayout.closeDrawer();
        } else {
            mDrawerLayout.openDrawerView();
        }
    }

}

/*
 * Lists map spots for information completion, filtered by district, year and a keyword. A single
 * pager tab holds a fragment that receives the not-yet-reported request. Two request objects, one
 * per report status, are kept in step: each filter change writes to both before queryData asks the
 * fragment to reload. Year choices are built from a dictionary list into parallel label and value
 * arrays whose last entry is the default. Picker results come back through handleMessage, as what
 * 0 with the chosen value or what 1 to query again.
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.mvp.model.vo.CheckListRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.OptionVo;
import com.nordatec.mnr.hism.mvp.presenter.CheckListPresenter;
import com.nordatec.mnr.hism.mvp.ui.fragment.CheckListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class CheckListActivity extends MyBaseActivity<CheckListPresenter> implements IView {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.et_district)
    TextView tv_district;
    @BindView(R.id.et_qs)
    TextView tv_qs;
    @BindView(R.id.et_keyWord)
    EditText et_keyWord;
    @BindView(R.id.tv_key1)
    TextView tv_key1;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    private InputMethodManager manager;

    /**
     * Parallel arrays filled by initNfqs. Index 0 is the "全部" entry with an empty value, and the
     * remaining entries follow ascending string order of their values.
     */
    private String[] qsKeyList=new String[]{};
    private String[] qsValueList=new String[]{};
    /**
     * Read when the activity object is constructed, before initData runs.
     */
    private List<OptionVo> nfqsList = OptionsManager.getInstance().getInfoCompleteDicsVo().getGHDC_WFJZZZ_ZD_NFQSABBR();

    private CheckListRequestVo ysbRequestVo;
    private CheckListRequestVo wsbRequestVo;
    private CheckListFragment ysbFragment;
    private CheckListFragment wsbFragment;
    private List<String>   mTitle;
    private List<Fragment> mFragment;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_check_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Must run before setViewData, which reads the last element of both arrays; the empty
        // initial arrays would give index -1 there.
        initNfqs(nfqsList);
        setViewData();
        tv_district.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the district text is non-empty.
                String keyWord =""+tv_district.getText();
                if (TextUtils.isEmpty(keyWord)) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.et_district, R.id.et_qs, R.id.tv_query,R.id.iv_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_district:
                mPresenter.addressSelect(CheckListActivity.this, Message.obtain(this), tv_district, wsbRequestVo, ysbRequestVo);
                break;
            case R.id.et_qs: {
                Message msg = Message.obtain(this);
                // handleMessage treats what 0 as a year choice and casts message.obj to the chosen
                // value string.
                msg.what = 0;
                mPresenter.qsSelect(CheckListActivity.this, msg, tv_qs, qsKeyList, qsValueList);
            }
            break;
            case R.id.iv_clear: {
                //清空添加查询条件
                tv_district.setText("");
                // Passes empty strings for all six setXxq values on both requests, so both stay in
                // step, and then queries again.
                mPresenter.setXxq(ysbRequestVo,"","","","","","",Message.obtain(this));
                mPresenter.setXxq(wsbRequestVo,"","","","","","",Message.obtain(this));
                queryData();
            }
            break;
            case R.id.tv_query:
                keyWordQuery();
                break;
        }
    }

    void setViewData() {
        mTitle = new ArrayList<>();
        mTitle.add("未上报图斑信息完善");
        mFragment = new ArrayList<>();
        initYsbData();
        initWsbData();
        // The last slot is the default: the greatest value after sorting, or the "全部" entry with
        // an empty value when there are no options.
        tv_qs.setText(qsKeyList[qsKeyList.length-1]);
        tv_qs.setTag(qsValueList[qsValueList.length-1]);
        getIntent().getStringExtra("tyepFlag");
        int perfectInformation = getIntent().getIntExtra("perfectInformation", 0);
        // Only the not-yet-reported request gets a fragment, opened with mode 1 and the
        // perfectInformation extra (0 when absent). The reported request is still updated by every
        // filter change.
        wsbFragment = new CheckListFragment(wsbRequestVo, 1, perfectInformation);
        mFragment.add(wsbFragment);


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
        mViewPager.setOffscreenPageLimit(2);
        // With only one page, the tab strip is hidden.
        mTabLayout.setVisibility(View.GONE);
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
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on ACTION_DOWN only, so one Enter press runs one query. Returning false
                // lets the key event continue to its default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(et_keyWord.getApplicationWindowToken(), 0);
                    }
                    keyWordQuery();
                }
                return false;
            }
        });
    }

    void initYsbData() {
        //已上报数据
        ysbRequestVo=new CheckListRequestVo();
        // Status "1" marks reported and "0" below marks not reported; both requests start with the
        // default year value.
        ysbRequestVo.setClshstatus("1");//已上报
        ysbRequestVo.setNfqs(qsValueList[qsValueList.length-1]);
    }

    void initWsbData() {
        //未上报数据
        wsbRequestVo=new CheckListRequestVo();
        wsbRequestVo.setClshstatus("0");//未上报
        wsbRequestVo.setNfqs(qsValueList[qsValueList.length-1]);
    }

    void keyWordQuery() {
        //关键字查询
        queryData();
    }

    /**
     * 读取关键字输入框内容,写入已上报和未上报的查询条件
     */
    @Override
    public String getKeyWord() {
        // Concatenation turns the Editable into a String. The same text is written as tbbh into
        // both requests.
        String keyWord =""+et_keyWord.getText();
        ysbRequestVo.setTbbh(keyWord);
        wsbRequestVo.setTbbh(keyWord);
        return keyWord;
    }


    void queryData() {
        // The keyword is copied into the requests first, so every query path (Enter, year change,
        // clear) uses the current text.
        getKeyWord();
        wsbFragment.queryData(wsbRequestVo);
    }


    @Override
    @Nullable
    public CheckListPresenter obtainPresenter() {
        return new CheckListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 0: {
                //查询条件-年份
                String nfqs = (String) message.obj;
                ysbRequestVo.setNfqs(nfqs);
                wsbRequestVo.setNfqs(nfqs);
                queryData();
            }
            break;
            case 1:
                //查询数据
                queryData();
                break;
        }
    }

    /**
     * 初始化查询条件-年份
     */
    private void initNfqs(List<OptionVo> optionVos) {
        // Null or empty input leaves a single "全部" entry with value "", which setViewData then
        // uses as the default.
        if(optionVos == null || optionVos.size()<=0){
            qsKeyList = new String[]{"全部"};
            qsValueList = new String[]{""};
            return;
        }
        //先获取所有value值,并将其排序
        List<String> temp1 = new ArrayList<>();
        // Values are sorted as strings, so "2019" comes before "2021", but "10" would come before
        // "9".
        for (int i = 0; i < optionVos.size(); i++) {
            temp1.add(optionVos.get(i).getValue());
        }
        //排序
        Collections.sort(temp1);
        //生成有序的key-value
        qsKeyList = new String[optionVos.size() + 1];
        qsValueList = new String[optionVos.size() + 1];
        //添加默认项"全部"
        qsKeyList[0] = "全部";
        qsValueList[0] = "";
        //获取key和value
        for (int i = 0; i < temp1.size(); i++) {
            // Each sorted value is matched to the first option with that value to copy its label.
            // Example: options (2021, "L21") and (2019, "L19") give keys ["全部","L19","L21"] and
            // values ["","2019","2021"]. Duplicate values both take the first matching option's
            // label.
            for (OptionVo vo : optionVos) {
                if (temp1.get(i).equals(vo.getValue())) {
                    qsValueList[(i + 1)] = vo.getValue();
                    qsKeyList[(i + 1)] = vo.getLabel();
                    break;
                }
            }
        }
    }
}

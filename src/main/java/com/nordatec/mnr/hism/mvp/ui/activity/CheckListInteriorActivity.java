/*
 * Shows a single list page, a CheckListInteriorFragment, filtered by district, a period value, a
 * yes/no check status and a keyword. initData fills the period arrays from option data, then
 * setViewData builds two CheckListRequestVo filters and the pager. Taps on the filter views go to
 * CheckListPresenter, which reports back through handleMessage. Every refresh goes through
 * queryData, which copies the keyword and check status into both filters before the fragment
 * re-queries with wsbRequestVo. ysbRequestVo is kept in step but reaches only the presenter, not a
 * fragment.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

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
import com.nordatec.mnr.hism.mvp.ui.fragment.CheckListInteriorFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class CheckListInteriorActivity extends MyBaseActivity<CheckListPresenter> implements  IView {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout ;
    @BindView(R.id.viewPager)
    ViewPager mViewPager ;
    @BindView(R.id.et_district)
    TextView tv_district ;
    @BindView(R.id.et_qs)
    TextView tv_qs ;
    @BindView(R.id.tv_key1)
    TextView tv_key1 ;
    @BindView(R.id.et_keyWord)
    EditText et_keyWord ;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.et_sfhc)
    TextView tv_sfhc ;
    /**
     * This is the only page in the pager. queryData dereferences it, so no query may run before
     * setViewData.
     */
    private CheckListInteriorFragment wsbFragment ;//未上报
    private CheckListRequestVo wsbRequestVo ;
    private CheckListRequestVo ysbRequestVo ;
    private List<String> mTitle;
    private List<Fragment> mFragment;
    private InputMethodManager manager;
    /**
     * Display labels and filter values are parallel arrays: index i of one matches index i of the
     * other. Index 0 is always "全部" with an empty value, meaning no period filter.
     */
    private String[] qsKeyList = new String[]{"全部"};
    private String[] qsValueList = new String[]{""};
    /**
     * Read once, when the field is initialised; this can be null, in which case the period arrays
     * keep only the "全部" entry.
     */
    private List<OptionVo> nfqsList = OptionsManager.getInstance().getInfoCompleteDicsVo().getGHDC_WFJZZZ_ZD_NFQSABBR() ;
    /**
     * 标题栏
     */
    @Override
    public int getTitleBarId() {
        return R.id.title ;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_check_list_interior;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE) ;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Must run before setViewData, which reads the last element of qsKeyList and qsValueList;
        // if nfqsList is null both arrays keep only the "全部" entry with an empty value.
        initNfqs(nfqsList);
        // setViewData reads the last array entries and creates both request objects, so the
        // district watcher, clicks and queries all depend on it having run first.
        setViewData();
        //添加输入框变化监听事件
        tv_district.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String districtVale = s+"";
                // The clear icon shows only while a district is selected; an empty text hides it.
                if(TextUtils.isEmpty(districtVale)){
                    iv_clear.setVisibility(View.GONE);
                }else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.et_qs, R.id.et_district, R.id.tv_query, R.id.iv_clear,R.id.et_sfhc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_sfhc://选择是否核查
                // The chosen text lands in tv_sfhc and is read back by getKeyWord on the next
                // query.
                mPresenter.isSelect(this, Message.obtain(this),tv_sfhc ,new String[]{"全部","是","否"});
            break;
            //点击行政区划选择编号查询
            case R.id.et_district:
                // Both request objects go to the presenter, so a district choice updates both
                // filters.
                mPresenter.addressSelect(this,Message.obtain(this),tv_district,wsbRequestVo,ysbRequestVo);
                break;
            case R.id.et_qs://选择年份街区
                Message msg = Message.obtain(CheckListInteriorActivity.this);
                // what = 0 routes the presenter's reply to the case in handleMessage that stores
                // the chosen period on both filters.
                msg.what = 0;
                mPresenter.qsSelect(CheckListInteriorActivity.this, msg, tv_qs,qsKeyList,qsValueList);
                break;
            case R.id.iv_clear:
                tv_district.setText("");
                // Blanks all six district-related values on both filters, then re-queries, so the
                // list matches the cleared text.
                mPresenter.setXxq(ysbRequestVo,"","","","","","",Message.obtain(this));
                mPresenter.setXxq(wsbRequestVo,"","","","","","",Message.obtain(this));
                queryData();
                break;
            case R.id.tv_query://点击查询按钮
                keyWordQuery();//关键字查询
        }
    }

    void keyWordQuery(){
        queryData();
    }

    @Override
    public String getKeyWord() {
        String keyWordVale = ""+et_keyWord.getText() ;
        String sfhcVale = ""+tv_sfhc.getText();
        if("全部".equals(sfhcVale)){
            ysbRequestVo.setSfhc("");
            wsbRequestVo.setSfhc("");
        }else {
            ysbRequestVo.setSfhc(sfhcVale);
            wsbRequestVo.setSfhc(sfhcVale);
        }
        ysbRequestVo.setTbbh(keyWordVale);
        wsbRequestVo.setTbbh(keyWordVale);
        return keyWordVale ;
    }

    /**
     * 初始化数据
     */
    void setViewData(){
        //初始化标题栏
        mTitle = new ArrayList<>() ;
        mTitle.add("未上报图斑信息完善");
        mFragment = new ArrayList<>() ;
        // 初始化已上报Fragment数据
        initYsbData();
        // 初始化未上报Fragment数据
        initWsbData();
        // Shows the last entry after sorting, which holds the greatest value. For options valued
        // "2019" and "2021", tv_qs shows the label paired with "2021" and its tag is "2021". With
        // no options it shows "全部" with an empty tag.
        tv_qs.setText(qsKeyList[qsKeyList.length-1]);
        tv_qs.setTag(qsValueList[qsValueList.length-1]);

        getIntent().getStringExtra("tyepFlag");
        // Defaults to 0 when the intent lacks the extra; it is passed with the constant 1 to the
        // fragment.
        int perfectInformation = getIntent().getIntExtra("perfectInformation",0);
        wsbFragment = new CheckListInteriorFragment(wsbRequestVo,1,perfectInformation) ;
        mFragment.add(wsbFragment) ;
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position) ;
            }

            @Override
            public int getCount() {
                return mFragment.size() ;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position) ;
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOffscreenPageLimit(2);
        // With one title the tab strip is hidden, and the pager shows its single page directly.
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
        //关键字查询
        et_keyWord.setOnKeyListener(new View.OnKeyListener()           //软件盘点击“搜索”事件
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event){
                // Reacts only to ENTER key-down, so the matching key-up does not trigger a second
                // query. Returning false lets the key event continue to the default handling.
                if(keyCode== KeyEvent.KEYCODE_ENTER && event.getAction()== KeyEvent.ACTION_DOWN){
                    if(manager.isActive()){
                        manager.hideSoftInputFromWindow(et_keyWord.getApplicationWindowToken(), 0);
                    }
                    keyWordQuery();
                }
                return false;
            }
        });
    }

    void initYsbData(){
        ysbRequestVo = new CheckListRequestVo() ;
        // The two filters differ only in clshstatus: "1" here and "0" in wsbRequestVo. Both start
        // on the same period value that tv_qs displays.
        ysbRequestVo.setClshstatus("1");
        ysbRequestVo.setNfqs(qsValueList[qsValueList.length-1]);
    }
    void initWsbData(){
        wsbRequestVo = new CheckListRequestVo() ;
        wsbRequestVo.setClshstatus("0");
        wsbRequestVo.setNfqs(qsValueList[qsValueList.length-1]);
    }

    void queryData(){
        // Must come first so the fragment queries with the current keyword and check status.
        getKeyWord();
        wsbFragment.queryData(wsbRequestVo) ;
    }
    @Nullable
    @Override
    public CheckListPresenter obtainPresenter() {
        return new CheckListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Case 0 carries the chosen period value as a String in obj. Cases 1 and 3 only re-query,
        // and any other code is ignored.
        switch (message.what) {
            case 0:
                String qsVale = (String) message.obj ;
                ysbRequestVo.setNfqs(qsVale);
                wsbRequestVo.setNfqs(qsVale);
                queryData();
                break;
            case 1:
            case 3:
                queryData();
                break;
        }
    }

    /**
     * 将获取到的年份街区动态赋值到qsKeyList、qsValueList中，并传入年份选择器
     * @param nfqsList
     */
    private void initNfqs(List<OptionVo> nfqsList){

        // On null the field defaults stay, a single "全部" entry with an empty value, so the later
        // reads of the last element still work.
        if (nfqsList == null) {
            return;
        }
        List<String> temp1 = new ArrayList<>();
        for (int i = 0; i < nfqsList.size(); i++) {
            temp1.add(nfqsList.get(i).getValue());
        }
        // Values sort as strings, lexicographically, so "2021" and "2019" become "2019", "2021";
        // numbers of different lengths may not sort numerically.
        Collections.sort(temp1);
        qsKeyList = new String[nfqsList.size() + 1];
        qsValueList = new String[nfqsList.size() + 1];
        qsKeyList[0] = "全部";
        qsValueList[0] = "";
        // Slot i + 1 takes the first option whose value equals the i-th sorted value. Options
        // ("2021","A") and ("2019","B") give labels [全部, B, A] and values ["", "2019", "2021"].
        // Duplicate values both get the first matching option's label.
        for (int i = 0; i < temp1.size(); i++) {
            for (OptionVo l : nfqsList) {
                if (temp1.get(i).equals(l.getValue())) {
                    qsValueList[i + 1] = l.getValue();
                    qsKeyList[i + 1] = l.getLabel();
                    break;
                }
            }
        }
    }

}

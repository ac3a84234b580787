/*
 * Shows a four-tab list of gathered plots with a pull-down filter drawer and a keyword search.
 * initData reads the task extras from the intent, loads the option config from assets once per
 * process, sets the default library filter and builds the pager before any query runs. Every
 * filter the user picks ends up in the shared wsbRequestVo, and queryData copies the current
 * filter texts into that object and asks the first three pages to reload with it. Selection
 * dialogs from the presenter report back through handleMessage with what 1 or 3, and a
 * MESSAGE_SAVE_GD event both cause a reload.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ResourceUtils;
import com.google.gson.Gson;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.collection.mvp.model.bean.MapResponseBean;
import com.nordatec.mnr.hism.mvp.model.vo.CheckListRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.presenter.CheckListPresenter;
import com.nordatec.mnr.hism.mvp.ui.fragment.InfoGatherGjListFragment;
import com.nordatec.mnr.hism.mvp.ui.fragment.InfoGatherListFragment;
import com.nordatec.mnr.hism.mvp.ui.fragment.InfoGatherListHcFragment;
import com.nordatec.mnr.hism.mvp.ui.widget.VerticalDrawerLayout;
import com.nordatec.mnr.hism.offline.lzgd.ui.fragment.OfflineLZGDFragment;
import com.nordatec.mnr.hism.offline.lzgd.ui.utils.ConfigTypes;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 信息采集
 */
public class InfoGatherListActivity extends MyBaseActivity<CheckListPresenter> implements IView {


    @BindView(R.id.verticalDrawerLayout)
    VerticalDrawerLayout mDrawerLayout;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    /**
     * Bound to the district id despite the tv_ prefix; clicking it opens address selection and
     * text changes toggle the clear icon.
     */
    @BindView(R.id.et_district)
    TextView tv_district;
    @BindView(R.id.tv_key1)
    TextView tv_key1;
    @BindView(R.id.tv_nfqs)
    TextView tv_nfqs;
    @BindView(R.id.et_lwsfxh)
    TextView et_lwsfxh;
    @BindView(R.id.et_sxglbj)
    TextView et_sxglbj;
    @BindView(R.id.et_keyWord)
    EditText et_keyWord;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    @BindView(R.id.et_sfhc)
    TextView tv_sfhc;


    private InfoGatherListFragment infoGatherListFragment;
    private InfoGatherListHcFragment infoGatherListHcFragment;

    private InfoGatherGjListFragment infoGatherGjListFragment;
    private OfflineLZGDFragment offlineLZGDFragment;

    private List<String> mTitle;
    private List<Fragment> mFragment;
    private String taskNo;
    private String fk_flow;
    private String taskType;
    @BindView(R.id.msgTypeLayout)
    LinearLayout msgTypeLayout;

    /**
     * The same instance is handed to the first three pages and changed in place by queryData and
     * the presenter, so they all see every filter update. ysbRequestVo is only passed to address
     * selection.
     */
    private CheckListRequestVo wsbRequestVo = new CheckListRequestVo();
    private CheckListRequestVo ysbRequestVo = new CheckListRequestVo();
    /**
     * Used by the enter-key handler to hide the keyboard before searching.
     */
    private InputMethodManager manager;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_info_gather_list_interior;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
        // Keeps the keyboard closed when the screen opens, even though the layout contains the
        // keyword field.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //获取年份期数数据
        mPresenter.queryNFQS(Message.obtain(this));

        // These extras must be read before setViewData, which copies them into the first page's
        // arguments bundle.
        taskNo = getIntent().getStringExtra("TaskNo");
        fk_flow = getIntent().getStringExtra("FK_Flow");
        taskType = getIntent().getStringExtra("taskType");

        // The assets file is parsed only when no config is stored yet, so later screens reuse the
        // parsed object instead of reading the file again.
        if (OptionsManager.getConfigTypes() == null) {
            String jsonData = ResourceUtils.readAssets2String("config.json");
            Gson gson = new Gson();
            ConfigTypes configTypes = gson.fromJson(jsonData, ConfigTypes.class);
            OptionsManager.setConfigTypes(configTypes);
        }


        // The default label and the GD02 code agree, so the first query gives the same result as
        // choosing 新增监测库 and pressing search.
        tv_nfqs.setText("新增监测库");
        wsbRequestVo.setNfqs("GD02");
        setViewData();

        tv_district.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Appending an empty string turns the text into a String; empty text hides the
                // clear icon, any text shows it.
                String msg = tv_district.getText() + "";
                if (TextUtils.isEmpty(msg)) {

                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * One handler serves all seven clickable views and branches on the view id.
     */
    @OnClick({R.id.et_district, R.id.et_lwsfxh, R.id.et_sfhc, R.id.et_sxglbj, R.id.tv_query, R.id.iv_clear, R.id.tv_nfqs})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_nfqs:
                // The presenter shows these options for tv_nfqs; queryData later maps 全部 to an
                // empty code and the other two labels to GD01 or GD02.
                mPresenter.isSelect(this, Message.obtain(this), tv_nfqs, new String[]{"全部", "本底库", "新增监测库"});
                break;
            case R.id.iv_clear:

                // Clearing the text also fires afterTextChanged, which hides the clear icon;
                // setXxq then resets the region fields in wsbRequestVo with empty strings before
                // the reload.
                tv_district.setText("");
                mPresenter.setXxq(wsbRequestVo, "", "", "", "", "", "", Message.obtain(this));
                queryData();
                break;
            case R.id.et_district:
                mPresenter.addressSelect(this, Message.obtain(this), tv_district, wsbRequestVo, ysbRequestVo);

                break;
            case R.id.et_lwsfxh:
                mPresenter.isSelect(this, Message.obtain(this), et_lwsfxh, new String[]{"全部", "是", "否"});
                break;
            case R.id.et_sfhc:
                mPresenter.isSelect(this, Message.obtain(this), tv_sfhc, new String[]{"全部", "是", "否"});

                break;
            case R.id.et_sxglbj:
                mPresenter.isSelect(this, Message.obtain(this), et_sxglbj, new String[]{"全部", "未摸排完成", "已摸排完成", "疑似空地"});
                break;
            case R.id.tv_query:
                keyWordQuery();
                break;

        }
    }

    /**
     * Builds the four pages. mTitle and mFragment are index-aligned, because the adapter reads
     * both lists by the same position.
     */
    void setViewData() {
        mTitle = new ArrayList<>();
        mTitle.add("疑似图斑");
        mTitle.add("已摸排图斑");
        mTitle.add("国家下发摸排范围");
        mTitle.add("离线摸排图斑");
        Bundle arg = new Bundle();
        arg.putString("taskNo", taskNo);
        arg.putString("fk_flow", fk_flow);
        arg.putString("taskType", taskType);
        mFragment = new ArrayList<>();
        // Only this first page gets the task arguments bundle; the offline page below gets neither
        // the bundle nor the shared request and is not refreshed by queryData.
        infoGatherListFragment = new InfoGatherListFragment(wsbRequestVo);
        infoGatherListFragment.setArguments(arg);
        infoGatherListHcFragment = new InfoGatherListHcFragment(wsbRequestVo);


        infoGatherGjListFragment = new InfoGatherGjListFragment(wsbRequestVo);

        offlineLZGDFragment = new OfflineLZGDFragment();

        mFragment.add(infoGatherListFragment);
        mFragment.add(infoGatherListHcFragment);
        mFragment.add(infoGatherGjListFragment);
        mFragment.add(offlineLZGDFragment);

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
        // A limit equal to the page count keeps every page alive when it is swiped off screen, so
        // none of them is recreated and loses its state.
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
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN runs one search per enter press instead of two;
                // returning false still lets the key event go on to normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(
                                et_keyWord.getApplicationWindowToken(), 0);
                    }
                    keyWordQuery();

                }
                return false;
            }
        });
    }

    void keyWordQuery() {
        queryData();
    }

    /**
     * Returns an empty string, not null, when nothing is typed, because of the string
     * concatenation.
     */
    @Override
    public String getKeyWord() {
        return et_keyWord.getText() + "";
    }

    /**
     * Copies each filter label into the shared request, where 全部 becomes an empty value. Example:
     * tv_nfqs showing 本底库 sets nfqs to GD01; a label not in the three known options leaves nfqs
     * unchanged.
     */
    void queryData() {
        wsbRequestVo.setTbbh(getKeyWord());
        String tv_sfhc_value = tv_sfhc.getText() + "";
        String et_lwsfxh_value = et_lwsfxh.getText() + "";
        String et_sxglbj_value = et_sxglbj.getText() + "";
        String nfqs_value = tv_nfqs.getText() + "";
        if ("全部".equals(tv_sfhc_value)) {
            wsbRequestVo.setSfhc("");
        } else {
            wsbRequestVo.setSfhc(tv_sfhc_value);
        }
        if ("全部".equals(et_lwsfxh_value)) {
            wsbRequestVo.setLwsfxh("");
        } else {
            wsbRequestVo.setLwsfxh(et_lwsfxh_value);
        }

        if ("全部".equals(et_sxglbj_value)) {
            wsbRequestVo.setSxglbj("");
        } else {
            wsbRequestVo.setSxglbj(et_sxglbj_value);
        }

        if ("全部".equals(nfqs_value)) {
            wsbRequestVo.setNfqs("");
        } else if ("本底库".equals(nfqs_value)) {
            wsbRequestVo.setNfqs("GD01");
        } else if ("新增监测库".equals(nfqs_value)) {
            wsbRequestVo.setNfqs("GD02");
        }

        // All three pages get the same object that they already hold, so each reload sees
        // identical filters.
        infoGatherListFragment.queryData(wsbRequestVo);
        infoGatherListHcFragment.queryData(wsbRequestVo);
        infoGatherGjListFragment.queryData(wsbRequestVo);
    }


    @Nullable
    @Override
    public CheckListPresenter obtainPresenter() {
        return new CheckListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Message codes 1 and 3 both trigger a reload with the current filters; any other code is
     * ignored.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 1:
                queryData();
                break;
            case 3:
                queryData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRightClick(View v) {
        // The title bar's right button toggles the filter drawer.
        if (mDrawerLayout.isDrawerOpen()) {
            mDrawerLayout.closeDrawer();
        } else {
            mDrawerLayout.openDrawerView();
        }
    }

    /**
     * Sticky delivery means a matching event posted before this subscriber registers is still
     * delivered once it does; it runs on the main thread because queryData reads views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageVo message) {
        if ("MESSAGE_SAVE_GD".equals(message.message)) {
            queryData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Only a successful result with request code 1000 is handled; its graphicsVo extra
        // supplies the WKT geometry and area for the second page.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    MapResponseBean mapResponseBean = (MapResponseBean) data.getSerializableExtra("graphicsVo");
                    infoGatherListHcFragment.updateGeometryWKT(mapResponseBean.getWkt(), mapResponseBean.getArea());

                    break;
            }
        }
    }
}

/*
 * Drives an Android screen for checking a suspected map spot (CheckMapSpotInfoVo), then saving the
 * check and its photos. initView reads the intent extras, and initData chooses how the spot record
 * is obtained: passed in directly, fetched through CheckInfoPresenter, or built locally from
 * geometry and resolved through MapPresenter. Asynchronous replies come back to handleMessage,
 * which completes the record and calls initComponent to build the tabs. mTitle and mFragment are
 * parallel lists read by the pager adapter. The household tabs are added or removed as the
 * resident flag and building class change. save gathers photo changes and household data from the
 * tab fragments and hands everything to checkInfoFragment.save.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.base.RoleManager;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.app.utils.StringUtils;
import com.nordatec.mnr.hism.mvp.model.vo.CheckMapSpotInfoVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckPhotoResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.DistrictVo;
import com.nordatec.mnr.hism.mvp.model.vo.GraphicsVo;
import com.nordatec.mnr.hism.mvp.model.vo.InfoCompleteDicsVo;
import com.nordatec.mnr.hism.mvp.model.vo.OptionVo;
import com.nordatec.mnr.hism.mvp.model.vo.YSTBVo;
import com.nordatec.mnr.hism.mvp.presenter.CheckInfoPresenter;
import com.nordatec.mnr.hism.mvp.presenter.MapPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;
import com.nordatec.mnr.hism.mvp.ui.fragment.CheckInfo2Fragment;
import com.nordatec.mnr.hism.mvp.ui.fragment.CommonPhotoFragment;
import com.nordatec.mnr.hism.mvp.ui.fragment.HouseholdFragment;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.json.JSONException;
import org.json.JSONObject;

import tools.ddpush.DateTimeUtil;

/**
 * @describe 地理核查信息录入
 */
public class CheckInfo2Activity extends MyBaseActivity implements IView {
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;
    @BindView(R.id.btn_report)
    Button btn_report;
    @BindView(R.id.btn_save)
    Button btn_save;

    /**
     * First tab; it receives the spot record and tyepFlag, and save delegates the final save to
     * it.
     */
    private CheckInfo2Fragment checkInfoFragment;

    /**
     * Photo tab for the spot; its checklist depends on sfwf and jzlxejfl together.
     */
    private CommonPhotoFragment commonPhotoFragment;

    /**
     * Household photo tab; stays null until the household tabs are first shown, and is reused when
     * they are shown again.
     */
    private CommonPhotoFragment commonPhotoFragmentyhyz;

    /**
     * Household info tab; created lazily and reused like commonPhotoFragmentyhyz.
     */
    private HouseholdFragment householdFragment;

    /**
     * Record shared by every tab and listener; several handleMessage branches replace it, so each
     * reader must take the current reference.
     */
    private CheckMapSpotInfoVo checkMapSpotInfoVo;

    /**
     * Tab titles, index-aligned with mFragment; every add or remove must touch both lists, or
     * titles and pages drift apart.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    // 加载框
    private LoadingDialog loadingDialog;

    private FragmentPagerAdapter fragmentPagerAdapter;

    private String tbbh;

    /**
     * Code delivered by message 201; kept so a 105 reply that arrives later can still apply it.
     */
    private String tbbh2;

    private String sssx;

    /**
     * Geometry text from the intent; new records store it directly, setWkt parses it as JSON, and
     * save pushes it to checkInfoFragment when non-empty.
     */
    private String wkt;

    private String arcgisGeometry;

    /**
     * Taken from the intent with -1 when absent; passed unchanged to CheckInfo2Fragment.
     */
    private int tyepFlag;

    private InfoCompleteDicsVo infoCompleteDicsVo;

    /**
     * Letter code from the intent; "A", "B", "C" and "D" select the load path in initData and
     * handleMessage.
     */
    private String operationType;

    private YSTBVo ystbVo;

    @Override
    public int getTitleBarId() {return R.id.title;}

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // All extras are read here, before initData runs, so the loading branches can test them.
        checkMapSpotInfoVo = (CheckMapSpotInfoVo) getIntent().getSerializableExtra("data");
        tyepFlag = getIntent().getIntExtra("tyepFlag", -1);
        operationType = getIntent().getStringExtra("operationType");
        tbbh = getIntent().getStringExtra("tbbh");
        sssx = getIntent().getStringExtra("sssx");
        wkt = getIntent().getStringExtra("wkt");
        arcgisGeometry = getIntent().getStringExtra("arcgisGeometry");
        ystbVo = (YSTBVo) getIntent().getSerializableExtra("ystbVo");
        // Cached dictionary; getLastNfqs reads the year list from it.
        infoCompleteDicsVo = OptionsManager.getInstance().getInfoCompleteDicsVo();
        return R.layout.activity_check_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        CheckInfoPresenter presenter = new CheckInfoPresenter(ArtUtils.obtainAppComponentFromContext(this));
        MapPresenter mapPresenter = new MapPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
        // Exactly one load path runs: a record passed in, a YSTBVo, a tbbh/sssx pair, or operation
        // "B"; if none applies, nothing loads and no tabs are built.
        if (checkMapSpotInfoVo != null) {
            initComponent();
            // The record is already known, so tabs are built at once; the 105 reply then takes the
            // non-null branch and refreshes the existing fragments instead of rebuilding them.
            presenter.getSuspectedZcByGidInterior(this, Message.obtain(this), checkMapSpotInfoVo.getTbbh(),
                checkMapSpotInfoVo.getSssx());
        } else {
            if (ystbVo != null) {
                // For "C"/"D" a new record is made locally with a random xztbbh and current
                // timestamps; tabs wait for the code from doGetTbbhByOperation, which arrives as
                // message 201.
                if ("C".equals(operationType) || "D".equals(operationType)) {
                    checkMapSpotInfoVo = new CheckMapSpotInfoVo();
                    checkMapSpotInfoVo.setWkt(wkt);
                    checkMapSpotInfoVo.setJson(arcgisGeometry);
                    checkMapSpotInfoVo.setDistance("polygon");
                    checkMapSpotInfoVo.setTbly(operationType);
                    checkMapSpotInfoVo.setXztbbh(UUID.randomUUID().toString());
                    checkMapSpotInfoVo.setTimes(DateTimeUtil.getCurDateTime());
                    checkMapSpotInfoVo.setUpdatetime(DateTimeUtil.getCurDateTime());
                    checkMapSpotInfoVo.setUploadtime(DateTimeUtil.getCurDateTime());
                    if (ystbVo != null) {
                        checkMapSpotInfoVo.setTbbh(ystbVo.getTBBH());
                        checkMapSpotInfoVo.setSssx(ystbVo.getSSSX());
                        checkMapSpotInfoVo.setSsxzcode(ystbVo.getSSXZ());
                        checkMapSpotInfoVo.setSsxzname(ystbVo.getSSXZNAME());
                        checkMapSpotInfoVo.setNfqs(ystbVo.getNFQS());
                    }
                    checkMapSpotInfoVo.setTbly(operationType);
                    presenter.doGetTbbhByOperation(this, Message.obtain(this), ystbVo.getTBBH(), operationType);
                } else {
                    // Other operations fetch the geometry by TBBH and NFQS; the record is built
                    // when the reply reaches handleMessage.
                    presenter
                        .queryGeometryByTBBH_NFQS(this, Message.obtain(this), ystbVo.getTBBH(), ystbVo.getNFQS());
                }
            } else if (ystbVo == null && !TextUtils.isEmpty(tbbh) && !TextUtils.isEmpty(sssx)) {
                // The record and, for "C"/"D", a new code are requested together, and the replies
                // may arrive in either order. Case 105 stores the record and waits if tbbh2 is
                // still empty; case 201 stores tbbh2 and builds the tabs once a record exists.
                // Whichever order occurs, the tabs get the new code.
                presenter.getSuspectedZcByGidInterior(this, Message.obtain(this), tbbh, sssx);
                if ("C".equals(operationType) || "D".equals(operationType)) {
                    presenter.doGetTbbhByOperation(this, Message.obtain(this), tbbh, operationType);
                }
            } else if ("B".equals(operationType)) {
                // Operation "B" starts a new spot with no existing code: NFQS is set to the
                // largest dictionary year, and the polygon's districts are resolved through
                // getDistrictFlow; case 13 then fills in the area codes.
                checkMapSpotInfoVo = new CheckMapSpotInfoVo();
                checkMapSpotInfoVo.setWkt(wkt);
                checkMapSpotInfoVo.setJson(arcgisGeometry);
                checkMapSpotInfoVo.setNfqs(getLastNfqs());
                checkMapSpotInfoVo.setDistance("polygon");
                checkMapSpotInfoVo.setTbly("B");
                checkMapSpotInfoVo.setXztbbh(UUID.randomUUID().toString());
                checkMapSpotInfoVo.setTimes(DateTimeUtil.getCurDateTime());
                checkMapSpotInfoVo.setUpdatetime(DateTimeUtil.getCurDateTime());
                checkMapSpotInfoVo.setUploadtime(DateTimeUtil.getCurDateTime());
                mapPresenter.getDistrictFlow(Message.obtain(this), checkMapSpotInfoVo.getWkt(), "POLYGON");
            }
        }
        titleBar.setTitle("疑似图斑核查");
    }

    /**
     * @describe 根据预加载字典获取最大的年份
     */
    private String getLastNfqs() {
        // Returns an empty string when the dictionary has no year list.
        if (infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_NFQS() == null) {
            return "";
        }
        // Starting from 0 means an empty list yields "0". A non-numeric value makes
        // Integer.valueOf throw NumberFormatException. Example: values "2019", "2021", "2020"
        // return "2021".
        int temp = 0;
        for (OptionVo option : infoCompleteDicsVo.getGHDC_WFJZZZ_ZD_NFQS()) {
            int nfqs = Integer.valueOf(option.getValue());
            if (nfqs > temp) {
                temp = nfqs;
            }
        }
        return String.valueOf(temp);
    }

    private void initComponent() {
        // The same bundle goes to the check fragment and, in the household branch below, to
        // householdFragment after suspectedZcJmhkbVo is added to it.
        Bundle bundle = new Bundle();
        bundle.putString("tbbh", checkMapSpotInfoVo.getTbbh());
        bundle.putString("sfwf", checkMapSpotInfoVo.getSfwf());// 传值是否违法

        bundle.putString("operationType", operationType);
        // 核查信息
        mTitle.add("核查信息");
        mTitle.add("照片信息");

        checkInfoFragment = new CheckInfo2Fragment(checkMapSpotInfoVo, tyepFlag);
        // Each selection writes the new value into the record and calls update, so the photo
        // checklist and the household tabs follow the latest sfwf, jzlxejfl and sfyhyz.
        checkInfoFragment.setOnSelectListener(new CheckInfo2Fragment.OnSelectListener() {
            @Override
            public void selectYHYZ(String sfyhyz) {
                checkMapSpotInfoVo.setSfyhyz(sfyhyz);
                update(sfyhyz, checkMapSpotInfoVo.getJzlxejfl());
            }

            @Override
            public void selectJZLXERFL(String jzlxejfl) {
                // The new value is passed explicitly, because the record still holds the old
                // jzlxejfl until the line after the checklist is set.
                List<OptionVo> optionVos = OptionsManager.getInstance()
                    .getFileTypeCheckInfo(checkMapSpotInfoVo.getSfwf(), jzlxejfl);
                commonPhotoFragment.setOptionVos(optionVos);
                checkMapSpotInfoVo.setJzlxejfl(jzlxejfl);
                update(checkMapSpotInfoVo.getSfyhyz(), jzlxejfl);
            }

            @Override
            public void selectSFWF(String sfwf) {
                List<OptionVo> optionVos = OptionsManager.getInstance()
                    .getFileTypeCheckInfo(sfwf, checkMapSpotInfoVo.getJzlxejfl());
                commonPhotoFragment.setOptionVos(optionVos);
                checkMapSpotInfoVo.setSfwf(sfwf);
                update(checkMapSpotInfoVo.getSfyhyz(), checkMapSpotInfoVo.getJzlxejfl());
            }

            // A resident answer of "是" forces class 1; otherwise the class comes from getTyepFlag.
            // Classes 1 and 2 show the household tabs, with the "是" or "否" checklist respectively,
            // and class 3 hides them. Example: sfyhyz "否" and jzlxerfl "C13" give class 2, so the
            // "否" checklist is loaded and the tabs are shown.
            void update(String sfyhyz, String jzlxerfl) {
                int tempFlag = 0;
                if ("是".equalsIgnoreCase(sfyhyz)) {
                    tempFlag = 1;
                } else {
                    tempFlag = getTyepFlag(jzlxerfl);
                }

                if (tempFlag > 0) {
                    List<OptionVo> optionVos = null;
                    switch (tempFlag) {
                    case 1:
                        optionVos = OptionsManager.getInstance()
                            .getFileTypeCheckInfoYhyz(checkMapSpotInfoVo.getSfwf(), "是");
                        updateComponent("是", optionVos);
                        break;
                    case 2:
                        optionVos = OptionsManager.getInstance()
                            .getFileTypeCheckInfoYhyz(checkMapSpotInfoVo.getSfwf(), "否");
                        updateComponent("是", optionVos);
                        break;
                    case 3:
                        // The null list is never read, because the hide branch of updateComponent
                        // ignores it.
                        updateComponent("否", optionVos);
                        break;
                    }
                }

            }
        });

        checkInfoFragment.setArguments(bundle);
        mFragment.add(checkInfoFragment);
        // 照片信息
        List<OptionVo> optionVos = OptionsManager.getInstance()
            .getFileTypeCheckInfo(checkMapSpotInfoVo.getSfwf(), checkMapSpotInfoVo.getJzlxejfl());
        commonPhotoFragment = new CommonPhotoFragment(optionVos, checkMapSpotInfoVo.getTbbh(),
            checkMapSpotInfoVo.getSssx());
        mFragment.add(commonPhotoFragment);
        // 户籍页面的显示控制
        if (!"是".equals(checkMapSpotInfoVo.getSfyhyz()) && getTyepFlag(checkMapSpotInfoVo.getJzlxejfl()) != 1
            && getTyepFlag(checkMapSpotInfoVo.getJzlxejfl()) != 2) {
            if (mTitle.contains("户籍信息")) {
                mTitle.remove("户籍信息");
                mFragment.remove(householdFragment);
            }
            if (mTitle.contains("户籍照片")) {
                mTitle.remove("户籍照片");
                mFragment.remove(commonPhotoFragmentyhyz);
            }
        } else {
            if (!mTitle.contains("户籍信息")) {
                mTitle.add("户籍信息");
                householdFragment = HouseholdFragment.newInstance();
                bundle.putSerializable("suspectedZcJmhkbVo", checkMapSpotInfoVo.getJmhkbVo());//居民户口簿信息对象
                householdFragment.setArguments(bundle);
                mFragment.add(householdFragment);
            }
            if (!mTitle.contains("户籍照片")) {
                mTitle.add("户籍照片");
                List<OptionVo> optionVos_yhyz;
                // 违法按照户类清单
                if ("是".equals(checkMapSpotInfoVo.getSfwf())) {
                    optionVos_yhyz = OptionsManager.getInstance().getFileTypeCheckInfoYhyzWf();
                } else {
                    optionVos_yhyz = OptionsManager.getInstance().getFileTypeCheckInfoYhyz();
                }
                if ("是".equals(checkMapSpotInfoVo.getSfyhyz()) || getTyepFlag(checkMapSpotInfoVo.getJzlxejfl()) == 1) {
                    optionVos_yhyz =
                        OptionsManager.getInstance().getFileTypeCheckInfoYhyz(checkMapSpotInfoVo.getSfwf(), "是");
                } else {
                    if (getTyepFlag(checkMapSpotInfoVo.getJzlxejfl()) == 2) {
                        optionVos_yhyz =
                            OptionsManager.getInstance().getFileTypeCheckInfoYhyz(checkMapSpotInfoVo.getSfwf(), "否");
                    }
                }
                commonPhotoFragmentyhyz = new CommonPhotoFragment(optionVos_yhyz, checkMapSpotInfoVo.getTbbh(),
                    checkMapSpotInfoVo.getSssx());
                mFragment.add(commonPhotoFragmentyhyz);
            }
        }

        // The adapter reads mFragment and mTitle live, so changes to them take effect after
        // notifyDataSetChanged.
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        };

        mViewPager.setAdapter(fragmentPagerAdapter);
        mTablayout.setupWithViewPager(mViewPager);
        // There are at most four tabs, so a limit of 4 keeps every page alive. Photo selections
        // and form input survive tab switches, and save can read them.
        mViewPager.setOffscreenPageLimit(4);

        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {}

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        initLogic();
    }

    /**
     * @describe 根据建筑类型二级分类获取类别标识（1、2、3）
     */
    private int getTyepFlag(String jzlxerfl) {
        int tempFlag = 0;
        // Matches are case-insensitive. Null or any unlisted code falls to class 3. Example: "k15"
        // returns 2 and "B11" returns 1.
        if ("B11".equalsIgnoreCase(jzlxerfl) || "C12"
            .equalsIgnoreCase(jzlxerfl) || "K13".equalsIgnoreCase(jzlxerfl)
            || "K14".equalsIgnoreCase(jzlxerfl)) {
            tempFlag = 1;
        } else if ("B12".equalsIgnoreCase(jzlxerfl) || "B13"
            .equalsIgnoreCase(jzlxerfl) || "C13".equalsIgnoreCase(jzlxerfl)
            || "C14".equalsIgnoreCase(jzlxerfl)
            || "K15".equalsIgnoreCase(jzlxerfl)
            || "K16".equalsIgnoreCase(jzlxerfl)) {
            tempFlag = 2;
        } else {
            tempFlag = 3; //其他
        }
        return tempFlag;
    }

    /**
     * A value of "是" makes sure both household tabs exist, reusing earlier fragment instances so
     * their entered data survives being hidden and shown again. Any other value removes them. In
     * both cases the pager is refreshed at the end.
     */
    private void updateComponent(String sfyhyz, List<OptionVo> optionVos_yhyz) {
        if ("是".equals(sfyhyz)) {
            if (!mTitle.contains("户籍信息")) { //户籍信息
                mTitle.add("户籍信息");
                if (householdFragment == null) {
                    householdFragment = HouseholdFragment.newInstance();
                    Bundle bundle = new Bundle();
                    // This bundle carries only the household object, unlike the shared bundle
                    // built in initComponent.
                    bundle.putSerializable("suspectedZcJmhkbVo", checkMapSpotInfoVo.getJmhkbVo());//居民户口簿信息对象
                    householdFragment.setArguments(bundle);
                }
                mFragment.add(householdFragment);
            }
            if (!mTitle.contains("户籍照片")) { //户籍照片
                mTitle.add("户籍照片");
                if (commonPhotoFragmentyhyz == null) {
                    commonPhotoFragmentyhyz = new CommonPhotoFragment(optionVos_yhyz, checkMapSpotInfoVo.getTbbh(),
                        checkMapSpotInfoVo.getSssx());
                } else {
                    commonPhotoFragmentyhyz.setOptionVos(optionVos_yhyz);
                }
                mFragment.add(commonPhotoFragmentyhyz); //户籍照片
            } else {
                // The tab is already present, so only its checklist changes.
                commonPhotoFragmentyhyz.setOptionVos(optionVos_yhyz);
            }
        } else {
            if (mTitle.contains("户籍信息")) {
                mTitle.remove("户籍信息");
                mFragment.remove(householdFragment);
            }
            if (mTitle.contains("户籍照片")) {
                mTitle.remove("户籍照片");
                mFragment.remove(commonPhotoFragmentyhyz);
            }
        }
        //更新界面
        fragmentPagerAdapter.notifyDataSetChanged();
    }

    /**
     * @describe 模块权限控制
     */
    private void initLogic() {
        // The button row is hidden for accounts where RoleManager reports isLWSJRole, so those
        // users get no save action on this screen.
        if (RoleManager.getInstance().isLWSJRole()) {
            ll_btn.setVisibility(View.GONE);
        } else {
            ll_btn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @describe 按是否违法切换照片清单
     */
    public void resetCommonPhoto(String sfwf) {
        // Chooses the spot photo checklist by sfwf alone, ignoring jzlxejfl, unlike the listener
        // in initComponent.
        List<OptionVo> optionVos;
        if ("是".equals(sfwf)) {
            optionVos = OptionsManager.getInstance().getFileTypeCheckInfoWf();
        } else {
            optionVos = OptionsManager.getInstance().getFileTypeCheckInfo();
        }
        commonPhotoFragment.setOptionVos(optionVos);
    }

    @OnClick({R.id.btn_save})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_save) {
            save();
        }
    }


    @Override
    public void showLoading() {
        // A new non-cancelable dialog is made on each call; hideLoading dismisses only the most
        // recent one.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {}

    @Override
    public void handleMessage(@NonNull Message message) {
        // Each reply code either completes checkMapSpotInfoVo and builds the tabs, refreshes tabs
        // that already exist, or closes the screen on failure.
        switch (message.what) {
        case 5:
            initComponent();
            break;
        // The district list for the drawn polygon is mapped onto the record's county, township and
        // village fields.
        case 13: { // 行政区划代码
            if (message.obj != null) {
                List<DistrictVo> districtVos = (List<DistrictVo>) message.obj;
                // Set when a grade-2 entry is 海口市 or 三亚市, which shifts the levels: grade 3 then
                // becomes the county and grade 4 the township. Otherwise grade 2 is the county, 3
                // the township and 4 the village. The flag only takes effect if the grade-2 entry
                // comes before the deeper ones in the list. Example: [2 海口市, 3 an urban district,
                // 4 a subdistrict] sets sssx to the urban district and ssxzcode to the
                // subdistrict.
                boolean sfzxs = false; //是否直辖市 如海口市、三亚市

                for (DistrictVo districtVo : districtVos) {
                    if ("2".equals(districtVo.getGrade())) {
                        if ("海口市".equals(districtVo.getName()) || "三亚市".equals(districtVo.getName())) {
                            sfzxs = true;
                        }
                        if (!sfzxs) {  //无直辖市
                            checkMapSpotInfoVo.setSssx(districtVo.getId());
                            checkMapSpotInfoVo.setSssxname(districtVo.getName());
                        }
                    } else if ("3".equals(districtVo.getGrade())) {
                        if (sfzxs) {
                            checkMapSpotInfoVo.setSssx(districtVo.getId());
                            checkMapSpotInfoVo.setSssxname(districtVo.getName());
                        } else {
                            checkMapSpotInfoVo.setSsxzcode(districtVo.getId());
                            checkMapSpotInfoVo.setSsxzname(districtVo.getName());
                        }
                    } else if ("4".equals(districtVo.getGrade())) {
                        if (sfzxs) {
                            checkMapSpotInfoVo.setSsxzcode(districtVo.getId());
                            checkMapSpotInfoVo.setSsxzname(districtVo.getName());
                        } else {
                            checkMapSpotInfoVo.setSsxzccode(districtVo.getId());
                            checkMapSpotInfoVo.setSsxzcname(districtVo.getName());
                        }
                    }
                }
            }
            // Tabs are built even when no district list arrived, leaving the area fields unset.
            initComponent();
        }
        break;
        case 201:
            // The new code for "C"/"D"; see the ordering note in initData.
            tbbh2 = (String) message.obj;
            if (checkMapSpotInfoVo != null) {
                checkMapSpotInfoVo.setTbbh(tbbh2);
                initComponent();
            }
            break;
        case 105: {
            // First arrival of the record: setWkt then overrides its geometry with the intent's
            // wkt JSON when present. "A" builds the tabs at once, and "C"/"D" wait for tbbh2.
            if (this.checkMapSpotInfoVo == null) {
                this.checkMapSpotInfoVo = (CheckMapSpotInfoVo) message.obj;
                setWkt();
                if ("C".equals(operationType) || "D".equals(operationType)) {
                    if (!TextUtils.isEmpty(tbbh2)) {
                        checkMapSpotInfoVo.setTbbh(tbbh2);
                        initComponent();
                    }
                } else if ("A".equals(operationType)) {
                    initComponent();
                }
            } else {
                // Later arrival: checkInfoFragment already exists from an earlier initComponent,
                // so the data is pushed into the existing fragments and no tabs are added.
                checkMapSpotInfoVo = (CheckMapSpotInfoVo) message.obj;
                checkInfoFragment.setData(checkMapSpotInfoVo);
                if (householdFragment != null && this.checkMapSpotInfoVo.getJmhkbVo() != null) {
                    householdFragment.setSuspectedZcJmhkbVo(this.checkMapSpotInfoVo.getJmhkbVo());
                }
            }
        }
        break;
        case 205: {
            GraphicsVo graphicsVo = (GraphicsVo) message.obj;
            // Nothing is built when the returned geometry has no WKT, so the screen stays without
            // tabs.
            if (!StringUtils.isEmpty(graphicsVo.getWkt())) {
                checkMapSpotInfoVo = new CheckMapSpotInfoVo();
                checkMapSpotInfoVo.setJson(graphicsVo.getArcgisGeometry());
                // The field wkt from the intent is stored here when present; otherwise
                // graphicsVo.getWkt() is used.
                checkMapSpotInfoVo.setWkt(TextUtils.isEmpty(wkt) ? graphicsVo.getWkt() : wkt);
                checkMapSpotInfoVo.setDistance("polygon");
                checkMapSpotInfoVo.setTbly(operationType);
                checkMapSpotInfoVo.setXztbbh(UUID.randomUUID().toString());
                checkMapSpotInfoVo.setTimes(DateTimeUtil.getCurDateTime());
                checkMapSpotInfoVo.setUpdatetime(DateTimeUtil.getCurDateTime());
                checkMapSpotInfoVo.setUploadtime(DateTimeUtil.getCurDateTime());
                // Spot identity and area fields are copied from the YSTBVo, as in the locally
                // built "C"/"D" record.
                if (ystbVo != null) {
                    checkMapSpotInfoVo.setTbbh(ystbVo.getTBBH());
                    checkMapSpotInfoVo.setSssx(ystbVo.getSSSX());
                    checkMapSpotInfoVo.setSsxzcode(ystbVo.getSSXZ());
                    checkMapSpotInfoVo.setSsxzname(ystbVo.getSSXZNAME());
                    checkMapSpotInfoVo.setNfqs(ystbVo.getNFQS());
                }
                initComponent();
            }
            break;
        }
        case 106:
            // A failed detail query shows a toast and closes the screen, since no tabs can be
            // built without the record.
            ToastUtils.showShort(this, "图斑详情数据查询失败，请检查网络后重新进入！");
            finish();
            break;
        }
    }

    /**
     * @describe 从wkt字段的JSON中解析wkt与arcgisGeometry
     */
    private void setWkt() {
        // Expects wkt to be JSON text with "wkt" and "arcgisGeometry" keys. optString returns ""
        // for a missing key, which clears that field. On a parse error the record keeps the
        // geometry it already had. The locals shadow the fields of the same name.
        if (!TextUtils.isEmpty(wkt)) {
            try {
                JSONObject jsonObject = new JSONObject(wkt);
                String wkt = jsonObject.optString("wkt");
                checkMapSpotInfoVo.setWkt(wkt);
                String arcgisGeometry = jsonObject.optString("arcgisGeometry");
                checkMapSpotInfoVo.setJson(arcgisGeometry);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void save() {
        // Added photos from both photo tabs are merged into one list and deletions into another,
        // then passed in one call to checkInfoFragment.save.
        List<CheckPhotoResponseVo> photoResponseVoList = new ArrayList<>();
        List<String> delList = new ArrayList<>();
        // 记录删除的照片
        delList.addAll(commonPhotoFragment.getDeleteList());
        List<CheckPhotoResponseVo> photoVos = commonPhotoFragment.getAddList();
        if (photoVos != null && photoVos.size() > 0) {
            photoResponseVoList.addAll(photoVos);
        }

        // The household photo tab counts only while its title is shown; a hidden tab's photos are
        // left out of the save.
        if (mTitle.contains("户籍照片")) {
            List<CheckPhotoResponseVo> photoVosyhyz = commonPhotoFragmentyhyz.getAddList();
            if (photoVosyhyz != null && photoVosyhyz.size() > 0) {
                photoResponseVoList.addAll(photoVosyhyz);
            }
            delList.addAll(commonPhotoFragmentyhyz.getDeleteList());
        }
        // 检查用户户籍信息 是否填报完整
        if (mTitle.contains("户籍信息")) {
            // A failed household check ends the save before any data is handed on.
            if (!householdFragment.check()) {
                return;
            }
        }

        // 如果wkt 为空，还是使用最先的
        if (!TextUtils.isEmpty(wkt)) {
            checkInfoFragment.setData(wkt);
        }

        // Household data goes to the save only while its tab is shown; otherwise null is passed.
        if (mTitle.contains("户籍信息")) {
            checkInfoFragment
                .save(delList, photoResponseVoList, householdFragment.getViewData(), operationType);
        } else {
            checkInfoFragment.save(delList, photoResponseVoList, null, operationType);
        }
    }


    private void finashDialog() {
        // Confirm closes the screen without saving; the cancel callback does nothing, so the
        // screen and its unsaved input stay.
        new MessageDialog.Builder(this).setMessage("您当前数据未保存，确定退出吗？").setConfirm("确定").setCancel("")
            .setListener(new MessageDialog.OnListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    finish();
                }

                @Override
                public void onCancel(Dialog dialog) {

                }
            }).show();
    }

    /**
     * 标题栏左边的按钮被点击
     */
    @Override
    public void onLeftClick(View view) {
        // The title-bar back button and the system back key both go through the same confirmation,
        // so neither closes the screen directly.
        finashDialog();
    }

    @Override
    public void onBackPressed() {
        finashDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, including cancelled pickers.
        if (data == null) {
            return;
        }
        // Request 200 goes to the check fragment. Request 100 carries a photo whose dicValue
        // decides which photo tab receives it.
        if (requestCode == 200) {
            checkInfoFragment.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 100) {
            String dicValue = data.getStringExtra("dicValue");
            // A missing or empty dicValue shows an error toast and drops the result.
            if (StringUtils.isEmpty(dicValue)) {
                ToastUtils.showShort(this, "程序错误~");
                return;
            }
            // 以002或102开头的交给照片信息页，其余交给户籍照片页
            if (dicValue.startsWith("002") || dicValue.startsWith(
                "102")) {
                commonPhotoFragment.onActivityResult(requestCode, resultCode, data);
            } else {
                commonPhotoFragmentyhyz.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}

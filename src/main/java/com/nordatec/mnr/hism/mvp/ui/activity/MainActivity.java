/*
 * Runs the main screen: five fragments (map, app home, grid home, contacts, my) are built once,
 * added together to one container, and switched by hiding all of them and showing the chosen one,
 * usually through the bottom navigation view. The Bundle from the launching intent is read in
 * initView and handed to several fragments as arguments. Helper methods such as reportEvent,
 * intentSpotMap and lowerHair put extras into that same Bundle and then select the map tab.
 * homeFlag decides which home fragment the home tab shows. Back presses first leave the grid home,
 * then let the map fragment consume them, and otherwise need a second press to exit.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.BaseApplication;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.helper.DoubleClickHelper;
import com.nordatec.mnr.hism.app.utils.DataUtils;
import com.nordatec.mnr.hism.app.utils.GetFlowUtils;
import com.nordatec.mnr.hism.mvp.model.vo.IMapPoiResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.LoginInfoVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapPoiResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.presenter.HomePresenter;
import com.nordatec.mnr.hism.mvp.ui.adapter.BaseFragmentAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.fragment.AppHomeFragment;
import com.nordatec.mnr.hism.mvp.ui.fragment.LinkUsersFragment;
import com.nordatec.mnr.hism.mvp.ui.fragment.LwHomeFragment;
import com.nordatec.mnr.hism.mvp.ui.fragment.MapFragment;
import com.nordatec.mnr.hism.mvp.ui.fragment.MyFragment;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own bottom-navigation listener and page-change listener; the page callbacks only
 * move the selected bottom item.
 */
public class MainActivity extends MyBaseActivity<HomePresenter> implements IView, ViewPager.OnPageChangeListener, BottomNavigationView.OnNavigationItemSelectedListener {


    @BindView(R.id.bv_home_navigation)
    BottomNavigationView mBottomNavigationView;
    @BindView(R.id.framLayout)
    FrameLayout frameLayout;

    private AppHomeFragment appHomeFragment;
    private MapFragment mapFragment;
    private LwHomeFragment gridHomeFragment;
    private LinkUsersFragment linkUsersFragment;
    private MyFragment myFragment;

    private Bundle bundle;

    /**
     * Static so other classes can read the current login; it is replaced each time initView runs.
     */
    public static LoginInfoVo loginInfoVo;
    private LoadingDialog loadingDialog;
    private BaseFragmentAdapter mPagerAdapter;
    private String moudleCode = "200";
    /**
     * Read only by the menu_home case of onNavigationItemSelected; written by initFragment,
     * replaceGridHomeFragment and replaceAppHomeFragment.
     */
    private int homeFlag; //判断二级是直接显示首页时候为1，点击接处理时候为2

    //所有的Fragment都放入这个集合中
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int getTitleBarId() {
        return 0;
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The launching intent must carry a Bundle extra named "bundle" holding the LoginInfoVo
        // under "loninInfoVo"; the same Bundle object is kept and reused as fragment arguments.
        bundle = getIntent().getBundleExtra("bundle");
        loginInfoVo = (LoginInfoVo) bundle.getSerializable("loninInfoVo");
        return R.layout.activity_home;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Fragments must be created and listed before addFragment puts them into the container.
        initFragment();
        addFragment();
        initResetPassword(loginInfoVo.getUser().getIsFirstLogin());
        // Sends traffic figures from GetFlowUtils to the presenter, converted to a string,
        // together with a year-month label joined by a hyphen.
        mPresenter.flowUp(GetFlowUtils.getUploadFlow(this) + GetFlowUtils.getDownloadFlow(this) + "", DataUtils.getYear() + "-" + DataUtils.getMonthStr(), this);
    }


    void initResetPassword(String isFirstLogin) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The insertion order into fragmentList matters: index 0 is the map fragment, which
     * addFragment shows first.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    void initFragment() {

        // A null tint list makes the navigation icons keep their own drawable colours instead of
        // being tinted.
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);

        mPagerAdapter = new BaseFragmentAdapter(this);
        mapFragment = MapFragment.newInstance();
        fragmentList.add(mapFragment);

        appHomeFragment = AppHomeFragment.newInstance();
        // The app home and grid home fragments both receive the activity's shared Bundle object as
        // their arguments.
        appHomeFragment.setArguments(bundle);
        fragmentList.add(appHomeFragment);

        gridHomeFragment = new LwHomeFragment();
        gridHomeFragment.setArguments(bundle);
        fragmentList.add(gridHomeFragment);

        linkUsersFragment = LinkUsersFragment.newInstance(false);
        fragmentList.add(linkUsersFragment);

        myFragment = MyFragment.newInstance();
        fragmentList.add(myFragment);

        // The home tab starts out showing the app home fragment.
        homeFlag = 1;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Setting homeFlag to 2 makes later home-tab taps return to the grid home instead of the app
     * home.
     */
    public void replaceGridHomeFragment(String module, String moduleName) {
        homeFlag = 2;
        changeFragment(gridHomeFragment);
        gridHomeFragment.setModuleCode(module, moduleName);
    }

    public void replaceMapFragment() {
        // The "queryOPen" flag stays in the shared Bundle after this call; selecting menu_map runs
        // onNavigationItemSelected, which shows the map fragment.
        bundle.putBoolean("queryOPen", true);
        mapFragment.setArguments(bundle);
        mBottomNavigationView.setSelectedItemId(R.id.menu_map);

    }

    /**
     * Switches to the map tab without touching the Bundle, so the map fragment keeps whatever
     * arguments it already has.
     */
    public void replaceMapFragmentSpotAdd() {
        mBottomNavigationView.setSelectedItemId(R.id.menu_map);

    }


    /**
     * Returns false when it did something (the grid home was visible and the app home is now
     * shown) and true when nothing changed; onBackPressed relies on this inverted sense.
     */
    public boolean replaceAppHomeFragment() {

        if (gridHomeFragment != null && !gridHomeFragment.isHidden()) {
            homeFlag = 1;
            changeFragment(appHomeFragment);
            return false;
        }

        return true;
    }

    @Nullable
    @Override
    public HomePresenter obtainPresenter() {
        return new HomePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onBackPressed() {

        // The order of checks sets back-press priority: grid home first, then the map fragment,
        // then the exit prompt.
        if (!replaceAppHomeFragment()) {
            return;
        }
        // A true result from back() means the map fragment consumed the press.
        if (mapFragment.back()) {
            return;
        }

        // On the second press within DoubleClickHelper's window, the task goes to the background
        // first and exitApp runs 300 ms later on the main thread.
        if ((DoubleClickHelper.isOnDoubleClick())) {
            moveTaskToBack(false);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //关闭应用
                            ((BaseApplication) getApplication()).exitApp();
                        }
                    }
                    , 300);
        } else {
            // A first press only shows a toast asking for another press.
            toast("再按一次退出应用！");
        }

    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }


    @Override
    public void showLoading() {
        // Each call creates a new dialog; hideLoading dismisses only the most recent one and
        // expects showLoading to have run first.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this one.
        setIntent(intent);

        String taskType = intent.getStringExtra("taskType");
        String TaskNo = intent.getStringExtra("TaskNo");
        String FK_Flow = intent.getStringExtra("FK_Flow");
        String taskName = intent.getStringExtra("taskName");
        String operationType = intent.getStringExtra("operationType");//定点跳转

        // Task extras win: when both TaskNo and FK_Flow are non-empty the task is reported, even
        // if operationType is also set; taskType and taskName may be null; with neither case
        // nothing happens.
        if (!TextUtils.isEmpty(TaskNo) && !TextUtils.isEmpty(FK_Flow)) {
            reportEvent(taskType, TaskNo, FK_Flow, taskName);
        } else if (!TextUtils.isEmpty(operationType)) {
            intentSpotMap(operationType);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1000 and 2000 are passed straight to the map and my fragments whatever the
        // result code.
        if (requestCode == 1000) {
            mapFragment.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 2000) {
            myFragment.onActivityResult(requestCode, resultCode, data);
        }

        // POI results use MapPoiActivity.CODE_POI_SEARCH; data is read without a null check, since
        // MapPoiActivity always sets a result intent with RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == MapPoiActivity.CODE_POI_SEARCH) {
                MapPoiResponseVo mapPoiResponseVo = (MapPoiResponseVo) data.getSerializableExtra("MapPoiResponseVo");
                IMapPoiResponseVo.PoisBean itemData = (IMapPoiResponseVo.PoisBean) data.getSerializableExtra("itemData");
                if (mapPoiResponseVo != null) {
                    intentPoiMap(mapPoiResponseVo, itemData);
                }

            }
        }
    }

    /**
     * EventBus delivers these on the main thread; messages other than the two strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onGetMessage(MessageVo message) {
        if ("refreshMap".equals(message.message)) {
            mapFragment.refreshMap();
        } else if ("refreshCheckList".equals(message.message)) {
            mapFragment.refreshEditMap();
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    void intentPoiMap(MapPoiResponseVo mapPoiResponseVo, IMapPoiResponseVo.PoisBean itemData) {
        mapFragment.poi(mapPoiResponseVo, itemData);
    }

    /**
     * Puts accumulate in the shared Bundle, so keys written by earlier calls (such as "queryOPen"
     * or "operationType") stay alongside these four.
     */
    public void reportEvent(String taskType, String TaskNo, String FK_Flow, String taskName) {
        bundle.putString("taskType", taskType);
        bundle.putString("TaskNo", TaskNo);
        bundle.putString("FK_Flow", FK_Flow);
        bundle.putString("taskName", taskName);
        mapFragment.setArguments(bundle);
        mBottomNavigationView.setSelectedItemId(R.id.menu_map);

    }

    public void intentSpotMap(String operationType) {
        bundle.putString("operationType", operationType);
        mapFragment.setArguments(bundle);
        mBottomNavigationView.setSelectedItemId(R.id.menu_map);
    }

    /**
     * Writes only taskType and taskName, so TaskNo and FK_Flow left by an earlier reportEvent
     * remain in the Bundle.
     */
    public void lowerHair(String taskType, String taskName) {
        bundle.putString("taskType", taskType);
        bundle.putString("taskName", taskName);
        mapFragment.setArguments(bundle);
        mBottomNavigationView.setSelectedItemId(R.id.menu_map);

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
    }

    /**
     * 底部的点击事件
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Returning true marks the tapped item as selected; the default case returns false and
        // leaves the selection unchanged.
        switch (item.getItemId()) {
            case R.id.menu_home:
                // homeFlag 2 brings back the grid home opened by replaceGridHomeFragment; any
                // other value shows the app home.
                if (homeFlag == 2) {
                    changeFragment(gridHomeFragment);
                } else {
                    changeFragment(appHomeFragment);
                }
                return true;

            case R.id.menu_map:
                changeFragment(mapFragment);
                return true;
            case R.id.menu_mail_list:
                changeFragment(linkUsersFragment);
                return true;
            case R.id.menu_my:
                changeFragment(myFragment);
                return true;

            default:
                break;
        }
        return false;
    }

    /**
     * 切换的Fragment
     */

    private void changeFragment(Fragment fragment) {
        // Every listed fragment is hidden in the same transaction that shows the target, so
        // exactly one listed fragment is visible afterwards.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fg : fragmentList)
            ft.hide(fg);
        if (!fragment.isAdded()) {
            // commitAllowingStateLoss lets the switch run even after the activity state has been
            // saved.
            ft.add(R.id.framLayout, fragment).show(fragment).commitAllowingStateLoss();
        } else {
            ft.show(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * 初始化添加几个Fragment
     */

    void addFragment() {

        // All fragments are added and hidden in one transaction, and only index 0 (the map) is
        // then shown.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fg : fragmentList) {
            ft.add(R.id.framLayout, fg).hide(fg);
        }

        ft.show(fragmentList.get(0)).commit();

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions 0 to 3 map to the map, home, mail list and my items; any other position is
        // ignored.
        switch (position) {
            case 0:

                mBottomNavigationView.setSelectedItemId(R.id.menu_map);
                break;

            case 1:

                mBottomNavigationView.setSelectedItemId(R.id.menu_home);
                break;
            case 2:

                mBottomNavigationView.setSelectedItemId(R.id.menu_mail_list);
                break;

            case 3:

                mBottomNavigationView.setSelectedItemId(R.id.menu_my);
                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

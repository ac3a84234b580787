/*
 * Shows the user's settings page. initData restores two switches and the report save path from
 * shared preferences, and switch changes are written back; the offline-map switch also posts an
 * event tagged "offlineMapSw". Row clicks go to MyPresenter, except three: the update check runs
 * XUpdate directly, the VPN row asks GarsadexAuthManager whether to log in or out, and the report
 * row opens a folder picker. The picked path returns through onActivityResult under request code
 * 2000, is saved, and is shown with the external storage root shortened.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.download.Config;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.mvp.model.Bean.CustomUpdateParser;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.presenter.MyPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;
import com.nordatec.mnr.hism.mvp.ui.dialog.CustomUpdatePrompter;
import com.nordatec.mnr.hism.mvp.ui.widget.SettingBar;
import com.nordatec.mnr.hism.mvp.ui.widget.SwitchButton;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;
import com.hjq.bar.TitleBar;
import com.garsadex.ssl.IConstants;
import com.garsadex.ssl.GarsadexAuthManager;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

import tools.filepicker.LFilePicker;

/**
 * ================================================
 * use    我的主页面
 * <p>
 * ================================================
 */
public class MyFragment extends MyBaseFragment<MyPresenter> implements IView {

    @BindView(R.id.title)
    TitleBar titleBar;

    @BindView(R.id.sb_my_account)
    SettingBar sb_myAccout;

    @BindView(R.id.sb_update)
    SettingBar sb_updata;

    @BindView(R.id.sb_flow_monitor)
    SettingBar sb_flow_monitor;

    @BindView(R.id.tv_query_report_save_path)
    TextView reportSavePath;

    @BindView(R.id.tv_vpn_loginOrOut)
    TextView vpnLoginOrout;

    @BindView(R.id.sw_offline)
    SwitchButton sw_offline;

    @BindView(R.id.sw_gdcj)
    SwitchButton sw_gdcj;


    /**
     * Full folder path for query reports. It is loaded in initData from preferences or a default,
     * replaced by the picker result, and passed to the picker as its start path.
     */
    private String queryReportSavePath;

    /**
     * Runs the delayed VPN label refresh after a logout. onDestroyView removes its pending
     * callbacks so that refresh does not run once the views are gone.
     */
    Handler handler = new Handler();

    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBar.setTitleSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Shows the installed app version name after a fixed prefix.
        sb_updata.setRightText("版本V" + UpdateUtils.getVersionName(getActivity().getApplicationContext()));

        // Both switches default to off when nothing is stored. They are set before their listeners
        // are attached, so restoring them neither writes back nor posts the event.
        sw_offline.setChecked(SharedPreferencesUtils.init(getActivity()).getBoolean("offlineSw", false));
        sw_gdcj.setChecked(SharedPreferencesUtils.init(getActivity()).getBoolean("gdcjSw", false));

        int sdk = android.os.Build.VERSION.SDK_INT;// SDK版本

        //离线地图离线开关
        sw_offline.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The preference is saved before the event is posted, so the new value is already
                // stored when the event goes out.
                SharedPreferencesUtils.init(getActivity()).put("offlineSw", isChecked);
                postEvent();
            }
        });

        //隔点采集开关
        sw_gdcj.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    SharedPreferencesUtils.init(getActivity()).put("gdcjSw", isChecked);
                } else {
                    SharedPreferencesUtils.init(getActivity()).put("gdcjSw", isChecked);
                }
            }
        });
        //初始化手机查询报告保存路径
        queryReportSavePath = SharedPreferencesUtils.init(getActivity()).getString("QueryReportSavePath", null);
        // TextUtils.isEmpty catches both a missing key (null) and an empty string. Either one
        // falls back to the parent path joined with DST_FOLDER_NAME and BGS_PDF.
        if (TextUtils.isEmpty(queryReportSavePath)) {
            queryReportSavePath = Config.getParentPath(getActivity()).getAbsolutePath() + File.separator
                    + Config.DST_FOLDER_NAME + File.separator
                    + Config.BGS_PDF;
        }
        //截取更简洁的SD卡路径
        String genPath = String.valueOf(Environment.getExternalStorageDirectory());
        // Only the displayed text is shortened. For example, with storage at /storage/emulated/0
        // and the path /storage/emulated/0/A/pdf, the view shows the label followed by /A/pdf,
        // while the field keeps the full path for the picker.
        String getQueryReportSavePath = queryReportSavePath.replace(genPath, "手机存储");
        reportSavePath.setText(getQueryReportSavePath);
    }

    void postEvent() {
        // The payload is an empty string; only the tag identifies the event.
        EventBus.getDefault().post("", "offlineMapSw");
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshVpnStatus();
        // The account name is read again on every resume, so it follows any change made while the
        // page was away.
        sb_myAccout.setRightText(MainActivity.loginInfoVo.getUser().getName());
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }


    @Nullable
    @Override
    public MyPresenter obtainPresenter() {
        return new MyPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()), getActivity());
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }


    /**
     * One handler serves every listed row; an id not matched below falls through to the default
     * case and does nothing.
     */
    @OnClick(value = {R.id.sb_help, R.id.sb_about, R.id.sb_my_account, R.id.tv_logout, R.id.sb_share, R.id.sb_feedback, R.id.sb_messageType, R.id.sb_flow_monitor, R.id.sb_offline_map, R.id.sb_update, R.id.tv_vpn_loginOrOut, R.id.rl_query_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sb_help:
                mPresenter.helpManual();
                break;
            case R.id.sb_about:
                mPresenter.about();
                break;
            case R.id.sb_my_account:
                mPresenter.initAccount();
                break;
            case R.id.sb_share:
                mPresenter.softwareShare();
                break;
            case R.id.sb_feedback:
                mPresenter.initFreedBack();
                break;
            case R.id.sb_messageType:
                mPresenter.messageConfig();
                break;
            case R.id.sb_flow_monitor:
                mPresenter.initFlow();
                break;
            case R.id.sb_offline_map:
                mPresenter.offLineMap();
                break;
            case R.id.tv_logout:
                mPresenter.loginOut();
                break;
            case R.id.sb_update:
                // Starts an update check against Api.UPDATE_URL, using the custom parser and
                // prompter to read the response and show the dialog.
                XUpdate.newBuild(getActivity())
                        .updateUrl(Api.UPDATE_URL)
                        .updateParser(new CustomUpdateParser(getActivity(), 2))
                        .updatePrompter(new CustomUpdatePrompter(getActivity(), false))
                        .update();
                // The failure listener is set on the global XUpdate instance, and each click
                // replaces it. Only error 2004 shows a toast; every other failure stays silent.
                XUpdate.get().setOnUpdateFailureListener(new OnUpdateFailureListener() {
                    @Override
                    public void onFailure(UpdateError error) {
                        // 2004: no new version available
                        if (error.getCode() == 2004) {
                            ToastUtils.showShort(getActivity(), error.toString());
                        }
                    }
                });
                break;
            case R.id.tv_vpn_loginOrOut:
                // The status is queried at click time, so the action follows the live VPN state,
                // not the label text.
                IConstants.VPNStatus status = GarsadexAuthManager.getInstance().queryStatus();
                if (status == IConstants.VPNStatus.VPNONLINE) {
                    mPresenter.vpnLogout();
                    // The label is read again 2000 ms after logout rather than at once, so it
                    // shows the status after the logout has had time to apply. The login branch
                    // schedules no refresh; its label is next updated in onResume.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshVpnStatus();
                        }
                    }, 2000);
                } else {
                    mPresenter.vpnLogin();
                }
                break;
            case R.id.rl_query_report:
                fileSelector();
                break;
            default:
                break;
        }
    }

    /**
     * Any status other than VPNONLINE shows the login text.
     */
    private void refreshVpnStatus() {
        IConstants.VPNStatus status = GarsadexAuthManager.getInstance().queryStatus();
        if (status == IConstants.VPNStatus.VPNONLINE) {
            vpnLoginOrout.setText(getResources().getString(R.string.str_logout_vpn));
        } else {
            vpnLoginOrout.setText(getResources().getString(R.string.str_login_vpn));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUESTCODE_FROM_ACTIVITY:

                // -1 is Activity.RESULT_OK. A cancelled pick leaves both the stored path and the
                // display unchanged.
                if (resultCode == -1) {
                    String path = data.getStringExtra("path");
                    // The path is saved first, so the next initData starts from this folder
                    // instead of the default.
                    SharedPreferencesUtils.init(getActivity()).putString("QueryReportSavePath", path);
                    queryReportSavePath = path;
                    //截取更简洁的SD卡路径
                    String genPath = String.valueOf(Environment.getExternalStorageDirectory());
                    String getQueryReportSavePath = queryReportSavePath.replace(genPath, "手机存储");
                    reportSavePath.setText(getQueryReportSavePath);
                }
                break;
        }
    }

    /**
     * The picker is started with this code and onActivityResult checks for it, so both sides must
     * use the same value.
     */
    private final static int REQUESTCODE_FROM_ACTIVITY = 2000;

    public void fileSelector() {
        // Opens the picker in single-selection mode at the current save path. The result comes
        // back to onActivityResult under REQUESTCODE_FROM_ACTIVITY.
        new LFilePicker()
                .withActivity(getActivity())
                .withRequestCode(REQUESTCODE_FROM_ACTIVITY)
                .withStartPath(queryReportSavePath)//指定初始显示路径
                .withMutilyMode(false) // 指定是否为多选模式
                .withFileFilter(new String[]{".xxxxx"}) // 筛选文件
                .withChooseMode(false)
                .start();
    }

}

/*
 * Runs the VPN login screen: it fills read-only address and account fields from VpnLoginManager
 * and saved preferences, checks the chosen auth method, and starts ticket, password or certificate
 * login through the SDK manager that VpnLoginManager returns. Before each attempt the activity
 * registers itself as the login result listener. The onLoginFailed, onLoginProcess and
 * onLoginSuccess callbacks then clear the waiting spinner and either show an error, open an
 * extra-auth dialog, or save the inputs and move on to LanuchActivity. A status listener, added
 * once and removed in onDestroy, copies online and offline VPN state into VpnLoginManager. The
 * offline button skips the VPN and starts GpsService and LZGDActivity.
 */
package tools.vpn;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.BaseApplication;
import com.nordatec.mnr.hism.app.service.GpsService;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.mvp.ui.activity.LanuchActivity;
import com.nordatec.mnr.hism.offline.lzgd.LZGDActivity;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.BaseMessage;
import com.garsadex.ssl.IConstants;
import com.garsadex.ssl.LoginResultListener;
import com.garsadex.ssl.OnStatusChangedListener;
import com.garsadex.ssl.RandCodeListener;
import com.garsadex.ssl.SFException;
import com.garsadex.ssl.GarsadexAuthManager;
import com.garsadex.ssl.StatusChangedReason;
import com.garsadex.ssl.common.ErrorCode;
import com.garsadex.ssl.service.utils.jni.CertUtils;

import debug.SkyDebug;

import java.net.URL;

import mehdi.sakout.fancybuttons.FancyButton;

import tools.vpn.user.SFUtils;
import tools.vpn.user.SangforAuthDialog;

/**
 * VPN登录界面. 包括VPN接入信息和认证信息输入界面，以及第三方认证界面处理.
 */
public class VpnLoginActivity extends BaseCheckPermissionActivity implements LoginResultListener, RandCodeListener
{

    /**
     * Tapping btnOnline runs the same listener as mLoginButton; btnOffline is hidden unless the
     * offline-mode preference is set.
     */
    private FancyButton  btnOnline;//就绪按钮
    private FancyButton  btnOffline;//离线按钮
    private CheckBox cb_psd;
    private BaseApplication app;


    /**
     * Countdown length in seconds, used when smsCountDownTimer is given a negative refresh time.
     */
    private static final int DEFAULT_SMS_COUNTDOWN = 30; // 默认验证码重发时间
    private static final String TAG = "VpnLoginActivity";
    private int mSmsRefreshTime = DEFAULT_SMS_COUNTDOWN;
    /**
     * mCertPath and mCertPassword are loaded from preferences in setLoginInfo, replaced from the
     * certificate fields in certificate mode, and written back by saveLoginInfo.
     */
    private String mCertPath = "";
    private String mCertPassword = "";
    /**
     * 1 means password auth and 0 means certificate auth; getValueFromView sets it and
     * startVPNInitAndLogin switches on it.
     */
    private int mAuthMethod = 1;
    private VpnLoginManager mVpnLoginManager;
    /**
     * Holds the extra-auth dialog built by createAuthDialog; closeDialog clears it only while it
     * is showing.
     */
    private AlertDialog mDialog = null;

    // Views.
    private EditText mIPEditText = null;
    private EditText mUserNameEditView = null;
    private EditText mUserPasswordEditView = null;
    private EditText mCertPathEditView = null;
    private EditText mCertPasswordEditView = null;
    private ImageView mCertFileSelectView = null;
    private RadioGroup mAuthMethodRadioGroup = null;
    private RadioButton mAuthMethodRadioButton = null;
    private Button mLoginButton = null;
    private Button mTicketLoginButton = null;//票据认证按钮
    private ImageView mRandCodeView = null;
    /**
     * Target field for a file picked with DIALOG_CERTFILE_REQUESTCODE.
     */
    private EditText mCertPathDialogEditView = null;

    /**
     * Single waiting spinner shared by every login path; createWaitingProgressDialog reuses it
     * while it is showing.
     */
    private ProgressDialog mProgressDialog = null;
    /**
     * Created on the thread that builds the activity; it is used to delay the automatic login
     * after permissions are granted.
     */
    private Handler mHandler = new Handler();

    /**
     * 需要的功能权限
     */
    private static final String[] ALL_PERMISSIONS_NEED = { Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE };


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Order matters: startTicketLogin needs only the application object and the spinner, but
        // setLoginInfo and initClickEvents need the views that initView looks up.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vpn_login);

        app = (BaseApplication) getApplication();
        // finish() only marks the activity as finishing, so the setup below still runs;
        // startTicketLogin and the login paths then return early because isFinishing() is true.
        if (SkyDebug.isLocalDebug) {
            Intent intent = new Intent(VpnLoginActivity.this, LanuchActivity.class);
            startActivity(intent);
            finish();
        }
        mVpnLoginManager = VpnLoginManager.getInstance();
        startTicketLogin();//调用票据认证
        initView();
        initClickEvents();
        setLoginInfo();
        //
        // 手机版本>=6.0 需要检查权限，小于6.0，进入密码登录.
        //
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below Android 6.0 there is no runtime permission grant, so the grant callback runs
            // here directly and may start login on its own.
            permissionGrantedSuccess();
        }
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The listener is an anonymous inner class that holds this activity; removing it stops
        // status callbacks from reaching a destroyed screen.
        if (mOnStatusChangedListener != null) {
            try {
                mVpnLoginManager.getSFManager().removeStatusChangedListener(mOnStatusChangedListener);
            }
            catch (SFException sfe) {
                sfe.printStackTrace();
            }
        }
    }

    /**
     * 界面初始化.
     */
    private void initView()
    {
        btnOnline = findViewById(R.id.btn_online);
        btnOffline = findViewById(R.id.btn_offline);

        // The key defaults to false, so the offline button stays hidden until the preference is
        // stored as true.
        boolean isOpenOfflineModel = SharedPreferencesUtils.init(VpnLoginActivity.this).getBoolean("IS_OPEN_OFFLINE_MODEL", false);
        if (!isOpenOfflineModel) {
            btnOffline.setVisibility(View.GONE);
        }

        mIPEditText = (EditText) findViewById(R.id.svpn_ip_editView);
        mUserNameEditView = (EditText) findViewById(R.id.svpn_username_editView);
        mUserPasswordEditView = (EditText) findViewById(R.id.svpn_userPassword_editView);
        mCertPathEditView = (EditText) findViewById(R.id.svpn_certPath_editView);
        mCertPasswordEditView = (EditText) findViewById(R.id.svpn_certPassword_editView);
        mCertFileSelectView = (ImageView) findViewById(R.id.svpn_certFile_select_imageView);
        mAuthMethodRadioGroup = (RadioGroup) findViewById(R.id.svpn_auth_tabheader);
        mLoginButton = (Button) findViewById(R.id.svpn_login_button);
        mTicketLoginButton = (Button) findViewById(R.id.svpn_ticket_button);
        cb_psd = findViewById(R.id.cb_psd);

        // The password field is disabled in setLoginInfo, but this checkbox can still show or hide
        // its preset value.
        cb_psd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //显示密码
                    mUserPasswordEditView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏密码
                    mUserPasswordEditView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

    }

    /**
     * 设置按钮点击等控件的点击事件处理.
     */
    private void initClickEvents()
    {
        // Online mode is set before validation, so a failed check still leaves the app in online
        // mode; startVPNInitAndLogin later requires app.isOnline().
        View.OnClickListener loginListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                // 启动登录
                // 检查界面输入
                app.setOnlineMode(true);
                if (!getValueFromView()) {
                    return;
                }
                startVPNInitAndLogin();
            }
        };
        btnOnline.setOnClickListener(loginListener);

        //点击离线
        btnOffline.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                //登录离线首页
                app.setOnlineMode(false);
                System.out.println("开启离线模式…………");
                Intent intent = new Intent(VpnLoginActivity.this, GpsService.class);
                startService(intent);
                Intent offlineLZGDIntent = new Intent(VpnLoginActivity.this, LZGDActivity.class);
                startActivity(offlineLZGDIntent);
            }
        });

        mLoginButton.setOnClickListener(loginListener);
        // This button only switches the auth manager into bypass mode and shows a toast; it does
        // not start ticket login.
        mTicketLoginButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                GarsadexAuthManager.getInstance().enableByPassMode();
                Toast.makeText(VpnLoginActivity.this, "开启ByPass", Toast.LENGTH_SHORT).show();
            }
        });
        // Only the password tab changes visibility: it shows the user layout and hides the
        // certificate layout. Picking any other tab leaves both layouts as they were.
        mAuthMethodRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = mAuthMethodRadioGroup.getCheckedRadioButtonId();
                if (id == R.id.svpn_userAuth_tabheader) {
                    findViewById(R.id.svpn_userAuth_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.svpn_certAuth_layout).setVisibility(View.GONE);
                }
            }
        });
        // The picked file comes back through onActivityResult under CERTFILE_REQUESTCODE and fills
        // mCertPathEditView.
        mCertFileSelectView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                openSystemFile(CERTFILE_REQUESTCODE);
            }
        });
    }

    /**
     * Created on first use, so repeated login attempts register only one status listener with the
     * SDK manager.
     */
    private OnStatusChangedListener mOnStatusChangedListener;

    /**
     * 添加VPN状态改变监听接口.
     *
     * @throws SFException
     */
    private void addStatusChangedListener() throws SFException
    {
        if (mOnStatusChangedListener == null) {
            mOnStatusChangedListener = new OnStatusChangedListener()
            {
                @Override
                public void onStatusCallback(IConstants.VPNStatus status, StatusChangedReason reason)
                {
                    // Only VPNONLINE and VPNOFFLINE change the shared login flag; all other
                    // statuses are ignored.
                    switch (status) {
                    case VPNONLINE:
                        VpnLoginManager.getInstance().setLogin(true);
                        break;
                    case VPNOFFLINE:
                        VpnLoginManager.getInstance().setLogin(false);
                        break;
                    default:
                        break;
                    }
                }
            };
            mVpnLoginManager.getSFManager().addStatusChangedListener(mOnStatusChangedListener);
        }
    }


    private void go2LoginActivity()
    {
        // The guard stops a second success callback from launching LanuchActivity again after
        // finish().
        if(isFinishing()){
            return;
        }
        // The SDK session is copied onto the shared VpnLoginManager before this screen closes.
        String session = VpnLoginManager.getInstance().getSFManager().getSession();
        VpnLoginManager.getInstance().mSession = session;

        Intent intent = new Intent(VpnLoginActivity.this, LanuchActivity.class);
        startActivity(intent);
        finish();
    }

    private void setLoginInfo()
    {
        // The certificate values fall back to the current field values (empty strings at first).
        // The address, user name and password are taken from VpnLoginManager and not from these
        // preferences, even though saveLoginInfo also writes them.
        SharedPreferences sp = getSharedPreferences(SP_CONFIG, Context.MODE_PRIVATE);
        mCertPath = sp.getString(SP_CONFIG_CERT_PATH, mCertPath);
        mCertPassword = sp.getString(SP_CONFIG_CERT_PASSWORD, mCertPassword);


        mIPEditText.setText(mVpnLoginManager.mVpnAddress.trim());
        mUserNameEditView.setText(mVpnLoginManager.mUserName);
        mUserPasswordEditView.setText(mVpnLoginManager.mUserPassword);
        //设置VPN账号密码不可编辑
        mIPEditText.setEnabled(false);
        mUserNameEditView.setEnabled(false);
        mUserPasswordEditView.setEnabled(false);

        mCertPathEditView.setText(mCertPath);
        mCertPasswordEditView.setText(mCertPassword);
    }

    /**
     * 从界面控件中获取配置信息.
     *
     * @return boolean true 获取成功 false 获取失败
     */
    private boolean getValueFromView()
    {
        // get auth type
        mAuthMethodRadioButton = (RadioButton) findViewById(mAuthMethodRadioGroup.getCheckedRadioButtonId());
        // The auth method is chosen by the label of the checked tab, not by its view id.
        String authMethodString = mAuthMethodRadioButton.getText().toString().trim();
        if (TextUtils.isEmpty(authMethodString)) {
            Toast.makeText(this, R.string.str_auth_type_select_error, Toast.LENGTH_SHORT).show();
            return false;
        }
        // A label equal to str_tab_password gives 1 (password); any other non-empty label gives 0
        // (certificate).
        mAuthMethod = authMethodString.equals(getString(R.string.str_tab_password)) ? 1 : 0;

        // get vpn address
        mVpnLoginManager.mVpnAddress = mIPEditText.getText().toString().trim();
        if (TextUtils.isEmpty(mVpnLoginManager.mVpnAddress)) {
            Toast.makeText(this, R.string.str_vpn_address_is_empty, Toast.LENGTH_SHORT).show();
            return false;
        }
        try {
            mVpnLoginManager.mVpnAddressURL = new URL(mVpnLoginManager.mVpnAddress);
            if (TextUtils.isEmpty(mVpnLoginManager.mVpnAddressURL.getHost())) {
                throw new IllegalArgumentException();
            }
        }
        catch (Exception e) {
            Toast.makeText(this, R.string.str_url_error, Toast.LENGTH_LONG).show();
            Log.error(TAG, "", e);
            return false;
        }
        //
        // 获取其他登录信息，如：用户名、密码、证书路径和密码
        //
        switch (mAuthMethod) {
        // Certificate mode requires a path but accepts an empty certificate password.
        case 0:
            mCertPath = mCertPathEditView.getText().toString().trim();
            mCertPassword = mCertPasswordEditView.getText().toString().trim();
            if (TextUtils.isEmpty(mCertPath)) {
                Toast.makeText(this, R.string.str_cert_path_is_empty, Toast.LENGTH_SHORT).show();
                return false;
            }
            break;
        // Password mode requires a user name but accepts an empty password.
        case 1:
            mVpnLoginManager.mUserName = mUserNameEditView.getText().toString().trim();
            mVpnLoginManager.mUserPassword = mUserPasswordEditView.getText().toString().trim();
            if (TextUtils.isEmpty(mVpnLoginManager.mUserName)) {
                Toast.makeText(this, R.string.str_username_is_empty, Toast.LENGTH_SHORT).show();
                return false;
            }
            break;
        }
        return true;
    }


    private void startTicketLogin()
    {
        // Skipped while finishing or in offline mode, so the local-debug redirect and offline
        // launches never try ticket login.
        if(isFinishing() || !app.isOnline()) return;
        // 设置登录接口信息，设置登录结果监听接口
        initLoginParms();
        if (!mVpnLoginManager.getSFManager().ticketAuthAvailable(VpnLoginActivity.this)) {
            Toast.makeText(this, R.string.str_ticket_not_support, Toast.LENGTH_SHORT).show();
            return;
        }

        // After this point the spinner is cleared only by a login callback or by the SFException
        // branch below.
        createWaitingProgressDialog();
        try {
            // 注册监听VPN状态改变接口
            addStatusChangedListener();
            // 启动票据认证登录
            VpnLoginManager.getInstance().getSFManager().startTicketAuthLogin(VpnLoginActivity.this.getApplication(), VpnLoginActivity.this,
                    mVpnLoginManager.mVpnMode);

        }
        catch (SFException sfe) {
            cancelWaitingProgressDialog();
            Log.info(TAG, "SFException:%s", sfe);
        }
    }


    /**
     * Restricted to API 17 because it calls cancelWaitingProgressDialog, which relies on
     * Activity.isDestroyed().
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void startVPNInitAndLogin()
    {
        if(isFinishing() || !app.isOnline()) return;

        // 设置登录接口信息，设置登录结果监听接口
        initLoginParms();
        createWaitingProgressDialog();
        try {
            // 注册监听VPN状态改变接口
            addStatusChangedListener();
            // 启动 VPN 登录
            switch (mAuthMethod) {
            case 0:
                mVpnLoginManager.getSFManager().startCertificateAuthLogin(VpnLoginActivity.this.getApplication(), VpnLoginActivity.this,
                        mVpnLoginManager.mVpnMode, mVpnLoginManager.mVpnAddressURL, mCertPath, mCertPassword);
                break;
            case 1:
                mVpnLoginManager.getSFManager()
                        .startPasswordAuthLogin(VpnLoginActivity.this.getApplication(), VpnLoginActivity.this, mVpnLoginManager.mVpnMode, mVpnLoginManager.mVpnAddressURL,
                                mVpnLoginManager.mUserName, mVpnLoginManager.mUserPassword);
                break;
            default:
                Toast.makeText(this, R.string.str_auth_type_error, Toast.LENGTH_SHORT).show();
                break;
            }
        }
        catch (SFException sfe) {
            cancelWaitingProgressDialog();
            Log.info(TAG, "SFException:%s", sfe);
        }
    }


    /**
     * 初始化登录接口信息，设置登录结果监听接口.
     */
    private void initLoginParms()
    {
        try {
            // Called before every login start, so callbacks always reach this activity instance; a
            // failure here is only logged.
            mVpnLoginManager.getSFManager().setLoginResultListener(this);
        }
        catch (SFException sfe) {
            Log.info(TAG, "SFException:%s", sfe);
        }

        // 控制总的认证过程耗时
        mVpnLoginManager.getSFManager().setAuthConnectTimeOut(20);
    }


    /**
     * 登录失败的回调接口.
     *
     * @param error error code
     * @param message error message
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onLoginFailed(ErrorCode error, String message)
    {
        // Clears both the spinner and any open extra-auth dialog, so a failed submit from that
        // dialog leaves no stale UI.
        cancelWaitingProgressDialog();
        closeDialog();
        // The server message is appended to the generic failure text only when it is non-empty.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, getString(R.string.str_login_failed) + message, Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(this, R.string.str_login_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 登录过程的回调接口.
     *
     * @param nextAuthType next auth type
     * @param message BaseMessage class
     */
    @Override
    public void onLoginProcess(int nextAuthType, BaseMessage message)
    {
        // The SDK needs one more auth step, so the spinner stops and a new dialog is built for
        // nextAuthType; createAuthDialog closes any earlier dialog first.
        cancelWaitingProgressDialog();
        Toast.makeText(this, getString(R.string.str_next_auth) + SFUtils.getAuthTypeDescription(nextAuthType), Toast.LENGTH_SHORT).show();

        SangforAuthDialog garsadexAuthDialog = new SangforAuthDialog(this);

        createAuthDialog(garsadexAuthDialog, nextAuthType, message);
    }

    /**
     * 登录成功的回调接口.
     */
    @Override
    public void onLoginSuccess()
    {
        // Inputs are saved before navigation, so the next launch of this screen shows the values
        // that last succeeded.
        cancelWaitingProgressDialog();

        // 登录成功保存证书信息
        saveLoginInfo();
        // 启动业务请求
        doResourceRequest();
    }

    /**
     * 获取随机码后，SDK传递过来的随机码图像
     *
     *@param image 位图
     */
    @Override
    public void onShowRandCode(Drawable image)
    {
        mRandCodeView.setImageDrawable(image);
    }


    /**
     * These codes are kept apart from request code 1, which is passed on to the SDK manager.
     */
    private static final int CERTFILE_REQUESTCODE = 33; // 证书路径请求码
    private static final int DIALOG_CERTFILE_REQUESTCODE = 34; // 第三方界面的证书路径请求码

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled picker leaves the path empty, which clears the matching field.
        switch (requestCode) {
        case CERTFILE_REQUESTCODE:
            String certpath = "";
            if (resultCode == Activity.RESULT_OK) {
                certpath = CertUtils.fromUriGetRealPath(VpnLoginActivity.this, data.getData());
                certpath = certpath.trim();
            }
            mCertPathEditView.setText(certpath);
            break;
        case 1:
            // SDK自身发起的请求
            mVpnLoginManager.getSFManager().onActivityResult(requestCode, resultCode);
            break;
        case DIALOG_CERTFILE_REQUESTCODE:
            String certpathDialog = "";
            if (resultCode == Activity.RESULT_OK) {
                certpathDialog = CertUtils.fromUriGetRealPath(VpnLoginActivity.this, data.getData());
                certpathDialog = certpathDialog.trim();
            }
            mCertPathDialogEditView.setText(certpathDialog);
            break;
        default:
            break;
        }
        // The superclass is called after the switch for every request code, including codes that
        // are not handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 构造对话框并设置相应的样式.
     *
     * @param garsadexAuthDialog auth dialog
     * @param authType auth type
     * @param message message
     */
    public void createAuthDialog(final SangforAuthDialog garsadexAuthDialog, final int authType, final BaseMessage message)
    {
        // 关闭对话框
        closeDialog();

        // 对话框标题
        String title = SFUtils.getDialogTitle(authType);
        // 设置对话框主界面
        int viewID = SFUtils.getAuthDialogViewId(authType);
        // The view is final so the positive-button handler can read the entered values from this
        // same instance.
        final View commitView = createDialogView(authType, viewID, message);

        garsadexAuthDialog.createDialog(title, commitView);

        // 点击第三方认证对话框“确定”按钮时回调
        garsadexAuthDialog.setPositiveButton(R.string.str_commit, new DialogInterface.OnClickListener()
        {
            // The dialog closes before submitting, so a failure reported by onLoginFailed finds no
            // dialog to close.
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // 关闭对话框
                closeDialog();

                // 处理用户提交的附加认证信息
                commitAdditional(authType, commitView);
            }
        });

        garsadexAuthDialog.setNegativeButton(R.string.str_cancel, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                closeDialog();
            }
        });

        // The built dialog is kept so closeDialog and the login callbacks can dismiss it later.
        mDialog = garsadexAuthDialog.create();
    }

    /**
     * 提交第三方认证信息.
     *
     * @param authType auth type
     * @param commitView 含有认证信息的view
     */
    public void commitAdditional(int authType, View commitView)
    {
        // The spinner is shown for every auth type, but a submission is made only for type 1.
        createWaitingProgressDialog();

        switch (authType) {
        case 1:
            // 密码认证
            try {
                // Values are read from the inflated dialog view without trimming; the result comes
                // back through the login listener, which clears the spinner. It is cleared here
                // only on SFException.
                EditText et_username = (EditText) commitView.findViewById(R.id.et_username);
                EditText et_password = (EditText) commitView.findViewById(R.id.et_password);

                mVpnLoginManager.getSFManager().doPasswordAuth(et_username.getText().toString(), et_password.getText().toString());
            }
            catch (SFException sfe) {
                cancelWaitingProgressDialog();
                Log.info(TAG, "SFException:%s", sfe);
            }
            break;
        default:
            break;
        }
    }

    /**
     * 根据认证类型和服务器返回的认证信息,创建第三方认证的UI界面.
     *
     * @param aythtype auth type
     * @param layoutId 显示UI界面的layoutId
     * @param message message BaseMessage class
     * @return View 返回主界面layout的view实例
     */
    public View createDialogView(int aythtype, int layoutId, BaseMessage message)
    {
        //
        // 要增加对应的认证界面处理，需要在此做对应改动
        //
        View view = getLayoutInflater().inflate(layoutId, null);
        // Inflated without a parent because the dialog that receives it in createAuthDialog hosts
        // the view.
        return view;
    }

    /**
     * 短信验证码计时器，在规定时间内不允许再次发送.
     */
    private void smsCountDownTimer(final Button button, int refreshTime)
    {
        // A negative value falls back to 30 seconds, and zero is kept. For example, 60 gives a
        // 60000 ms timer that ticks once per second.
        mSmsRefreshTime = refreshTime < 0 ? DEFAULT_SMS_COUNTDOWN : refreshTime;
        new CountDownTimer(mSmsRefreshTime * 1000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                // Each tick shows the remaining whole seconds followed by str_after_time_resend
                // and keeps the button unclickable until onFinish restores it.
                button.setText(millisUntilFinished / 1000 + getString(R.string.str_after_time_resend));
                button.setTextColor(Color.parseColor("#708090"));
                button.setClickable(false);
            }

            @Override
            public void onFinish()
            {
                button.setText(R.string.str_resend);
                button.setTextColor(Color.parseColor("#000000"));
                button.setClickable(true);
            }
        }.start();
    }

    /**
     * 从系统APP中打开文件.
     */
    private void openSystemFile(int requestCode)
    {
        // Any MIME type is accepted, but only openable content; requestCode decides which field
        // receives the resulting path.
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.setType("*/*");
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(getContentIntent, requestCode);
    }

    /**
     * Keys in the private "config" preferences file that saveLoginInfo writes and setLoginInfo
     * partly reads.
     */
    private static final String SP_CONFIG = "config";
    private static final String SP_CONFIG_VPN_ADDRESS = "VpnAddress";
    private static final String SP_CONFIG_USER_NAME = "UserName";
    private static final String SP_CONFIG_USER_PASSWORD = "UserPassword";
    private static final String SP_CONFIG_CERT_PATH = "CertPath";
    private static final String SP_CONFIG_CERT_PASSWORD = "CertPassword";

    /**
     * 保存VPN连接相关信息.
     */
    private void saveLoginInfo()
    {
        // All five keys are written on each success, whatever the auth mode; apply() commits them
        // in the background.
        SharedPreferences sp = getSharedPreferences(SP_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor ee = sp.edit();
        ee.putString(SP_CONFIG_VPN_ADDRESS, mVpnLoginManager.mVpnAddress);
        ee.putString(SP_CONFIG_USER_NAME, mVpnLoginManager.mUserName);
        ee.putString(SP_CONFIG_USER_PASSWORD, mVpnLoginManager.mUserPassword);
        ee.putString(SP_CONFIG_CERT_PATH, mCertPath);
        ee.putString(SP_CONFIG_CERT_PASSWORD, mCertPassword);
        ee.apply();
    }

    /**
     * 登录成功后开始业务.
     */
    private void doResourceRequest()
    {
        go2LoginActivity();
    }

    /**
     * 关闭对话框.
     */
    private void closeDialog()
    {
        // A dialog that was created but is not showing stays referenced in mDialog.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * 创建进度条对话框.
     */
    protected void createWaitingProgressDialog()
    {
        // A showing spinner is reused, so nested calls do not stack dialogs. Otherwise a new one
        // replaces the old reference.
        if (null == mProgressDialog || !mProgressDialog.isShowing()) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setTitle("");
            mProgressDialog.setMessage(getString(R.string.str_waiting));
            // Not cancellable by the user, so only cancelWaitingProgressDialog removes it.
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
        return;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void cancelWaitingProgressDialog()
    {
        try {
            // The reference is cleared even when dismiss is skipped. Dismissing while the owning
            // activity is finishing or destroyed is skipped because its window may already be
            // gone.
            if (null != mProgressDialog) {
                if (mProgressDialog.isShowing()) {
                    // get the Context object that was used to create the dialog
                    Context context = ((ContextWrapper) mProgressDialog.getContext()).getBaseContext();

                    //
                    // if the Context used was an Activity
                    //
                    if (context instanceof Activity) {
                        // if the Activity has not been destroyed
                        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                            mProgressDialog.dismiss();
                        }
                    }
                    else {
                        mProgressDialog.dismiss();
                    }
                }
                mProgressDialog = null;
            }
        }
        catch (Exception e) {
            // Any error, including a dialog context that is not a ContextWrapper, is printed and
            // does not reach the login callbacks.
            e.printStackTrace();
        }
        return;
    }

    @Override
    protected String[] getNeedPermissions()
    {
        // The list the base permission activity is asked for; it covers network, phone state and
        // storage access.
        return ALL_PERMISSIONS_NEED;
    }

    @Override
    protected void permissionGrantedSuccess()
    {
        // 6.0及以上版本需申请授权
        VpnLoginManager.getInstance().setPermissionGrantedSuccess();

        // Validation runs against the preset fields and shows its own toast on failure; login is
        // scheduled only when validation passes and the app is online.
        if(getValueFromView() && app.isOnline()){
            // 延迟调用登录接口
            mHandler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    // If the activity finishes during the 800 ms delay, the isFinishing check in
                    // startVPNInitAndLogin makes this call do nothing.
                    startVPNInitAndLogin();
                }
            }, 800);
        }
    }

    @Override
    protected void permissionGrantedFail()
    {
        // Only a toast is shown; no login is started, and the user can still tap a login button.
        Toast.makeText(this, R.string.str_permission_not_all_pass, Toast.LENGTH_SHORT).show();
    }
}

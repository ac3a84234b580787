/*
 * Runs the login screen. Intent flags and saved preferences decide at startup whether to show a
 * forced-offline notice, restore remembered credentials, show the privacy disclaimer or log in
 * automatically. Button clicks hand login, verification-code, disclaimer and forgot-password work
 * to LoginPresenter. The presenter answers through handleMessage, where each `what` code updates
 * fields, runs the disclaimer countdown or closes the screen. A sticky EventBus subscription keeps
 * the latest device location in static fields.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.BaseApplication;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.helper.DoubleClickHelper;
import com.nordatec.mnr.hism.app.utils.DataUtils;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.mvp.presenter.LoginPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ClearEditText;
import com.nordatec.mnr.hism.mvp.ui.widget.CountdownView;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends MyBaseActivity<LoginPresenter> implements IView {
    /**
     * Written only by onLocation and static so other code can read it without this activity; both
     * stay 0.0 until a Location event arrives.
     */
    public static double firLon = 0.0;
    public static double firLat = 0.0;

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_dynamic)
    TextView tvDyamic;
    @BindView(R.id.et_user)
    ClearEditText etUser;
    @BindView(R.id.cb_psd)
    CheckBox cb_psd;
    @BindView(R.id.cb_Remember)
    CheckBox cbRemember;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.et_psd)
    ClearEditText etPsd;
    @BindView(R.id.ll_verification_code)
    LinearLayout llVerificationCode;
    @BindView(R.id.tv_forget_psd)
    TextView tvForgetPsd;
    @BindView(R.id.cb_disclaimer)
    CheckBox cbDisclaimer;
    @BindView(R.id.cv_login_countdown)
    CountdownView cvLoginCountdown;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;

    private LoadingDialog loadingDialog;
    /**
     * 0 means account and password, 1 means dynamic verification code; the tab clicks in onClick
     * set it and btn_login passes it to loginPsd.
     */
    private int loginFlag = 0;

    private boolean bRememberPassWord = false;
    private boolean bDisclaimer = false;

    /**
     * Set from the "bLogOut" extra; when true, remembered credentials are still filled in but
     * automatic login is skipped.
     */
    private boolean bLogOut = false;

    private boolean offline;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Both extras are read here, and initData branches on them.
        offline = getIntent().getBooleanExtra("Offline", false);
        bLogOut = getIntent().getBooleanExtra("bLogOut", false);
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        if (offline) {
            // The time shown is the moment this screen opens, formatted from the millisecond
            // string, not a time received from the server.
            long lastLoginTime = System.currentTimeMillis();
            String time = DataUtils.timeStampDate(lastLoginTime + "");
            String msg = "您的账号于" + time + "在其他设备登录，本设备需要您重新登录！如果不是您的操作，您的密码已经泄露，请尽快修改密码！";
            mPresenter.offline(this, msg);
        }


        // Swaps the password field between plain and masked text as the eye checkbox toggles.
        cb_psd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        // The saved state is applied before the listener is attached, so restoring the checkbox
        // does not write the preference back.
        bRememberPassWord = SharedPreferencesUtils.init(this).getBoolean("bRememberPassWord");
        cbRemember.setChecked(bRememberPassWord);
        cbRemember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtils.init(LoginActivity.this).putBoolean("bRememberPassWord", isChecked);
            }
        });

        // Defaults to true when the key is missing, so a fresh install shows the disclaimer; it
        // turns false only when handleMessage case 3 sees the countdown reach 0.
        boolean bFirstDisclaimer = SharedPreferencesUtils.init(this).getBoolean("bFirstDisclaimer", true);


        if (bFirstDisclaimer) {
            //首次启动时弹出隐私声明对话框
            mPresenter.disclaimer(Message.obtain(LoginActivity.this));
        } else {
            cbDisclaimer.setChecked(true);
        }


        if (bRememberPassWord) {
            String userName = SharedPreferencesUtils.init(this).getString("userName");
            etUser.setText(userName);
            String password = SharedPreferencesUtils.init(this).getString("password");
            etPsd.setText(password);

            // Automatic login needs all three: not coming from a logout, disclaimer checked, and
            // not the first launch.
            if (bLogOut || !cbDisclaimer.isChecked() || bFirstDisclaimer) {
                //不执行自动登录
                return;
            }
            mPresenter.autoaticLogin(Message.obtain(this));

        } else {
            // Without "remember password", any password text is cleared, while the user field
            // keeps whatever it had.
            etPsd.setText("");
        }


    }

    /**
     * Sticky delivery hands over the last Location posted before subscription, and it runs on the
     * main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLocation(Location loc) {
        Log.v("onLocation listen",loc.getLatitude() + "," + loc.getLongitude());
        firLon = loc.getLongitude();
        firLat = loc.getLatitude();
    }

    @Nullable
    @Override
    public LoginPresenter obtainPresenter() {
        return new LoginPresenter(ArtUtils.obtainAppComponentFromContext(this), this, this);
    }

    @Override
    public void showLoading() {
        // A new dialog is built on each call; making it non-cancelable keeps back presses from
        // dismissing it during login.
        loadingDialog = new LoadingDialog(this, "正在登录...");
        loadingDialog.show();
        loadingDialog.setCancelable(false);
    }

    @Override
    public void hideLoading() {
        // The guard allows hideLoading (for example from case 2) even when no dialog was ever
        // shown.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // objs[0] is the user name and objs[1] the password, both cast to String.
            case 0://更新记住的账号和密码
                etUser.setText((String) message.objs[0]);
                etPsd.setText((String) message.objs[1]);
                break;
            case 1:
                etUser.setText((String) message.obj);
                break;
            // The presenter reports a finished login, so the dialog is closed and the login screen
            // finishes.
            case 2:
                hideLoading();
                finish();
                break;
            // Disclaimer countdown: obj is the agree button and arg1 the seconds left. For
            // example, arg1 = 5 shows "同意(5秒)" disabled on gray, while arg1 = 0 enables it on the
            // accent color and records that the first disclaimer has been seen.
            case 3:
                if (message.obj instanceof TextView) {
                    final TextView textView = (TextView) message.obj;

                    if (message.arg1 > 0) {
                        // The view updates are posted to the UI thread whichever thread delivered
                        // the message.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                textView.setText("同意(" + message.arg1 + "秒)");
                                textView.setClickable(false);
                                textView.setFocusable(false);
                                textView.setBackgroundColor(getResources().getColor(R.color.darkgray));
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                textView.setText("同意");
                                textView.setClickable(true);
                                textView.setFocusable(true);
                                textView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                            }
                        });
                        SharedPreferencesUtils.init(this).putBoolean("bFirstDisclaimer", false);
                    }

                }
                //勾选隐私说明需等待用户点击同意
                break;
            // The user agreed in the disclaimer dialog, so the checkbox becomes checked, which
            // unlocks btn_login.
            case 4:
                if (cbDisclaimer != null) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            cbDisclaimer.setChecked(true);
                        }
                    });
                }
                break;

        }
    }


    @OnClick({R.id.tv_account, R.id.tv_dynamic, R.id.tv_forget_psd, R.id.btn_login, R.id.tv_disclaimer, R.id.btn_regist, R.id.cv_login_countdown})
    public void onClick(View v) {
        switch (v.getId()) {
            // The two tabs swap between the password row and the verification-code row and recolor
            // the selected tab.
            case R.id.tv_account://账号密码登录
                loginFlag = 0;
                tvAccount.setTextColor(getResources().getColor(R.color.login_type_selected));
                tvDyamic.setTextColor(getResources().getColor(R.color.white));
                rlPassword.setVisibility(View.VISIBLE);
                llVerificationCode.setVisibility(View.GONE);

                break;
            case R.id.tv_dynamic://动态验证码登录
                loginFlag = 1;
                tvAccount.setTextColor(getResources().getColor(R.color.white));
                tvDyamic.setTextColor(getResources().getColor(R.color.login_type_selected));
                rlPassword.setVisibility(View.GONE);
                llVerificationCode.setVisibility(View.VISIBLE);

                break;

            case R.id.tv_disclaimer:
                //弹出隐私声明对话框
                mPresenter.disclaimer(Message.obtain(this));
                break;
            case R.id.tv_forget_psd://忘记密码
                mPresenter.forgetPsd();
                break;

            case R.id.btn_login:
                // Login is blocked until the disclaimer checkbox is ticked.
                if (!cbDisclaimer.isChecked()) {
                    ToastUtils.showShort(this, "请先勾选隐私说明！");
                    return;
                }
                // Appending "" turns the Editable into a String; user and password are trimmed,
                // but the verification code is passed as typed.
                String user = etUser.getText() + "";
                String psd = etPsd.getText() + "";
                mPresenter.loginPsd(Message.obtain(this), user.trim(), psd.trim(), loginFlag, etVerificationCode.getText() + "");
                break;

            case R.id.btn_regist://注册
                ToastUtils.showShort(this, "注册功能未开放，请联系示例单位申请！");
                break;

            case R.id.cv_login_countdown:
                //获取验证码
                mPresenter.sendVerificationCode(etUser.getText() + "", cvLoginCountdown);
                break;
        }
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onBackPressed() {
        // A first press only shows a toast. A second press within DoubleClickHelper's window sends
        // the task to the background and calls exitApp 300 ms later.
        if (DoubleClickHelper.isOnDoubleClick()) {
            //moveTaskToBack后台运行程序
            moveTaskToBack(false);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((BaseApplication) getApplication()).exitApp();
                }
            }, 300);
        } else {
            toast("再按一次退出应用！");
        }
    }

}

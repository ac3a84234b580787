/*
 * Runs one of two password flows, chosen by the "setTitleName" intent extra: with "LoginUpdatePwd"
 * it changes the password of an account the caller passes in; otherwise it resets a forgotten
 * password using a phone verification code. initData reads the extras, wires the show/hide check
 * boxes and, in change mode, hides the phone and code rows. onClick validates the visible fields
 * and hands each request to ForgetPsdPresenter. The InputTextHelper built in initData gets the
 * commit button and the fields that matter in the current mode, and onDestroy removes its views,
 * so initData must have run first.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.utils.InputTextHelper;
import com.nordatec.mnr.hism.mvp.presenter.ForgetPsdPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.CountdownView;
import com.hjq.bar.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class ForgetPsdActivity extends MyBaseActivity<ForgetPsdPresenter> implements IView {

    @BindView(R.id.title)
    TitleBar mTitle;

    @BindView(R.id.btn_password_forget_commit)
    Button mCommitView;

    /**
     * Declared as a plain Button rather than a CountdownView; it requests a code by user name and
     * is hidden in change mode.
     */
    @BindView(R.id.cv_password_account_countdown)
    Button cv_password_account_countdown;

    @BindView(R.id.et_password_forget_phone)
    EditText mPhoneView;

    @BindView(R.id.et_password_forget_code)
    EditText mCodeView;

    @BindView(R.id.et_password_account_code)
    EditText mAccountView;

    /**
     * Passed to the presenter when a code is requested by account and phone.
     */
    @BindView(R.id.cv_password_forget_countdown)
    CountdownView mCountdownView;

    @BindView(R.id.et_password_reset_password1)
    EditText mPasswordView1;

    @BindView(R.id.et_password_reset_password2)
    EditText mPasswordView2;

    @BindView(R.id.cb_psd1)
    CheckBox cb_psd1;

    @BindView(R.id.cb_psd2)
    CheckBox cb_psd2;
    @BindView(R.id.re_password_code)
    RelativeLayout re_password_code;

    @BindView(R.id.ll_et_password_forget_code)
    LinearLayout ll_et_password_forget_code;

    /**
     * This view and the two below are plain Views hidden together with their rows in change mode.
     */
    @BindView(R.id.cv_password_account_countdown_View)
    View cv_password_account_countdown_View;

    @BindView(R.id.et_password_forget_code_View)
    View et_password_forget_code_View;
    @BindView(R.id.et_password_forget_phone_View)
    View et_password_forget_phone_View;


    private LoadingDialog loadingDialog;
    /**
     * Selects the mode. A null value falls through to the reset flow, because both checks test for
     * null before comparing.
     */
    private String setTitleName;
    private InputTextHelper mInputTextHelper;
    private String setUserName;
    /**
     * The current password taken from the intent. It is never shown and is sent with the new one
     * in the change request.
     */
    private String setPassWord;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_forget_psd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitleName = getIntent().getStringExtra("setTitleName");
        cb_psd1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //如果选中，显示密码
                if (isChecked) {
                    // HideReturnsTransformationMethod shows the text in plain form; switching back
                    // to PasswordTransformationMethod masks it again.
                    mPasswordView1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //否则隐藏密码
                    mPasswordView1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        cb_psd2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //如果选中，显示密码
                if (isChecked) {
                    mPasswordView2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //否则隐藏密码
                    mPasswordView2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        // Any focus change on the first password field, whether gaining or losing, shows
        // re_password_code, and nothing here hides it again.
        mPasswordView1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                re_password_code.setVisibility(View.VISIBLE);
            }
        });

        if (setTitleName != null && setTitleName.equals("LoginUpdatePwd")) {
            mTitle.setTitle("修改密码");
            setUserName = getIntent().getStringExtra("setUserName");
            setPassWord = getIntent().getStringExtra("setPassWord");
            mAccountView.setText(setUserName);
            // Turning off focus in touch mode stops the user from tapping into the account name
            // that was passed in.
            mAccountView.setFocusableInTouchMode(false);
            mPhoneView.setVisibility(View.GONE);
            ll_et_password_forget_code.setVisibility(View.GONE);
            cv_password_account_countdown.setVisibility(View.GONE);
            et_password_forget_code_View.setVisibility(View.GONE);
            et_password_forget_phone_View.setVisibility(View.GONE);
            cv_password_account_countdown_View.setVisibility(View.GONE);
            // Only the two password fields are registered here, since the phone and code rows are
            // hidden in this mode.
            mInputTextHelper = new InputTextHelper(mCommitView);
            mInputTextHelper.addViews(mPasswordView1, mPasswordView2);
        } else {
            mInputTextHelper = new InputTextHelper(mCommitView);
            // The account field is not registered in reset mode, only phone, code and both
            // passwords.
            mInputTextHelper.addViews(mPhoneView, mCodeView, mPasswordView1, mPasswordView2);
        }

    }


    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        // Each call builds a new dialog and overwrites the field, so hideLoading dismisses only
        // the most recent one.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * 显示信息
     *
     * @param message 消息内容, 不能为 {@code null}
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * 处理消息
     *
     * @param message 消息内容, 不能为 {@code null}
     */
    @Override
    public void handleMessage(@NonNull Message message) {

    }

    @Nullable
    @Override
    public ForgetPsdPresenter obtainPresenter() {
        // The presenter receives the app component and this activity as its view.
        return new ForgetPsdPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
    }

    @OnClick({R.id.cv_password_forget_countdown, R.id.cv_password_account_countdown, R.id.btn_password_forget_commit, R.id.et_password_reset_password1})
    public void onClick(View view) {
        CountdownView countdown = null;
        switch (view.getId()) {
            //获取验证码根据账号和填写的手机号
            case R.id.cv_password_forget_countdown:

                countdown = mCountdownView;
                // Concatenating with "" turns each field's Editable into a String, so an empty
                // field is sent as "".
                mPresenter.sendVerificationCode("" + mAccountView.getText(), "" + mPhoneView.getText(), countdown);
                break;
            //根据用户名发送验证码
            case R.id.cv_password_account_countdown:
                // Passes null and the phone EditText itself, not its text, to the presenter.
                mPresenter.sendUserNameCode("" + mAccountView.getText(), null, mPhoneView);
                break;
            case R.id.btn_password_forget_commit:
                // Change mode only checks that the two new passwords match, with no length or
                // empty-field check.
                if (setTitleName != null && setTitleName.equals("LoginUpdatePwd")) {

                    //第一次输入新密码与第二次输入的新密码不同，弹出提示
                    if (!mPasswordView1.getText().toString().equals(mPasswordView2.getText().toString())) {
                        mPresenter.passWordTip(this, this.getResources().getString(R.string.two_password_input_error));
                    } else {
                        //修改密码
                        mPresenter.UpdatePwd(Message.obtain(this), mAccountView.getText() + "", setPassWord, mPasswordView1.getText() + "");
                    }
                } else {
                    //验证手机号长度
                    if (mPhoneView.getText().toString().length() != 11) {
                        mPresenter.passWordTip(this, this.getResources().getString(R.string.phone_input_error));
                    } else if (TextUtils.isEmpty(mCodeView.getText() + "")) {//验证码不能为空
                        mPresenter.passWordTip(this, "请输入验证码");
                    } else if (!mPasswordView1.getText().toString().equals(mPasswordView2.getText().toString())) {//第一次输入新密码与第二次输入的新密码不同，弹出提示
                        mPresenter.passWordTip(this, this.getResources().getString(R.string.two_password_input_error));
                    } else {
                        // The phone number is not part of this request; it is used only when a
                        // code is requested.
                        mPresenter.forgetPass(Message.obtain(this), mAccountView.getText() + "", mPasswordView1.getText() + "", mCodeView.getText() + "");
                    }
                }
                break;
            // This id is in the @OnClick list, so taps arrive here, but this case takes no action.
            case R.id.et_password_reset_password1:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and relies on initData having created the helper.
        mInputTextHelper.removeViews();
    }
}

/*
 * Runs a two-step phone number change through the presenter. First the countdown view requests an
 * SMS code for the typed number. Then the commit button sends that number and code together with
 * the stored user id. The presenter answers with messages that handleMessage turns into a
 * countdown reset or a closing result. newPhone is captured at commit time so the success branch
 * stores exactly the number that was sent.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.mvp.presenter.AccountManagerPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.CountdownView;
import com.hjq.bar.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 修改手机号: shows the current number (extra "content"), asks for the new number and the SMS code
 * sent to it, then saves through AccountManagerPresenter.phoneReset. Message codes: 0 code sent,
 * 2 code refused, 1 number changed.
 */
public class PhoneResetAcitity extends MyBaseActivity<AccountManagerPresenter> implements IView {
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.tv_old_phone)
    TextView tvOldPhone;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.cv_phone_countdown)
    CountdownView mCountdownView;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private String oldPhone;
    /**
     * Set only on commit; read on success to update the cached user.
     */
    private String newPhone;
    /**
     * Replaced on each showLoading; hideLoading dismisses the latest one, so showLoading must have
     * run first.
     */
    private LoadingDialog loadingDialog;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // May be null when the extra is absent; initData then shows an empty number.
        oldPhone = getIntent().getStringExtra("content");
        return R.layout.activity_phone_reset;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        titleBar.setTitle("修改手机号");
        tvOldPhone.setText("当前手机号：" + (oldPhone == null ? "" : oldPhone));
    }

    @OnClick({R.id.cv_phone_countdown, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            //获取验证码
            case R.id.cv_phone_countdown:
                // A length check only: any entry that is 11 characters after trimming passes,
                // digits or not. resetState returns the countdown view to its idle state so it can
                // be pressed again.
                if (etNewPhone.getText().toString().trim().length() != 11) {
                    mCountdownView.resetState();
                    toast("请输入正确的手机号");
                    return;
                }
                // The current number is sent together with the new one.
                mPresenter.phoneResetYZM(Message.obtain(this), oldPhone, etNewPhone.getText().toString().trim());
                break;
            case R.id.btn_commit:
                // Stored in the field rather than a local so handleMessage case 1 can copy it into
                // the cached login info.
                newPhone = etNewPhone.getText().toString().trim();
                if (newPhone.length() != 11) {
                    toast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(etCode.getText())) {
                    toast("请输入验证码");
                } else {
                    // The user id comes from LoginSpAPI, not from the old number.
                    mPresenter.phoneReset(Message.obtain(this), LoginSpAPI.getUserId(this), newPhone,
                            etCode.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    @Nullable
    public AccountManagerPresenter obtainPresenter() {
        return new AccountManagerPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
    }

    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            // Code sent: the countdown keeps running.
            case 0:
                break;
            // Code refused: the button can be pressed again at once.
            case 2:
                mCountdownView.resetState();
                break;
            // Number changed: the in-memory login info is updated so the account page shows it.
            case 1:
                // Guarded because the static login info may not be loaded; in that case only the
                // toast and the result happen.
                if (MainActivity.loginInfoVo != null) {
                    MainActivity.loginInfoVo.getUser().setPhone(newPhone);
                }
                toast("手机号修改成功");
                // RESULT_OK tells the caller that the number changed.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}

/*
 * Validates a signed-in user's password-change form and hands the old and new passwords to the
 * presenter. The activity keeps only the force flag. The base class calls initView for the layout
 * and the flag, then initData for the title. The commit click reads the form, and both exit routes
 * read the flag.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.presenter.ForgetPsdPresenter;
import com.hjq.bar.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 修改密码 (signed-in user): old password, new password twice, then ForgetPsdPresenter.updatePwdInterior.
 * On success the presenter clears the saved password and token and returns to the login page. With
 * the extra "force" = 1 (first login asked for a new password) the screen cannot be left with back.
 */
public class PasswordResetActivity extends MyBaseActivity<ForgetPsdPresenter> implements IView {
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * 1 when the password change is forced; 0 otherwise.
     */
    private int force;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Read before the layout id is returned, so force is set before any click or back press
        // can be handled. A missing extra gives 0, which leaves the screen free to close.
        force = getIntent().getIntExtra("force", 0);
        return R.layout.activity_password_reset;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        titleBar.setTitle("修改密码");
    }

    @OnClick({R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                String oldPassword = etOldPassword.getText().toString();
                String newPassword = etNewPassword.getText().toString();
                String confirmPassword = etConfirmPassword.getText().toString();
                // Checks run in order and stop at the first failure: empty old password, empty new
                // password, then mismatch. An empty confirmation is caught only by the equals
                // test. Nothing is trimmed, so "abc " and "abc" count as different.
                if (TextUtils.isEmpty(oldPassword)) {
                    toast("请输入原密码");
                } else if (TextUtils.isEmpty(newPassword)) {
                    toast("请输入新密码");
                } else if (!newPassword.equals(confirmPassword)) {
                    toast("两次输入的新密码不一致");
                } else {
                    // The raw, untrimmed texts are sent; the presenter decides what follows a
                    // success or failure.
                    mPresenter.updatePwdInterior(Message.obtain(this), oldPassword, newPassword);
                }
                break;
        }
    }

    @Override
    public void onLeftClick(View v) {
        // The title bar's left button and the system back key share this guard, so with force = 1
        // neither route closes the screen.
        if (force == 1) {
            toast("请先修改密码");
            return;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (force == 1) {
            toast("请先修改密码");
            return;
        }
        super.onBackPressed();
    }

    @Override
    @Nullable
    public ForgetPsdPresenter obtainPresenter() {
        // The activity is passed as the presenter's view so the presenter can call back into it.
        return new ForgetPsdPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }
}

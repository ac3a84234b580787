/*
 * Single-field editor that sets either the user's name or phone, chosen by the typeFlag intent
 * extra, and submits the value from the title bar's right button. The request is built from the
 * stored login id, user name and enabled flag plus the edited field, and sent through
 * AccountManagerPresenter. A reply with code 0 copies the new value into the static
 * MainActivity.loginInfoVo and closes the screen, which lets the account page show it on resume.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.mvp.model.vo.UserRequestVo;
import com.nordatec.mnr.hism.mvp.presenter.AccountManagerPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.widget.ClearEditText;
import com.hjq.bar.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class AccountSetAcitivity extends MyBaseActivity<AccountManagerPresenter> implements IView {


    @BindView(R.id.et_userName)
    ClearEditText et_userName;
    @BindView(R.id.title)
    TitleBar titleBar;
    /**
     * 1-修改姓名
     * 2-设置电话
     */
    private int typeFlag;
    private String content;
    private LoadingDialog loadingDialog;
    private String name;
    private String phone;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Extras are read here, before the layout is returned, so initData can already use
        // typeFlag; a missing flag defaults to -1, which leaves the layout's title and an empty
        // field.
        typeFlag = getIntent().getIntExtra("typeFlag", -1);
        content = getIntent().getStringExtra("content");
        return R.layout.activity_account_set;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (typeFlag == 1) {
            titleBar.setTitle("设置姓名");
            et_userName.setText(content);
        } else if (typeFlag == 2) {
            titleBar.setTitle("设置电话");
            et_userName.setText(content);
        }
    }

    @Override
    @Nullable
    public AccountManagerPresenter obtainPresenter() {
        return new AccountManagerPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        UserRequestVo requestVo = new UserRequestVo();
        requestVo.setId(LoginSpAPI.getUserId(this));
        requestVo.setUsername(LoginSpAPI.getUserName(this));
        // The enabled state is sent as the string "1" or "0", not as a boolean.
        if (LoginSpAPI.getEnable(this)) {
            requestVo.setEnabled("1");
        } else {
            requestVo.setEnabled("0");
        }

        // With any flag other than 1 or 2, the request carries only the id, user name and enabled
        // state.
        if (typeFlag == 1) {
            // Empty input stops here with a toast. Whitespace-only input passes this check and is
            // sent as an empty string after trimming. The trimmed value is kept in a field so
            // handleMessage can write the same value back.
            if (TextUtils.isEmpty(et_userName.getText())) {
                toast("请输入姓名");
                return;
            }
            name = et_userName.getText().toString().trim();
            requestVo.setName(name);
        } else if (typeFlag == 2) {
            if (TextUtils.isEmpty(et_userName.getText())) {
                toast("请输入电话");
                return;
            }
            phone = et_userName.getText().toString().trim();
            requestVo.setPhone(phone);
        }

        mPresenter.setUser(Message.obtain(this), requestVo);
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
        // Any other code is ignored and the screen stays open.
        if (message.what == 0) {
            if (typeFlag == 1) {
                MainActivity.loginInfoVo.getUser().setName(name);
            } else if (typeFlag == 2) {
                MainActivity.loginInfoVo.getUser().setPhone(phone);
            }
            finish();
        }
    }
}

/*
 * Shows one department's contacts. It reads a ContactTabVo and an isSelUser flag from the intent
 * and titles the bar with getUserDeptName. It then adds a LinkUserSubFragment built from these to
 * framLayout. The left title-bar button closes the screen, and the message callbacks do nothing.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.model.vo.ContactTabVo;
import com.nordatec.mnr.hism.mvp.presenter.ContactsPresenter;
import com.nordatec.mnr.hism.mvp.ui.fragment.LinkUserSubFragment;
import com.hjq.bar.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

public class LinkUserActivity extends MyBaseActivity<ContactsPresenter> implements IView {
    @BindView(R.id.title)
    TitleBar titleBar;
    private ContactTabVo contactTabVo;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_linkuser;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The ContactTabVo extra is required, since getUserDeptName is called on it right away.
        contactTabVo = (ContactTabVo) getIntent().getSerializableExtra("ContactTabVo");
        // isSelUser defaults to false when the extra is absent and is passed on unchanged to the
        // fragment.
        boolean isSelUser = getIntent().getBooleanExtra("isSelUser", false);
        titleBar.setTitle(contactTabVo.getUserDeptName());
        //获取Fragment管理器
        FragmentManager fragmentManager = getSupportFragmentManager();
        //开启事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment receives the same ContactTabVo, a 0 argument and the isSelUser flag.
        LinkUserSubFragment fragment = new LinkUserSubFragment(contactTabVo, 0, isSelUser);
        transaction.add(R.id.framLayout, fragment).commit();
    }

    @Override
    public void onLeftClick(View v) {
        // The title bar's left button just finishes the activity.
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }
}

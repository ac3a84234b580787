/*
 * Lets the user pick a contact to share with and hands that choice back to the caller. initData
 * adds a LinkUsersFragment, created with true, into the framLayout container. When a MessageVo
 * event tagged "MESSAGE_SEL_USER" arrives on the main thread, its data is taken as the user name.
 * That name is returned in the "userName" extra with result code RESULT_CODE_SEL_USER, and the
 * activity finishes. The left title button finishes without setting a result.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.presenter.ContactsPresenter;
import com.nordatec.mnr.hism.mvp.ui.fragment.LinkUsersFragment;
import com.hjq.bar.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareToUserActivity extends MyBaseActivity<ContactsPresenter> implements IView {

    @BindView(R.id.title)
    TitleBar titleBar;

    /**
     * Result code paired with the "userName" extra; callers compare resultCode against it.
     */
    public static final int RESULT_CODE_SEL_USER = 10000;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_share_to_user;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBar.setTitle("好友分享");

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        LinkUsersFragment fragment = LinkUsersFragment.newInstance(true);

        transaction.add(R.id.framLayout,fragment).commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageVo message) {
        // Events with other tags are ignored. The data is cast to String, so this tag must carry a
        // user name.
        if("MESSAGE_SEL_USER".equals(message.message)){
            String userName = (String) message.getData();
            setShareDestUser(userName);
        }
    }

    /**
     * Can also be called directly; it sets the result and closes the screen in one step.
     */
    public void setShareDestUser(String userName){
        Intent intent = new Intent();
        intent.putExtra("userName",userName);
        setResult(RESULT_CODE_SEL_USER,intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public ContactsPresenter obtainPresenter() {
        return new ContactsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

}

/*
 * Shows the splash layout and, SPLASH_DELAY after initData, opens LoginActivity and finishes
 * itself. The start is a Runnable posted to a main-looper Handler, and onDestroy removes that same
 * Runnable, so both fields must stay the same instances for the whole life of the activity.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * 启动页：VpnLoginActivity 登录成功（或本地调试）后进入，短暂显示启动画面后进入登录页并关闭自己。
 * It never goes back to VpnLoginActivity; the pending start is dropped if the splash is closed first.
 */
public class LanuchActivity extends MyBaseActivity implements IView {
    /**
     * How long the splash stays on screen, in milliseconds.
     */
    private static final long SPLASH_DELAY = 1000;
    /**
     * Bound to the main looper so that go2LoginActivity runs on the UI thread, where startActivity
     * and finish belong.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Held in a field because removeCallbacks matches by the Runnable instance; a new Runnable
     * passed in onDestroy would remove nothing.
     */
    private Runnable go2Login = new Runnable() {
        @Override
        public void run() {
            go2LoginActivity();
        }
    };

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_lanuch;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        handler.postDelayed(go2Login, SPLASH_DELAY);
    }

    /**
     * 跳转登录页
     */
    private void go2LoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // Finishing takes the splash off the back stack, so Back from the login screen does not
        // return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(go2Login);
        super.onDestroy();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }
}

/*
 * Shows an About screen with the installed version. initView returns the layout id, and initData
 * sets the title and the version line through the bound fields, so those fields must already be
 * bound when it runs. Both message callbacks are empty, so nothing sent to this view is acted on.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.hjq.bar.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * 关于软件：显示软件名称和当前版本号。
 */
public class AboutActivity extends MyBaseActivity implements IView {
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public int getTitleBarId() {
        // Tells the base activity which view in the layout serves as the title bar.
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        titleBar.setTitle("关于");
        // If the package cannot be read, the suffix is empty and the line shows only the label.
        tvVersion.setText("当前版本：" + getVersionName());
    }

    /**
     * The version name of the installed package; an empty string when the package cannot be read.
     */
    private String getVersionName() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return packageInfo.versionName == null ? "" : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }
}

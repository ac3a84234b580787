/*
 * Reads the title and HTML extras in initView, then in initData sets the title bar and loads the
 * HTML into the web view as a string, with no page address behind it.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.hjq.bar.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * Shows one notice: the "titleName" extra titles the screen and the "html" extra (the notice body
 * as HTML) fills the web view.
 */
public class NoticeWebActivity extends MyBaseActivity implements IView {
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.wv_notice)
    WebView wvNotice;

    private String titleName;
    private String html;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        titleName = getIntent().getStringExtra("titleName");
        html = getIntent().getStringExtra("html");
        return R.layout.activity_notice_web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // An empty extra and a missing one both give the default heading.
        titleBar.setTitle(TextUtils.isEmpty(titleName) ? "通知公告" : titleName);
        // Wide viewport and overview mode start a notice written for a wider page zoomed out to
        // the screen width.
        wvNotice.getSettings().setUseWideViewPort(true);
        wvNotice.getSettings().setLoadWithOverviewMode(true);
        // A null html becomes an empty page rather than being passed on. With a null base URL,
        // WebView uses about:blank, so relative links and images in the notice have nothing to
        // resolve against.
        wvNotice.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }
}

/*
 * Web page viewer. The address arrives in the "setWed" extra and loads into a WebView with
 * JavaScript, DOM storage, app cache and zoom turned on. Links tapped in the page open in the same
 * WebView instead of going to another app. The loading hooks do nothing, and messages appear as
 * snackbars.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.presenter.MapPresenter;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class FileGovActivity extends MyBaseActivity<MapPresenter> implements IView {
    @BindView(R.id.wv_webview)
    WebView displayWebview;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_file_gov;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The extra holds the address that is passed to loadUrl below.
        String titleName = getIntent().getStringExtra("setWed");
        displayWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        displayWebview.getSettings().setJavaScriptEnabled(true);
        displayWebview.getSettings().setSupportZoom(true);
        displayWebview.getSettings().setBuiltInZoomControls(true);
        // A wide viewport combined with overview mode fits the page to the screen width when it
        // first loads.
        displayWebview.getSettings().setUseWideViewPort(true);
        displayWebview.getSettings().setLoadWithOverviewMode(true);
        displayWebview.getSettings().setAppCacheEnabled(true);
        displayWebview.getSettings().setDomStorageEnabled(true);
        displayWebview.loadUrl(titleName);
        displayWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url here and returning true keeps each navigation inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Nullable
    @Override
    public MapPresenter obtainPresenter() {
        return new MapPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
    }

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // No message codes are handled, so after the null check every message is ignored.
        switch (message.what) {
        }
    }

}

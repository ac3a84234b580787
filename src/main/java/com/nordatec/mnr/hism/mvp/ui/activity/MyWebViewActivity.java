/*
 * Reads the page address and title options from the Intent in initView, then in initData sets up
 * the title bar and configures and loads the BridgeWebView. The inner MyWebViewClient ties page
 * loading to the activity's own loading dialog: a page start shows it and a page finish hides it,
 * and onDestroy dismisses any dialog still shown. Back moves through the web history before
 * leaving the screen.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.hjq.bar.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * Shows one web page (workflow forms, statistics pages) in a BridgeWebView. Extras: "url" (the page,
 * required), "title" (boolean, show the title bar; default false, since the pages bring their own
 * header) and "titleName" (the title text).
 */
public class MyWebViewActivity extends MyBaseActivity implements IView {
    @BindView(R.id.webView)
    BridgeWebView mWebView;
    @BindView(R.id.title)
    TitleBar title;

    private String url;
    private boolean showTitle;
    private String titleName;
    /**
     * Created on the first showLoading and reused afterwards; it stays null until a page has
     * started loading.
     */
    private LoadingDialog loadingDialog;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        showTitle = getIntent().getBooleanExtra("title", false);
        titleName = getIntent().getStringExtra("titleName");
        return R.layout.activity_my_webview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // GONE rather than INVISIBLE, so the hidden bar takes no space in the layout.
        title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // An empty or missing titleName keeps whatever title the layout gives the bar.
        if (!TextUtils.isEmpty(titleName)) {
            title.setTitle(titleName);
        }
        initWebView();
    }

    /**
     * 设置mWebView,加载网页
     */
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is on because the jsbridge library talks to the page through JavaScript.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Wide viewport together with overview mode makes a page whose viewport is wider than the
        // screen start zoomed out to fit its width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The client must be this BridgeWebViewClient subclass so the bridge keeps working and
        // page events reach the loading dialog.
        mWebView.setWebViewClient(new MyWebViewClient(mWebView));
        mWebView.setWebChromeClient(new WebChromeClient());
        // A missing "url" extra leaves url null, so nothing is loaded, the page stays blank and
        // the loading dialog never appears.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back inside the page history first; the screen closes from the first page.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a dialog that is still showing from outliving the activity window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // onPageStarted can fire more than once for one load, as with a redirect; the isShowing
        // check keeps a single dialog open.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }

    /**
     * Non-static inner class, so its callbacks can call the activity's showLoading and hideLoading
     * directly.
     */
    public class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The super calls are kept so that BridgeWebViewClient still does its own page
            // handling before the dialog is hidden.
            super.onPageFinished(view, url);
            hideLoading();
        }

        //证书错误时取消加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }
}

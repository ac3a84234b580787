/*
 * Shows a module page in a SkywayBridgeWebView. initData takes the title and a relative url from
 * the intent extras "name" and "url", turns off caching and saved passwords, and loads the url
 * under Api.APP_DOMAIN plus "/static/image/appModule". The screen uses no presenter.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.ui.widget.SkywayBridgeWebView;
import com.hjq.bar.TitleBar;

import me.jessyan.art.mvp.IPresenter;

/**
 * @ Describe：自定义模块功能详情页面
 */

public class FunctionActivity extends MyBaseActivity {

    /**
     * 工具栏
     */
    @BindView(R.id.tb_func_detail_title)
    TitleBar tbTitle;

    /**
     * 加载页面的WebView
     */
    @BindView(R.id.wv_function)
    SkywayBridgeWebView mWebView;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_function_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String name = getIntent().getStringExtra("name");
        String url = getIntent().getStringExtra("url");
        tbTitle.setTitle(name);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setSavePassword(false);
        // url is appended as given, so it needs a leading slash: url "/a.html" loads APP_DOMAIN +
        // "/static/image/appModule/a.html".
        mWebView.loadUrl(Api.APP_DOMAIN+"/static/image/appModule"+url);
    }

    @Nullable
    @Override
    public IPresenter obtainPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_func_detail_title;
    }
}

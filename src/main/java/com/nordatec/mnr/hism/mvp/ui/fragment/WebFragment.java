/*
 * Shows a web page inside a BridgeWebView and links it to the host ClueCheckActivity through a
 * JsBridge handler. initData reads the "url" argument, builds the helper and then calls
 * initWebView, which installs the clients, applies the WebSettings and starts loading. It then
 * calls registerActionFromWeb, which listens for "submitFromWeb" messages and passes a WorkID to
 * the activity's saveAttachment. MyWebViewClient shows a loading indicator while each page loads
 * and keeps http/https navigation inside this same view. The fragment's lifecycle callbacks
 * forward resume, pause and destroy to the web view, and goBack lets the host step back through
 * the web history.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.helper.MyWebViewHelper;
import com.nordatec.mnr.hism.app.utils.KeyBoardListener;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.app.utils.WebViewLifecycleUtils;
import com.nordatec.mnr.hism.collection.mvp.presenter.SceneInfoPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.ClueCheckActivity;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A View-only MVP fragment: obtainPresenter returns null, so no SceneInfoPresenter is ever
 * created, and the IView message methods do nothing.
 */
public class WebFragment extends MyBaseFragment<SceneInfoPresenter> implements IView {
    @BindView(R.id.webView)
    BridgeWebView mWebView;
    /**
     * Taken from the fragment arguments in initData and loaded once by initWebView.
     */
    private String url;
    private MyWebViewHelper webViewHelper;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_webview, container, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KeyBoardListener.getInstance(getActivity()).init();
        // The fragment must be created with an arguments Bundle; if getArguments() is null this
        // line throws NullPointerException, and a missing "url" key gives a null url.
        url = getArguments().getString("url");
        webViewHelper = new MyWebViewHelper(mWebView, getActivity());
        // initWebView runs first because it needs url and attaches the bridge client; handler
        // registration follows on the same view.
        initWebView();
        registerActionFromWeb();
    }

    @Nullable
    @Override
    public SceneInfoPresenter obtainPresenter() {
        return null;
    }

    /**
     * 设置mWebView,加载网页
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void initWebView() {
        //设置WebViewClient
        mWebView.setWebViewClient(new MyWebViewClient(mWebView));
        //设置handler
        mWebView.setDefaultHandler(new MyHandlerCallback());
        //设置WebChromeClient
        mWebView.setWebChromeClient(new WebChromeClient());
        //关闭webview的debug模式
        BridgeWebView.setWebContentsDebuggingEnabled(false);
        //加载链接
        mWebView.loadUrl(url);
        //设置滚动条
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        //设置Web缓存
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes, an 8 MiB limit for the application cache.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        //缓存文件存放的路径
        String cacheDirPath = getActivity().getApplication().getCacheDir().getAbsolutePath();
        // The application cache lives in the app's private cache directory, so clearing the app
        // cache also removes it.
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowContentAccess(false);
        webSettings.setSavePassword(false);
        // On API 16 and below, the three named JavaScript interfaces are removed from the view so
        // the page cannot reach them.
        if (Build.VERSION.SDK_INT <= 16) {
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
        }
        // setMixedContentMode exists only from API 21. The value passed, WebSettings.LOAD_NORMAL,
        // is 0, which this method reads as MIXED_CONTENT_ALWAYS_ALLOW.
        if (Build.VERSION.SDK_INT >= 21) {
            //允许加载混合内容
            webSettings.setMixedContentMode(WebSettings.LOAD_NORMAL);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }

    /**
     * Returns true when the web view had history and stepped back. It returns false when there is
     * none, so the caller can fall back to its own back handling.
     */
    boolean goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Set as the bridge's default handler for page messages that name no registered handler; it
     * only delegates to DefaultHandler.
     */
    class MyHandlerCallback extends DefaultHandler {
        @Override
        public void handler(String data, CallBackFunction function) {
            super.handler(data, function);
        }
    }

    /**
     * Extends BridgeWebViewClient and calls super in each override, so the bridge's own message
     * interception keeps working.
     */
    public class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Called for each page start, including redirects and links loaded through
            // shouldOverrideUrlLoading, and paired with hideLoading in onPageFinished.
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideLoading();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.putOpt("token", LoginSpAPI.getToken(getActivity()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //证书错误时取消加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Calling cancel after super stops any page with a certificate error from loading.
            super.onReceivedSslError(view, handler, error);
            handler.cancel();
        }

        //只在当前webview中加载http/https链接
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // super lets the bridge take in its own message URLs. Its result is ignored, and if it
            // throws, false hands the URL back to the WebView to load by itself.
            try {
                super.shouldOverrideUrlLoading(view, url);
            } catch (Exception e) {
                return false;
            }
            // getScheme returns null for a string with no scheme, and null matches neither check
            // below.
            String scheme = Uri.parse(url).getScheme();
            if (scheme != null) {
                scheme = scheme.toLowerCase();
            }
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                mWebView.loadUrl(url);
            }
            // Returning true tells the WebView not to run its default navigation, so only URLs
            // loaded above are opened.
            return true;
        }
    }

    @Override
    public void onDestroy() {
        // mWebView is null if the view was never bound, so each lifecycle forward checks before
        // use.
        if (mWebView != null) {
            WebViewLifecycleUtils.onDestroy(mWebView);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (mWebView != null) {
            WebViewLifecycleUtils.onResume(mWebView);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mWebView != null) {
            WebViewLifecycleUtils.onPause(mWebView);
        }
        super.onPause();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * The page sends JSON with a "methodName" key. Any methodName other than the two cases is
     * ignored.
     */
    private void registerActionFromWeb() {
        mWebView.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    switch (jsonObject.getString("methodName")) {
                        // No break here, so "sendNodeSuccess" falls through and is handled the
                        // same way as "saveNodeSuccess".
                        case "sendNodeSuccess":

                        case "saveNodeSuccess":
                            // A missing WorkID or methodName, or data that is not valid JSON,
                            // throws JSONException. The catch below logs it and nothing is saved.
                            String WorkID = jsonObject.getString("WorkID");
                            getParent().saveAttachment(WorkID);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * The fragment must be hosted by ClueCheckActivity. Any other host makes this cast throw
     * ClassCastException.
     */
    public ClueCheckActivity getParent() {
        return (ClueCheckActivity) getActivity();
    }

    /**
     * Saves attachments under the fixed id "1000" without waiting for the page, and always reports
     * success.
     */
    public boolean save() {
        getParent().saveAttachment("1000");
        return true;
    }

}

/*
 * Shows a map page from the app's bundled HTML in a JS-bridge WebView and drives it from Java.
 * initData reads a layer name and feature id from the intent, asks the presenter for the
 * TERRAIN_TYPE dictionary, sets up the WebView, and then wraps it in a MapWebViewHelper, through
 * which every call into the page's JavaScript goes. When the page finishes loading,
 * MyWebViewClient switches the page to quick-check mode and, if a layer name was passed, asks it
 * to select that feature. Messages from the page arrive through the submitFromWeb handler and
 * become presenter requests. Back presses and title-bar left clicks either close the screen or ask
 * for confirmation first.
 */
package com.nordatec.mnr.hism.collection.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.MyLocationListener;
import com.nordatec.mnr.hism.app.MySensorEventListener;
import com.nordatec.mnr.hism.app.base.MyBaseActivity;
import com.nordatec.mnr.hism.app.helper.MapWebViewHelper;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.app.utils.WebViewLifecycleUtils;
import com.nordatec.mnr.hism.collection.mvp.model.bean.MapLoactionBean;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.presenter.MapPresenter;
import com.nordatec.mnr.hism.collection.mvp.ui.dialog.LayerManagerDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MessageDialog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MapLocationActivity extends MyBaseActivity<MapPresenter> implements IView, OnTitleBarListener {
    @BindView(R.id.webview)
    BridgeWebView mWebView;
    @BindView(R.id.ll_tools_open)
    LinearLayout llToolsOpen;
    @BindView(R.id.rl_tools)
    RelativeLayout rlTools;
    @BindView(R.id.pb_web_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.iv_data_manager)
    ImageView ivDataManager;
    @BindView(R.id.iv_locus)
    ImageView ivLocus;
    @BindView(R.id.iv_is_info)
    ImageView iv_isInfo;
    /**
     * Created in initData after initWebView; the page callbacks that use it run on the main thread
     * only after initData has returned.
     */
    private MapWebViewHelper mapWebViewHelper;
    private MyLocationListener mListener;
    private MySensorEventListener mSmListener;
    private List<DictDetailVo.ContentBean> typeList;
    private boolean isFirst = true;
    private Disposable disposable;
    private DictDetailVo.ContentBean contentBean;
    private LayerManagerDialog layerManagerDialog;
    /**
     * Layer name and feature id of the feature to select once the page loads, both read from the
     * launching intent.
     */
    private String LayerName;
    private int featureId;
    private int initFlag;

    @Override
    public int getTitleBarId() {
        return R.id.title;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.actviity_map;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        LayerName = intent.getStringExtra("layerName");
        // The extra is a string, so it is parsed here; a missing extra or text such as "12a"
        // throws NumberFormatException, which is printed and leaves featureId at 0.
        try {
            featureId = Integer.parseInt(intent.getStringExtra("featureId"));
        }catch (Exception e){
            e.printStackTrace();
        }
        mListener = MyLocationListener.getInstance(mapWebViewHelper,this);

        mPresenter.getType(Message.obtain(this), "TERRAIN_TYPE");
        initWebView();
        llToolsOpen.setTag(false);
        ivLocus.setTag(false);
        iv_isInfo.setTag(false);
        mapWebViewHelper = new MapWebViewHelper(mWebView, this);
        initView();

    }

    /**
     * Hides the tool buttons, search box, locate button and title-bar right view, leaving a plain
     * map under the title bar; the title view is only touched when the view found under
     * getTitleBarId really is a TitleBar.
     */
    private void initView() {
        ivDataManager.setVisibility(View.GONE);
        ivLocus.setVisibility(View.GONE);
        ivDataManager.setVisibility(View.GONE);
        rlTools.setVisibility(View.GONE);
        iv_isInfo.setVisibility(View.GONE);
        findViewById(R.id.tv_search).setVisibility(View.GONE);
        findViewById(R.id.iv_location).setVisibility(View.GONE);
        if (getTitleBarId() > 0 && findViewById(getTitleBarId()) instanceof TitleBar) {
            TitleBar titleBar = (TitleBar) findViewById(getTitleBarId());
            titleBar.getRightView().setVisibility(View.GONE);
        }
    }

    /**
     * Sends the current WGS84 position to the named JavaScript method as JSON, with coordinates in
     * [longitude, latitude] order and isToCenter true so the page can centre on it;
     * mListener.wgs84Bean must be set before this runs.
     */
    private void mapLoaction(String methodName) {
        MapLoactionBean loactionBean = new MapLoactionBean();
        List<Double> list = new ArrayList<>();
        list.add(mListener.wgs84Bean.getWgLon());
        list.add(mListener.wgs84Bean.getWgLat());
        loactionBean.setCoordinates(list);
        loactionBean.setIsToCenter(true);
        Log.d("xxxxx", new Gson().toJson(loactionBean));
        mapWebViewHelper.doJsMothed(methodName, new Gson().toJson(loactionBean));
    }

    /**
     * 设置webview属性，获取数据
     */
    public void initWebView() {
        // The bridge client, default handler and chrome client are installed before the page is
        // requested, so they are in place for the first load.
        mWebView.setWebViewClient(new MyWebViewClient(mWebView));
        mWebView.setDefaultHandler(new MyHandlerCallback());
        mWebView.setWebChromeClient(new MyWebChromeClient());
        //加载本地H5页面
        mWebView.loadUrl("file:///android_asset/index.html");
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = mWebView.getSettings();
        settings.setDomStorageEnabled(true);
        // The limit is in bytes: 1024 * 8 gives 8192.
        settings.setAppCacheMaxSize(1024 * 8);
        String appCachePath = getApplication().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowContentAccess(false);
        settings.setSavePassword(false);
        // On API 16 and lower the platform adds these JavaScript objects to every WebView, so they
        // are removed here.
        if (Build.VERSION.SDK_INT <= 16) {
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, which lets a secure page load
            // non-secure sub-resources.
            settings.setMixedContentMode(0);
        }
        // Entry point for calls from the page. The reply to JavaScript is sent before the data is
        // parsed, so the page gets an answer even when parsing fails. The data must be a JSON
        // object with methodName; showGatherFeature also needs layerName and featureId, e.g.
        // {"methodName":"showGatherFeature","layerName":"99","featureId":"7"} goes to layerPlan
        // with "7", while any other layer name goes to layerCollection. Other method names are
        // ignored, and malformed JSON or a missing key is printed and dropped.
        mWebView.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.d("xxxxxx", "_________" + data);
                function.onCallBack("我是张三");
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String methodName = jsonObject.getString("methodName");
                    switch (methodName){
                        case "showGatherFeature":
                            String layerName = jsonObject.getString("layerName");
                            String featureId = jsonObject.getString("featureId");
                                if ("99".equals(layerName)) {
                                    mPresenter.layerPlan(Message.obtain(MapLocationActivity.this), featureId);
                                } else {
                                    mPresenter.layerCollection(Message.obtain(MapLocationActivity.this), featureId);
                                }
                           break;
                        default:

                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        Intent intent = new Intent(this, CollectionStatisticsActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        // The WebView is resumed before the activity's own resume, and in onPause and onDestroy it
        // is paused or destroyed before the matching super call.
        WebViewLifecycleUtils.onResume(mWebView);
        super.onResume();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", SharedPreferencesUtils.init(this).getString("tonken"));

    }

    @Override
    protected void onPause() {
        WebViewLifecycleUtils.onPause(mWebView);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        WebViewLifecycleUtils.onDestroy(mWebView);
        super.onDestroy();
    }

    @Nullable
    @Override
    public MapPresenter obtainPresenter() {
        return new MapPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {

    }

    /**
     * Default handler for bridge messages that name no registered handler; after the library's
     * default handling it replies to the page whenever a callback is given.
     */
    class MyHandlerCallback extends DefaultHandler {
        @Override
        public void handler(String data, CallBackFunction function) {
            super.handler(data, function);
            if (function != null) {
                Log.d("xxxxxxx", "__++++++++");
                function.onCallBack("收到JS消息回复。");
            }
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100, which matches the bar's default maximum.
            mProgressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onBackPressed() {
        // A non-null contentBean marks unsaved collection data; only then is the user asked before
        // leaving, and the left title button follows the same rule.
        if (contentBean == null) {
            finish();
        } else {
            finashDialog();
        }
    }

    @Override
    public void onLeftClick(View v) {
        if (contentBean == null) {
            finish();
        } else {
            finashDialog();
        }
    }

    /**
     * Shows a confirm/cancel dialog; confirming finishes the activity, while cancelling only
     * closes the dialog and keeps the screen.
     */
    private void finashDialog() {
        new MessageDialog.Builder(this)
                .setMessage("当前采集数据未保存，确定退出吗？")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        MapLocationActivity.this.finish();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * Extends the bridge client so that bridge URLs are still handled by the library, and adds
     * progress display, page-ready calls into JavaScript and link handling.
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
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
            if (isFirst) {
                isFirst = false;
            }
            // Runs after every finished load, not only the first. For example, layerName "A" and
            // featureId 12 send {"token":…,"layerName":"A","id":12} to doJsSelectFeature; the
            // token is read under the key "tonken".
            mapWebViewHelper.doJsMothed("doJsSetQuickCheck", "{\"isQuickCheck\":true}");
            if(LayerName != null){
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("token", SharedPreferencesUtils.init(MapLocationActivity.this).getString("tonken"));
                jsonObject.addProperty("layerName",LayerName);
                jsonObject.addProperty("id",featureId);
                mapWebViewHelper.doJsMothed("doJsSelectFeature", jsonObject.toString());
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // Any certificate error cancels the load instead of continuing it.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The library handles its own bridge URLs here; if it throws, returning false lets the
            // WebView load the URL itself.
            try {
                super.shouldOverrideUrlLoading(view, url);
            } catch (Exception e) {
                Log.e("xxxx", e.getMessage());
                return false;
            }
            String scheme = Uri.parse(url).getScheme();
            if (scheme != null) {
                scheme = scheme.toLowerCase();
            }
            // Other http and https links open inside this WebView; a URL with any other scheme is
            // consumed by returning true and is not opened.
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                mWebView.loadUrl(url);
            }
            return true;
        }
    }
}

/*
 * Sets up a jsbridge WebView that shows the map page from the app assets and pushes state into it
 * through mapWebViewHelper.doJsMothed: the login token, the offline-tile switch read from shared
 * preferences, the current WGS84 position and, while recording, a track point every five seconds.
 * Page scripts can pull tiles back through loadOfflineTile, which checks the shared
 * OffLineMapCache before the offline database. The constructor registers the instance on the
 * default EventBus, so an "offlineMapSw" event re-sends the switch; stopLocus ends the track timer
 * and unregisters.
 */
package com.nordatec.mnr.hism.app.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.nordatec.mnr.hism.app.MyLocationListener;
import com.nordatec.mnr.hism.app.offlinemap.OffLineDbHelper;
import com.nordatec.mnr.hism.app.offlinemap.OffLineMapCache;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.collection.mvp.model.bean.CoordinatesBean;
import com.nordatec.mnr.hism.collection.mvp.model.bean.MapLoactionBean;
import com.nordatec.mnr.hism.mvp.ui.fragment.MapFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@RequiresApi(18)
public class WebViewHelper {

    private BridgeWebView mWebView;
    private MapWebViewHelper mapWebViewHelper;
    private Activity activity;
    private OffLineMapCache mLruCache;

    /**
     * Read from the static field once, when this helper is created, so a later reassignment of
     * MapFragment.mListener is not seen here; its wgs84Bean is read on every push.
     */
    private MyLocationListener mListener = MapFragment.mListener;
    private Disposable disposable;

    /**
     * When true, every finished page load re-centres the map on the current position.
     */
    private boolean isLoaction = false;

    public WebViewHelper(BridgeWebView mWebView, MapWebViewHelper mapWebViewHelper, Activity activity) {
        this.mapWebViewHelper = mapWebViewHelper;
        this.mWebView = mWebView;
        this.activity = activity;

        mLruCache = OffLineMapCache.getInstance();

        EventBus.getDefault().register(this);
    }

    public void setLoaction(boolean loaction) {
        isLoaction = loaction;
    }




    @JavascriptInterface
    public String loadOfflineTile(String id, String x, String y, String z) {
        Log.e("xxxxx", "离线回调： x" + x + " y" + y + " z" + z + " id" + id);
        // Every argument goes into the key, so two ids for the same tile do not share an entry;
        // x=3, y=5, z=7, id=a gives "3 y5 z7 ida".
        String key = x + " y" + y + " z" + z + " id" + id;

        String cacheValue = mLruCache.get(key);
        // A cache hit skips the database query entirely.
        if (cacheValue == null) {
            OffLineDbHelper mOffLineDbHelper = OffLineDbHelper.getInstance(activity);
            long stime = System.currentTimeMillis();
            String value = mOffLineDbHelper.queryDatas(activity, id, x, y, z);
            // A null or empty result is cached as the marker "isNull". This call returns null, but
            // later calls for the same key take the cache branch and return the string "isNull"
            // without querying again.
            if(value == null || "".equals(value)){
                mLruCache.put(key, "isNull");
                return null;
            } else {
                mLruCache.put(key, value);
                Log.e("offLineDbHelper", " queryDatas time = " + (System.currentTimeMillis()-stime));
                return value;
            }
        } else {
            Log.e("offLineDbHelper", "=========================cache");
            return cacheValue;
        }
    }

    @SuppressLint("JavascriptInterface")
    @RequiresApi(19)
    public void initWebView() {

        // The client must be a BridgeWebViewClient so the bridge can pick its own messages out of
        // URL loads.
        mWebView.setWebViewClient(new MyWebViewClient(mWebView));

        MyHandlerCallback mHandlerCallback = new MyHandlerCallback();
        // Receives bridge messages from the page that name no registered handler.
        mWebView.setDefaultHandler(mHandlerCallback);

        WebChromeClient wvcc = new MyWebChromeClient();
        mWebView.setWebChromeClient(wvcc);

        mWebView.setWebContentsDebuggingEnabled(false);//关闭调试模式
        // The token and offline switch below are sent straight after loading begins.
        mWebView.loadUrl("file:///android_asset/index.html");

        setToken();

        //初始化离线地图状态
        setOfflineMapSw();


        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);

        WebSettings webSettings = this.mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes.
        webSettings.setAppCacheMaxSize((long) (1024 * 1024 * 8));// 设置缓存大小
        String appCachePath = activity.getApplication().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);

        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowContentAccess(false);
        webSettings.setSavePassword(false);


        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            // 移除旧版本WebView默认注入的 "searchBoxJavaBridge_"、"accessibility"、"accessibilityTraversal" 三个接口
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); //5.0以上允许加载http和https混合的页面
        }

    }

    void setToken() {
        JSONObject object = new JSONObject();
        try {
            // With putOpt, a null token adds no key, so the page then receives "{}".
            object.putOpt("token", LoginSpAPI.getToken(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mapWebViewHelper.doJsMothed("doJsSetToken", object.toString());
    }

    /**
     * Replaces the default chrome client; both callbacks ignore progress and title.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
        }

    }


    public class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            Log.e(WebViewHelper.class.getSimpleName(), "start:" + s);
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            Log.e(WebViewHelper.class.getSimpleName(), "end:" + s);
            super.onPageFinished(webView, s);

            // Set by setLoaction; each page load pushes the position with toCenter true.
            if (isLoaction) {
                mapLoaction(true);
            }

        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // 证书错误时取消加载
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The bridge client gets the first look at the URL and its return value is dropped; if
            // it throws, returning false lets the WebView load the URL itself.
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

            // http and https URLs load in this same WebView. Any other scheme, or a URL with no
            // scheme, is swallowed, because true is returned either way.
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                mWebView.loadUrl(url);
            }
            return true;
        }
    }

    //------------------------------------------------------------
    //----------------  定位 轨迹 回调 W-------------------------------
    //------------------------------------------------------------

    /**
     * 定位
     */
    public void mapLoaction(boolean toCenter) {

        // A longitude of zero or below is taken as no fix yet, so nothing is sent.
        if (mListener.wgs84Bean.getWgLon() <= 0) {
            return;
        }

        // The list holds longitude first, then latitude, e.g. [116.4, 39.9].
        MapLoactionBean bean = new MapLoactionBean();
        List<Double> list = new ArrayList<>();
        list.add(mListener.wgs84Bean.getWgLon());
        list.add(mListener.wgs84Bean.getWgLat());
        bean.setCoordinates(list);
        bean.setIsToCenter(toCenter);

        Log.d("xxxxx", new Gson().toJson(bean));
        mapWebViewHelper.doJsMothed("doJsAngleLocation", new Gson().toJson(bean));

    }

    /**
     * 轨迹记录
     */
    public void mapLocus(boolean isRecord) {

        // false stops any running timer and returns; true starts a new one below.
        if (!isRecord) {
            if (disposable != null) {
                disposable.dispose();
            }
            return;
        }


        // interval first emits after 5000 ms and then every 5000 ms; observeOn puts each tick on
        // the main thread, where WebView calls belong.
        disposable = Observable.interval(5000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        CoordinatesBean coordinatesBean = new CoordinatesBean();

                        // A tick with no fix sends nothing, but the timer keeps running.
                        if (mListener.wgs84Bean.getWgLon() <= 0) {
                            return;
                        }

                        List<Double> list = new ArrayList<>();
                        list.add(mListener.wgs84Bean.getWgLon());
                        list.add(mListener.wgs84Bean.getWgLat());
                        coordinatesBean.setCoordinates(list);
                        Log.d("xxxxxxx", new Gson().toJson(coordinatesBean));
                        mapWebViewHelper.doJsMothed("doJsAddGatherTrackPoint", new Gson().toJson(coordinatesBean));
                    }
                });

    }

    /** Called when the owning screen is destroyed: the locus stops and the helper leaves the bus. */
    public void stopLocus() {
        // Must be called once the helper is no longer needed, or the default EventBus keeps
        // holding this instance and its activity.
        if (disposable != null) {
            disposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    //------------------------------------------------------------
    //----------------  定位 轨迹 回调 W-------------------------------
    //------------------------------------------------------------

    class MyHandlerCallback extends DefaultHandler {
        @Override
        public void handler(String data, CallBackFunction function) {
            // The DefaultHandler runs first; then any page callback gets a fixed acknowledgement
            // reply.
            super.handler(data, function);

            if (function != null) {
                Log.d("xxxxxxx", "__++++++++");
                function.onCallBack("收到JS消息回复。");
            }

        }
    }

    /**
     * Fired by posts tagged "offlineMapSw"; the message text is ignored and the preference is read
     * again.
     */
    @Subscriber(tag = "offlineMapSw")
    private void onGetMessage(String message) {

        setOfflineMapSw();
    }

    public void setOfflineMapSw() {
        JSONObject obj = new JSONObject();
        try {
            // A missing "offlineSw" key counts as false.
            boolean value = SharedPreferencesUtils.init(activity).getBoolean("offlineSw", false);
            obj.put("isSupportOfflineTile", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The page's reply is only logged.
        mapWebViewHelper.doJsMothed("doJsSetSupportOfflineTile", obj.toString(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.e("xxxx", data);
            }
        });

    }


}

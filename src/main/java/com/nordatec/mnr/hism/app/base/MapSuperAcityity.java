/*
 * Hosts a JsBridge web map loaded from a bundled index.html and drives it from native buttons and
 * panels. initWebView creates mapWebViewHelper. Map actions such as measuring, drawing, locating,
 * feature lookup and trajectory drawing go to the page as named doJs calls through that helper,
 * sometimes with a JSON payload and a reply callback. initData must run initWebView before it asks
 * the presenter for layers, because handleMessage passes the helper to the layer dialog it builds
 * from the reply. The image-map choice in that dialog sets mapType, which setView later reads to
 * decide whether the timeline bar comes back with the tools bar.
 */
package com.nordatec.mnr.hism.app.base;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.MyLocationListener;
import com.nordatec.mnr.hism.app.helper.MapWebViewHelper;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.app.utils.WebViewLifecycleUtils;
import com.nordatec.mnr.hism.collection.mvp.model.bean.MapLoactionBean;
import com.nordatec.mnr.hism.collection.mvp.model.vo.MapLayersResponseVo;
import com.nordatec.mnr.hism.collection.mvp.ui.dialog.LayerManagerDialog;
import com.nordatec.mnr.hism.collection.mvp.ui.dialog.LocationDialog;
import com.nordatec.mnr.hism.mvp.model.vo.EventInfoResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.MapPresenter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.fragment.MapFragment;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class MapSuperAcityity  extends MyBaseActivity<MapPresenter> implements IView {
        @BindView(R.id.webview)
        BridgeWebView mWebView;
        /**
         * Null until initWebView runs in initData, so every JS call in this class depends on that
         * having happened first.
         */
        public MapWebViewHelper mapWebViewHelper;
        /**
         * Read from MapFragment's static listener when the activity is constructed; the locate
         * button and the route lookup take the device's current longitude and latitude from its
         * wgs84Bean.
         */
        private MyLocationListener mListener = MapFragment.mListener;

        @BindView(R.id.rl_tools)
        RelativeLayout rlTools;
        @BindView(R.id.iv_goback)
        ImageView iv_goback;
        @BindView(R.id.ll_collection)
        LinearLayout llCollection;
        @BindView(R.id.ll_tools_open)
        LinearLayout llToolsOpen;
        @BindView(R.id.ll_timeLine)
        LinearLayout ll_timeLine;
        @BindView(R.id.rl_layer_click)
        RelativeLayout rl_layerClick;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.rl_route)
        RelativeLayout rl_route;

        private LoadingDialog loadingDialog;
        private LayerManagerDialog layerManagerDialog;
        private int mapType; //1 平面 2 影像  --- 做时间线的判断



        @Override
        public int getTitleBarId() {
                return R.id.title;
        }


        /**
         * Supplies the layout resource id whose views the BindView fields refer to.
         */
        @Override
        public int initView(@Nullable Bundle savedInstanceState) {
                return R.layout.activity_map_super;
        }

        @Override
        public void initData(@Nullable Bundle savedInstanceState) {
                super.initData(savedInstanceState);


                // The helper must exist before the layer request, since the reply builds
                // LayerManagerDialog with mapWebViewHelper.
                initWebView();
                // handleMessage builds the layer dialog only for a reply with what 0; until it
                // does, the layer button does nothing.
                mPresenter.getLayers(Message.obtain(this), "4");
        }

        @Override
        @Nullable
        public MapPresenter obtainPresenter() {
                return new MapPresenter(ArtUtils.obtainAppComponentFromContext(this), this);
        }


        /**
         * 设置界面状态
         *
         * @param initFlag 1、2，显示绘制操作栏；其他值显示工具栏，3 时同时清除测量
         */
        public void setView(int initFlag) {
                // Drawing mode keeps only the collection bar, hiding the tool panel, the tools
                // button and the timeline.
                if (initFlag == 1 || initFlag == 2) {
                        llCollection.setVisibility(View.VISIBLE);
                        llToolsOpen.setVisibility(View.GONE);
                        rlTools.setVisibility(View.GONE);
                        ll_timeLine.setVisibility(View.GONE);
                }
                else {
                        if (initFlag == 3) {
                               mapWebViewHelper.doJsMothed("doJsMeasureClean");
                        }
                        llCollection.setVisibility(View.GONE);
                        rlTools.setVisibility(View.VISIBLE);
                        // The timeline returns only when the image map is selected (mapType 2);
                        // with mapType 0 or 1 it stays hidden from the drawing branch, and
                        // llToolsOpen is not reopened, so the tool panel stays collapsed.
                        if (mapType == 2) {
                                ll_timeLine.setVisibility(View.VISIBLE);
                        }
                }
        }

        @OnClick({R.id.tv_add, R.id.tv_revoke, R.id.tv_determine, R.id.tv_clean, R.id.rl_tools, R.id.rl_measure_face,
                R.id.rl_measure_layer,R.id.rl_measure_line,  R.id.rl_tools_clear, R.id.rl_location, R.id.iv_location})
        public void onClick(View view) {
                // Each case sends one named command to the page, changes which bars are visible,
                // or both; the measuring cases also switch to the drawing bar with setView(1).
                switch (view.getId()) {
                        //测量清除
                        case R.id.rl_tools_clear:
                                mapWebViewHelper.doJsMothed("doJsMeasureClean");
                                break;
                        //工具收起展示
                        case R.id.rl_tools:
                                // isShown is true only when the panel and all its ancestors are
                                // visible, so this toggles the panel as it appears on screen.
                                if (llToolsOpen.isShown()) {
                                        llToolsOpen.setVisibility(View.GONE);
                                }
                                else {
                                        llToolsOpen.setVisibility(View.VISIBLE);
                                }
                                break;
                        //测量面
                        case R.id.rl_measure_face:
                                mapWebViewHelper.doJsMothed("doJsMeasureArea");
                                setView(1);
                                break;
                        //测量线
                        case R.id.rl_measure_line:
                                mapWebViewHelper.doJsMothed("doJsMeasureLine");
                                setView(1);
                                break;
                        //图层管理
                        case R.id.rl_measure_layer:
                                // The dialog only exists once the layer list has arrived in
                                // handleMessage, so a tap before that is ignored.
                                if (layerManagerDialog == null) {
                                        return;
                                }
                                layerManagerDialog.show();
                                break;
                        //绘制
                        case R.id.tv_add:
                                mapWebViewHelper.doJsMothed("doJsDrawAdd");
                                break;
                        //清除
                        case R.id.tv_clean:
                                mapWebViewHelper.doJsMothed("doJsMeasureClean");
                                // setView(3) returns to the tools bar and sends doJsMeasureClean
                                // once more on its own.
                                setView(3);
                                break;
                        //回退
                        case R.id.tv_revoke:
                                mapWebViewHelper.doJsMothed("doJsDrawBack");
                                break;
                        //完成
                        case R.id.tv_determine:
                                // The page replies with JSON such as {"success":false}; only an
                                // explicit false shows the warning, while a null reply, a missing
                                // key or unparsable text only prints a stack trace.
                                mapWebViewHelper.doJsMothed("doJsDrawFinish", null, new CallBackFunction() {
                                        @Override
                                        public void onCallBack(String data) {
                                                if (data != null) {
                                                        try {
                                                                JSONObject jObj = new JSONObject(data);
                                                                boolean flag = jObj.getBoolean("success");
                                                                if (!flag) {
                                                                        toast("当前绘制不符合标准！");
                                                                }
                                                        }
                                                        catch (JSONException e) {
                                                                e.printStackTrace();
                                                        }
                                                }
                                        }
                                });
                                break;
                        case R.id.rl_location:
                                // The dialog receives the helper; this method keeps no reference
                                // to the dialog.
                                new LocationDialog(this,mapWebViewHelper);
                                break;
                        // Case order does not affect matching, so the iv_location case below is
                        // still reached.
                        default:
                                break;
                        case R.id.iv_location:
                                // Centres the map on the device position, passing longitude first
                                // to match setLoaction's parameter order.
                                setLoaction(mListener.wgs84Bean.getWgLon(), mListener.wgs84Bean.getWgLat());
                                break;

                }
        }

        public void report() {
        }

        /**
         * 将公用组件加载至地图上
         */
        public void setBusinessLocation(String postitonInfo) {
                // The loading dialog stays up until the page invokes the callback; nothing here
                // dismisses it if the page never replies.
                showLoading();

                mapWebViewHelper.doJsMothed("doJsDrawFeatureInMap", postitonInfo, new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                                hideLoading();
                        }
                });
        }


        /**
         * 角度定位
         * @param lon   经度
         * @param lat   纬度
         */
        public void setLoaction(double lon , double lat){
                // Example: lon 113.3 and lat 23.1 give coordinates [113.3, 23.1], longitude first,
                // with the centre flag set, and Gson turns the bean into the JSON string sent to
                // doJsAngleLocation.
                MapLoactionBean mapBean = new MapLoactionBean();
                List<Double> list = new ArrayList<>();
                list.add(lon);
                list.add(lat);

                mapBean.setCoordinates(list);
                mapBean.setIsToCenter(true);
                mapWebViewHelper.doJsMothed("doJsAngleLocation", new Gson().toJson(mapBean));
        }
        /**
         * 地图展示基础属性
         * @param bCode 状态  设置不同的展示数据
         * @param textName 展示名称
         * @param content 展示内容
         * @param infoBean 点击后跳转详情相关信息
         */
        public void showInfo(int bCode,String textName ,String content ,Object infoBean){
                // Both listeners are replaced on every call and capture this call's bCode, content
                // and infoBean, so the panel acts on the most recently shown item.
                rl_layerClick.setVisibility(View.VISIBLE);
                tv_name.setText(textName);
                tv_content.setText(content);
                rl_layerClick.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                             // Only bCode 0 opens details, and infoBean must then be an
                             // EventInfoResponseVo, or the cast throws.
                             if(bCode==0){
                                EventInfoResponseVo infoResponseVo = (EventInfoResponseVo) infoBean;
                                mPresenter.eventInfo(infoResponseVo);
                             }

                        }
                });

                rl_route.setOnClickListener(new View.OnClickListener() {
                       // These are fields of the listener, so they start at 0.0 and keep the last
                       // parsed values across taps; a bCode other than 0 or 3, or a JSON failure,
                       // leaves them unchanged.
                       private double lat,lon;
                        @Override
                        public void onClick(View v) {

                                if(bCode==0){
                                EventInfoResponseVo infoResponseVo = (EventInfoResponseVo) infoBean;
                                // The position is read as "lon,lat": for "120.5,30.2", index 0
                                // gives lon 120.5 and index 1 gives lat 30.2.
                                String[] pointStr = infoResponseVo.getPosition().split(",");
                                lat = Double.parseDouble(pointStr[1]);
                                lon = Double.parseDouble(pointStr[0]);
                                }else if(bCode==3){
                                   // For bCode 3, infoBean must be a JSON array string with
                                   // longitude at index 0, such as [120.5,30.2].
                                   String itemPosition = (String)infoBean;
                                        try {
                                              JSONArray item =  new JSONArray(itemPosition);
                                                // getDouble accepts both integer and decimal
                                                // values, such as 120 or 120.5.
                                                lat = item.getDouble(1) ;
                                                lon = item.getDouble(0) ;
                                        } catch (JSONException e) {
                                                e.printStackTrace();
                                        }
                                }

                                // Each tap builds a new presenter from the collection package;
                                // this is not the activity's own MapPresenter.
                                com.nordatec.mnr.hism.collection.mvp.presenter.MapPresenter mapPresenter = new com.nordatec.mnr.hism.collection.mvp.presenter.MapPresenter(ArtUtils.obtainAppComponentFromContext(MapSuperAcityity.this),MapSuperAcityity.this);
                                 // Arguments go in this order: device latitude, device longitude,
                                 // target latitude, target longitude, then the content text.
                                 mapPresenter.route(mListener.wgs84Bean.getWgLat(),mListener.wgs84Bean.getWgLon(),lat, lon,content);

                        }
                });


        }
        /**
         * 详情查看
         */
        public void showFeature(String layerName,String featureId){
                // A null layer name sends nothing; otherwise the page gets the login token, layer
                // name and feature id as one JSON object.
                if(layerName!=null){
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("token", LoginSpAPI.getToken(this));
                        jsonObject.addProperty("layerName", layerName);
                        jsonObject.addProperty("id",featureId);
                        mapWebViewHelper.doJsMothed("doJsSelectFeature", jsonObject.toString());
                }

        }

        /**
         * 按WKT绘制轨迹
         */
        public void setTrajectory(String wkt) {
                // The WKT text is passed to the page unchanged.
                mapWebViewHelper.doJsMothed("doJsDrawingTrajectoryByWkt",wkt);
        }

        /**
         * Package-level accessors for the bridge view and for the helper created in initWebView.
         */
        BridgeWebView getWebView() {
                return mWebView;
        }

        MapWebViewHelper getMapWebViewHelper() {
                return mapWebViewHelper;
        }

        /**
         * 显示加载框
         */
        @Override
        public void showLoading() {
                // If a dialog is already showing, this returns and callers share that dialog;
                // otherwise a new dialog replaces the old reference.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                        return;
                }
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
        }

        /**
         * 隐藏加载框
         */
        @Override
        public void hideLoading() {
                // Expects showLoading to have run first, since loadingDialog is null until then.
                loadingDialog.dismiss();
        }

        @Override
        public void showMessage(@NonNull String message) {

        }

        @Override
        public void handleMessage(@NonNull Message message) {
                // Only what 0 is handled, with obj holding the layer list; each such message
                // builds a new dialog that replaces the previous one.
                if (message.what == 0) {
                        List<MapLayersResponseVo> layersResponseVos = (List<MapLayersResponseVo>) message.obj;
                        layerManagerDialog = new LayerManagerDialog(this, layersResponseVos, mapWebViewHelper, 1);
                        layerManagerDialog.setImageMapListener(new LayerManagerDialog.ImageMapListener() {
                                @Override
                                public void isImageMap(boolean isSelect) {
                                        // Selecting the image map sets mapType 2 and shows the
                                        // timeline; clearing it sets 1, and setView reads this
                                        // value when it restores the tools bar.
                                        if (isSelect){
                                                ll_timeLine.setVisibility(View.VISIBLE);
                                                mapType = 2;
                                        }else {
                                                ll_timeLine.setVisibility(View.GONE);
                                                mapType = 1;
                                        }
                                }
                        });
                }

        }

        @Override
        protected void onResume() {
                // The WebView is resumed, and in onPause and onDestroy paused or torn down, before
                // the activity's own super call.
                WebViewLifecycleUtils.onResume(mWebView);
                super.onResume();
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

        public void initWebView() {
                // Created first, so the helper exists for every later doJs call.
                mapWebViewHelper = new MapWebViewHelper(mWebView, this);
                mWebView.setWebViewClient(new MyWebViewClient(mWebView));
                // Messages from the page that name no registered handler go to MyHandlerCallback.
                mWebView.setDefaultHandler(new MapSuperAcityity.MyHandlerCallback());
                mWebView.setWebChromeClient(new MyWebChromeClient());
                if (Build.VERSION.SDK_INT <= 16) {
                        //解决WebView的远程命令执行漏洞
                        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
                        mWebView.removeJavascriptInterface("accessibility");
                        mWebView.removeJavascriptInterface("accessibilityTraversal");
                }

                // Loads the map page bundled in the app's assets; the settings below are applied
                // right after the load is issued.
                mWebView.loadUrl("file:///android_asset/index.html");
                mWebView.setVerticalScrollBarEnabled(false);
                mWebView.setHorizontalScrollBarEnabled(false);

                WebSettings webSetting = mWebView.getSettings();
                webSetting.setDomStorageEnabled(true);
                // 8 * 1024 * 1024 = 8,388,608 bytes of application cache, kept under the app's
                // cache directory.
                webSetting.setAppCacheMaxSize(8 * 1024 * 1024);
                String appCachePath = getApplication().getCacheDir().getAbsolutePath();
                webSetting.setAppCachePath(appCachePath);
                webSetting.setDatabaseEnabled(true);
                // File access stays on, while content-provider access is switched off.
                webSetting.setAllowFileAccess(true);
                webSetting.setJavaScriptEnabled(true);
                webSetting.setGeolocationEnabled(true);
                webSetting.setAllowContentAccess(false);
                webSetting.setSavePassword(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // On API 21 and above, an https page may also load http content.
                        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }

        }

        /**
         * Keeps the bridge's own URL handling and adds a scheme check on navigation.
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
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);

                        JSONObject jObj = new JSONObject();
                        try {
                                jObj.putOpt("token", LoginSpAPI.getToken(MapSuperAcityity.this));
                        } catch (JSONException e) {
                                e.printStackTrace();
                        }
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // 证书无效时由默认实现取消加载
                        super.onReceivedSslError(view, handler, error);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // The bridge's own handling runs first; if it throws, the message is
                        // logged and returning false lets the WebView load the URL itself.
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
                        // http and https links are reloaded into this same view; any other scheme
                        // is not loaded, because true is returned in both cases.
                        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                                mWebView.loadUrl(url);
                        }
                        return true;
                }

        }

        class MyHandlerCallback extends DefaultHandler {

                @Override
                public void handler(String data, CallBackFunction function) {
                        super.handler(data, function);
                        // Any callback the page supplied gets a fixed acknowledgement text rather
                        // than a computed result.
                        if(function != null){
                                Log.d("xxxxxxx", "__++++++++");
                                function.onCallBack("收到JS消息回复。");
                        }

                }
        }

        // 构造一个WebChromeClient用于特殊处理，比如要触发WebView的alert、confirm、prompt、console时，都是依赖WebChromeClient的
        private class MyWebChromeClient extends WebChromeClient {


                @Override
                public void onReceivedTitle(WebView view, String title) {
                }

                // 该方法传入的进度从0-100.
                @Override
                public void onProgressChanged(WebView view, int progress) {

                }
        }

}

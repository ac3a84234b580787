/*
 * Wraps a jsbridge BridgeWebView that hosts the map page. The constructor points the WebView's
 * database and app cache at the map cache directory from Config. The doJsMothed overloads send a
 * named handler call into the page, with an optional string payload and an optional reply
 * callback, and the string constants are the handler names callers pass as methodName. The
 * width/height feature flow runs gdCj into withAndHeigh, which builds a GdCjDialog around this
 * helper; the dialog's finish callback calls edit, which switches the hosting MapActivity or
 * MapFragment into edit selection. For the fragment case, setFragment must be called beforehand,
 * because edit checks the Context first.
 */
package com.nordatec.mnr.hism.app.helper;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.nordatec.mnr.hism.app.download.Config;
import com.nordatec.mnr.hism.collection.mvp.ui.activity.MapActivity;
import com.nordatec.mnr.hism.mvp.ui.dialog.GdCjDialog;
import com.nordatec.mnr.hism.mvp.ui.fragment.MapFragment;
import com.nordatec.mnr.hism.mvp.ui.fragment.MapFragment1;

import java.io.File;
import java.util.List;

public class MapWebViewHelper {
    /**
     * Handler name for the page's add-vector-feature-from-file call; like the JS_METHOD_ constants
     * below, it is passed as methodName to doJsMothed and must match a handler name registered by
     * the page.
     */
    public static final String doJsAddVectorFeatureFromFile =  "doJsAddVectorFeatureFromFile";

    private BridgeWebView mWebView;
    private Context context;
    /**
     * Null until setFragment is called; edit only consults it when context is not a MapActivity.
     */
    private Fragment fragment;

    /**
     * Each value is a handler name sent through callHandler, and the page matches on the string
     * value, not on the constant name, so change values only together with the page.
     */
    public static final String JS_METHOD_DRAW_START = "doJsDrawStart";
    public static final String JS_METHOD_DRAW_FINISH = "doJsDrawFinish";
    public static final String JS_METHOD_DRAW_BACK = "doJsDrawBack";
    public static final String JS_METHOD_SELECT_FEATURE = "doJsSelectFeature";
    public static final String JS_METHOD_DRAW_ADD = "doJsDrawAdd";
    public static final String JS_METHOD_ADD_OR_REMOVE_LOCALLAYER = "doJsAddOrRemoveLocalLayer";
    public static final String JS_METHOD_SET_OPACITY_BY_LAYERNAME = "doJsSetOpacityByLayerName";
    public static final String JS_METHOD_SET_OPACITY_BY_LOCALLAYERID = "doJsSetOpacityByLocalLayerId";
    public static final String JS_METHOD_DRAW_FEATURE_MAP = "doJsDrawFeatureInMap";

    public static final String JS_METHOD_MEASURE_LINE = "doJsMeasureLine";
    public static final String JS_METHOD_MEASURE_AREA = "doJsMeasureArea";
    public static final String JS_METHOD_MEASURE_CLEAN = "doJsMeasureClean";
    public static final String JS_METHOD_CENTERANDEXTENT = "doJsGetMapCenterAndExtent";
    public static final String JS_METHOD_QUERY_EXTENT_BY_USER = "doJsQueryExtentByUser";
    public static final String JS_METHOD_GOBACKFEATURE = "doJsGoBackFeature";
    public static final String JS_METHOD_ADDVECTORFEATURE2EDITOR = "doJsAddVectorFeature2Editor";
    public static final String JS_METHOD_CLEARDRAWFEATURELAYER2EDIT = "doJsClearDrawFeatureLayer2Edit";
    public static final String JS_METHOD_SETFEATUREEDITTYPE = "doJsSetFeatureEditType";
    public static final String JS_METHOD_SETLAYEREDITACTIVE = "doJsSetLayerEditActive";
    public static final String JS_METHOD_SAVEEDITFEATURE = "doJsSaveEditFeature";
    public static final String JS_METHOD_CANCELEDITFEATURE = "doJsCancelEditFeature";
    public static final String JS_METHOD_ROTATEFEATURE = "doJsRotateFeature";
    public static final String JS_METHOD_SETIQUERY = "doJsSetIQuery";
    public static final String JS_METHOD_SETFULLEXTENT = "doJsSetFullExtent";
    public static final String JS_METHOD_DELETEFEATURE = "doJsDeleteFeature";
    public static final String JS_METHOD_REFRESHLAYER = "doJsRefreshLayer"; // 刷新指定layer
    public static final String JS_METHOD_CLEAR_FEATURELAYER = "doJsClearDrawFeatureLayer";  // 清除地图绘制的Picture
    public static final String JS_METHOD_ADD_OR_REMOVE_GATHERLAYER = "doJsAddOrRemoveGatherLayer";  //点、线、面按钮，需要绘制的具体类型
    public static final String JS_METHOD_GDCJ = "doJsGenerateFeaturebByWidthAndHeight";//根据宽高生成feature

    public static final String JS_METHOD_SHARE_LOCATION = "doJsSharingLocation";//位置共享
    public static final String JS_METHOD_SET_TOKEN = "doJsSetToken";//设置token
    public static final String JS_METHOD_CONTAT_LOCGTION = "doJsContactLocation";//对话

    public static final String JS_METHOD_REMOVE_LOCATION = "doJsRemoveLocation";//关闭位置共享

    public static final String JS_METHOD_ANGLE_LOCATION = "doJsAngleLocation";//角度
    public static final String JS_METHOD_LOCATION = "doJsLocation";//定位到当前位置

    public static final String JS_METHOD_LOCUS = "doJsAddGatherTrackPoint";//轨迹
    public static final String JS_METHOD_REMOVE_TRACKSLAYER = "doJsRemoveTracksLayer";//删除轨迹
    public static final String JS_METHOD_REFRESH_LAYER = "doJsReloadAllLayers";//地图重新加载图层
    public static final String JS_METHOD_ADD_OR_REMOVE_ARCGISLAYER = "doJsAddOrRemoveArcGisLayer"; //添加/删除业务图层
    public static final String JS_METHOD_GET_GEOMETRY_AREA = "doJsGetGeometryArea";
    public static final String JS_METHOD_TIME_PROGRESS_CLOSE = "doJsClearCurrentMultiPhaseImageLayer";//影像图层时间轴
    public static final String JS_METHOD_SHOW_OR_HIDDEN_GATHER_LAYER = "doJsShowOrHiddenGatherLayer";//显示或隐藏patorl和plot图层
    public static final String JS_METHOD_REFRESH_LOCAL_POLTS = "doJsReloadAllLocalPolts"; //地图重新加载patorl或者plot图层
    public static final String JS_METHOD_UPDATE_CURRENT_LOCATION = "doJsSetCurrentLocation";//初始化当前位置到地图上
    public static final String JS_METHOD_SET_OFFLINE_MAP = "doJsSetSupportOfflineTile"; // 子图是否支持离线以及影像离线地图存放路径
    public static final String JS_METHOD_MULTIPHASEIMGAW = "doJsRenderMultiPhaseImageLayers";
    public static final String JS_METHOD_TRAJECTORY_WKT = "doJsDrawingTrajectoryByWkt";//绘制轨迹
    public static final String JS_METHOD_DRAW_GRAPHICS_WKT = "doJsDrawGraphicsByWkt";//通过wkt绘制图形
    public static final String JS_METHOD_SWITCH_BASELAYER = "doJsSwitchBaseLayer";//切换底图
    public static final String JS_METHOD_SAVE_OR_DELETE = "saveOrDeleteMapGraphicsOver";//保存或删除map页绘制的数据的回调
    public static final String JS_METHOD_SHOW_POI_DSTAS = "doJsShowPoiDatas";//展示POI
    public static final String JS_METHOD_SET_QUICK_CHECK = "doJsSetQuickCheck";//切换快速查询
    public static final String JS_METHOD_POI_FEATURE = "doJsSelectPoiFeatureById";//点击POI图层
    public static final String JS_METHOD_ZOOM_IN = "doJsZoomIn";//放大
    public static final String JS_METHOD_ZOOM_OUT = "doJsZoomOut";//缩小
    public static final String JS_METHOD_SET_EYE_CAMERA_ANGLE = "doJsSetEyeCameraAngle";//设置视角
    public static final String JS_METHOD_CLEAR_FEATURELAYERFILE = "doJsClearDrawFeatureLayerFile";  // 清除地图绘制的Picture
    public static final String JS_METHOD_DRAW_CIRCLE = "doJsDrawCircle";//直接画圆；


    /**
     * Database and app cache share the one directory returned by Config.getMapCachePath, which
     * clearCache later removes; password saving is turned off for this WebView.
     */
    public MapWebViewHelper(BridgeWebView webView, Context context) {
        this.mWebView = webView;
        this.context = context;
        String appCachePath = Config.getMapCachePath(context);
        mWebView.getSettings().setDatabasePath(appCachePath);
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setSavePassword(false);
    }

    /**
     * Clearing runs in order: first the WebView database files through the application context,
     * then the WebView's cache including disk files, and its history, then the cache directory. An
     * exception from deleteDatabase is printed and swallowed so the later steps still run.
     */
    public void clearCache(Context context) {
        try {
            context.getApplicationContext().deleteDatabase("webview.db");
            context.getApplicationContext().deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mWebView.clearCache(true);//清除缓存数据
        mWebView.clearHistory();
        // The path is recomputed from the context argument rather than from the context held by
        // this helper.
        File file = new File(Config.getMapCachePath(context));
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Needed before edit can reach a MapFragment host; the helper keeps this reference until it is
     * replaced.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }


    public void doJsMothed(String methodName) {
        doJsMothed(methodName, null);
    }

    public void doJsMothed(String methodName, String params) {
        doJsMothed(methodName, params, null);
    }

    /**
     * A wrapper callback is always passed to callHandler, so the page gets a reply target even
     * when the caller supplies none. The page's reply data is forwarded only if callBackFunction
     * is non-null and is dropped otherwise. Example: doJsMothed(JS_METHOD_ZOOM_IN) reaches here
     * with params and callback both null.
     */
    public void doJsMothed(String methodName, String params, CallBackFunction callBackFunction) {
        mWebView.callHandler(methodName, params, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callBackFunction != null)
                    callBackFunction.onCallBack(data);
            }
        });
    }


    /**
     * Entry point for the width/height generation flow; it forwards the coordinate list unchanged.
     */
    public void gdCj(List<Double> coordinates) {
        withAndHeigh(coordinates);
    }

    public void withAndHeigh(List<Double> coordinates) {
        // The dialog receives this helper and the coordinates and is not stored here; once it
        // reports drawFinsh, edit switches the host into editing.
        GdCjDialog dialog = new GdCjDialog(context, this, coordinates, new GdCjDialog.Listener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            public void drawFinsh() {
                edit();
            }
        });
    }


    /**
     * The host is chosen by type: a MapActivity context wins even if a fragment was set. Otherwise
     * the fragment from setFragment is tried, and with no match, including a null fragment,
     * nothing happens. The API 18 requirement passes on to callers such as the dialog listener.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void edit() {

        if (context instanceof MapActivity) {
            MapActivity mapActivity = (MapActivity) context;
            mapActivity.tooleEditSelect(true);
        }else if(fragment instanceof MapFragment){
            MapFragment mapFragment = (MapFragment) fragment;
            mapFragment.tooleEditSelect(true);
        }else if(fragment instanceof MapFragment1){

        }

    }

}

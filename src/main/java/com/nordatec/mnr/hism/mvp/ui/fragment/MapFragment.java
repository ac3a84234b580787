/*
 * Runs the map tab. initData wires a BridgeWebView to MapWebViewHelper and WebViewHelper, builds
 * the layer, feature-edit and i-query panels, and then reads jobs from the fragment arguments.
 * Tool taps, page messages on "submitFromWeb" and presenter answers all meet in shared fields:
 * drawMode says what an open drawing is for, wkt holds its last finished shape, and isIQuery and
 * isLocus hold the two toggles. A finished drawing goes through drawFinish to the presenter. The
 * presenter's answers come back to handleMessage by their what code, which draws results, opens
 * dialogs or chains the next request, and closes the drawing.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.MyLocationListener;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.constant.MessageConstant;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.app.constant.PermissionConstant;
import com.nordatec.mnr.hism.app.helper.MapWebViewHelper;
import com.nordatec.mnr.hism.app.helper.WebViewHelper;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.app.utils.WebViewLifecycleUtils;
import com.nordatec.mnr.hism.collection.mvp.model.bean.MapResponseBean;
import com.nordatec.mnr.hism.app.iexmport.ImportGeoManager;
import com.nordatec.mnr.hism.mvp.model.vo.DistrictVo;
import com.nordatec.mnr.hism.mvp.model.vo.IMapPoiResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.LegendResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapIQueryRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapIQueryResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapPoiResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.model.vo.MultiPhaseImageResponesVo;
import com.nordatec.mnr.hism.mvp.presenter.MapPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.MapPoiActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.PlottingInfoActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.PlottingManagerActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.SelectSpatialReferenceActivity;
import com.nordatec.mnr.hism.mvp.ui.adapter.MapIQueryAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LayerManagerComponent;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.dialog.MenuDialog;
import com.nordatec.mnr.hism.mvp.ui.holder.MapIQueryHolder;
import com.nordatec.mnr.hism.mvp.ui.map.FeatureComponent;
import com.nordatec.mnr.hism.mvp.ui.widget.TimeProgress;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地图 (first tab of MainActivity). Hosts the H5 map page through MapWebViewHelper/WebViewHelper and
 * offers the map tools the user's authorities allow (PermissionConstant): layers, legend, i-query,
 * plotting, measuring, feature editing, gap collection, full extent, clearing, sharing, track
 * recording, range query, buffer analysis, plot management, location and POI search.
 * MainActivity drives it with the argument keys "queryOPen" (range query), "TaskNo"/"FK_Flow"/"taskType"/"taskName" (draw and report a task event)
 * and "operationType" (draw a spot and open it).
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class MapFragment extends MyBaseFragment<MapPresenter> implements IView {

    /**
     * The device location shared by every map screen; set when the map tab first builds its view.
     */
    public static MyLocationListener mListener;

    /**
     * What the current drawing is for, decided when it starts and read when it is finished.
     */
    private static final int DRAW_MODE_PLOT = 1;
    private static final int DRAW_MODE_MEASURE = 2;
    private static final int DRAW_MODE_REPORT = 3;
    private static final int DRAW_MODE_QUERY = 4;
    private static final int DRAW_MODE_SPOT = 5;
    /**
     * Zero means no drawing is open. drawFinish sends both zero and DRAW_MODE_MEASURE to its
     * default branch, which only ends the drawing.
     */
    private static final int DRAW_MODE_BUFFER = 6;

    @BindView(R.id.webview)
    BridgeWebView mWebView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.iv_layer)
    ImageView ivLayer;
    @BindView(R.id.iv_legend)
    ImageView ivLegend;
    @BindView(R.id.iv_i_query)
    ImageView ivIQuery;
    @BindView(R.id.iv_draw)
    ImageView ivDraw;
    @BindView(R.id.iv_measure)
    ImageView ivMeasure;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_gdcj)
    ImageView ivGdcj;
    @BindView(R.id.iv_full_extent)
    ImageView ivFullExtent;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_locus)
    ImageView ivLocus;
    @BindView(R.id.iv_locus_state)
    ImageView ivLocusState;
    @BindView(R.id.iv_query)
    ImageView ivQuery;
    @BindView(R.id.iv_polt_manager)
    ImageView ivPoltManager;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_location_select)
    ImageView ivLocationSelect;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_draw_type)
    LinearLayout llDrawType;
    @BindView(R.id.ll_timeLine)
    LinearLayout llTimeLine;
    @BindView(R.id.time_progress)
    TimeProgress timeProgress;
    @BindView(R.id.ll_feature)
    LinearLayout llFeature;
    @BindView(R.id.ll_i_query)
    LinearLayout llIQuery;
    @BindView(R.id.rv_i_query)
    RecyclerView rvIQuery;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;
    @BindView(R.id.rv_tl)
    RecyclerView rvTl;

    /**
     * Built in initData. refreshMap, refreshEditMap and showPoi return early while it is still
     * null, and setArguments and onHiddenChanged use it as the sign that the view is ready.
     */
    private MapWebViewHelper mapWebViewHelper;
    private WebViewHelper webViewHelper;
    /**
     * Stays null when OptionsManager had no layer group list during initData. The layer button
     * then only shows a toast, and serviceIds yields an empty string.
     */
    private LayerManagerComponent layerManagerComponent;
    private FeatureComponent featureComponent;
    /**
     * Drives the layer legend sheet; it starts hidden, and back() hides it again.
     */
    private BottomSheetBehavior behavior;
    /**
     * Kept so hideLoading can dismiss the dialog that showLoading opened.
     */
    private LoadingDialog loadingDialog;

    /**
     * Set by startDraw and measureSelect and reset to zero by endDraw and by the clear-measure
     * choice. setView and drawFinish read it to decide how a finished shape is used.
     */
    private int drawMode;
    /**
     * Flipped by the i-query button; while it is false, "iQuery" messages from the page are
     * dropped.
     */
    private boolean isIQuery;
    /**
     * True from the first track tap until stopLocus; while it is true, a tap only asks the
     * presenter whether to end.
     */
    private boolean isLocus;
    /**
     * 1 shows the legend dialog, 2 the layer list sheet, for the legend answer (what 11).
     */
    private int legendFlag = 1;
    /**
     * The five-second track ticker. stopLocus disposes and clears it, and onDestroy disposes it.
     */
    private Disposable locusDisposable;

    private String taskType;
    /**
     * Set together with fkFlow from the arguments for a task with a flow, and both are set to null
     * for a task without one. Both are passed on in the district report.
     */
    private String taskNo;
    private String fkFlow;
    private String taskName;
    /**
     * Kept from the arguments until the spot drawing finishes, when drawFinish passes it to
     * intentSpot.
     */
    private String operationType;
    /**
     * The WKT of the last finished drawing, kept for the district and report steps.
     */
    private String wkt;

    /**
     * handleMessage what 8 refills this list in place rather than replacing it, because the
     * adapter was built on this same list object.
     */
    private List<MapIQueryResponseVo> iQueryList = new ArrayList<>();
    private MapIQueryAdapter iQueryAdapter;
    /**
     * Requested only while empty, when the image map is first turned on. what 2 replaces its
     * contents, and the time bar indexes into it.
     */
    private List<MultiPhaseImageResponesVo> multiPhaseImageList = new ArrayList<>();

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Built first, because the location listener, WebViewHelper and the feature editor all
        // receive it.
        mapWebViewHelper = new MapWebViewHelper(mWebView, getActivity());
        mapWebViewHelper.setFragment(this);
        mListener = MyLocationListener.getInstance(mapWebViewHelper, getActivity());
        webViewHelper = new WebViewHelper(mWebView, mapWebViewHelper, getActivity());
        // A WebView exposes an added JavaScript interface only to pages loaded after the call, so
        // the interface is registered before initWebView.
        mWebView.addJavascriptInterface(webViewHelper, "HismOfflineTile");
        webViewHelper.setLoaction(true);
        webViewHelper.initWebView();
        registerActionFromWeb();

        featureComponent = new FeatureComponent(getActivity(), llFeature, mapWebViewHelper);
        // The editor reports a save or a close through this listener, and both end in
        // tooleEditSelect(false).
        featureComponent.setListener(new FeatureComponent.Listener() {
            @Override
            public void save() {
                // FeatureComponent sends doJsSaveEditFeature after this call: close the editor once it has gone
                llFeature.post(() -> tooleEditSelect(false));
            }

            @Override
            public void hideEdit() {
                tooleEditSelect(false);
            }
        });
        llFeature.setVisibility(View.GONE);

        // The local layer group is queried only when OptionsManager has none cached yet.
        if (OptionsManager.getLocalLayerGroupVo() == null) {
            mPresenter.queryLocalLayers();
        }
        // Without a layer group list no layer panel is built, and the image-map listener below is
        // never attached.
        if (OptionsManager.getLayerGroupVoList() != null) {
            layerManagerComponent = new LayerManagerComponent(getActivity(), OptionsManager.getLayerGroupVoList(), mapWebViewHelper);
            layerManagerComponent.setImageMapListener(new LayerManagerComponent.ImageMapListener() {
                @Override
                public void isImageMap(boolean isImageMap) {
                    llTimeLine.setVisibility(isImageMap ? View.VISIBLE : View.GONE);
                    // The multi-phase list is requested only while it is empty, so later image-map
                    // toggles reuse what what 2 delivered.
                    if (isImageMap && multiPhaseImageList.size() == 0) {
                        mPresenter.multPhaseImage(Message.obtain(MapFragment.this));
                    }
                }
            });
        }

        // The adapter shares this fragment's list and reports row actions to
        // IQueryItemClickListener.
        iQueryAdapter = new MapIQueryAdapter(iQueryList, getActivity(), new IQueryItemClickListener());
        ArtUtils.configRecyclerView(rvIQuery, new LinearLayoutManager(getActivity()));
        rvIQuery.setAdapter(iQueryAdapter);
        ArtUtils.configRecyclerView(rvTl, new LinearLayoutManager(getActivity()));
        // The sheet starts both hidden and gone. back() checks the view's visibility, not the
        // behavior state, to decide whether the sheet is open.
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setHideable(true);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheet.setVisibility(View.GONE);

        timeProgress.setOnProgressListener(new TimeProgress.OnProgressListener() {
            @Override
            public void onSelect(int index) {
                // Any index outside the list sends nothing to the page, and while the list is
                // still empty every index is outside it.
                if (index < 0 || index >= multiPhaseImageList.size()) {
                    return;
                }
                mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_MULTIPHASEIMGAW, new Gson().toJson(multiPhaseImageList.get(index)));
            }
        });

        // The order matters: setView(0) closes the drawing bar first, so a drawing that
        // readArguments starts is not hidden again straight after.
        initPermissionView();
        setView(0);
        readArguments();
    }

    /**
     * Shows each tool only to users holding its authority; 隔点采集 also needs its switch on 我的 (gdcjSw).
     */
    private void initPermissionView() {
        ivIQuery.setVisibility(visible(PermissionConstant.PERMISSION_APP_I_QUERY));
        ivEdit.setVisibility(visible(PermissionConstant.PERMISSION_APP_TOOL_EDIT));
        ivLocation.setVisibility(visible(PermissionConstant.PERMISSION_APP_TOOL_LOCTION));
        ivLocationSelect.setVisibility(visible(PermissionConstant.PERMISSION_APP_TOOL_LOCTION));
        ivLayer.setVisibility(visible(PermissionConstant.PERMISSION_APP_TOOL_LAYER));
        ivDraw.setVisibility(visible(PermissionConstant.PERMISSION_APP_TOOL_DRAW));
        ivMeasure.setVisibility(visible(PermissionConstant.PERMISSION_APP_TOOL_CM));
        ivLegend.setVisibility(visible(PermissionConstant.PERMISSION_APP_TOOL_TL));
        ivGdcj.setVisibility(SharedPreferencesUtils.init(getActivity()).getBoolean("gdcjSw", false) ? visible(PermissionConstant.PERMISSION_APP_TOOL_CJ) : View.GONE);
        ivFullExtent.setVisibility(visible(PermissionConstant.PERMISSION_APP_TOOL_ALL));
        ivClear.setVisibility(visible(PermissionConstant.PERMISSION_APP_TOOL_CLEAR));
        ivShare.setVisibility(visible(PermissionConstant.PERMISSION_APP_MAP_SHARE));
        ivLocus.setVisibility(visible(PermissionConstant.PERMISSION_APP_MAP_TRACK));
        ivQuery.setVisibility(visible(PermissionConstant.PERMISSION_APP_CAPTURE));
        ivPoltManager.setVisibility(visible(PermissionConstant.PERMISSION_APP_POLT_MANAGER));
    }

    /**
     * Returns VISIBLE for a held authority and GONE otherwise; GONE takes no layout space, so a
     * missing tool leaves no gap.
     */
    private int visible(String permission) {
        return PermissionConstant.hasPermission(permission) ? View.VISIBLE : View.GONE;
    }

    /**
     * Arguments set by MainActivity while this fragment is already added take effect at once.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Before initData has run, mapWebViewHelper is null and initData reads the arguments
        // itself. Once the view exists, the read is posted so it runs on the main thread after the
        // current work.
        if (isAdded() && mapWebViewHelper != null && getView() != null) {
            getView().post(new Runnable() {
                @Override
                public void run() {
                    readArguments();
                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab is shown again, tool visibility is recomputed, so authority or gdcjSw
        // changes made elsewhere appear. Any jobs placed in the arguments while the tab was hidden
        // are started.
        if (!hidden && mapWebViewHelper != null) {
            initPermissionView();
            readArguments();
        }
    }

    /**
     * Takes the map jobs from the arguments (range query, task report, spot) and removes the keys it
     * used, so showing the tab again does not repeat them.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // A range query wins over every other key and ends the call, leaving the task keys in the
        // bundle for a later call.
        if (bundle.getBoolean("queryOPen", false)) {
            bundle.remove("queryOPen");
            startDraw(DRAW_MODE_QUERY, "范围查询");
            return;
        }
        String argTaskNo = bundle.getString("TaskNo");
        String argFkFlow = bundle.getString("FK_Flow");
        String argTaskType = bundle.getString("taskType");
        String argTaskName = bundle.getString("taskName");
        String argOperationType = bundle.getString("operationType");
        // Only one job is taken per call, in this order. For example, TaskNo "T1", FK_Flow "F1"
        // and an empty taskName start a report drawing titled 事件上报. An operationType key in the
        // same bundle is left there for a later call.
        if (!TextUtils.isEmpty(argTaskNo) && !TextUtils.isEmpty(argFkFlow)) {
            taskNo = argTaskNo;
            fkFlow = argFkFlow;
            taskType = argTaskType;
            taskName = argTaskName;
            bundle.remove("TaskNo");
            bundle.remove("FK_Flow");
            bundle.remove("taskType");
            bundle.remove("taskName");
            startDraw(DRAW_MODE_REPORT, TextUtils.isEmpty(taskName) ? "事件上报" : taskName);
        } else if (!TextUtils.isEmpty(argTaskType)) {
            // a task without a flow (下发): the map only names the task
            taskType = argTaskType;
            taskName = argTaskName;
            taskNo = null;
            fkFlow = null;
            bundle.remove("taskType");
            bundle.remove("taskName");
            tvTaskName.setText(taskName);
            // The name stays visible only when it is non-empty; setView(0) hides it again when a
            // drawing ends.
            tvTaskName.setVisibility(TextUtils.isEmpty(taskName) ? View.GONE : View.VISIBLE);
        } else if (!TextUtils.isEmpty(argOperationType)) {
            // Kept for drawFinish, which passes it to intentSpot once the spot polygon is done.
            operationType = argOperationType;
            bundle.remove("operationType");
            startDraw(DRAW_MODE_SPOT, "图斑绘制");
        }
    }

    /**
     * Page messages sent to "submitFromWeb" as {"methodName": ..., ...}: "iQuery" (a map click while
     * i-query is on, with geometry and mapExtent), "showGatherFeature" (a local plot clicked, with
     * layerName and featureId), "drawFinish" (the page ended a drawing itself, with wkt and area) and
     * "openEventInfo" (an event feature tapped, with url and toTrajectory).
     */
    private void registerActionFromWeb() {
        mWebView.registerHandler("submitFromWeb", (data, function) -> {
            // The reply goes back before parsing, so the page gets it even when data is not JSON
            // or the method is ignored.
            function.onCallBack("收到JS消息回复。");
            try {
                JSONObject jsonObject = new JSONObject(data);
                String methodName = jsonObject.optString("methodName");
                switch (methodName) {
                    case "iQuery":
                        // Map clicks made while i-query is off are dropped without a request.
                        if (!isIQuery) {
                            return;
                        }
                        MapIQueryRequestVo requestVo = new MapIQueryRequestVo();
                        requestVo.setGeometry(jsonObject.optString("geometry"));
                        requestVo.setMapExtent(jsonObject.optString("mapExtent"));
                        requestVo.setImageDisplay(jsonObject.optString("imageDisplay"));
                        // The query covers the service ids of layerManagerComponent, comma-joined
                        // by serviceIds.
                        requestVo.setSrviceIds(serviceIds());
                        mPresenter.mapIQuery(Message.obtain(MapFragment.this), requestVo);
                        break;
                    case "showGatherFeature":
                        Intent plot = new Intent(getActivity(), PlottingInfoActivity.class);
                        plot.putExtra("id", jsonObject.optString("featureId"));
                        // Started from the activity, so its result with request code 1001 is
                        // delivered to the activity's onActivityResult.
                        getActivity().startActivityForResult(plot, 1001);
                        break;
                    case "drawFinish":
                        // A drawing ended on the page goes through the same checks as one ended
                        // with the confirm button.
                        drawFinish(jsonObject.toString());
                        break;
                    case "openEventInfo":
                        mPresenter.openEventInfo(jsonObject);
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                // Bad JSON is only logged; the page has already received its reply.
                e.printStackTrace();
            }
        });
    }

    /**
     * For example, service ids "a" and "b" give "a,b"; with no layer panel the result is an empty
     * string.
     */
    private String serviceIds() {
        if (layerManagerComponent == null) {
            return "";
        }
        return TextUtils.join(",", layerManagerComponent.getServiceIds());
    }

    /**
     * 设置界面状态
     *
     * @param flag 1 shows the drawing bar (with the point/line/polygon chooser for plotting), other
     *             values the tools
     */
    private void setView(int flag) {
        if (flag == 1) {
            llCollection.setVisibility(View.VISIBLE);
            // The point, line and polygon chooser is shown only for plotting, since every other
            // mode starts a polygon at once.
            llDrawType.setVisibility(drawMode == DRAW_MODE_PLOT ? View.VISIBLE : View.GONE);
            tvTaskName.setVisibility(View.VISIBLE);
        } else {
            llCollection.setVisibility(View.GONE);
            llDrawType.setVisibility(View.GONE);
            tvTaskName.setVisibility(View.GONE);
        }
    }

    private void startDraw(int mode, String title) {
        // drawMode is set before setView reads it to decide on the type chooser.
        drawMode = mode;
        tvTaskName.setText(title);
        setView(1);
        // Plotting waits for the user to pick a shape through gatherType. Every other mode asks
        // the page for a polygon drawing straight away, sent as {"type":"Polygon"}.
        if (mode == DRAW_MODE_PLOT) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", "Polygon");
        mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_DRAW_START, new Gson().toJson(params));
    }

    private void endDraw() {
        // drawMode is cleared before the clean call, so a drawFinish that arrives later falls to
        // the default branch.
        drawMode = 0;
        mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_MEASURE_CLEAN);
        setView(0);
    }

    @OnClick({R.id.tv_search, R.id.iv_layer, R.id.iv_legend, R.id.iv_tl, R.id.iv_i_query, R.id.iv_draw, R.id.iv_measure,
            R.id.iv_edit, R.id.iv_gdcj, R.id.iv_full_extent, R.id.iv_clear, R.id.iv_share, R.id.iv_locus, R.id.iv_query,
            R.id.iv_polt_manager, R.id.iv_location, R.id.iv_location_select, R.id.iv_zoom_in, R.id.iv_zoom_out, R.id.tv_add, R.id.tv_revoke,
            R.id.tv_determine, R.id.tv_clean, R.id.tv_point, R.id.tv_line, R.id.tv_polygon, R.id.iv_i_query_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                Intent intent = new Intent(getActivity(), MapPoiActivity.class);
                if (mListener != null && mListener.wgs84Bean != null) {
                    // When a position is known, the search screen gets it as "lon,lat", for
                    // example "110.3,20.0".
                    intent.putExtra("location", mListener.wgs84Bean.getWgLon() + "," + mListener.wgs84Bean.getWgLat());
                }
                getActivity().startActivityForResult(intent, MapPoiActivity.CODE_POI_SEARCH);
                break;
            case R.id.iv_layer:
                if (layerManagerComponent == null) {
                    ToastUtils.showShort(getActivity(), "暂无图层");
                    return;
                }
                layerManagerComponent.show();
                break;
            case R.id.iv_legend:
                // legendFlag is set before the request, so that handleMessage what 11 knows
                // whether to open the legend dialog (1) or the layer sheet (2).
                legendFlag = 1;
                mPresenter.getLegend(Message.obtain(this), serviceIds());
                break;
            case R.id.iv_tl:
                legendFlag = 2;
                mPresenter.getLegend(Message.obtain(this), serviceIds());
                break;
            case R.id.iv_i_query:
                // The page is told the new state as {"isIQuery": true} or {"isIQuery": false};
                // turning the query off also hides the result list.
                isIQuery = !isIQuery;
                ivIQuery.setSelected(isIQuery);
                Map<String, Object> iQuery = new HashMap<>();
                iQuery.put("isIQuery", isIQuery);
                mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_SETIQUERY, new Gson().toJson(iQuery));
                ToastUtils.showShort(getActivity(), isIQuery ? "请点击地图查询" : "已关闭i查询");
                if (!isIQuery) {
                    llIQuery.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_draw:
                startDraw(DRAW_MODE_PLOT, "标绘");
                break;
            case R.id.iv_measure:
                measureSelect();
                break;
            case R.id.iv_edit:
                // Toggles the editor according to whether it is shown now.
                tooleEditSelect(!featureComponent.isShown());
                break;
            case R.id.iv_gdcj:
                // A longitude of zero or less counts as no position yet. A point is only collected
                // with a known position, and it is passed as [lon, lat].
                if (mListener == null || mListener.wgs84Bean == null || mListener.wgs84Bean.getWgLon() <= 0) {
                    ToastUtils.showShort(getActivity(), "未获取到当前位置");
                    return;
                }
                List<Double> point = new ArrayList<>();
                point.add(mListener.wgs84Bean.getWgLon());
                point.add(mListener.wgs84Bean.getWgLat());
                mapWebViewHelper.gdCj(point);
                break;
            case R.id.iv_full_extent:
                mPresenter.setFullExtent(mapWebViewHelper);
                break;
            case R.id.iv_clear:
                // Clears the feature and measure layers and closes the i-query list, but leaves
                // drawMode and the drawing bar as they are.
                mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_CLEAR_FEATURELAYER);
                mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_MEASURE_CLEAN);
                llIQuery.setVisibility(View.GONE);
                break;
            case R.id.iv_share:
                shareSelect();
                break;
            case R.id.iv_locus:
                locus();
                break;
            case R.id.iv_query:
                querySelect();
                break;
            case R.id.iv_polt_manager:
                startActivity(new Intent(getActivity(), PlottingManagerActivity.class));
                break;
            case R.id.iv_location:
                if (webViewHelper != null) {
                    webViewHelper.mapLoaction(true);
                }
                break;
            case R.id.iv_location_select:
                mPresenter.locationSelect(mapWebViewHelper);
                break;
            case R.id.iv_zoom_in:
                mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_ZOOM_IN);
                break;
            case R.id.iv_zoom_out:
                mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_ZOOM_OUT);
                break;
            case R.id.tv_point:
                gatherType("Point");
                break;
            case R.id.tv_line:
                gatherType("LineString");
                break;
            case R.id.tv_polygon:
                gatherType("Polygon");
                break;
            case R.id.tv_add:
                mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_DRAW_ADD);
                break;
            case R.id.tv_revoke:
                mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_DRAW_BACK);
                break;
            case R.id.tv_clean:
                endDraw();
                break;
            case R.id.tv_determine:
                // The page answers the finish request through this callback with the same JSON
                // that drawFinish reads.
                mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_DRAW_FINISH, null, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        drawFinish(data);
                    }
                });
                break;
            case R.id.iv_i_query_close:
                llIQuery.setVisibility(View.GONE);
                mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_CLEAR_FEATURELAYER);
                break;
            default:
                break;
        }
    }

    /**
     * Sends {"type": type} to the page, with type one of Point, LineString or Polygon from the
     * chooser buttons.
     */
    private void gatherType(String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_ADD_OR_REMOVE_GATHERLAYER, new Gson().toJson(params));
    }

    /**
     * The page's answer to a finished drawing: {"success": bool, "wkt": ..., "area": ..., "type": ...}.
     */
    private void drawFinish(String data) {
        if (data == null) {
            return;
        }
        MapResponseBean responseBean;
        boolean success;
        try {
            JSONObject jObj = new JSONObject(data);
            // success is read on its own with false as the default, so an answer that lacks it is
            // rejected; Gson maps the remaining fields.
            success = jObj.optBoolean("success", false);
            responseBean = new Gson().fromJson(data, MapResponseBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // For example, {"success": true, "wkt": ""} is rejected with a toast and leaves the
        // drawing open for another try.
        if (!success || responseBean == null || TextUtils.isEmpty(responseBean.getWkt())) {
            ToastUtils.showShort(getActivity(), "当前绘制不符合标准！");
            return;
        }
        wkt = responseBean.getWkt();
        // Report, query and buffer leave the drawing open here. handleMessage ends it once the
        // presenter answers: what 13 for a report, what 1 for a query and what 150 for a buffer.
        int mode = drawMode;
        switch (mode) {
            case DRAW_MODE_PLOT:
                mPresenter.intentPlottingInfo("", wkt);
                endDraw();
                break;
            case DRAW_MODE_REPORT:
                mPresenter.report(Message.obtain(this), getActivity(), responseBean, mapWebViewHelper);
                break;
            case DRAW_MODE_QUERY:
                // A range query needs both the drawn area and the area stored at login to be
                // non-empty.
                if (TextUtils.isEmpty(responseBean.getArea()) || TextUtils.isEmpty(LoginSpAPI.getArea(getActivity()))) {
                    ToastUtils.showShort(getActivity(), "未获取到查询范围面积");
                    return;
                }
                mPresenter.rangeQuery(Message.obtain(this), getActivity(), responseBean, mapWebViewHelper);
                break;
            case DRAW_MODE_SPOT:
                mPresenter.intentSpot(wkt, "", operationType, null);
                endDraw();
                break;
            case DRAW_MODE_BUFFER:
                new MaterialDialog.Builder(getActivity()).title("缓冲区分析")
                        .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .input("缓冲距离（米）", "", false, (dialog, input) -> mPresenter.createBuffer(Message.obtain(this), wkt, input.toString()))
                        .positiveText("确定")
                        .negativeText("取消")
                        .show();
                break;
            default:
                endDraw();
                break;
        }
    }

    private void measureSelect() {
        new MenuDialog.Builder((FragmentActivity) getActivity())
                .setList("测量距离", "测量面积", "清除测量")
                .setCancel(null)
                .setListener(new MenuDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String text) {
                        // Positions follow the list: 0 measures a distance, 1 measures an area,
                        // and any other position ends measuring. drawMode changes before the page
                        // is told.
                        if (position == 0) {
                            drawMode = DRAW_MODE_MEASURE;
                            mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_MEASURE_LINE);
                        } else if (position == 1) {
                            drawMode = DRAW_MODE_MEASURE;
                            mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_MEASURE_AREA);
                        } else {
                            drawMode = 0;
                            mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_MEASURE_CLEAN);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.DialogScaleAnim)
                .show();
    }

    private void shareSelect() {
        if (mListener == null || mListener.wgs84Bean == null || mListener.wgs84Bean.getWgLon() <= 0) {
            ToastUtils.showShort(getActivity(), "未获取到当前位置");
            return;
        }
        // The position is taken once when the menu opens, so whichever share is chosen uses that
        // same point.
        double lon = mListener.wgs84Bean.getWgLon();
        double lat = mListener.wgs84Bean.getWgLat();
        new MenuDialog.Builder((FragmentActivity) getActivity())
                .setList("微信分享", "分享给同事")
                .setCancel(null)
                .setListener(new MenuDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String text) {
                        if (position == 0) {
                            mPresenter.share(lon, lat);
                        } else {
                            mPresenter.shareIntent(lon, lat);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.DialogScaleAnim)
                .show();
    }

    private void querySelect() {
        new MenuDialog.Builder((FragmentActivity) getActivity())
                .setList("绘制范围查询", "拐点输入查询", "查询记录", "文件导入列表", "缓冲区分析")
                .setCancel(null)
                .setListener(new MenuDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String text) {
                        // Positions follow the list: 0 draws a query range, 1 takes typed corner
                        // points, 2 and 3 open lists, and any other position starts a buffer
                        // drawing.
                        if (position == 0) {
                            startDraw(DRAW_MODE_QUERY, "范围查询");
                        } else if (position == 1) {
                            mPresenter.showInputGeometryDialog(Message.obtain(MapFragment.this), getActivity(), mapWebViewHelper);
                        } else if (position == 2) {
                            mPresenter.intentQueryList();
                        } else if (position == 3) {
                            mPresenter.getFIleImportListActivity();
                        } else {
                            startDraw(DRAW_MODE_BUFFER, "缓冲区分析");
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.DialogScaleAnim)
                .show();
    }

    /**
     * 轨迹记录: the first tap starts drawing the track on the map and storing a point every 5 seconds
     * and shows the recording mark; the next tap asks whether to end it. When
     * the user confirms, the presenter hides the mark and opens the track as a plot, and the
     * recording stops at its next tick and uploads the track, whose upload clears its points.
     */
    private void locus() {
        if (!isLocus) {
            isLocus = true;
            ivLocusState.setVisibility(View.VISIBLE);
            mPresenter.deleteAll();
            webViewHelper.mapLocus(true);
            // The first tick comes five seconds after the start. Ticks are handled on the main
            // thread because they read views.
            locusDisposable = Observable.interval(5000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // The ticker stops itself once the recording mark is hidden or the view is
                        // gone; this is how the presenter's confirmation ends recording.
                        if (ivLocusState == null || ivLocusState.getVisibility() != View.VISIBLE) {
                            stopLocus();
                            return;
                        }
                        // A tick without a known position stores nothing, and the ticker keeps
                        // running.
                        if (mListener != null && mListener.wgs84Bean != null) {
                            mPresenter.insertPostion(mListener.wgs84Bean.getWgLon(), mListener.wgs84Bean.getWgLat());
                        }
                    });
            ToastUtils.showShort(getActivity(), "开始记录轨迹");
        } else {
            mPresenter.locusTips(ivLocusState);
        }
    }

    private void stopLocus() {
        // The flag is cleared first, so the next tap starts a new track. The ticker is disposed
        // before the track layer is removed from the page and queryAll("1") is called.
        isLocus = false;
        webViewHelper.mapLocus(false);
        if (locusDisposable != null) {
            locusDisposable.dispose();
            locusDisposable = null;
        }
        mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_REMOVE_TRACKSLAYER);
        mPresenter.queryAll("1");
    }

    /**
     * Opens (true) or closes (false) the feature edit bar; opening also activates editing on the page.
     */
    public void tooleEditSelect(boolean isEdit) {
        // Does nothing until initData has built the editor.
        if (featureComponent == null) {
            return;
        }
        if (isEdit) {
            featureComponent.showComponent(true);
            Map<String, Object> target = new HashMap<>();
            target.put("isActive", true);
            mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_SETLAYEREDITACTIVE, new Gson().toJson(target));
        } else {
            // Closing only calls showComponent(false); no message goes to the page from here.
            featureComponent.showComponent(false);
        }
    }

    /**
     * 返回键: closes whatever map panel or drawing is open; false when nothing was open.
     */
    public boolean back() {
        // Panels close one per press, in this order: layer sheet, i-query list, editor, drawing.
        // false tells the caller nothing was open.
        if (!isVisible()) {
            return false;
        }
        if (bottomSheet != null && bottomSheet.getVisibility() == View.VISIBLE) {
            // Both the behavior and the view are hidden, so the visibility check above matches
            // what the user sees.
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            bottomSheet.setVisibility(View.GONE);
            return true;
        }
        if (llIQuery != null && llIQuery.getVisibility() == View.VISIBLE) {
            llIQuery.setVisibility(View.GONE);
            return true;
        }
        if (featureComponent != null && featureComponent.isShown()) {
            tooleEditSelect(false);
            return true;
        }
        if (llCollection != null && llCollection.getVisibility() == View.VISIBLE) {
            endDraw();
            return true;
        }
        return false;
    }

    /**
     * A personal layer deleted (layer panel, plot manager): it leaves the page and the local layer lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageVo message) {
        // Only the local-layer-deleted message is handled. Its data goes to the page as JSON, then
        // the local layers are queried again and the panel's local group is rebuilt.
        if (MessageConstant.MESSAGE_DELETE_LOCALLAYER_MAP.equals(message.message)) {
            mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_ADD_OR_REMOVE_LOCALLAYER, new Gson().toJson(message.getData()));
            mPresenter.queryLocalLayers();
            if (layerManagerComponent != null) {
                layerManagerComponent.refreshLocalLayerGroup();
            }
        }
    }

    /**
     * Reloads every layer of the page (after a record changed).
     */
    public void refreshMap() {
        if (mapWebViewHelper == null) {
            return;
        }
        mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_REFRESH_LAYER);
    }

    /**
     * Reloads the local plots and clears the edit layer (after a checked record changed).
     */
    public void refreshEditMap() {
        if (mapWebViewHelper == null) {
            return;
        }
        // The edit layer is cleared before the local plots are reloaded.
        mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_CLEARDRAWFEATURELAYER2EDIT);
        mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_REFRESH_LOCAL_POLTS);
        if (layerManagerComponent != null) {
            layerManagerComponent.refreshLocalLayerGroup();
        }
    }

    /**
     * Shows the POI search answer on the map; itemData (may be null) is the chosen place.
     */
    public void poi(MapPoiResponseVo mapPoiResponseVo, IMapPoiResponseVo.PoisBean itemData) {
        showPoi(mapWebViewHelper, mapPoiResponseVo, itemData);
    }

    /**
     * The POI display shared with MapFragment1; nothing happens before the map is built.
     */
    static void showPoi(MapWebViewHelper mapWebViewHelper, MapPoiResponseVo mapPoiResponseVo, IMapPoiResponseVo.PoisBean itemData) {
        if (mapWebViewHelper == null) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        // The page receives {"pois": [...]}, plus a "selected" entry when a place was chosen.
        jsonObject.add("pois", new Gson().toJsonTree(mapPoiResponseVo.getPois()));
        if (itemData != null) {
            jsonObject.add("selected", new Gson().toJsonTree(itemData));
        }
        mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_SHOW_POI_DSTAS, jsonObject.toString());
    }

    /**
     * Request 1000 comes back twice: first from the file picker (RESULT_OK, "paths"), which goes on to
     * the spatial reference choice, then from that screen (result -1001, "path" and
     * "spatialreference"), after which the file is parsed and its shapes offered for import.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with result data is handled; every other result is ignored.
        if (requestCode != 1000 || data == null) {
            return;
        }
        if (resultCode == -1001) {
            String path = data.getStringExtra("path");
            String spatialreference = data.getStringExtra("spatialreference");
            // Nothing is parsed without a path.
            if (TextUtils.isEmpty(path)) {
                return;
            }
            ImportGeoManager.getInstnce(getActivity()).parserFile(new File(path), spatialreference, Message.obtain(this));
        } else if (resultCode == Activity.RESULT_OK) {
            List<String> paths = data.getStringArrayListExtra("paths");
            if (paths == null || paths.size() == 0) {
                return;
            }
            Intent intent = new Intent(getActivity(), SelectSpatialReferenceActivity.class);
            // Only the first picked path goes on; for example, with two files picked, only the
            // first reaches the spatial reference screen.
            intent.putExtra("path", paths.get(0));
            getActivity().startActivityForResult(intent, 1000);
        }
    }

    /**
     * The shapes parsed from an imported file are saved as a personal layer or as plots.
     */
    private void importSelect(Message message, List<String> wktList) {
        // An empty shape list ends with a toast and no menu.
        if (wktList.size() == 0) {
            ToastUtils.showShort(getActivity(), "文件内没有图形");
            return;
        }
        new MenuDialog.Builder((FragmentActivity) getActivity())
                .setList("导入个人图层", "保存为标绘", "坐标转换")
                .setCancel(null)
                .setListener(new MenuDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String text) {
                        // Positions follow the list: 0 saves a personal layer, 1 saves plots, and
                        // any other position converts coordinates. Each choice gets the same
                        // message and list.
                        if (position == 0) {
                            mPresenter.createPersonalLayer(message, wktList);
                        } else if (position == 1) {
                            mPresenter.layerSelect(message, wktList);
                        } else {
                            // the converted shapes come back as what 100 and are offered again
                            mPresenter.zbxz(getActivity(), message, wktList);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.DialogScaleAnim)
                .show();
    }

    @Nullable
    @Override
    public MapPresenter obtainPresenter() {
        return new MapPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()), getActivity());
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // A dialog that is already showing is kept, so repeated calls open only one.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(getActivity(), message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // The what codes come from the presenter and the file import. obj holds the payload and
        // str an extra tag.
        switch (message.what) {
            case 1:
                // 截图查询 result; a null obj means the request failed
                if (message.obj == null) {
                    ToastUtils.showShort(getActivity(), "查询失败，请稍后重试");
                } else {
                    ToastUtils.showShort(getActivity(), "查询已提交");
                    mPresenter.intentQueryList();
                }
                // The query drawing ends whether the request failed or succeeded.
                endDraw();
                break;
            case 2:
                // The list is replaced, not appended to; a null obj leaves the time bar empty.
                multiPhaseImageList.clear();
                if (message.obj != null) {
                    multiPhaseImageList.addAll((List<MultiPhaseImageResponesVo>) message.obj);
                }
                timeProgress.setEvaluates(multiPhaseImageList);
                timeProgress.invalidate();
                break;
            case 8:
                // Refilled in place for the adapter; an empty answer hides the list and shows a
                // toast.
                iQueryList.clear();
                if (message.obj != null) {
                    iQueryList.addAll((List<MapIQueryResponseVo>) message.obj);
                }
                if (iQueryList.size() == 0) {
                    ToastUtils.showShort(getActivity(), "未查询到数据");
                    llIQuery.setVisibility(View.GONE);
                } else {
                    llIQuery.setVisibility(View.VISIBLE);
                }
                iQueryAdapter.notifyDataSetChanged();
                break;
            case 9:
                // obj is the feature centre text and str the route label. The route row action
                // sets str to the service name before the query.
                routeTo((String) message.obj, message.str);
                break;
            case 10:
                // range checked: take the screenshot query of the drawn range
                mPresenter.screenshot(message, (String) message.obj, wkt, "", "", "");
                break;
            case 11:
                List<LegendResponseVo> legendList = (List<LegendResponseVo>) message.obj;
                // A null answer shows an empty legend instead of failing.
                if (legendList == null) {
                    legendList = new ArrayList<>();
                }
                if (legendFlag == 2) {
                    mPresenter.showMapLayerTL(legendList, rvTl, bottomSheet, behavior);
                } else {
                    mPresenter.initlegend(legendList);
                }
                break;
            case 12:
                // inside the user's district: find the districts of the drawn event
                mPresenter.getDistrictFlow(message, wkt, "POLYGON");
                break;
            case 121:
                break;
            case 13:
                reportWithDistricts((List<DistrictVo>) message.obj);
                break;
            case 5:
                ToastUtils.showShort(getActivity(), "未获取到所属行政区划");
                break;
            case 100:
                // what 100 carries either the tag "refreshLocalLayers" in str, or in obj a list of
                // shapes to offer for import.
                if ("refreshLocalLayers".equals(message.str)) {
                    // the imported layer is read back from the database before the layer tree is rebuilt
                    mPresenter.queryLocalLayers();
                    if (layerManagerComponent != null) {
                        layerManagerComponent.refreshLocalLayerGroup();
                    }
                } else if (message.obj != null) {
                    importSelect(message, (List<String>) message.obj);
                }
                break;
            case -9999:
                // the server could not parse the imported file
                ToastUtils.showShort(getActivity(), (String) message.obj);
                break;
            case 101:
                // obj is an i-query row, and its WKT geometry is drawn on the map.
                MapIQueryResponseVo entity = (MapIQueryResponseVo) message.obj;
                mPresenter.doDrawFeature2Map(mapWebViewHelper, entity.getWktGeometry());
                break;
            case 150:
                // the buffer of the drawn shape
                mPresenter.doDrawFeature2Map(mapWebViewHelper, (String) message.obj);
                endDraw();
                break;
            case 102:
                // Each WKT in the list is drawn separately.
                List<String> wkts = (List<String>) message.obj;
                for (String item : wkts) {
                    mPresenter.doDrawFeature2Map(mapWebViewHelper, item);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reports the drawn event with the districts of its area: grade 2 is the city, 3 the town and 4
     * the village (for 海口市 and 三亚市 one level up).
     */
    private void reportWithDistricts(List<DistrictVo> districtVoList) {
        // A null district list stops here and leaves the drawing open.
        if (districtVoList == null) {
            return;
        }
        reportWithDistricts(mPresenter, districtVoList, wkt, fkFlow, taskNo);
        endDraw();
    }

    /**
     * The report step shared with MapFragment1: maps the districts to sssx/ssxz/ssxzc and reports
     * the drawn event at the device location.
     */
    static void reportWithDistricts(MapPresenter presenter, List<DistrictVo> districtVoList, String wkt, String fkFlow, String taskNo) {
        // Each graded entry overwrites the field for its grade, so the last entry of each grade
        // wins. isSpecial turns on only at a grade-2 entry named for one of the two cities, so it
        // affects only the entries after it. Example: grades 2 (id A), 3 (B) and 4 (C) give sssx
        // A, ssxz B, ssxzc C and districtId C. If the grade-2 entry names one of the two cities,
        // the same list gives sssx B, ssxz C, an empty ssxzc and districtId C.
        boolean isSpecial = false;
        String sssx = "";
        String ssxz = "";
        String ssxzc = "";
        String districtId = "";
        for (DistrictVo districtVo : districtVoList) {
            if ("2".equals(districtVo.getGrade())) {
                if ("海口市".equals(districtVo.getName()) || "三亚市".equals(districtVo.getName())) {
                    isSpecial = true;
                }
                if (!isSpecial) {
                    sssx = districtVo.getId();
                    districtId = districtVo.getId();
                }
            } else if ("3".equals(districtVo.getGrade())) {
                if (isSpecial) {
                    sssx = districtVo.getId();
                } else {
                    ssxz = districtVo.getId();
                }
                districtId = districtVo.getId();
            } else if ("4".equals(districtVo.getGrade())) {
                if (isSpecial) {
                    ssxz = districtVo.getId();
                } else {
                    ssxzc = districtVo.getId();
                }
                districtId = districtVo.getId();
            }
        }
        // Without a known position the report carries 0 and 0 as its coordinates.
        double lon = mListener != null && mListener.wgs84Bean != null ? mListener.wgs84Bean.getWgLon() : 0;
        double lat = mListener != null && mListener.wgs84Bean != null ? mListener.wgs84Bean.getWgLat() : 0;
        presenter.report(wkt, districtId, sssx, ssxz, ssxzc, fkFlow, taskNo, lon, lat, "");
    }

    /**
     * Routes from the device to the first coordinate pair found in the feature centre.
     */
    private void routeTo(String center, String content) {
        if (center == null || mListener == null || mListener.wgs84Bean == null) {
            return;
        }
        // Only the first two numbers are read, as lon then lat. Example: "POINT(110.35 20.02)"
        // gives 110.35 and 20.02, which are passed to route after the device latitude and
        // longitude as 20.02, 110.35. Text with fewer than two numbers shows a toast instead.
        Matcher matcher = Pattern.compile("-?\\d+(\\.\\d+)?").matcher(center);
        List<Double> values = new ArrayList<>();
        while (matcher.find() && values.size() < 2) {
            values.add(Double.parseDouble(matcher.group()));
        }
        if (values.size() < 2) {
            ToastUtils.showShort(getActivity(), "未获取到图斑位置");
            return;
        }
        // The route is handed to the collection module's MapPresenter, built new for each call.
        com.nordatec.mnr.hism.collection.mvp.presenter.MapPresenter mapPresenter =
                new com.nordatec.mnr.hism.collection.mvp.presenter.MapPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()), getActivity());
        mapPresenter.route(mListener.wgs84Bean.getWgLat(), mListener.wgs84Bean.getWgLon(), values.get(1), values.get(0), content);
    }

    /**
     * Row actions from the i-query list; each one looks up iQueryList by the adapter position.
     */
    private class IQueryItemClickListener implements MapIQueryHolder.ItemClickListener {
        @Override
        public void setShow(int position) {
            // Only the touched row is redrawn.
            iQueryList.get(position).setShow(true);
            iQueryAdapter.notifyItemChanged(position);
        }

        @Override
        public void setHide(int position) {
            iQueryList.get(position).setShow(false);
            iQueryAdapter.notifyItemChanged(position);
        }

        @Override
        public void location(int position, String tag) {
            // Asks for the geometry of the row's feature, with a message addressed to this
            // fragment.
            mPresenter.doGetFeatureGeometry(Message.obtain(MapFragment.this), iQueryList.get(position));
        }

        @Override
        public void info(int position) {
            // The info and check actions both open go2Check for the row.
            mPresenter.go2Check(getActivity(), iQueryList.get(position));
        }

        @Override
        public void route(int position) {
            MapIQueryResponseVo entity = iQueryList.get(position);
            Message msg = Message.obtain(MapFragment.this);
            // The service name is put in msg.str before the query; handleMessage what 9 uses
            // message.str as the route label.
            msg.str = entity.getServiceName();
            mPresenter.iResultQuery(msg, entity.getId(), entity.getLayerId(), entity.getServiceId(), entity.getIdFieldType());
        }

        @Override
        public void edit(int position) {
            // Opening the editor from a row does not depend on which row was tapped.
            tooleEditSelect(true);
        }

        @Override
        public void check(int position) {
            mPresenter.go2Check(getActivity(), iQueryList.get(position));
        }

        @Override
        public void pick_tbbh(int position) {
            mPresenter.go2Pick(getActivity(), iQueryList.get(position));
        }
    }

    @Override
    public void onResume() {
        // The WebView resumes before the fragment's own onResume, and in onPause it pauses before
        // the fragment does.
        WebViewLifecycleUtils.onResume(mWebView);
        super.onResume();
    }

    @Override
    public void onPause() {
        WebViewLifecycleUtils.onPause(mWebView);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The ticker is disposed, webViewHelper.stopLocus() is called and the WebView is destroyed
        // before super.onDestroy, so no tick runs against a destroyed view.
        if (locusDisposable != null) {
            locusDisposable.dispose();
        }
        if (webViewHelper != null) {
            webViewHelper.stopLocus();
        }
        WebViewLifecycleUtils.onDestroy(mWebView);
        super.onDestroy();
    }
}

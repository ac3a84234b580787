/*
 * Hosts a web map in a BridgeWebView and drives it through MapWebViewHelper, which is fed by the
 * launch arguments and the buttons. initData reads the arguments, builds the helpers, sets which
 * tools show, puts any given shape on the map and, for drawing jobs, starts a polygon draw.
 * Finishing a draw, from the button or from a JS "drawFinish" message, runs drawFinish, which
 * stores the shape and hands it to one presenter path. The presenter answers through
 * handleMessage, whose cases read the stored shape fields (drawnBean, wkt, taskNo, fkFlow) to
 * report, return or draw. I-query results live in iQueryList, which the adapter and the item
 * listener share.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.MyLocationListener;
import com.nordatec.mnr.hism.app.base.MyBaseFragment;
import com.nordatec.mnr.hism.app.constant.MessageConstant;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.app.constant.PermissionConstant;
import com.nordatec.mnr.hism.app.helper.MapWebViewHelper;
import com.nordatec.mnr.hism.app.helper.WebViewHelper;
import com.nordatec.mnr.hism.app.utils.WebViewLifecycleUtils;
import com.nordatec.mnr.hism.collection.mvp.model.bean.MapResponseBean;
import com.nordatec.mnr.hism.mvp.model.vo.DistrictVo;
import com.nordatec.mnr.hism.mvp.model.vo.IMapPoiResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapIQueryRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapIQueryResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapPoiResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageVo;
import com.nordatec.mnr.hism.mvp.model.vo.QueryWktResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.YSTBVo;
import com.nordatec.mnr.hism.mvp.presenter.MapPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.MapPoiActivity;
import com.nordatec.mnr.hism.mvp.ui.adapter.MapIQueryAdapter;
import com.nordatec.mnr.hism.mvp.ui.dialog.LayerManagerComponent;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.mvp.ui.holder.MapIQueryHolder;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地图预览 (the map of MapLocatinActivity). Shows the shape it is given ("wktGeometry" or "wkt"),
 * locates the device ("isLoaction"), and lets the user draw a range for the caller's job: with
 * "TaskNo"/"FK_Flow" the drawn event is reported, with "operationType" the drawn spot is opened, with
 * task type "6" the drawing (inside "roleDistrict") is returned to the caller as "graphicsVo"; with
 * "ContentBeanId" (not -1) the range of that query is drawn.
 * With "isPickUpTBBH" 1 the i-query results offer picking a spot number.
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class MapFragment1 extends MyBaseFragment<MapPresenter> implements IView {

    @BindView(R.id.webview)
    BridgeWebView mWebView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.ll_tools)
    LinearLayout llTools;
    @BindView(R.id.iv_layer)
    ImageView ivLayer;
    @BindView(R.id.iv_i_query)
    ImageView ivIQuery;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.ll_draw_type)
    LinearLayout llDrawType;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_i_query)
    LinearLayout llIQuery;
    @BindView(R.id.rv_i_query)
    RecyclerView rvIQuery;

    /**
     * Drives the map page by calling its named JS methods; built in initData, so it is null until
     * then.
     */
    private MapWebViewHelper mapWebViewHelper;
    private WebViewHelper webViewHelper;
    private LayerManagerComponent layerManagerComponent;
    private LoadingDialog loadingDialog;
    private MapIQueryAdapter iQueryAdapter;
    /**
     * The adapter keeps this same list, so it is refilled in place and never replaced.
     */
    private List<MapIQueryResponseVo> iQueryList = new ArrayList<>();
    /**
     * I-query toggle; JS i-query messages are ignored while it is false.
     */
    private boolean isIQuery;

    private String taskType;
    private String taskName;
    private String taskNo;
    private String fkFlow;
    private String operationType;
    private String roleDistrict;
    private YSTBVo ystbVo;
    /**
     * Read with default 0; only the value 1 counts as picking.
     */
    private int isPickUpTBBH;
    /**
     * Gates drawFinish: a finished draw is dropped while this is false.
     */
    private boolean isDrawing;
    /**
     * Last accepted drawing; handleMessage later returns it to the caller as "graphicsVo".
     */
    private MapResponseBean drawnBean;
    private String wkt;

    public static MapFragment1 newInstance() {
        return new MapFragment1();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no arguments an empty bundle is used, so every value below falls back to null,
        // false, 0 or -1 and the map opens as a plain preview.
        Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
        taskType = bundle.getString("taskType");
        taskName = bundle.getString("taskName");
        taskNo = bundle.getString("TaskNo");
        fkFlow = bundle.getString("FK_Flow");
        operationType = bundle.getString("operationType");
        roleDistrict = bundle.getString("roleDistrict");
        ystbVo = (YSTBVo) bundle.getSerializable("ystbVo");
        isPickUpTBBH = bundle.getInt("isPickUpTBBH", 0);

        mapWebViewHelper = new MapWebViewHelper(mWebView, getActivity());
        mapWebViewHelper.setFragment(this);
        // the map tab shares the device location; without it (no main map yet) this map starts it
        if (MapFragment.mListener == null) {
            MapFragment.mListener = MyLocationListener.getInstance(mapWebViewHelper, getActivity());
        }
        // webViewHelper needs mapWebViewHelper, and the location flag must be set before
        // initWebView runs.
        webViewHelper = new WebViewHelper(mWebView, mapWebViewHelper, getActivity());
        webViewHelper.setLoaction(bundle.getBoolean("isLoaction", false));
        webViewHelper.initWebView();
        // Registered after initWebView so the bridge handler sits on the set-up web view.
        registerActionFromWeb();

        // only the tools of a preview map stay
        for (int i = 0; i < llTools.getChildCount(); i++) {
            llTools.getChildAt(i).setVisibility(View.GONE);
        }
        // The layer button is the one tool always visible; it reports "no layers" itself when
        // layerManagerComponent is null.
        ivLayer.setVisibility(View.VISIBLE);
        // I-query shows when picking a spot number is requested or when the user has the i-query
        // permission.
        ivIQuery.setVisibility(isPickUpTBBH == 1 || PermissionConstant.hasPermission(PermissionConstant.PERMISSION_APP_I_QUERY) ? View.VISIBLE : View.GONE);
        // Local layers are fetched only when nothing is cached yet.
        if (OptionsManager.getLocalLayerGroupVo() == null) {
            mPresenter.queryLocalLayers();
        }
        // If the layer list is not cached at this point the component stays null, and i-query then
        // sends an empty service-id list.
        if (OptionsManager.getLayerGroupVoList() != null) {
            layerManagerComponent = new LayerManagerComponent(getActivity(), OptionsManager.getLayerGroupVoList(), mapWebViewHelper);
        }
        // isPickUpTBBH is passed so the adapter can offer the pick action on each result.
        iQueryAdapter = new MapIQueryAdapter(iQueryList, getActivity(), new IQueryItemClickListener(), isPickUpTBBH);
        ArtUtils.configRecyclerView(rvIQuery, new LinearLayoutManager(getActivity()));
        rvIQuery.setAdapter(iQueryAdapter);

        String wktGeometry = bundle.getString("wktGeometry");
        // "wktGeometry" wins; "wkt" is read only when the first is null or empty.
        if (TextUtils.isEmpty(wktGeometry)) {
            wktGeometry = bundle.getString("wkt");
        }
        if (!TextUtils.isEmpty(wktGeometry)) {
            mPresenter.wktToMap(mapWebViewHelper, wktGeometry, true);
        }
        // 定位 of a query in the query list: the range the query was made with
        int contentBeanId = bundle.getInt("ContentBeanId", -1);
        // -1 is the "absent" default, so an id of -1 can never be queried.
        if (contentBeanId != -1) {
            mPresenter.queryWkt(Message.obtain(this), String.valueOf(contentBeanId));
        }

        tvTaskName.setText(TextUtils.isEmpty(taskName) ? "地图预览" : taskName);
        // Drawing is on for a task report (both TaskNo and FK_Flow), a spot operation, or task
        // type 6, 1 or 5; e.g. type "1" with no TaskNo starts drawing and its result goes the
        // isRange way in drawFinish.
        boolean draw = (!TextUtils.isEmpty(taskNo) && !TextUtils.isEmpty(fkFlow)) || !TextUtils.isEmpty(operationType)
                || "6".equals(taskType) || "1".equals(taskType) || "5".equals(taskType);
        setDrawing(draw);
        if (draw) {
            Map<String, Object> params = new HashMap<>();
            params.put("type", "Polygon");
            // Sends {"type":"Polygon"} so the map begins a polygon draw.
            mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_DRAW_START, new Gson().toJson(params));
        }
    }

    /**
     * The draw-type row is always hidden and the task name always shown; only the collection tools
     * follow the flag.
     */
    private void setDrawing(boolean drawing) {
        isDrawing = drawing;
        llCollection.setVisibility(drawing ? View.VISIBLE : View.GONE);
        llDrawType.setVisibility(View.GONE);
        tvTaskName.setVisibility(View.VISIBLE);
    }

    /**
     * MapLocatinActivity swaps in a bundle with only "operationType": the next drawing opens a spot.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Acts only once initData has built mapWebViewHelper; arguments set before that are read
        // by initData instead. No new draw is started here, only the flag and the tools.
        if (args != null && mapWebViewHelper != null && !TextUtils.isEmpty(args.getString("operationType"))) {
            operationType = args.getString("operationType");
            setDrawing(true);
        }
    }

    private void registerActionFromWeb() {
        // Every JS message on "submitFromWeb" lands here; a reply is sent first, so JS is answered
        // even when data is not valid JSON.
        mWebView.registerHandler("submitFromWeb", (data, function) -> {
            function.onCallBack("收到JS消息回复。");
            try {
                JSONObject jsonObject = new JSONObject(data);
                if ("iQuery".equals(jsonObject.optString("methodName")) && isIQuery) {
                    MapIQueryRequestVo requestVo = new MapIQueryRequestVo();
                    requestVo.setGeometry(jsonObject.optString("geometry"));
                    requestVo.setMapExtent(jsonObject.optString("mapExtent"));
                    requestVo.setImageDisplay(jsonObject.optString("imageDisplay"));
                    // Only the services listed by the layer component are queried, joined with
                    // commas, e.g. "a,b".
                    requestVo.setSrviceIds(layerManagerComponent == null ? "" : TextUtils.join(",", layerManagerComponent.getServiceIds()));
                    mPresenter.mapIQuery(Message.obtain(MapFragment1.this), requestVo);
                } else if ("drawFinish".equals(jsonObject.optString("methodName"))) {
                    // Same path as the finish button, so drawFinish must cope with either source.
                    drawFinish(data);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @OnClick({R.id.tv_search, R.id.iv_layer, R.id.iv_i_query, R.id.iv_location, R.id.iv_zoom_in, R.id.iv_zoom_out,
            R.id.tv_add, R.id.tv_revoke, R.id.tv_determine, R.id.tv_clean, R.id.iv_i_query_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                Intent intent = new Intent(getActivity(), MapPoiActivity.class);
                // Started from the activity, so the search answer comes back to the activity, not
                // to this fragment.
                getActivity().startActivityForResult(intent, MapPoiActivity.CODE_POI_SEARCH);
                break;
            case R.id.iv_layer:
                if (layerManagerComponent == null) {
                    ToastUtils.showShort(getActivity(), "暂无图层");
                    return;
                }
                layerManagerComponent.show();
                break;
            case R.id.iv_i_query:
                // Flips the toggle, marks the button and tells the map, e.g. {"isIQuery":true}.
                isIQuery = !isIQuery;
                ivIQuery.setSelected(isIQuery);
                Map<String, Object> iQuery = new HashMap<>();
                iQuery.put("isIQuery", isIQuery);
                mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_SETIQUERY, new Gson().toJson(iQuery));
                break;
            case R.id.iv_location:
                // Locates the device again and centres the map on it.
                webViewHelper.mapLoaction(true);
                break;
            case R.id.iv_zoom_in:
                mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_ZOOM_IN);
                break;
            case R.id.iv_zoom_out:
                mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_ZOOM_OUT);
                break;
            case R.id.tv_add:
                mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_DRAW_ADD);
                break;
            case R.id.tv_revoke:
                mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_DRAW_BACK);
                break;
            case R.id.tv_clean:
                mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_MEASURE_CLEAN);
                break;
            case R.id.tv_determine:
                // Asks the map to end the draw; its callback data goes through the same checks as
                // a JS "drawFinish" message.
                mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_DRAW_FINISH, null, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        drawFinish(data);
                    }
                });
                break;
            case R.id.iv_i_query_close:
                // Hides the result panel only; iQueryList keeps its items.
                llIQuery.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Checks in order: a drawing job is active, the JSON has "success" true, it parses to a bean
     * with a non-empty wkt. A failed check shows a toast or just returns, and an earlier drawnBean
     * is then kept.
     */
    private void drawFinish(String data) {
        if (data == null || !isDrawing) {
            return;
        }
        try {
            if (!new JSONObject(data).optBoolean("success", false)) {
                ToastUtils.showShort(getActivity(), "当前绘制不符合标准！");
                return;
            }
            // Any parse error lands in the catch and returns silently, with no toast.
            drawnBean = new Gson().fromJson(data, MapResponseBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (drawnBean == null || TextUtils.isEmpty(drawnBean.getWkt())) {
            ToastUtils.showShort(getActivity(), "当前绘制不符合标准！");
            return;
        }
        // Stored for handleMessage, which reads wkt when reporting by district.
        wkt = drawnBean.getWkt();
        // A task report wins over a spot operation, which wins over returning the drawing; e.g.
        // TaskNo, FK_Flow and operationType all set still reports.
        if (!TextUtils.isEmpty(taskNo) && !TextUtils.isEmpty(fkFlow)) {
            // a task of a role with its own district (type 6, "roleDistrict") is reported inside that district
            mPresenter.reportByDistrict(Message.obtain(this), getActivity(), drawnBean, mapWebViewHelper, roleDistrict == null ? "" : roleDistrict);
        } else if (!TextUtils.isEmpty(operationType)) {
            mPresenter.intentSpot(wkt, "", operationType, ystbVo);
        } else {
            // the drawing goes back to the caller, checked against the role's district when given
            mPresenter.isRange(Message.obtain(this), wkt, taskType, roleDistrict == null ? "" : roleDistrict);
        }
    }

    /**
     * 定位 from the plot manager or the personal-layer tab: the shape posted (sticky) before this map opened is drawn once and removed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageVo message) {
        // Only string payloads are taken; other sticky messages stay for other subscribers.
        if (MessageConstant.MESSAGE_ADD_FEATURE2MAP2EDIT.equals(message.message) && message.getData() instanceof String) {
            EventBus.getDefault().removeStickyEvent(message);
            mPresenter.wktToMap(mapWebViewHelper, (String) message.getData(), true);
        }
    }

    /**
     * Shows the POI search answer on the map; itemData (may be null) is the chosen place.
     */
    public void poi(MapPoiResponseVo mapPoiResponseVo, IMapPoiResponseVo.PoisBean itemData) {
        // Uses the main map's static helper, so both maps show POI answers the same way.
        MapFragment.showPoi(mapWebViewHelper, mapPoiResponseVo, itemData);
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
        // A dialog already showing is reused, so repeated calls do not stack dialogs.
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
        // Each case handles a presenter reply posted with Message.obtain(this).
        switch (message.what) {
            case 8:
                // Cleared before filling, so a null result empties the panel, hides it and shows
                // "no data".
                iQueryList.clear();
                if (message.obj != null) {
                    iQueryList.addAll((List<MapIQueryResponseVo>) message.obj);
                }
                llIQuery.setVisibility(iQueryList.size() > 0 ? View.VISIBLE : View.GONE);
                if (iQueryList.size() == 0) {
                    ToastUtils.showShort(getActivity(), "未查询到数据");
                }
                iQueryAdapter.notifyDataSetChanged();
                break;
            case 12:
                // A task report goes on to the district lookup with the stored wkt; any other job
                // returns drawnBean to the calling activity with RESULT_OK and closes it.
                if (!TextUtils.isEmpty(taskNo) && !TextUtils.isEmpty(fkFlow)) {
                    mPresenter.getDistrictFlow(message, wkt, "POLYGON");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("graphicsVo", drawnBean);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
                break;
            case 13:
                if (message.obj != null) {
                    // The districts carried by the reply, with the stored wkt, FK_Flow and TaskNo,
                    // are passed to the main map's report helper; a null list does nothing.
                    MapFragment.reportWithDistricts(mPresenter, (List<DistrictVo>) message.obj, wkt, fkFlow, taskNo);
                }
                break;
            case 14:
                // Draws the shape carried by the wkt reply and moves the map to it.
                mPresenter.wktToMap(mapWebViewHelper, ((QueryWktResponseVo) message.obj).getWkt(), true);
                break;
            case 101:
                MapIQueryResponseVo entity = (MapIQueryResponseVo) message.obj;
                // Draws the geometry of the feature returned for a clicked result.
                mPresenter.doDrawFeature2Map(mapWebViewHelper, entity.getWktGeometry());
                break;
            default:
                break;
        }
    }

    /**
     * Positions index iQueryList, which is the adapter's list, so each change is followed by an
     * item refresh.
     */
    private class IQueryItemClickListener implements MapIQueryHolder.ItemClickListener {
        @Override
        public void setShow(int position) {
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
            // location and route make the same request; the reply draws the feature.
            mPresenter.doGetFeatureGeometry(Message.obtain(MapFragment1.this), iQueryList.get(position));
        }

        @Override
        public void info(int position) {
            // info and check both open the same check screen.
            mPresenter.go2Check(getActivity(), iQueryList.get(position));
        }

        @Override
        public void route(int position) {
            mPresenter.doGetFeatureGeometry(Message.obtain(MapFragment1.this), iQueryList.get(position));
        }

        @Override
        public void edit(int position) {
        }

        @Override
        public void check(int position) {
            mPresenter.go2Check(getActivity(), iQueryList.get(position));
        }

        @Override
        public void pick_tbbh(int position) {
            // Hands the chosen result to the presenter's pick flow.
            mPresenter.go2Pick(getActivity(), iQueryList.get(position));
        }
    }

    @Override
    public void onResume() {
        // The web view resumes before and pauses before the fragment's own lifecycle step.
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
        // Null if initData never ran; stops the tracking the helper runs before the web view is
        // torn down.
        if (webViewHelper != null) {
            webViewHelper.stopLocus();
        }
        WebViewLifecycleUtils.onDestroy(mWebView);
        super.onDestroy();
    }
}

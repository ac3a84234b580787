package com.nordatec.mnr.hism.collection.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.base.MapSuperAcityity;
import com.nordatec.mnr.hism.app.helper.MapWebViewHelper;
import com.nordatec.mnr.hism.collection.mvp.model.bean.MapResponseBean;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.mvp.ui.widget.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资料采集地图: the collection map. "采集" (title right) opens CollectionClassifyActivity; the type
 * chosen there (result 101, "data") starts drawing its geometry on the map page. When the drawing is
 * finished (the bar's "完成", or the page's own "drawFinish" message) the geometry goes to
 * InfoSubmitActivity: a programme boundary as a plan (initFlag 2), any other type as a scene
 * collection (initFlag 1). {@link #tooleEditSelect(boolean)} switches the drawing/edit bar, as asked
 * by MapWebViewHelper.edit after a generated feature.
 */
public class MapActivity extends MapSuperAcityity {
    /**
     * Only a result of 101 that carries a "data" extra starts a drawing. Any other result,
     * including a cancel, leaves the map as it was.
     */
    private static final int REQUEST_CLASSIFY = 100;
    private static final int RESULT_CLASSIFY = 101;

    @BindView(R.id.webview)
    BridgeWebView mapWebView;

    /**
     * The type being drawn; null while no collection drawing is running.
     */
    private DictDetailVo.ContentBean dictDetail;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getTitleBar() != null) {
            getTitleBar().setTitle("资料采集");
            getTitleBar().setRightTitle("采集");
        }
        registerActionFromWeb();
    }

    /**
     * Page messages to "submitFromWeb": {"methodName": "drawFinish", "success", "wkt", ...} ends the
     * running collection drawing.
     */
    private void registerActionFromWeb() {
        // The page sends every message to this one handler, so messages are told apart by their
        // "methodName".
        mapWebView.registerHandler("submitFromWeb", (data, function) -> {
            // The reply goes out before the message is parsed. The page therefore gets it even for
            // unparseable or unrelated messages.
            if (function != null) {
                function.onCallBack("收到JS消息回复。");
            }
            try {
                JSONObject jsonObject = new JSONObject(data);
                // Every other methodName is ignored. Text that is not JSON is only logged.
                if ("drawFinish".equals(jsonObject.optString("methodName"))) {
                    drawFinish(data);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onRightClick(View v) {
        Intent intent = new Intent(this, CollectionClassifyActivity.class);
        startActivityForResult(intent, REQUEST_CLASSIFY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CLASSIFY && resultCode == RESULT_CLASSIFY && data != null) {
            DictDetailVo.ContentBean contentBean = (DictDetailVo.ContentBean) data.getSerializableExtra("data");
            if (contentBean != null) {
                startDraw(contentBean);
            }
        }
    }

    private void startDraw(DictDetailVo.ContentBean contentBean) {
        // The type is stored before the page is told to start, because drawFinish drops any result
        // that arrives while no type is stored.
        dictDetail = contentBean;
        Map<String, Object> params = new HashMap<>();
        // A missing or empty type draws a "Polygon".
        params.put("type", TextUtils.isEmpty(contentBean.getType()) ? "Polygon" : contentBean.getType());
        mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_DRAW_START, new Gson().toJson(params));
        setView(1);
    }

    @Override
    public void onClick(View view) {
        // While a collection drawing runs, "完成" hands the geometry on; "清除" ends the drawing.
        if (dictDetail != null && view.getId() == R.id.tv_determine) {
            mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_DRAW_FINISH, null, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    drawFinish(data);
                }
            });
            // Returning here keeps the superclass from also handling this click.
            return;
        }
        if (view.getId() == R.id.tv_clean) {
            // The type is cleared before the superclass clears the map, so a later "drawFinish"
            // from the page is dropped.
            dictDetail = null;
        }
        super.onClick(view);
    }

    /**
     * The drawn geometry as the page returns it (MapResponseBean JSON with "success" and "wkt").
     */
    private void drawFinish(String data) {
        // Both the page message and the button callback arrive here. Results outside a running
        // collection drawing are ignored.
        if (dictDetail == null || data == null) {
            return;
        }
        MapResponseBean responseBean;
        boolean success;
        try {
            // Both parses are in one try. Malformed JSON returns silently, with no toast.
            success = new JSONObject(data).optBoolean("success", false);
            responseBean = new Gson().fromJson(data, MapResponseBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (!success || responseBean == null || TextUtils.isEmpty(responseBean.getWkt())) {
            ToastUtils.showShort(this, "当前绘制不符合标准！");
            return;
        }
        // Programme boundaries carry no terrain value (or the value "1"); scene types carry theirs.
        String value = dictDetail.getValue();
        // For example, a value of null, "" or "1" gives INIT_FLAG_PLAN, and "2" gives
        // INIT_FLAG_SCENE.
        int initFlag = TextUtils.isEmpty(value) || "1".equals(value)
                ? InfoSubmitActivity.INIT_FLAG_PLAN : InfoSubmitActivity.INIT_FLAG_SCENE;
        Intent intent = new Intent(this, InfoSubmitActivity.class);
        intent.putExtra("initFlag", initFlag);
        intent.putExtra("data", dictDetail);
        intent.putExtra("mapResponseBean", responseBean);
        startActivity(intent);
        // The type is cleared only after the intent holds it, so a repeated finish for the same
        // drawing does nothing. The page's drawing is then cleared and the bar hidden.
        dictDetail = null;
        mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_MEASURE_CLEAN);
        setView(0);
    }

    /**
     * Shows (true) or hides (false) the drawing/edit bar; showing it also makes the page's edit
     * layer active.
     */
    public void tooleEditSelect(boolean isEdit) {
        if (isEdit) {
            setView(1);
            Map<String, Object> target = new HashMap<>();
            target.put("isActive", true);
            mapWebViewHelper.doJsMothed(MapWebViewHelper.JS_METHOD_SETLAYEREDITACTIVE, new Gson().toJson(target));
        } else {
            setView(0);
        }
    }
}

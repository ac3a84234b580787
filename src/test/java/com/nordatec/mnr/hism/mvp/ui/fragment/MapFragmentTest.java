package com.nordatec.mnr.hism.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.nordatec.mnr.hism.AppTesting;
import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.LoginTesting;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.helper.LocalPoltHelpper;
import com.nordatec.mnr.hism.app.sqllite.MyDataBase;
import com.nordatec.mnr.hism.app.sqllite.bean.Trajectory;
import com.nordatec.mnr.hism.app.sqllite.dao.TrajectoryDao;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.mvp.model.api.Api;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingRequestVo;
import com.nordatec.mnr.hism.mvp.ui.activity.ContactQueryActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MailListActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MapPoiActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MyWebViewActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.NewQueryResultActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MapLocatinActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.PlottingInfoActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.PlottingManagerActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.QueryListAcitvity;
import com.nordatec.mnr.hism.mvp.ui.activity.SelectSpatialReferenceActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.TemplateDownloadActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.TemplateDownloadActivityTest;
import com.nordatec.mnr.hism.server.TestBackend;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tools.db.MySQLiteManager;
import tools.filepicker.LFilePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The map tab (MapFragment on MapPresenter) as the signed-in user meets it: the page side is played by
 * {@link MapPage} through the bridge.
 */
@RunWith(HismTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = MapPage.Recording.class)
public class MapFragmentTest {

    private MainActivity main;
    private MapFragment map;
    private MapPage page;
    private ActivityController<MainActivity> controller;

    private void openMap(String user) throws Exception {
        controller = AppTesting.signIn(user, "Hism@2024");
        main = controller.get();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MapFragment) {
                map = (MapFragment) fragment;
            }
        }
        assertNotNull("the map tab", map);
        page = new MapPage((BridgeWebView) map.getView().findViewById(R.id.webview)).loaded();
    }

    private void click(int id) {
        LoginTesting.click(map.getView().findViewById(id));
    }

    /** Picks the row of this text in the menu dialog the app shows last. */
    public static void menu(String text) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_menu_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                MapPage.idle();
                return;
            }
        }
        throw new AssertionError("no menu row " + text);
    }

    /** The device reports its position (the location provider the app listens to). */
    private static void deviceAt(double lon, double lat) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(lon);
        location.setLatitude(lat);
        location.setTime(System.currentTimeMillis());
        MapFragment.mListener.onLocationChanged(location);
    }

    /** The page answers the user's 确定 with the drawing it holds. */
    private void finishDrawing(String wkt, String area) throws Exception {
        click(R.id.tv_determine);
        JSONObject drawing = new JSONObject().put("success", true).put("wkt", wkt).put("area", area).put("type", "Polygon");
        page.answer("doJsDrawFinish", drawing.toString());
    }

    private static JSONObject data(JSONObject call) throws Exception {
        return new JSONObject(call.getString("data"));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static final String SPOT_AREA = "POLYGON((110.205 20.005, 110.215 20.005, 110.215 20.015, 110.205 20.015, 110.205 20.005))";

    /** The page gets the session token, the layer panel switches base maps, the legend comes from the server. */
    @Test
    public void mapShowsLayersAndLegend() throws Exception {
        openMap("lwnksj");
        assertEquals(LoginSpAPI.getToken(main), new JSONObject(page.last("doJsSetToken").getString("data")).getString("token"));

        click(R.id.iv_layer);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        // ticking a layer group's own box shows its layers on the map
        RecyclerView tree = panel.findViewById(R.id.mListViewTree);
        tree.measure(0, 0);
        tree.layout(0, 0, 1000, 2000);
        page.clear();
        tree.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_check).performClick();
        MapPage.idle();
        assertFalse(page.calls("doJsAddOrRemoveArcGisLayer").isEmpty());
        page.clear();
        panel.findViewById(R.id.iv_tdt_image).performClick();
        MapPage.idle();
        assertFalse(page.calls("doJsAddOrRemoveArcGisLayer").isEmpty());
        // 多期影像: dragging the time bar to the last period shows that period's image service
        panel.findViewById(R.id.iv_dqyx).performClick();
        View bar = map.getView().findViewById(R.id.time_progress);
        AppTesting.idleUntil("the last period shown", () -> {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 10, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, bar.getWidth(), 10, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth(), 10, 0));
            return !page.calls("doJsRenderMultiPhaseImageLayers").isEmpty()
                    && data(page.last("doJsRenderMultiPhaseImageLayers")).optString("displayTime").equals("2024年上半年");
        });
        JSONObject period = data(page.last("doJsRenderMultiPhaseImageLayers"));
        assertEquals("2024年上半年影像", period.optString("name"));
        assertTrue(period.toString(), period.optString("url").endsWith("/tiles/2024H1/{z}/{x}/{y}.png"));
        panel.dismiss();

        click(R.id.iv_legend);
        AppTesting.idleUntil("the legend", () -> ShadowDialog.getLatestDialog() != panel);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** 离线地图开关 reaches the open map; once the main screen is closed, its map hears no more of it. */
    @Test
    public void theOfflineSwitchReachesTheMapUntilTheScreenIsClosed() throws Exception {
        openMap("lwnksj");
        page.clear();
        main.findViewById(R.id.menu_my).performClick();
        MapPage.idle();
        ((View) main.findViewById(R.id.sw_offline)).performClick();
        MapPage.idle();
        assertEquals(1, page.calls("doJsSetSupportOfflineTile").size());

        controller.pause().stop().destroy();
        page.clear();
        org.simple.eventbus.EventBus.getDefault().post("", "offlineMapSw");
        MapPage.idle();
        assertTrue(page.calls("doJsSetSupportOfflineTile").isEmpty());
    }

    /** Locate me sends the device position; a typed projected coordinate is converted by the server, drawn and recorded; POI search opens. */
    @Test
    public void locateTypedCoordinatesAndPoiSearch() throws Exception {
        openMap("lwnksj");
        deviceAt(110.35, 20.02);
        click(R.id.iv_location);
        assertEquals("[110.35,20.02]", data(page.last("doJsAngleLocation")).getJSONArray("coordinates").toString());

        click(R.id.iv_location_select);
        menu("输入定位");
        Dialog input = ShadowDialog.getLatestDialog();
        input.findViewById(R.id.et_coordinate_system).performClick();
        MapPage.idle();
        menu("CGCS2000 3度带 中央经线111°E（EPSG:4546）");
        assertEquals("请输入X", ((EditText) input.findViewById(R.id.et_lon)).getHint().toString());
        ((EditText) input.findViewById(R.id.et_lon)).setText("500000");
        ((EditText) input.findViewById(R.id.et_lat)).setText("2212366.254");
        int recorded = TestBackend.get().recordCount("locationRecords");
        input.findViewById(R.id.tv_confirm).performClick();
        AppTesting.idleUntil("the converted point on the map", () -> !page.calls("doJsDrawFeatureInMap").isEmpty());
        assertEquals("POINT(111.0 20.0)", data(page.last("doJsDrawFeatureInMap")).getString("wktGeometry"));
        AppTesting.idleUntil("the location recorded", () -> TestBackend.get().recordCount("locationRecords") == recorded + 1);

        click(R.id.tv_search);
        Intent poi = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MapPoiActivity.class.getName(), poi.getComponent().getClassName());
        assertEquals("110.35,20.02", poi.getStringExtra("location"));
        ActivityController<MapPoiActivity> search = Robolectric.buildActivity(MapPoiActivity.class, poi).setup();
        ((EditText) search.get().findViewById(R.id.et_poi)).setText("长流镇");
        search.get().findViewById(R.id.tv_search).performClick();
        RecyclerView places = search.get().findViewById(R.id.recyclerView);
        AppTesting.idleUntil("the places found", () -> places.getAdapter().getItemCount() > 0 && places.getChildCount() > 0);
        places.getChildAt(0).performClick();
        assertTrue(search.get().isFinishing());
        shadowOf(main).receiveResult(poi, shadowOf(search.get()).getResultCode(), shadowOf(search.get()).getResultIntent());
        MapPage.idle();
        JSONObject shown = data(page.last("doJsShowPoiDatas"));
        assertTrue(shown.toString(), shown.getJSONObject("selected").toString().contains("长流镇人民政府"));
    }

    /** The measuring menu starts the page's distance and area tools and clears them. */
    @Test
    public void measureDistanceAndArea() throws Exception {
        openMap("lwnksj");
        click(R.id.iv_measure);
        menu("测量距离");
        assertEquals(1, page.calls("doJsMeasureLine").size());
        click(R.id.iv_measure);
        menu("测量面积");
        assertEquals(1, page.calls("doJsMeasureArea").size());
        click(R.id.iv_measure);
        menu("清除测量");
        assertEquals(1, page.calls("doJsMeasureClean").size());
    }

    /** The edit bar's 保存 reaches the page before the editor closes, so the edit is kept, not cancelled. */
    @Test
    public void editSavedBeforeTheEditorCloses() throws Exception {
        openMap("lwnksj");
        click(R.id.iv_edit);
        assertTrue(data(page.last("doJsSetLayerEditActive")).getBoolean("isActive"));
        page.clear();
        click(R.id.btnSave);
        List<String> sent = new ArrayList<>();
        for (JSONObject call : page.messages()) {
            sent.add(call.optString("handlerName"));
        }
        assertEquals("doJsSaveEditFeature", sent.get(0));
        assertTrue(sent.toString(), sent.contains("doJsCancelEditFeature"));
        assertEquals(View.GONE, map.getView().findViewById(R.id.ll_feature).getVisibility());
    }

    /** With i-query on, a tap on the map lists the server's features there. */
    @Test
    public void identifyQueryListsTheFeaturesUnderTheTap() throws Exception {
        openMap("lwnksj");
        click(R.id.iv_i_query);
        assertTrue(data(page.last("doJsSetIQuery")).getBoolean("isIQuery"));
        assertEquals("请点击地图查询", toast());

        page.call("submitFromWeb", new JSONObject().put("methodName", "iQuery").put("geometry", "POINT(110.2105 20.0104)")
                .put("mapExtent", "110.1,19.9,110.3,20.1").put("imageDisplay", "360,640,96"));
        View list = map.getView().findViewById(R.id.ll_i_query);
        AppTesting.idleUntil("the i-query list", () -> list.getVisibility() == View.VISIBLE);
        RecyclerView rows = map.getView().findViewById(R.id.rv_i_query);
        assertEquals(1, rows.getAdapter().getItemCount());
        // an identify row lists its attribute blocks one under another
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_list)).getOrientation());
        // 选择图斑编号 only when the map is opened to pick a spot
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_2_pick).getVisibility());
        // the first feature found is outlined on the map with the geometry the server keeps for it
        AppTesting.idleUntil("the feature outlined", () -> !page.calls("doJsDrawFeatureInMap").isEmpty());
        assertTrue(page.last("doJsDrawFeatureInMap").getString("data").contains("110.21"));

        page.call("submitFromWeb", new JSONObject().put("methodName", "iQuery").put("geometry", "POINT(109.0 18.5)")
                .put("mapExtent", "108.9,18.4,109.1,18.6").put("imageDisplay", "360,640,96"));
        AppTesting.idleUntil("the empty answer", () -> list.getVisibility() == View.GONE);
        assertEquals("未查询到数据", toast());
    }

    /** A task's 去上报 draws the event on the map; its districts go into the CCFlow form that opens. */
    @Test
    public void reportAnEventFromATask() throws Exception {
        openMap("lwnksj");
        main.reportEvent("0", "RW2024002", "002", "日常网格巡查");
        MapPage.idle();
        assertEquals("Polygon", data(page.last("doJsDrawStart")).getString("type"));

        finishDrawing(SPOT_AREA, "1000");
        Intent form = AppTesting.nextStarted(MyWebViewActivity.class);
        String url = form.getStringExtra("url");
        assertTrue(url, url.contains("/CCMobile/MyFlow.htm?From=evenList201902&token=" + LoginSpAPI.getToken(main)));
        assertTrue(url, url.contains("&FK_Flow=002&TaskNo=RW2024002"));
        // 海口市 has districts (区) between it and its towns: 秀英区 is the 市县, 长流镇 the town
        assertTrue(url, url.contains("&districtId=460105100&") && url.contains("&sssx=460105&ssxz=460105100&ssxzc=&"));
    }

    /** Rule: an event drawn outside the user's jurisdiction is refused by the server and no form opens. */
    @Test
    public void reportOutsideTheJurisdictionIsRefused() throws Exception {
        openMap("lwnksj");
        main.reportEvent("0", "RW2024002", "002", "日常网格巡查");
        MapPage.idle();
        finishDrawing("POLYGON((113.0 23.0, 113.01 23.0, 113.01 23.01, 113.0 23.0))", "1000");
        AppTesting.idleUntil("the refusal", () -> "所绘区域不在您的管辖范围内".equals(toast()));
        MapPage.idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A polygon drawn with the plot tool opens the plot form, which stores the plot in the app's database. */
    @Test
    public void plotAPolygon() throws Exception {
        openMap("lwnksj");
        click(R.id.iv_draw);
        click(R.id.tv_polygon);
        assertEquals("Polygon", data(page.last("doJsAddOrRemoveGatherLayer")).getString("type"));
        finishDrawing(SPOT_AREA, "1000");

        Intent form = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SPOT_AREA, form.getStringExtra("geometry"));
        ActivityController<PlottingInfoActivity> plot = Robolectric.buildActivity(PlottingInfoActivity.class, form).setup();
        EditText title = plot.get().findViewById(R.id.et_title);
        AppTesting.idleUntil("the serial number as title", () -> title.getText().toString().startsWith("No."));
        title.setText("");
        plot.get().findViewById(R.id.btn_save).performClick();
        assertEquals("请输入标题", toast());
        MapPage.idle();
        title.setText("违建一处");
        plot.get().findViewById(R.id.btn_save).performClick();
        AppTesting.idleUntil("the plot saved", () -> plot.get().isFinishing());
        assertEquals("保存成功", toast());

        SQLiteDatabase db = new MySQLiteManager(main).getInstance().getReadableDatabase();
        List<PlottingRequestVo> polygons = LocalPoltHelpper.getLocalPoltListByType(db, "bh");
        db.close();
        assertEquals("违建一处", polygons.get(polygons.size() - 1).getName());
        assertEquals(SPOT_AREA, polygons.get(polygons.size() - 1).getGraphics());

        // a tap on the stored plot opens its own form: saving it edits the plot, it adds no copy
        page.call("submitFromWeb", new JSONObject().put("methodName", "showGatherFeature").put("layerName", "bh")
                .put("featureId", String.valueOf(polygons.get(polygons.size() - 1).getId())).put("wkt", SPOT_AREA));
        ActivityController<PlottingInfoActivity> stored = Robolectric.buildActivity(PlottingInfoActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup();
        EditText storedTitle = stored.get().findViewById(R.id.et_title);
        AppTesting.idleUntil("the stored plot", () -> "违建一处".equals(storedTitle.getText().toString()));
        storedTitle.setText("违建一处（已拆除）");
        stored.get().findViewById(R.id.btn_save).performClick();
        AppTesting.idleUntil("the plot saved", () -> stored.get().isFinishing());
        db = new MySQLiteManager(main).getInstance().getReadableDatabase();
        List<PlottingRequestVo> edited = LocalPoltHelpper.getLocalPoltListByType(db, "bh");
        db.close();
        assertEquals(polygons.size(), edited.size());
        assertEquals("违建一处（已拆除）", edited.get(edited.size() - 1).getName());
    }

    /** A drawn range inside the user's area is submitted as a capture query and the query list opens; its report opens after its download, and its result's total is the sum of its rows. */
    @Test
    public void rangeQuerySubmitsACaptureRequest() throws Exception {
        openMap("lwnksj");
        click(R.id.iv_query);
        menu("绘制范围查询");
        // a triangle over spot T460105001 whose extent, not its shape, reaches T460105002
        finishDrawing("POLYGON((110.205 20.005, 110.235 20.005, 110.205 20.025, 110.205 20.005))", "1000");
        QueryListAcitvity queries = AppTesting.follow(QueryListAcitvity.class).get();
        assertEquals("查询已提交", toast());
        assertTrue(AppTesting.texts(queries).contains("我的收藏"));
        queries.getTitleBar().getRightView().performClick();
        assertEquals(1, AppTesting.nextStarted(QueryListAcitvity.class).getIntExtra("flag", 0));

        RecyclerView rows = queries.findViewById(R.id.recyclerView);
        // the load-more footer can stand alone until the rows arrive
        AppTesting.idleUntil("the query listed", () -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_pdf) != null);
        rows.getChildAt(0).findViewById(R.id.tv_pdf).performClick();
        AppTesting.idleUntil("the report saved", () -> String.valueOf(toast()).startsWith("报告书已保存至"));
        assertEquals("application/pdf", shadowOf(queries).getNextStartedActivity().getType());
        // 定位 previews the query's range on a map
        rows.getChildAt(0).findViewById(R.id.iv_query_report_location).performClick();
        MapFragment1 preview = MapFragment1Test.mapOf(AppTesting.follow(MapLocatinActivity.class).get());
        MapPage previewPage = new MapPage((BridgeWebView) preview.getView().findViewById(R.id.webview)).loaded();
        AppTesting.idleUntil("the range drawn", () -> !previewPage.calls("doJsDrawFeatureInMap").isEmpty());
        String range = data(previewPage.last("doJsDrawFeatureInMap")).getString("wktGeometry");
        assertTrue(range, range.contains("110.235 20.005"));

        ((View) rows.getChildAt(0).findViewById(R.id.tv_name).getParent()).performClick();
        NewQueryResultActivity result = AppTesting.follow(NewQueryResultActivity.class).get();
        AppTesting.idleUntil("the results", () -> AppTesting.texts(result).contains("相交面积(公顷)"));
        List<String> texts = AppTesting.texts(result);
        assertTrue(texts.toString(), texts.contains("T460105001") && !texts.contains("T460105002"));
        int areas = texts.indexOf("相交面积(公顷)");
        // a row's texts: one for each header but 图例, which is its layer's legend image
        int columns = areas - texts.indexOf("图例");
        String total = texts.stream().filter(text -> text.startsWith("合计：")).findFirst().get();
        double sum = 0;
        for (int i = areas + columns; i < texts.indexOf(total); i += columns) {
            sum += Double.parseDouble(texts.get(i));
        }
        assertTrue(texts.toString(), sum > 0);
        assertEquals(sum, Double.parseDouble(total.substring(3)), 0.001 * (texts.indexOf(total) - areas) / columns);
        // a row's cells stand side by side, each under its header
        TextView legend = textView(result.getWindow().getDecorView(), "图例");
        TextView areaHeader = textView(result.getWindow().getDecorView(), "相交面积(公顷)");
        TextView area = textView(result.getWindow().getDecorView(), texts.get(areas + columns));
        assertTrue(areaHeader.getHeight() > 0 && area.getHeight() > 0);
        assertEquals(legend.getTop(), areaHeader.getTop());
        assertTrue(areaHeader.getLeft() > legend.getLeft());
        assertEquals(areaHeader.getLeft(), area.getLeft());
        assertNotNull(((ImageView) ((ViewGroup) area.getParent()).getChildAt(0)).getDrawable());
    }

    /** The first TextView of this text in and under the view. */
    private static TextView textView(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Corner points typed in a projected system are converted by the server, drawn, and queried after the user confirms. */
    @Test
    public void cornerPointsInAnotherSystemAreConvertedAndQueried() throws Exception {
        openMap("lwnksj");
        click(R.id.iv_query);
        menu("拐点输入查询");
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.findViewById(R.id.et_coordinate_guaidian).performClick();
        MapPage.idle();
        menu("CGCS2000 3度带 中央经线111°E（EPSG:4546）");
        ((EditText) input.findViewById(R.id.et_input_geometry)).setText("500000,2212366.254\n501000,2212366.254\n501000,2213366.254");
        input.getActionButton(DialogAction.POSITIVE).performClick();
        AppTesting.idleUntil("the converted points drawn", () -> !input.isShowing() && !page.calls("doJsDrawFeatureInMap").isEmpty());
        String drawn = data(page.last("doJsDrawFeatureInMap")).getString("wktGeometry");
        assertTrue(drawn, drawn.startsWith("POLYGON ((111.0 20.0,111.00955"));

        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        QueryListAcitvity queries = AppTesting.follow(QueryListAcitvity.class).get();
        assertEquals("查询已提交", toast());
        // the range lies where no spot is stored: its result says so
        RecyclerView rows = queries.findViewById(R.id.recyclerView);
        AppTesting.idleUntil("the query listed", () -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_name) != null);
        ((View) rows.getChildAt(0).findViewById(R.id.tv_name).getParent()).performClick();
        NewQueryResultActivity result = AppTesting.follow(NewQueryResultActivity.class).get();
        AppTesting.idleUntil("the result", () -> AppTesting.texts(result).contains("查询的范围不涉及两违图斑"));
    }

    /** Rules: a range larger than the user's permitted area, or one the page could not measure, is refused before any request. */
    @Test
    public void rangeQueryRefusesRangesItMayNotQuery() throws Exception {
        openMap("lwnksj");
        click(R.id.iv_query);
        menu("绘制范围查询");
        finishDrawing(SPOT_AREA, String.valueOf(Double.parseDouble(LoginSpAPI.getArea(main)) + 1));
        assertEquals("您绘制的范围超过了您的权限范围，请重新绘制。", toast());
        finishDrawing(SPOT_AREA, "");
        assertEquals("未获取到查询范围面积", toast());
        click(R.id.tv_determine);
        page.answer("doJsDrawFinish", new JSONObject().put("success", false).toString());
        assertEquals("当前绘制不符合标准！", toast());
        MapPage.idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A coordinate file picked through 文件导入 is parsed by the server and kept as a personal layer the layer panel shows. */
    @Test
    public void importAFileAsAPersonalLayer() throws Exception {
        openMap("lwnksj");
        // the coordinate template as 模板下载 saves it, imported unchanged
        click(R.id.iv_location_select);
        menu("文件导入");
        menu("模板下载");
        TemplateDownloadActivity templates = AppTesting.follow(TemplateDownloadActivity.class).get();
        RecyclerView list = templates.findViewById(R.id.recyclerView);
        AppTesting.idleUntil("the template list", () -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        TemplateDownloadActivityTest.awaitSavedTemplate();
        File template = new File(com.nordatec.mnr.hism.app.download.Config.getParentPath(templates), "hims/template/coordinate_template.txt");
        Intent picker = pickFile();
        assertEquals(500 * 1024, picker.getLongExtra("tools.filepicker.FILE_SIZE", 0));
        importFile(picker, "坐标模板.txt", java.nio.file.Files.readAllBytes(template.toPath()), "4490");
        keepAsPersonalLayer();
        assertEquals("POLYGON ((110.3312 20.0311, 110.332 20.0311, 110.332 20.032, 110.3312 20.0311))", layerShapes("坐标模板"));
        // the user's own file in the layout the import screen asks for: the header, then the rows of one shape (备注 may be a
        // number; a row with an empty lon is no vertex)
        importFile(pickFile(), "界址点.txt", "xh,lon,lat,备注\n1,110.2001,20.0001,12\n2,110.2011,20.0001,13\n3,110.2011,20.0011,\n4,,20.1351,42\n");
        keepAsPersonalLayer();
        assertEquals("POLYGON ((110.2001 20.0001, 110.2011 20.0001, 110.2011 20.0011, 110.2001 20.0001))", layerShapes("界址点"));

        click(R.id.iv_layer);
        RecyclerView localLayers = ShadowDialog.getLatestDialog().findViewById(R.id.mLocalListViewTree);
        View row = layerRow(localLayers, "界址点");
        page.clear();
        row.findViewById(R.id.cb_select_progress).performClick();
        MapPage.idle();
        JSONObject shown = data(page.last("doJsAddOrRemoveLocalLayer"));
        assertTrue(shown.getBoolean("show"));
        String features = shown.getJSONArray("localFeatures").toString();
        assertTrue(features, features.contains("\"graphic\":\"POLYGON ((110.2001 20.0001, 110.2011 20.0001, 110.2011 20.0011, 110.2001 20.0001))\""));
    }

    /** The row of the layer panel's personal layer tree naming this layer, opening the groups on the way. */
    private static View layerRow(RecyclerView tree, String layerName) {
        for (int attempt = 0; attempt < 4; attempt++) {
            tree.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            tree.layout(0, 0, 720, tree.getMeasuredHeight());
            View closedGroup = null;
            for (int i = 0; i < tree.getChildCount(); i++) {
                View child = tree.getChildAt(i);
                TextView name = child.findViewById(R.id.tv_layer_name);
                if (name != null && layerName.equals(name.getText().toString())) {
                    return child;
                }
                if (closedGroup == null && child.findViewById(R.id.pArrow) != null && i >= attempt) {
                    closedGroup = child;
                }
            }
            if (closedGroup != null) {
                closedGroup.findViewById(R.id.pArrow).performClick();
                MapPage.idle();
            }
        }
        throw new AssertionError("no personal layer row " + layerName);
    }

    /** 文件导入 → 从本地目录导入: the file picker the app starts. */
    private Intent pickFile() {
        click(R.id.iv_location_select);
        menu("文件导入");
        menu("从本地目录导入");
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    /** The user picks a file of this content in the picker, then confirms CGCS2000 as its spatial reference. */
    private void importFile(Intent picker, String name, String content) throws Exception {
        importFile(picker, name, content.getBytes(StandardCharsets.UTF_8), "4490");
    }

    private void importFile(Intent picker, String name, byte[] content, String spatialReference) throws Exception {
        File file = new File(picker.getStringExtra("tools.filepicker.START_PATH"), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(LFilePicker.RESULT_PATHS, new ArrayList<>(Arrays.asList(file.getPath()))));
        MapPage.idle();
        Intent reference = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SelectSpatialReferenceActivity.class.getName(), reference.getComponent().getClassName());
        // on the app's screen: picks the system and confirms (a TXT/CSV file without the header xh,lon,lat,备注 is refused)
        SelectSpatialReferenceActivity screen = Robolectric.buildActivity(SelectSpatialReferenceActivity.class, reference).setup().get();
        screen.findViewById(R.id.et_coordinate_system).performClick();
        menu(screen.getResources().getStringArray(R.array.coordinateSystemName)[
                Arrays.asList(screen.getResources().getStringArray(R.array.coordinateSystemId)).indexOf(spatialReference)]);
        TextView commit = ((com.hjq.bar.TitleBar) screen.findViewById(R.id.tb_sel_sp_title)).getRightView();
        assertEquals("上传", commit.getText().toString());
        commit.performClick();
        assertTrue(String.valueOf(toast()), screen.isFinishing());
        shadowOf(main).receiveResult(reference, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The shapes of an imported file can be kept as plots on the server instead; they are drawn on the map. */
    @Test
    public void importedShapesSavedAsPlots() throws Exception {
        openMap("lwnksj");
        importFile(pickFile(), "界址线.txt", "xh,lon,lat,备注\nPOLYGON\nJ1,110.4001,20.0001\nJ2,110.4011,20.0001\nJ3,110.4011,20.0011\n");
        AppTesting.idleUntil("the import menu", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.lv_menu_list) != null);
        menu("保存为标绘");
        menu("标绘图层");
        AppTesting.idleUntil("the saved plots", () -> "导入成功1个图形".equals(toast()));
        assertEquals("POLYGON ((110.4001 20.0001, 110.4011 20.0001, 110.4011 20.0011, 110.4001 20.0001))",
                data(page.last("doJsDrawFeatureInMap")).getString("wktGeometry"));
    }

    /** KMZ, zipped shapefiles and DXF are parsed by the server in the system chosen for them; their shapes are kept as personal layers. */
    @Test
    public void importKmzAndZippedShapefile() throws Exception {
        openMap("lwnksj");
        String kml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document><Placemark>"
                + "<name>地块</name><Polygon><outerBoundaryIs><LinearRing><coordinates>110.2001,20.0001,0 110.2011,20.0001,0 "
                + "110.2011,20.0011,0 110.2001,20.0001,0</coordinates></LinearRing></outerBoundaryIs></Polygon></Placemark></Document></kml>";
        importFile(pickFile(), "地块.kmz", zip("doc.kml", kml.getBytes(StandardCharsets.UTF_8)), "4490");
        keepAsPersonalLayer();
        assertEquals("POLYGON ((110.2001 20.0001, 110.2011 20.0001, 110.2011 20.0011, 110.2001 20.0001))", layerShapes("地块"));

        ByteBuffer shp = ByteBuffer.allocate(100 + 8 + 44 + 4 + 4 * 16).order(ByteOrder.LITTLE_ENDIAN);
        shp.order(ByteOrder.BIG_ENDIAN).putInt(0, 9994).putInt(24, shp.capacity() / 2);
        shp.order(ByteOrder.LITTLE_ENDIAN).putInt(28, 1000).putInt(32, 5);
        shp.position(100);
        shp.order(ByteOrder.BIG_ENDIAN).putInt(1).putInt((44 + 4 + 4 * 16) / 2);
        shp.order(ByteOrder.LITTLE_ENDIAN).putInt(5).putDouble(110.3).putDouble(20.1).putDouble(110.31).putDouble(20.11).putInt(1).putInt(4).putInt(0);
        shp.putDouble(110.3).putDouble(20.1).putDouble(110.31).putDouble(20.1).putDouble(110.31).putDouble(20.11).putDouble(110.3).putDouble(20.1);
        importFile(pickFile(), "宗地.zip", zip("宗地.shp", shp.array()), "4490");
        keepAsPersonalLayer();
        assertEquals("POLYGON ((110.3 20.1, 110.31 20.1, 110.31 20.11, 110.3 20.1))", layerShapes("宗地"));

        // a DXF drawing in the plane system chosen for it (CGCS2000 3度带, 111°E): its closed polyline, converted
        String dxf = "0\nSECTION\n2\nENTITIES\n0\nLWPOLYLINE\n8\n0\n90\n3\n70\n1\n10\n500000\n20\n2212366.254\n10\n501000\n20\n2212366.254\n"
                + "10\n501000\n20\n2213366.254\n0\nENDSEC\n0\nEOF\n";
        importFile(pickFile(), "宗地图.dxf", dxf.getBytes(StandardCharsets.UTF_8), "4546");
        keepAsPersonalLayer();
        assertEquals("POLYGON ((111.0 20.0, 111.0095559 19.9999997, 111.0095565 20.0090328, 111.0 20.0))", layerShapes("宗地图"));
    }

    private static byte[] zip(String entry, byte[] content) throws Exception {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(content);
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** Waits for the parsed shapes to be offered and keeps them as a personal layer. */
    private static void keepAsPersonalLayer() throws Exception {
        AppTesting.idleUntil("the import menu", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.lv_menu_list) != null
                && "导入个人图层".equals(((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_menu_list)).getAdapter().getItem(0)));
        menu("导入个人图层");
        assertEquals("导入成功", toast());
    }

    /** The shapes of the app's personal layer of this name, as stored. */
    private String layerShapes(String layerName) {
        SQLiteDatabase db = new MySQLiteManager(main).getInstance().getReadableDatabase();
        Cursor features = db.rawQuery("select f.graphics from psfeature f join pslayer l on f.layerid = l.layerid where l.layername = ?",
                new String[]{layerName});
        List<String> shapes = new ArrayList<>();
        while (features.moveToNext()) {
            shapes.add(features.getString(0));
        }
        features.close();
        db.close();
        return TextUtils.join(";", shapes);
    }

    /** Error path: a file without coordinates, or a DWG drawing, is refused by the server and the user is told why. */
    @Test
    public void importRefusedFileTellsTheUser() throws Exception {
        openMap("lwnksj");
        importFile(pickFile(), "空白.csv", "xh,lon,lat,备注\n");
        AppTesting.idleUntil("the refusal", () -> String.valueOf(toast()).startsWith("文件中没有坐标"));
        importFile(pickFile(), "宗地图.dwg", "AC1027");
        AppTesting.idleUntil("the refusal", () -> String.valueOf(toast()).startsWith("暂不支持DWG文件解析"));
    }

    /** Sharing the location to a colleague opens the contacts with the device position, where the user types a colleague's name to find them; without a position it is refused. */
    @Test
    public void shareMyLocation() throws Exception {
        openMap("lwnksj");
        click(R.id.iv_share);
        assertEquals("未获取到当前位置", toast());

        deviceAt(110.35, 20.02);
        click(R.id.iv_share);
        menu("分享给同事");
        MailListActivity mailList = AppTesting.follow(MailListActivity.class).get();
        Intent contacts = mailList.getIntent();
        assertEquals(1, contacts.getIntExtra("bId", -1));
        assertEquals(110.35, contacts.getDoubleExtra("wgsLon", 0), 0);
        assertEquals(20.02, contacts.getDoubleExtra("wgsLat", 0), 0);

        LoginTesting.click(mailList.findViewById(R.id.tv_search));
        ContactQueryActivity query = AppTesting.follow(ContactQueryActivity.class).get();
        // typed on the soft keyboard
        query.findViewById(R.id.et_query).onCreateInputConnection(new EditorInfo()).commitText("农垦市县核查员", 1);
        AppTesting.idleUntil("the colleague found", () -> AppTesting.texts(query).contains("农垦市县核查员"));
        assertNotNull("the way back is seen", ((ImageView) query.findViewById(R.id.iv_back)).getDrawable());
    }

    /** Recording shows a point every 5 s; ending it, even after more than a minute, opens the whole track as a plot and uploads it. */
    @Test
    public void recordATrackUploadAndSaveIt() throws Exception {
        openMap("lwnksj");
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // keep database work in order
        Scheduler database = Schedulers.single();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> database);
        TrajectoryDao points = MyDataBase.getInstance(main).trajectoryDao();
        // left by an earlier track whose upload failed
        points.insert(new Trajectory("[110.1,20.1]"));
        deviceAt(110.3331, 20.0001);
        click(R.id.iv_locus);
        assertEquals("开始记录轨迹", toast());
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        MapPage.idle();
        deviceAt(110.3332, 20.0002);
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        MapPage.idle();
        assertEquals(2, page.calls("doJsAddGatherTrackPoint").size());
        AppTesting.idleUntil("two stored points", () -> points.getAll().size() == 2);

        clock.advanceTimeBy(55, TimeUnit.SECONDS);
        AppTesting.idleUntil("13 stored points", () -> points.getAll().size() == 13);
        assertFalse(serverGet("/api/queryTrack", main).contains("110.3331 20.0001"));
        deviceAt(110.3333, 20.0003);
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        AppTesting.idleUntil("a point after the minute", () -> points.getAll().size() == 14);
        click(R.id.iv_locus);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        Intent plot = AppTesting.nextStarted(PlottingInfoActivity.class);
        String locus = plot.getStringExtra("locus");
        assertTrue(locus, locus.startsWith("LINESTRING(110.3331 20.0001,110.3332 20.0002,") && locus.endsWith(",110.3333 20.0003)"));

        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        AppTesting.idleUntil("the upload", () -> serverGet("/api/queryTrack", main).contains("110.3333 20.0003"));
        assertTrue(serverGet("/api/queryTrack", main).contains("110.3331 20.0001, 110.3332 20.0002"));
        AppTesting.idleUntil("the uploaded points removed", () -> points.getAll().isEmpty());
    }

    /** A shape drawn for 缓冲区分析 is buffered by the server (the shape, not its centre) at the distance the user types; the buffer is drawn. */
    @Test
    public void bufferAnalysisDrawsTheServersBuffer() throws Exception {
        openMap("lwnksj");
        click(R.id.iv_query);
        menu("缓冲区分析");
        finishDrawing(SPOT_AREA, "1000");
        MaterialDialog distance = (MaterialDialog) ShadowDialog.getLatestDialog();
        distance.getInputEditText().setText("500");
        distance.getActionButton(DialogAction.POSITIVE).performClick();
        AppTesting.idleUntil("the buffer drawn", () -> !page.calls("doJsDrawFeatureInMap").isEmpty());
        // 500 m east of the drawn square's east side (110.215), not of its centre
        String buffer = data(page.last("doJsDrawFeatureInMap")).getString("wktGeometry");
        assertTrue(buffer, buffer.startsWith("POLYGON ((") && buffer.contains(" 110.21978"));
    }

    /** Shapes imported in a plane system (CGCS2000 3度带, 111°E) are converted by the server before they are kept. */
    @Test
    public void importedPlaneCoordinatesAreConverted() throws Exception {
        openMap("lwnksj");
        importFile(pickFile(), "平面坐标.txt", "xh,lon,lat,备注\nPOLYGON\nJ1,500000,2212366.254\nJ2,501000,2212366.254\nJ3,501000,2213366.254\n");
        AppTesting.idleUntil("the import menu", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.lv_menu_list) != null);
        menu("坐标转换");
        menu("CGCS2000 3度带 中央经线111°E（EPSG:4546）");
        keepAsPersonalLayer();
        String[] first = layerShapes("平面坐标").replaceAll("^POLYGON \\(\\(", "").split(",")[0].trim().split(" ");
        assertEquals(111.0, Double.parseDouble(first[0]), 1e-6);
        assertEquals(20.0, Double.parseDouble(first[1]), 1e-4);
    }

    /** The page's tap on an event feature opens its detail page on the server's CCFlow site. */
    @Test
    public void eventFeatureOpensItsDetail() throws Exception {
        openMap("lwnksj");
        page.call("submitFromWeb", new JSONObject().put("methodName", "openEventInfo").put("url", "MyFlow.htm?WorkID=12").put("toTrajectory", true));
        Intent detail = AppTesting.nextStarted(MyWebViewActivity.class);
        assertEquals(Api.APP_DOMAIN + "/CCMobile/MyFlow.htm?WorkID=12&from=close", detail.getStringExtra("url"));
        assertTrue(detail.getBooleanExtra("title", false));
    }

    /** 标绘管理 (shown with its authority) lists the stored plots by keyword, deletes one, locates one on the map and exports the selected ones. */
    @Test
    public void plotManagerListsDeletesLocatesAndExportsPlots() throws Exception {
        openMap("lwnksj");
        SQLiteDatabase db = new MySQLiteManager(main).getInstance().getWritableDatabase();
        for (String name : new String[]{"管理标绘甲", "管理标绘乙"}) {
            PlottingRequestVo plot = new PlottingRequestVo();
            plot.setName(name);
            plot.setGraphics(SPOT_AREA);
            plot.setGraphicsType("3");
            plot.setPoltType("1");
            LocalPoltHelpper.addPoltting(db, plot);
        }
        db.close();
        click(R.id.iv_polt_manager);
        PlottingManagerActivity manager = AppTesting.follow(PlottingManagerActivity.class).get();
        RecyclerView plots = manager.findViewById(R.id.recyclerView);
        AppTesting.idleUntil("the two plots listed", () -> plots.getAdapter().getItemCount() == 3);
        ((EditText) manager.findViewById(R.id.et_keyWord)).setText("乙");
        manager.findViewById(R.id.tv_query).performClick();
        AppTesting.idleUntil("the plot found", () -> plots.getAdapter().getItemCount() == 2 && plots.getChildCount() > 1);
        assertEquals("管理标绘乙", ((TextView) plots.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        ((SwipeMenuRecyclerView) plots).smoothOpenRightMenu(0);
        View row = plots.getChildAt(0);
        View delete = withText(row, "删除");
        // the row slides open as it is drawn; its delete item answers once it is open
        AppTesting.idleUntil("the confirmation", () -> { row.computeScroll(); return delete.performClick() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm) != null; });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        AppTesting.idleUntil("the plot deleted", () -> "删除成功".equals(toast()));
        db = new MySQLiteManager(main).getInstance().getReadableDatabase();
        assertEquals(1, LocalPoltHelpper.getLocalPoltListByType(db, "bh").size());
        db.close();

        ((EditText) manager.findViewById(R.id.et_keyWord)).setText("");
        manager.findViewById(R.id.tv_query).performClick();
        AppTesting.idleUntil("the other plot listed", () -> plots.getAdapter().getItemCount() == 2 && plots.getChildCount() > 1);
        plots.getChildAt(0).findViewById(R.id.iv_location).performClick();
        MapLocatinActivity located = AppTesting.follow(MapLocatinActivity.class).get();
        MapFragment1 preview = (MapFragment1) located.getSupportFragmentManager().getFragments().get(0);
        MapPage previewPage = new MapPage((BridgeWebView) preview.getView().findViewById(R.id.webview)).loaded();
        assertEquals(SPOT_AREA, data(previewPage.last("doJsDrawFeatureInMap")).getString("wktGeometry"));
        // a map preview opened later (a task's) draws no located plot
        MapLocatinActivity task = (MapLocatinActivity) AppTesting.open(MapLocatinActivity.class, new Intent().putExtra("taskType", "1"));
        MapFragment1 taskMap = (MapFragment1) task.getSupportFragmentManager().getFragments().get(0);
        assertTrue(new MapPage((BridgeWebView) taskMap.getView().findViewById(R.id.webview)).loaded().calls("doJsDrawFeatureInMap").isEmpty());

        manager.getTitleBar().getRightView().performClick();
        MapPage.idle();
        plots.getChildAt(0).findViewById(R.id.cb_select).performClick();
        manager.findViewById(R.id.btn_share).performClick();
        menu("kml");
        String shown = ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
        File exported = new File(shown.substring(shown.indexOf('\n') + 1).replace("手机存储", String.valueOf(Environment.getExternalStorageDirectory())));
        assertTrue(new String(java.nio.file.Files.readAllBytes(exported.toPath()), StandardCharsets.UTF_8).contains("110.205,20.005"));
    }

    /** The view under this one showing this text, or its clickable parent. */
    private static View withText(View root, String text) {
        TextView found = textView(root, text);
        return found == null || found.isClickable() || !(found.getParent() instanceof View) ? found : (View) found.getParent();
    }

    /** A personal layer imported on the map is listed in 标绘管理's 个人图层 tab, where it can be deleted, which removes it from the map. */
    @Test
    public void plotManagerListsAndDeletesPersonalLayers() throws Exception {
        openMap("lwnksj");
        importFile(pickFile(), "管理图层.txt", "xh,lon,lat,备注\nPOLYGON\nJ1,110.5001,20.0001\nJ2,110.5011,20.0001\nJ3,110.5011,20.0011\n");
        keepAsPersonalLayer();
        click(R.id.iv_polt_manager);
        PlottingManagerActivity manager = AppTesting.follow(PlottingManagerActivity.class).get();
        RecyclerView layers = manager.findViewById(R.id.mLocalListViewTree);
        View row = layerRow(layers, "管理图层");
        row.findViewById(R.id.iv_layer_delete).performClick();
        MapPage.idle();
        assertEquals("", layerShapes("管理图层"));
        // the map tab takes the layer off the page
        JSONObject removed = data(page.last("doJsAddOrRemoveLocalLayer"));
        assertFalse(removed.getBoolean("show"));
        assertFalse(removed.getString("layerid").isEmpty());
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /** What the server answers the signed-in user for this path. */
    static String serverGet(String path, Context context) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("hism.server") + path).openConnection();
        connection.setRequestProperty("token", LoginSpAPI.getToken(context));
        try (InputStream in = connection.getInputStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}

package com.nordatec.mnr.hism.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.nordatec.mnr.hism.AppTesting;
import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.HomeTesting;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.api.service.CommonService;
import com.nordatec.mnr.hism.mvp.model.vo.CheckPhotoResponseVo;
import com.nordatec.mnr.hism.mvp.ui.activity.ClueCheckActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.ClueCheckListActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MapLocatinActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MyWebViewActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.WGHXSInfoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import me.jessyan.art.utils.ArtUtils;

/**
 * The map preview (MapFragment1 in MapLocatinActivity) as a task opens it; the page is played by {@link MapPage}.
 */
@RunWith(HismTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = MapPage.Recording.class)
public class MapFragment1Test {

    /** Rule: the report of a task given to a role with its own district ("roleDistrict") must lie inside that district. */
    @Test
    public void taskReportIsCheckedAgainstTheRolesDistrict() throws Exception {
        // Signs in and keeps the main screen, which the task intent below uses as its context.
        MainActivity main = AppTesting.signIn("lwnksj", "Hism@2024").get();
        // as HomePresenter.intentList1 opens a task of type 6 for a 乡镇信息填报员 of 秀英区
        Intent intent = new Intent(main, MapLocatinActivity.class).putExtra("taskType", "6").putExtra("taskName", "乱占耕地建房")
                .putExtra("FK_Flow", "006").putExtra("TaskNo", "RW2024006").putExtra("operationType", "B").putExtra("roleDistrict", "460105");
        // setup() takes the screen through create, start and resume, so its map fragment is
        // attached before mapOf looks for it.
        MapLocatinActivity location = Robolectric.buildActivity(MapLocatinActivity.class, intent).setup().get();
        MapFragment1 map = mapOf(location);
        MapPage page = new MapPage((BridgeWebView) map.getView().findViewById(R.id.webview)).loaded();

        // 三亚 lies in the user's province but not in the role's district
        finishDrawing(map, page, "POLYGON((109.5 18.3, 109.51 18.3, 109.51 18.31, 109.5 18.3))");
        AppTesting.idleUntil("the refusal", () -> "所绘区域不在您的管辖范围内".equals(ShadowToast.getTextOfLatestToast()));
        // Idling after the toast lets any pending start run first, so the null below means no form
        // opened, not that it had not opened yet.
        MapPage.idle();
        assertNull(shadowOf(location).getNextStartedActivity());

        // 长流镇 lies in 秀英区
        finishDrawing(map, page, "POLYGON((110.205 20.005, 110.215 20.005, 110.215 20.015, 110.205 20.005))");
        String url = AppTesting.nextStarted(MyWebViewActivity.class).getStringExtra("url");
        // The roleDistrict extra, not the user's own district, is what goes into the form as sssx.
        assertTrue(url, url.contains("&FK_Flow=006&TaskNo=RW2024006&sssx=460105&"));
    }

    /** A 网格员 draws a clue on its map, and the verification form that opens is saved with a photo. */
    @Test
    public void aClueIsVerifiedOnItsMapAndItsFormSavedWithAPhoto() throws Exception {
        AppTesting.signInBySms("13800000009"); // 网格员 wgy, whose password ForgetPsdActivityTest changes
        // as HomePresenter opens the clue task (type 5)
        Activity list = AppTesting.open(ClueCheckListActivity.class, new Intent().putExtra("taskType", "5")
                .putExtra("taskName", "综合监管线索核实").putExtra("FK_Flow", "005").putExtra("TaskNo", "6"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        AppTesting.idleUntil("the clues", () -> rows.getAdapter().getItemCount() > 1);
        HomeTesting.tap(HomeTesting.row(rows, R.id.tv_tbbh, "线索编号：XS460105001"));
        WGHXSInfoActivity clue = AppTesting.follow(WGHXSInfoActivity.class).get();
        HomeTesting.tap(clue.findViewById(R.id.btn_hc));

        Intent toMap = AppTesting.nextStarted(MapLocatinActivity.class);
        MapLocatinActivity location = Robolectric.buildActivity(MapLocatinActivity.class, toMap).setup().get();
        MapFragment1 map = mapOf(location);
        finishDrawing(map, new MapPage((BridgeWebView) map.getView().findViewById(R.id.webview)).loaded(),
                "POLYGON((110.209 20.009, 110.212 20.009, 110.212 20.012, 110.209 20.009))");
        AppTesting.idleUntil("the drawing handed back", location::isFinishing);
        // Robolectric does not pass a finished activity's result to the one that started it, so
        // the map's result code and intent are delivered to the clue screen by hand.
        shadowOf(clue).receiveResult(toMap, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());

        ClueCheckActivity form = AppTesting.follow(ClueCheckActivity.class).get();
        // the form's web tab shows only its page, under the screen's own title bar
        for (Fragment tab : form.getSupportFragmentManager().getFragments()) {
            assertTrue(!(tab instanceof WebFragment) || tab.getView().findViewById(R.id.title) == null);
        }
        // The photo is taken with the device at this lon/lat, which the assertion below expects
        // back from the server.
        AppTesting.takePhoto(form, 110.2105, 20.0104);
        HomeTesting.tap(form.findViewById(R.id.btn_save));
        CommonService service = ArtUtils.obtainAppComponentFromContext(form).repositoryManager().createRetrofitService(CommonService.class);
        // The upload runs after the save returns, so the clue's material list is polled until it
        // is no longer empty.
        AppTesting.idleUntil("the photo upload", () -> !service.queryClueMaterialByTbbh("XS460105001", "1000").blockingFirst().getData().isEmpty());
        CheckPhotoResponseVo photo = service.queryClueMaterialByTbbh("XS460105001", "1000").blockingFirst().getData().get(0);
        // taken facing north (no compass here) where the device stood
        assertEquals("0.00 110.2105 20.0104", photo.getAzimuth() + " " + photo.getLon() + " " + photo.getLat());
    }

    /**
     * Idles first so the screen's fragments are attached; if several map previews are attached,
     * the last one found is returned.
     */
    static MapFragment1 mapOf(MapLocatinActivity location) {
        MapPage.idle();
        MapFragment1 map = null;
        for (Fragment fragment : location.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MapFragment1) {
                map = (MapFragment1) fragment;
            }
        }
        assertNotNull("the map preview", map);
        return map;
    }

    /** The user's 完成, answered by the page with this drawing. */
    private static void finishDrawing(MapFragment1 map, MapPage page, String wkt) throws Exception {
        // The 完成 click asks the page for its drawing; idling lets that request reach the page
        // before the answer below is sent as its reply.
        map.getView().findViewById(R.id.tv_determine).performClick();
        MapPage.idle();
        page.answer("doJsDrawFinish", new JSONObject().put("success", true).put("wkt", wkt).put("area", "1000").put("type", "Polygon").toString());
    }
}

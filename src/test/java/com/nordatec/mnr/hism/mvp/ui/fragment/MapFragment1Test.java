package com.nordatec.mnr.hism.mvp.ui.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.nordatec.mnr.hism.AppTesting;
import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MapLocatinActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MyWebViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The map preview (MapFragment1 in MapLocatinActivity) as a task opens it; the page is played by {@link MapPage}.
 */
@RunWith(HismTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = MapPage.Recording.class)
public class MapFragment1Test {

    /** J24 rule: the report of a task given to a role with its own district ("roleDistrict") must lie inside that district. */
    @Test
    public void taskReportIsCheckedAgainstTheRolesDistrict() throws Exception {
        MainActivity main = AppTesting.signIn("lwnksj", "Hism@2024").get();
        // as HomePresenter.intentList1 opens a task of type 6 for a 乡镇信息填报员 of 秀英区
        Intent intent = new Intent(main, MapLocatinActivity.class).putExtra("taskType", "6").putExtra("taskName", "乱占耕地建房")
                .putExtra("FK_Flow", "006").putExtra("TaskNo", "RW2024006").putExtra("operationType", "B").putExtra("roleDistrict", "460105");
        MapLocatinActivity location = Robolectric.buildActivity(MapLocatinActivity.class, intent).setup().get();
        MapPage.idle();
        MapFragment1 map = null;
        for (Fragment fragment : location.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MapFragment1) {
                map = (MapFragment1) fragment;
            }
        }
        assertNotNull("the map preview", map);
        MapPage page = new MapPage((BridgeWebView) map.getView().findViewById(R.id.webview)).loaded();

        // 三亚 lies in the user's province but not in the role's district
        finishDrawing(map, page, "POLYGON((109.5 18.3, 109.51 18.3, 109.51 18.31, 109.5 18.3))");
        AppTesting.idleUntil("the refusal", () -> "所绘区域不在您的管辖范围内".equals(ShadowToast.getTextOfLatestToast()));
        MapPage.idle();
        assertNull(shadowOf(location).getNextStartedActivity());

        // 长流镇 lies in 秀英区
        finishDrawing(map, page, "POLYGON((110.205 20.005, 110.215 20.005, 110.215 20.015, 110.205 20.005))");
        String url = AppTesting.nextStarted(MyWebViewActivity.class).getStringExtra("url");
        assertTrue(url, url.contains("&FK_Flow=006&TaskNo=RW2024006&sssx=460105&"));
    }

    /** The user's 完成, answered by the page with this drawing. */
    private static void finishDrawing(MapFragment1 map, MapPage page, String wkt) throws Exception {
        map.getView().findViewById(R.id.tv_determine).performClick();
        MapPage.idle();
        page.answer("doJsDrawFinish", new JSONObject().put("success", true).put("wkt", wkt).put("area", "1000").put("type", "Polygon").toString());
    }
}

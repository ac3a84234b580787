package com.nordatec.mnr.hism.collection.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.texts;
import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.open;
import static com.nordatec.mnr.hism.AppTesting.nextStarted;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.constant.OptionsManager;
import com.nordatec.mnr.hism.collection.mvp.model.bean.MapResponseBean;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DataManagerResposenVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

/**
 * The collection module's screens that the first commit opens but did not contain, each opened with its caller's
 * extras after a real sign-in as lwsj (the login loads the terrain types the collection screens offer).
 * CollectionHomeActivity (AppHomeFragmentTest) and PhotoViewActivity (FileOpenHelperTest) are opened by their callers' tests.
 */
@RunWith(HismTestRunner.class)
public class CollectionScreensTest {

    @Before
    public void signInAsLwsj() throws Exception {
        // Each test signs in again, so the static option lists the screens read are filled before
        // any screen opens.
        signIn("lwsj", "Hism@2024");
    }

    @Test
    public void statisticsHandOnTheServersFigures() throws Exception {
        // The statistics screen does not show the figures itself: it starts the chart screen with
        // the server's answer in "data".
        open(CollectionStatisticsActivity.class, new Intent());
        Intent charts = nextStarted(NewCollectionStatisticsActivity.class);
        assertNotNull(charts.getSerializableExtra("data"));
    }

    @Test
    public void classifyOffersTheTerrainTypesThatCanBeDrawn() throws Exception {
        // as MapActivity's "采集" button opens it
        Activity classify = open(CollectionClassifyActivity.class, new Intent());
        // The types come from an asynchronous load, so the test waits for them rather than
        // checking at once.
        idleUntil("the types", () -> texts(classify).containsAll(Arrays.asList("现场采集", "编制规划界线", "房屋", "道路")));
        assertTrue(!texts(classify).contains("地物类型"));
    }

    @Test
    public void submitOpensTheSceneFormForTheDrawnShape() throws Exception {
        // as MapActivity.drawFinish opens it for a scene type
        DictDetailVo.ContentBean house = OptionsManager.typeList.get(1);
        MapResponseBean drawn = new MapResponseBean();
        // The ring ends on its first point, as a closed WKT polygon must.
        drawn.setWkt("POLYGON((110.3 20.0,110.31 20.0,110.31 20.01,110.3 20.0))");
        // The area travels as text and is shown unchanged in et_areae.
        drawn.setArea("120.5");
        Intent intent = new Intent().putExtra("initFlag", InfoSubmitActivity.INIT_FLAG_SCENE)
                .putExtra("data", house).putExtra("mapResponseBean", drawn);
        Activity submit = open(InfoSubmitActivity.class, intent);
        assertTrue(texts(submit).containsAll(Arrays.asList("现场采集", "基本信息", "照片信息")));
        assertEquals("房屋", ((TextView) submit.findViewById(R.id.et_type)).getText().toString());
        assertEquals("120.5", ((TextView) submit.findViewById(R.id.et_areae)).getText().toString());
        // A newly drawn shape can be reported straight from this form.
        assertTrue(submit.findViewById(R.id.btn_report).isShown());

        // a saved record opened from the list (CollectionListFragment) shows its terrain type
        DataManagerResposenVo.ContentBean saved = new DataManagerResposenVo.ContentBean();
        saved.setTitle("博养村房屋");
        // Only the terrain type value is set; the form has to look up the label "房屋" from the
        // types loaded at login.
        saved.setTerrainType(house.getValue());
        saved.setIsreport("0");
        // initFlag 1 is the mode the list uses for a saved record, as opposed to INIT_FLAG_SCENE
        // above.
        Activity edit = open(InfoSubmitActivity.class, new Intent().putExtra("contentBean", saved).putExtra("initFlag", 1));
        assertEquals("房屋", ((TextView) edit.findViewById(R.id.et_type)).getText().toString());
    }

    @Test
    public void mapOpensTheMapPage() {
        // as CollectionHomeActivity's "采集" card opens it
        Activity map = open(MapActivity.class, new Intent());
        assertTrue(texts(map).contains("资料采集"));
        // Only the end of the address is checked, so the folder the page is loaded from may
        // change.
        String page = shadowOf((android.webkit.WebView) map.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(page, page.endsWith("index.html"));
    }
}

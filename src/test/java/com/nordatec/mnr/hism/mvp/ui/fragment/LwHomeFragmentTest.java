/*
 * Robolectric tests that drive the signed-in main screen to a module's task board and check its
 * rows, buttons and the intents they start. Boards are reached either by tapping the home tab and
 * a module tile, or by calling replaceGridHomeFragment directly. Each test signs in with the
 * shared test password and connects or disconnects the test VPN through HomeTesting. The @After
 * hook disconnects it again, so VPN state is shared across tests and reset between them. Lists
 * load asynchronously, so checks wait with idleUntil on the adapter count rather than reading the
 * list at once.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import static com.nordatec.mnr.hism.AppTesting.nextStarted;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static com.nordatec.mnr.hism.HomeTesting.row;
import static com.nordatec.mnr.hism.HomeTesting.rowTexts;
import static com.nordatec.mnr.hism.HomeTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.nordatec.mnr.hism.AppTesting;
import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.HomeTesting;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.mvp.model.api.service.CommonService;
import com.nordatec.mnr.hism.mvp.ui.activity.ClueCheckListActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MapSpotListActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MyWebViewActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.TaskInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import me.jessyan.art.utils.ArtUtils;

/**
 * A module's task board (home tile 200/900 → LwHomeFragment), fetched only while the VPN is online;
 * The statistics page its title opens.
 */
@RunWith(HismTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LwHomeFragmentTest {

    /**
     * Runs after every test, pass or fail, so a VPN left connected cannot fill the board of a
     * later test that expects it to stay empty.
     */
    @After
    public void logOutVpn() throws Exception {
        HomeTesting.disconnectVpn();
    }

    /** Signs in, opens the home tab and taps the module tile; returns the task board. */
    private static LwHomeFragment taskBoard(String user, String tile) throws Exception {
        // Taps are followed by idling the main looper because the tab switch and the tile tap post
        // fragment work. Without the idle, boardOf would find no LwHomeFragment yet.
        MainActivity main = signIn(user, "Hism@2024").get();
        tap(main.findViewById(R.id.menu_home));
        shadowOf(Looper.getMainLooper()).idle();
        tap(row(main.findViewById(R.id.rv_toolbar_open), R.id.home_modle_name, tile));
        shadowOf(Looper.getMainLooper()).idle();
        return boardOf(main);
    }

    private static LwHomeFragment boardOf(MainActivity main) {
        // Takes the first attached LwHomeFragment. If none is attached, findFirst().get() throws
        // NoSuchElementException and the test fails there.
        return (LwHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof LwHomeFragment).findFirst().get();
    }

    private static RecyclerView tasks(LwHomeFragment board, int count) throws Exception {
        RecyclerView list = board.getView().findViewById(R.id.recyclerView);
        // Polls until the adapter holds exactly count rows. Asking for 1 while 2 rows are still
        // shown keeps waiting until the filtered answer arrives.
        AppTesting.idleUntil(count + " tasks", () -> list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void taskBoardListsTheModulesTasksAndOpensThem() throws Exception {
        HomeTesting.connectVpn();
        // The tile's label holds a line break, so the lookup must use the same text the tile's
        // name view shows.
        LwHomeFragment board = taskBoard("lwhc", "网格化巡\n查");
        RecyclerView list = tasks(board, 2);
        assertEquals(Arrays.asList("网格巡查事件上报", "综合监管线索核实"), rowTexts(list, R.id.tv_title));
        // a 核查员 has no 去核实 on a clue check, and the counts say what they count
        View clueRow = row(list, R.id.tv_title, "综合监管线索核实");
        // The clue-check row hides its action button for this role; GONE, not INVISIBLE, is
        // asserted.
        assertEquals(View.GONE, clueRow.findViewById(R.id.btn_1).getVisibility());
        assertTrue(AppTesting.texts(clueRow).containsAll(Arrays.asList("今日", "累计")));

        tap(row(list, R.id.tv_title, "网格巡查事件上报"));
        Intent info = nextStarted(TaskInfoActivity.class);
        assertEquals("网格巡查事件上报", info.getStringExtra("taskName"));
        assertEquals("网格巡查发现的违法用地事件上报", info.getStringExtra("taskDesc"));
        assertEquals("事件上报流程", info.getStringExtra("flowType"));

        TextView report = row(list, R.id.tv_title, "网格巡查事件上报").findViewById(R.id.btn_1);
        assertEquals("去上报", report.getText().toString());
        // Tapping 去上报 reopens MainActivity with the task's number and flow, rather than opening
        // TaskInfoActivity as the row itself does.
        tap(report);
        Intent map = nextStarted(MainActivity.class);
        assertEquals("5", map.getStringExtra("TaskNo"));
        assertEquals("002", map.getStringExtra("FK_Flow"));

        // The tv_db area of the clue row opens the clue list for task 6. That target differs from
        // the one the report button opens.
        tap(row(list, R.id.tv_title, "综合监管线索核实").findViewById(R.id.tv_db));
        Intent clues = nextStarted(ClueCheckListActivity.class);
        assertEquals("6", clues.getStringExtra("TaskNo"));
    }

    /** A 卫片核查 (type 1) task's 待核查 counts the task's spots its 待核查 tab lists, not its records. */
    @Test
    public void surveyTaskCountsTheSpotsItsCheckTabLists() throws Exception {
        HomeTesting.connectVpn();
        MainActivity main = signIn("wggly", "Hism@2024").get();
        tap(main.findViewById(R.id.menu_home));
        LwHomeFragment board = boardOf(main);
        // a 两违 (type 3) row hides its counts; a row reused for the survey task shows them again
        main.replaceGridHomeFragment("3", "两违整治");
        // The type 3 board is loaded first so that one of its rows, whose counts are hidden, is
        // reused when the type 1 board fills.
        row(tasks(board, 1), R.id.tv_title, "两违图斑核查");
        // The loop runs twice. The first pass has no handed-on spot; the second runs after saving
        // one through saveInfo2Interior. Both passes require the 待核查 number to match what the spot
        // list shows.
        for (int handedOn = 0; handedOn < 2; handedOn++) {
            if (handedOn == 1) {
                // the spot handed on in the task's flow, as the check screens store it, is still to check
                ArtUtils.obtainAppComponentFromContext(main).repositoryManager().createRetrofitService(CommonService.class)
                        .saveInfo2Interior("T460105001", "7101", "1", "460100").blockingFirst();
            }
            // the board of the module holding the task
            main.replaceGridHomeFragment("1", "卫片执法");
            View task = row(tasks(board, 2), R.id.tv_title, "2024年第一季度卫片图斑核查");
            TextView label = task.findViewById(R.id.tv_xf);
            assertEquals(View.VISIBLE, task.findViewById(R.id.tj_panel).getVisibility());
            assertEquals("待核查", label.getText().toString());
            // The count is read from the board before the tap, then compared with the list
            // screen's summary.
            String wait = ((TextView) task.findViewById(R.id.tv_xf_js)).getText().toString();
            tap(label);
            TextView probably = AppTesting.follow(MapSpotListActivity.class).get().findViewById(R.id.tv_probably);
            // Waits for the summary to be filled; the text starts with 当前 only once the spot query
            // has answered.
            AppTesting.idleUntil("the spots to check", () -> probably.getText().toString().startsWith("当前"));
            // For example, if wait is "3", the list must read 当前3条，共3条, both the current page and
            // the total.
            assertEquals("当前" + wait + "条，共" + wait + "条", probably.getText().toString());
        }
    }

    @Test
    public void boardWaitsForTheVpnHidesCheckingFromGridManagersAndFiltersByKeyword() throws Exception {
        HomeTesting.disconnectVpn();
        LwHomeFragment offline = taskBoard("wggly", "网格化巡\n查");
        // The sleep and idle give any fetch started without the VPN time to land. The board must
        // still show zero rows afterwards.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) offline.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        HomeTesting.connectVpn();
        // A fresh board is opened after connecting, because the offline one stays empty.
        LwHomeFragment board = taskBoard("wggly", "网格化巡\n查");
        RecyclerView list = tasks(board, 2);
        // 市县网格管理员 only supervises clue checks: no "去核实" for him
        assertEquals(View.GONE, row(list, R.id.tv_title, "综合监管线索核实").findViewById(R.id.btn_1).getVisibility());

        ((EditText) board.getView().findViewById(R.id.et_keyWord)).setText("线索");
        tap(board.getView().findViewById(R.id.tv_query));
        // Waiting for exactly one row confirms that the keyword 线索 narrowed the two tasks to the
        // clue check.
        tasks(board, 1);
        assertEquals(Collections.singletonList("综合监管线索核实"), rowTexts(list, R.id.tv_title));

        ((EditText) board.getView().findViewById(R.id.et_keyWord)).setText("无此任务");
        tap(board.getView().findViewById(R.id.tv_query));
        // An empty answer only raises a toast.
        AppTesting.idleUntil("the empty answer", () -> "没有查询到任务".equals(ShadowToast.getTextOfLatestToast()));
        // The list keeps the previous single row instead of being cleared.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void titleOpensTheModulesStatisticsPageOnTheServer() throws Exception {
        HomeTesting.connectVpn();
        LwHomeFragment board = taskBoard("lwhc", "网格化巡\n查");
        tap(((TitleBar) board.getView().findViewById(R.id.title)).getRightView());
        Intent page = nextStarted(MyWebViewActivity.class);
        String url = page.getStringExtra("url");
        // The token comes from the board's own activity, the same stored login the fragment reads
        // to build the URL.
        assertEquals(System.getProperty("hism.server") + "/cockpit/statisticalHomePage?token=" + LoginSpAPI.getToken(board.getActivity()), url);
        MyWebViewActivity web = Robolectric.buildActivity(MyWebViewActivity.class, page).setup().get();
        // Builds the web screen from the started intent and checks that its WebView loaded that
        // exact URL.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // Fetches the URL from the running test server to confirm that the statistics path is
        // actually served.
        assertTrue(HomeTesting.fetch(url).contains("/cockpit/statisticalHomePage"));

        // 乱占耕地 (900): the progress page of the user's district (the whole province without a 填报员 district)
        LwHomeFragment lzgd = taskBoard("admin", "乱占耕地");
        TitleBar title = lzgd.getView().findViewById(R.id.title);
        // On the 乱占耕地 board the title's right view reads 摸排进展 instead of opening the statistics
        // page used for 网格化巡查.
        assertEquals("摸排进展", title.getRightView().getText().toString());
        tap(title.getRightView());
        assertEquals(System.getProperty("hism.server") + "/cockpit/statics/lzgd/home?sssx=460000&userName=admin",
                nextStarted(MyWebViewActivity.class).getStringExtra("url"));
    }
}

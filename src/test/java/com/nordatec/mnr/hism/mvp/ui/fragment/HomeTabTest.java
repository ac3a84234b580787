/*
 * Signs in through homeTab, which then taps the home menu item, and checks AppHomeFragment: the
 * tile names, the three latest notices, the unread badge beside 消息, the district tree saved to a
 * file whose path is kept in shared preferences, and the screen or tab each tile and the title's
 * right button opens. The first test connects a VPN through HomeTesting before signing in, and the
 * @After step disconnects after every test, including eachTileOpensItsModule, which never
 * connects.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import static com.nordatec.mnr.hism.AppTesting.nextStarted;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static com.nordatec.mnr.hism.HomeTesting.row;
import static com.nordatec.mnr.hism.HomeTesting.rowTexts;
import static com.nordatec.mnr.hism.HomeTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.nordatec.mnr.hism.AppTesting;
import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.HomeTesting;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MessageCenterActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MyTaskActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.NoticeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/** The home tab (AppHomeFragment) — the user's module grid, the latest notices and the unread message count, all from the server. */
@RunWith(HismTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTabTest {

    @After
    public void logOutVpn() throws Exception {
        // Runs after each test, whether or not that test connected.
        HomeTesting.disconnectVpn();
    }

    private static MainActivity homeTab(String user) throws Exception {
        MainActivity main = signIn(user, "Hism@2024").get();
        tap(main.findViewById(R.id.menu_home));
        return main;
    }

    private static <T> T fragment(MainActivity main, Class<T> type) {
        // The first fragment of the type in the manager's list is returned; with none, get()
        // throws NoSuchElementException.
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void homeTabShowsTheUsersModulesTheLatestNoticesAndTheUnreadCount() throws Exception {
        HomeTesting.connectVpn();
        MainActivity main = homeTab("lwhc");

        // tile names over four characters wrap after the fourth
        assertEquals(Arrays.asList("网格化巡\n查", "通知公告", "一张图", "两违核查"),
                rowTexts(main.findViewById(R.id.rv_toolbar_open), R.id.home_modle_name));
        RecyclerView notices = main.findViewById(R.id.rv_notice);
        // Waits for exactly three notices, the number the next assertion lists.
        AppTesting.idleUntil("the notices", () -> notices.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("移动端巡查系统升级说明", "两违整治工作推进会通知", "关于开展2024年第一季度卫片执法检查的通知"),
                rowTexts(notices, R.id.tv_notice_content));
        // The badge is read from the fragment's tv_num field directly.
        TextView badge = fragment(main, AppHomeFragment.class).tv_num;
        AppTesting.idleUntil("the unread count", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
        List<String> shown = AppTesting.texts(main);
        // The badge's text must come right after 消息 in the collected texts, e.g. [..., 消息, 2,
        // ...].
        assertEquals("the count stands beside 消息", "2", shown.get(shown.indexOf("消息") + 1));

        // the district tree of the user's area is kept for the pickers of other screens
        AppTesting.idleUntil("the district tree", () -> !TextUtils.isEmpty(SharedPreferencesUtils.init(main).getString("address")));
        // The "address" preference holds a file path, and the district tree is that file's UTF-8
        // content.
        String districts = new String(Files.readAllBytes(Paths.get(SharedPreferencesUtils.init(main).getString("address"))), StandardCharsets.UTF_8);
        // Holding the city but not the province shows the tree starts at the user's own area.
        assertTrue(districts, districts.contains("海口市") && !districts.contains("海南省"));

        tap(main.findViewById(R.id.title_right));
        // The title bar's right button starts the message center.
        nextStarted(MessageCenterActivity.class);
    }

    @Test
    public void eachTileOpensItsModule() throws Exception {
        MainActivity main = homeTab("lwhc");
        RecyclerView tiles = main.findViewById(R.id.rv_toolbar_open);

        tap(row(tiles, R.id.home_modle_name, "通知公告"));
        nextStarted(NoticeActivity.class);

        tap(row(tiles, R.id.home_modle_name, "两违核查"));
        Intent tasks = nextStarted(MyTaskActivity.class);
        // The 两违核查 tile passes its module code "3" as the moudleCode extra.
        assertEquals("3", tasks.getStringExtra("moudleCode"));

        tap(row(tiles, R.id.home_modle_name, "一张图"));
        BottomNavigationView tabs = main.findViewById(R.id.bv_home_navigation);
        // 一张图 starts no activity; it selects the map tab of the bottom navigation.
        assertEquals(R.id.menu_map, tabs.getSelectedItemId());

        // Going back to the home tab first brings the tiles back before the next tap.
        tap(main.findViewById(R.id.menu_home));
        // The label is looked up with its line break, as the tile shows it.
        tap(row(tiles, R.id.home_modle_name, "网格化巡\n查"));
        LwHomeFragment board = fragment(main, LwHomeFragment.class);
        assertTrue(board.isVisible());
        TitleBar title = board.getView().findViewById(R.id.title);
        // Child 1 of the title bar holds the board's title, written without the tile's line break.
        assertEquals("网格化巡查", ((TextView) title.getChildAt(1)).getText().toString());
    }
}

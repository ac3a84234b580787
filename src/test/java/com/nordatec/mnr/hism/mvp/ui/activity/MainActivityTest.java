/*
 * Signs in and walks MainActivity's bottom navigation: the menu titles in order, the map page
 * opened first with its WebView loading the bundled index.html asset, then each tab click
 * switching the frame to the matching fragment class. The helper shown idles the main looper and
 * insists that exactly one fragment in the framLayout container is visible, so a tab that left an
 * old page showing fails the test.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.webkit.WebView;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.fragment.AppHomeFragment;
import com.nordatec.mnr.hism.mvp.ui.fragment.LinkUsersFragment;
import com.nordatec.mnr.hism.mvp.ui.fragment.MapFragment;
import com.nordatec.mnr.hism.mvp.ui.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

/** The main screen the login opens: four tabs, the map first, each tab showing its page. */
@RunWith(HismTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnTheMapAndEachTabShowsItsPage() throws Exception {
        MainActivity main = signIn("lwsj", "Hism@2024").get();
        // loginInfoVo is a static field of MainActivity, so the signed-in user is read from the
        // class rather than from the activity instance.
        assertEquals("lwsj", MainActivity.loginInfoVo.getUser().getUsername());

        Menu menu = ((BottomNavigationView) main.findViewById(R.id.bv_home_navigation)).getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        assertEquals("[地图, 首页, 通讯录, 我的]", titles.toString());
        Fragment map = shown(main);
        assertEquals(MapFragment.class, map.getClass());
        assertEquals("file:///android_asset/index.html",
                shadowOf((WebView) map.getView().findViewById(R.id.webview)).getLastLoadedUrl());

        // Ending on the map again checks that returning to an earlier tab shows that page alone,
        // not beside another visible page.
        main.findViewById(R.id.menu_home).performClick();
        assertEquals(AppHomeFragment.class, shown(main).getClass());
        main.findViewById(R.id.menu_mail_list).performClick();
        assertEquals(LinkUsersFragment.class, shown(main).getClass());
        main.findViewById(R.id.menu_my).performClick();
        assertEquals(MyFragment.class, shown(main).getClass());
        main.findViewById(R.id.menu_map).performClick();
        assertEquals(MapFragment.class, shown(main).getClass());
    }

    /** The one page of the frame that is visible (shown, with its view laid out in the frame). */
    private static Fragment shown(MainActivity main) {
        // Fragment transactions from the click run on the main looper, so it is drained before the
        // fragments are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> visible = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && fragment.getId() == R.id.framLayout) {
                visible.add(fragment);
            }
        }
        assertEquals("visible pages " + visible, 1, visible.size());
        assertTrue(visible.get(0).getView().isShown());
        return visible.get(0);
    }
}

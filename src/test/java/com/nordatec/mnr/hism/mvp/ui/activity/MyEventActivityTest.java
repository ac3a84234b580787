/*
 * Robolectric tests of the workflow inbox screen. Each test signs in first, builds MyEventActivity
 * and idles the main looper. It then walks the activity's fragment manager to reach each tab's
 * WebView and read what the shadow recorded. The first test checks the four tab URLs and their
 * order, built from the `hism.server` system property and the stored token, and that each page
 * fetched from the server names its own path. The second recreates the activity and checks that
 * the title bar's back button steps the restored to-do tab back instead of closing the screen.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.hjq.bar.TitleBar;
import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.HomeTesting;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.mvp.ui.fragment.MyWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The workflow inbox — 待办/在途/已完成/抄送 tabs, each the server's workflow page for the signed-in user. */
@RunWith(HismTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyEventActivityTest {

    @Test
    public void tabsLoadTheServersWorkflowPagesWithTheUsersToken() throws Exception {
        // Signing in must come before reading the token, because the token read from LoginSpAPI is
        // the one the sign-in stored.
        MainActivity main = signIn("lwhc", "Hism@2024").get();
        String token = LoginSpAPI.getToken(main);
        MyEventActivity inbox = Robolectric.buildActivity(MyEventActivity.class).setup().get();
        // Idling the main looper runs posted work, such as fragment attachment and page loads,
        // before the loaded URLs are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> loaded = new ArrayList<>();
        // Fragments are read in the fragment manager's order, and the assertion below expects
        // exactly that order. Fragments that are not MyWebViewFragment are skipped.
        for (Fragment tab : inbox.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyWebViewFragment) {
                loaded.add(shadowOf((WebView) tab.getView().findViewById(R.id.webView)).getLastLoadedUrl());
            }
        }
        String server = System.getProperty("hism.server");
        assertEquals(Arrays.asList(server + "/CCMobile/Todolist2019.htm?token=" + token, server + "/CCMobile/Runing2019.htm?token=" + token,
                server + "/CCMobile/Complete2019.htm?token=" + token, server + "/CCMobile/CC2019.htm?token=" + token), loaded);
        for (String url : loaded) {
            assertTrue(url, HomeTesting.fetch(url).contains(url.substring(server.length(), url.indexOf('?'))));
        }
    }

    @Test
    public void afterARotationBackGoesBackAPageInTheRestoredTab() throws Exception {
        signIn("lwhc", "Hism@2024");
        ActivityController<MyEventActivity> controller = Robolectric.buildActivity(MyEventActivity.class).setup();
        // recreate destroys and rebuilds the activity as a configuration change does, so the
        // fragments read below are the restored ones.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MyEventActivity inbox = controller.get();
        WebView todo = null;
        for (Fragment tab : inbox.getSupportFragmentManager().getFragments()) {
            WebView page = tab.getView().findViewById(R.id.webView);
            // The to-do tab is picked by its last loaded URL rather than by position.
            if (shadowOf(page).getLastLoadedUrl().contains("/CCMobile/Todolist2019.htm")) {
                todo = page;
            }
        }
        // Once the shadow reports a back history, the back handler has a page to return to in the
        // WebView.
        shadowOf(todo).setCanGoBack(true); // a page was followed from the list
        ((TitleBar) inbox.findViewById(R.id.title)).getLeftView().performClick();
        // Exactly one goBack, with the activity not finishing, shows that back was consumed by the
        // page and did not close the screen.
        assertEquals(1, shadowOf(todo).getGoBackInvocations());
        assertFalse(inbox.isFinishing());
    }
}

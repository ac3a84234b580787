/*
 * Signs in with remember-password set, logs out from the My tab, and checks three things: the
 * login screen opens with the logout extra, it is prefilled, and it starts no login of its own.
 * After each test the connection guard must hold no address off this machine.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import static com.nordatec.mnr.hism.AppTesting.nextStarted;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static com.nordatec.mnr.hism.LoginTesting.PASSWORD;
import static com.nordatec.mnr.hism.LoginTesting.awaitMessageDialog;
import static com.nordatec.mnr.hism.LoginTesting.click;
import static com.nordatec.mnr.hism.LoginTesting.confirm;
import static com.nordatec.mnr.hism.LoginTesting.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.mvp.ui.activity.LoginActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;
import com.nordatec.mnr.hism.mvp.ui.dialog.LoadingDialog;
import com.nordatec.mnr.hism.server.LoopbackOnly;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** The My tab's log out (MyFragment → MyPresenter.loginOut). */
@RunWith(HismTestRunner.class)
public class MyFragmentLogoutTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void nothingLeftThisMachine() {
        // attempts() keeps every off-machine address since the JVM started, so a connection from
        // an earlier test also fails here.
        assertEquals(Collections.emptyList(), LoopbackOnly.attempts());
    }

    @Test
    public void logoutReturnsToTheLoginScreenWhichDoesNotLogInAgainByItself() throws Exception {
        // Stored before sign-in, so the login screen opened after logout has the user and password
        // to prefill.
        SharedPreferencesUtils prefs = SharedPreferencesUtils.init(app).putBoolean("bRememberPassWord", true);
        MainActivity main = signIn("lwsx", PASSWORD).get();
        // Drops the activities that sign-in started, so nextStarted finds the LoginActivity that
        // logout opens.
        shadowOf(app).clearNextStartedActivities();
        click(main, R.id.menu_my);
        // the page scrolls down to 退出登录, whole and above the tab bar
        View logout = main.findViewById(R.id.tv_logout);
        logout.requestRectangleOnScreen(new Rect(0, 0, logout.getWidth(), logout.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        // getGlobalVisibleRect is false when the view is fully hidden. A full height means none of
        // it is clipped, and the positive check stops a zero-height view passing as 0 == 0.
        assertTrue("退出登录 out of reach", logout.getGlobalVisibleRect(shown) && shown.height() == logout.getHeight() && shown.height() > 0);
        click(logout);
        confirm(awaitMessageDialog("确定退出吗？"));

        Intent back = nextStarted(LoginActivity.class);
        assertTrue(back.getBooleanExtra("bLogOut", false));
        // Logout empties the tonken preference but leaves isLogin true.
        assertEquals("", prefs.getString("tonken"));
        assertTrue(prefs.getBoolean("isLogin"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        assertEquals("lwsx", ((TextView) login.findViewById(R.id.et_user)).getText().toString());
        assertEquals(PASSWORD, ((TextView) login.findViewById(R.id.et_psd)).getText().toString());
        assertFalse("logging in by itself", ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        // A login started on a delay would show up within this second as a started activity.
        idleFor(1000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

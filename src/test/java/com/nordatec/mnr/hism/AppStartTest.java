/*
 * Drives one full start of the app: it grants permissions, finds the launcher from the manifest,
 * sets it up, and then follows each activity the app starts, in order, with a screenshot of each.
 * Each follow reads the next intent the app started, so the steps must match the order in which
 * the app opens screens.
 */
package com.nordatec.mnr.hism;

import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.screenshot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.nordatec.mnr.hism.mvp.ui.activity.LanuchActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.LoginActivity;
import com.nordatec.mnr.hism.server.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * The program's start under Robolectric, its host here: the stand-in server runs, {@code hism.server} points the
 * app at it, the manifest's launcher opens, and the app's own flow (VPN login, splash) leads to the login screen.
 * Each screen reached is saved under target/screens/. README: {@code mvn -B -ntp test -Dtest=AppStartTest}.
 */
@RunWith(HismTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    public void launcherConnectsTheVpnAndReachesTheLoginScreen() throws Exception {
        // Called for its side effect: the backend has to be running before the launcher's first
        // network work.
        TestBackend.get();
        // Granted up front so the app's permission checks pass with no runtime prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only this package's MAIN/LAUNCHER entries match, and exactly one is required, so a
        // second launcher entry fails the test here.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());
        // Loaded by name; asSubclass throws ClassCastException if the manifest entry is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);

        // setup() takes the activity through create, start and resume with the launcher intent, as
        // a real launch would.
        ActivityController<? extends Activity> vpn = Robolectric.buildActivity(launcher, main).setup();
        screenshot(vpn.get(), "1-vpn-login");

        // Runs the main looper until the app starts an activity, and fails if that activity is not
        // LanuchActivity.
        ActivityController<LanuchActivity> splash = follow(LanuchActivity.class);
        screenshot(splash.get(), "2-splash");

        ActivityController<LoginActivity> login = follow(LoginActivity.class);
        // Finding the button shows that the login layout was inflated, not only that the activity
        // class started.
        assertNotNull(login.get().findViewById(R.id.btn_login));
        screenshot(login.get(), "3-login");
    }
}

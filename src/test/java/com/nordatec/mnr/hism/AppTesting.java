package com.nordatec.mnr.hism;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nordatec.mnr.hism.app.utils.CameraUtils;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.mvp.ui.activity.LoginActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;
import com.nordatec.mnr.hism.mvp.ui.fragment.CommonPhotoFragment;
import com.nordatec.mnr.hism.server.TestBackend;
import com.nordatec.mnr.hism.yhyz.ui.CameraActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** What the host does for the app's screens in a test: run the main looper, start what the app asked for, draw. */
public final class AppTesting {

    private AppTesting() {
    }

    /** Runs the main looper until the condition holds (background RxJava/VPN work posts back to it). */
    public static void idleUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // the app's clock moves with the real one, so its delayed posts (splash, retries) come due
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** The next activity the app started, which must be of the given class. */
    public static Intent nextStarted(Class<? extends Activity> expected) throws Exception {
        final Intent[] next = new Intent[1];
        idleUntil(expected.getSimpleName() + " to be started", () -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        });
        assertNotNull("started " + next[0], next[0].getComponent());
        assertTrue("started " + next[0].getComponent().getClassName(),
                next[0].getComponent().getClassName().equals(expected.getName()));
        return next[0];
    }

    /** Starts the activity the app asked for, with the app's intent. */
    public static <T extends Activity> ActivityController<T> follow(Class<T> expected) throws Exception {
        Intent intent = nextStarted(expected);
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Logs in on the login screen as a user who accepted the privacy disclaimer on an earlier start, and returns
     * the main screen the app opens with its login bundle (the stand-in server's seed.json holds the users).
     */
    public static ActivityController<MainActivity> signIn(String user, String password) throws Exception {
        submitLogin(user, password);
        return follow(MainActivity.class);
    }

    /** Like {@link #signIn}, with the code the server texts to the user's phone (for a user whose password a test changes). */
    public static ActivityController<MainActivity> signInBySms(String phone) throws Exception {
        String earlier = TestBackend.get().lastSmsCode(phone);
        SharedPreferencesUtils.init(RuntimeEnvironment.getApplication()).putBoolean("bFirstDisclaimer", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_dynamic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) login.findViewById(R.id.et_user)).setText(phone);
        login.findViewById(R.id.cv_login_countdown).performClick();
        idleUntil("the SMS", () -> TestBackend.get().lastSmsCode(phone) != null && !TestBackend.get().lastSmsCode(phone).equals(earlier));
        ((TextView) login.findViewById(R.id.et_verification_code)).setText(TestBackend.get().lastSmsCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        return follow(MainActivity.class);
    }

    /** Types user name and password on the login screen and taps 登录. */
    static void submitLogin(String user, String password) {
        TestBackend.get();
        SharedPreferencesUtils.init(RuntimeEnvironment.getApplication()).putBoolean("bFirstDisclaimer", false);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.et_user)).setText(user);
        ((EditText) login.get().findViewById(R.id.et_psd)).setText(password);
        login.get().findViewById(R.id.btn_login).performClick();
    }

    /** Starts a screen with the intent its caller passes and lets its first work run. */
    public static Activity open(Class<? extends Activity> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Taps 添加 in the first grid of the form's photo page and takes the picture with the camera screen it starts,
     * the device standing at lon/lat (its location provider reports it).
     */
    public static void takePhoto(FragmentActivity form, double lon, double lat) throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(lon);
        here.setLatitude(lat);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) form.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        for (Fragment fragment : form.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommonPhotoFragment) {
                RecyclerView grid = fragment.getView().findViewById(R.id.rv_other);
                grid.measure(0, 0);
                grid.layout(0, 0, 1000, 1000);
                grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add).performClick();
            }
        }
        shoot(form);
    }

    /** Taps the 添加 cell that ends the photo grid and takes the picture with the camera screen it starts. */
    public static void takePhoto(FragmentActivity form, RecyclerView grid) throws Exception {
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.iv_add).performClick();
        shoot(form);
    }

    private static void shoot(FragmentActivity form) throws Exception {
        Intent camera = nextStarted(CameraActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CameraActivity shot = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        Intent capture = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try (OutputStream out = new FileOutputStream(CameraUtils.tempFile)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(shot).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(form).receiveResult(camera, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews of the activity's window. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the shown TextViews in and under the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Saves the activity's window as target/screens/NAME.png (needs @GraphicsMode(NATIVE)). */
    public static File screenshot(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        return out;
    }
}

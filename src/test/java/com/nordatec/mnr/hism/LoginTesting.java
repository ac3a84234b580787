package com.nordatec.mnr.hism;

import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.mvp.model.vo.LoginInfoVo;
import com.nordatec.mnr.hism.mvp.ui.activity.LoginActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;
import com.nordatec.mnr.hism.server.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** What the login tests do on the screens: type, tap, read toasts and the app's message dialogs. */
public final class LoginTesting {

    public static final String PASSWORD = "Hism@2024";

    private LoginTesting() {
    }

    /** The login screen of a user who accepted the privacy notice on an earlier start. */
    public static LoginActivity loginScreen(Intent intent) {
        TestBackend.get();
        // With bFirstDisclaimer false, the privacy notice is skipped, as on a later start.
        SharedPreferencesUtils.init(RuntimeEnvironment.getApplication()).putBoolean("bFirstDisclaimer", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /** Logs in with user name and password; returns the login the app opens MainActivity with (not opened here). */
    public static LoginInfoVo logIn(String user, String password) throws Exception {
        AppTesting.submitLogin(user, password);
        // The MainActivity start is taken but never built.
        return loginOf(nextStarted(MainActivity.class));
    }

    public static LoginInfoVo loginOf(Intent main) {
        // The keys must match what LoginActivity puts in the intent, including "loninInfoVo" as
        // spelled.
        return (LoginInfoVo) main.getBundleExtra("bundle").getSerializable("loninInfoVo");
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps a view and lets the main looper run (ButterKnife's click debouncing is released by a post). */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void awaitToast(String text) throws Exception {
        // Only the latest toast counts; one with this text that a later toast replaced is missed.
        idleUntil("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the app's MessageDialog with this message to show and returns it. */
    public static Dialog awaitMessageDialog(String message) throws Exception {
        idleUntil("dialog \"" + message + "\"", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog without tv_message_message is not a MessageDialog and is passed over until
            // one shows.
            TextView text = dialog == null ? null : dialog.findViewById(R.id.tv_message_message);
            // contentEquals compares characters only, so styled text matches its plain string.
            return text != null && dialog.isShowing() && message.contentEquals(text.getText());
        });
        return ShadowDialog.getLatestDialog();
    }

    public static void confirm(Dialog messageDialog) {
        click(messageDialog.findViewById(R.id.tv_message_confirm));
    }

    /** Lets the app run for a while with its clock moving (to see that something does NOT happen). */
    public static void idleFor(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Each pass moves the looper clock 20 ms and sleeps 20 ms of real time. Nothing is
            // asserted here; callers check afterwards.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}

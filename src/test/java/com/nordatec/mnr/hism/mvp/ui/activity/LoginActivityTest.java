/*
 * Drives LoginActivity through Robolectric against TestBackend: the first-start privacy dialog and
 * its countdown, password login with and without the remember box, automatic login from remembered
 * credentials, SMS code login, the offline notice after a second login elsewhere, and the closed
 * registration button. setUp touches TestBackend and opens the SharedPreferencesUtils store each
 * test reads, and the @After check fails any test that left an entry in LoopbackOnly.attempts().
 * Success is judged by the next started activity, mostly MainActivity, and by the LoginInfoVo that
 * loginOf reads from its intent.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.nextStarted;
import static com.nordatec.mnr.hism.LoginTesting.PASSWORD;
import static com.nordatec.mnr.hism.LoginTesting.awaitToast;
import static com.nordatec.mnr.hism.LoginTesting.click;
import static com.nordatec.mnr.hism.LoginTesting.idleFor;
import static com.nordatec.mnr.hism.LoginTesting.loginOf;
import static com.nordatec.mnr.hism.LoginTesting.loginScreen;
import static com.nordatec.mnr.hism.LoginTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.mvp.model.api.service.LoginService;
import com.nordatec.mnr.hism.mvp.model.vo.LoginInfoVo;
import com.nordatec.mnr.hism.server.LoopbackOnly;
import com.nordatec.mnr.hism.server.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.utils.ArtUtils;

/** The login screen's jobs: privacy notice, password and SMS login, remembered password, notices. */
@RunWith(HismTestRunner.class)
public class LoginActivityTest {

    /**
     * Used to build intents and, through shadowOf(app), to see the next activity any login
     * started.
     */
    private Application app;
    /**
     * The preferences the login screen writes; the tests read the stored flags, user name, token
     * and password from it.
     */
    private SharedPreferencesUtils prefs;

    @Before
    public void setUp() {
        // Called only for its effect before any activity is built; the returned instance is
        // dropped.
        TestBackend.get();
        app = RuntimeEnvironment.getApplication();
        prefs = SharedPreferencesUtils.init(app);
    }

    @After
    public void nothingLeftThisMachine() {
        // Runs after every test, so a test that passes its own checks still fails when
        // LoopbackOnly recorded any attempt.
        assertEquals(Collections.emptyList(), LoopbackOnly.attempts());
    }

    @Test
    public void firstStartShowsThePrivacyNoticeAndLoginNeedsItAccepted() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog notice = ShadowDialog.getLatestDialog();
        TextView agree = notice.findViewById(R.id.tv_disclaimer_close);
        assertTrue(notice.isShowing());
        // The label counts down as 同意(N秒) with N from 1 to 5, for example 同意(3秒); the label itself
        // is passed as the failure message.
        assertTrue(agree.getText().toString(), agree.getText().toString().matches("同意\\([1-5]秒\\)"));
        assertFalse(agree.isClickable());

        // the countdown runs in real seconds
        idleUntil("the countdown to end", () -> "同意".contentEquals(agree.getText()));
        // Only once the label has dropped its count does the button become clickable.
        assertTrue(agree.isClickable());
        click(agree);
        CheckBox accepted = login.findViewById(R.id.cb_disclaimer);
        assertFalse(notice.isShowing());
        assertTrue(accepted.isChecked());
        // stored by the countdown's own thread
        idleUntil("the accepted notice to be stored", () -> !prefs.getBoolean("bFirstDisclaimer", true));

        // Unchecks the box again, so the login below is refused for lack of acceptance even with a
        // valid user and password.
        click(accepted);
        type(login, R.id.et_user, "admin");
        type(login, R.id.et_psd, PASSWORD);
        click(login, R.id.btn_login);
        awaitToast("请先勾选隐私说明！");
        // Half a second of idling gives a wrongly started login time to show up before checking
        // that no activity was started.
        idleFor(500);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void passwordLoginOpensTheMainScreenOnlyWithTheRightPassword() throws Exception {
        LoginActivity login = loginScreen(new Intent(app, LoginActivity.class));
        // With both fields empty, the missing user name is what the screen reports.
        click(login, R.id.btn_login);
        awaitToast("请输入手机号或用户名");

        type(login, R.id.et_user, "admin");
        type(login, R.id.et_psd, "Hism@2023");
        click(login, R.id.btn_login);
        awaitToast("用户名或密码错误");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());

        // Ticking remember before the good login is what puts the password and the
        // bRememberPassWord flag into the preferences checked below.
        click(login, R.id.cb_Remember);
        type(login, R.id.et_psd, PASSWORD);
        click(login, R.id.btn_login);
        Intent main = nextStarted(MainActivity.class);
        LoginInfoVo info = loginOf(main);
        assertEquals("admin", info.getUser().getUsername());
        assertTrue(login.isFinishing());
        assertEquals("admin", prefs.getString("userName"));
        // The token is stored under the key tonken, spelled as the screen writes it, and must
        // equal the one the MainActivity intent carries.
        assertEquals(info.getToken(), prefs.getString("tonken"));
        assertFalse(info.getToken().isEmpty());
        assertEquals(PASSWORD, prefs.getString("password"));
        assertTrue(prefs.getBoolean("bRememberPassWord"));
    }

    @Test
    public void rememberedPasswordLogsInByItselfOnTheNextStart() throws Exception {
        LoginActivity first = loginScreen(new Intent(app, LoginActivity.class));
        click(first, R.id.cb_Remember);
        type(first, R.id.et_user, "lwsx");
        type(first, R.id.et_psd, PASSWORD);
        click(first, R.id.btn_login);
        nextStarted(MainActivity.class);

        // A fresh LoginActivity reads the remembered user and password back into its fields and,
        // with no click, starts MainActivity for that user.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("lwsx", ((TextView) next.findViewById(R.id.et_user)).getText().toString());
        assertEquals(PASSWORD, ((TextView) next.findViewById(R.id.et_psd)).getText().toString());
        assertEquals("lwsx", loginOf(nextStarted(MainActivity.class)).getUser().getUsername());
    }

    @Test
    public void smsLoginTakesTheCodeTheServerSent() throws Exception {
        String phone = "13800000001";
        LoginActivity login = loginScreen(new Intent(app, LoginActivity.class));
        click(login, R.id.tv_dynamic);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_verification_code).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.rl_password).getVisibility());
        assertTrue(login.findViewById(R.id.et_verification_code).isShown());
        assertFalse(login.findViewById(R.id.et_psd).isShown());
        click(login, R.id.tv_account);
        assertTrue(login.findViewById(R.id.et_psd).isShown());
        assertFalse(login.findViewById(R.id.et_verification_code).isShown());
        click(login, R.id.tv_dynamic);

        type(login, R.id.et_user, "1380000");
        // A seven-digit number is refused before any code is requested.
        click(login, R.id.cv_login_countdown);
        awaitToast("请输入正确的手机号");

        // The code held before the request lets the wait below tell a newly sent code from one
        // left over; it may be null when none was sent yet.
        String earlier = TestBackend.get().lastSmsCode(phone);
        type(login, R.id.et_user, phone);
        click(login, R.id.cv_login_countdown);
        idleUntil("the SMS", () -> TestBackend.get().lastSmsCode(phone) != null
                && !TestBackend.get().lastSmsCode(phone).equals(earlier));
        String code = TestBackend.get().lastSmsCode(phone);

        // Types a code that surely differs from the sent one: 111111 if the server sent 000000,
        // otherwise 000000.
        type(login, R.id.et_verification_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_login);
        awaitToast("验证码错误或已过期");
        assertNull(shadowOf(app).getNextStartedActivity());

        type(login, R.id.et_verification_code, code);
        click(login, R.id.btn_login);
        // This phone number belongs to admin, so the code login yields the admin user.
        assertEquals("admin", loginOf(nextStarted(MainActivity.class)).getUser().getUsername());
    }

    @Test
    public void loggedInOnAnotherDeviceShowsTheNotice() throws Exception {
        LoginActivity login = loginScreen(new Intent(app, LoginActivity.class));
        type(login, R.id.et_user, "lwhc");
        type(login, R.id.et_psd, PASSWORD);
        click(login, R.id.btn_login);
        Intent main = nextStarted(MainActivity.class);

        // the same user logs in on another device
        Map<String, String> other = new HashMap<>();
        other.put("username", "lwhc");
        // The password field carries the MD5 digest of the password, a '#', then the plain
        // password, the form this login call is sent in here.
        other.put("password", ArtUtils.encodeToMD5(PASSWORD) + "#" + PASSWORD);
        ArtUtils.obtainAppComponentFromContext(app).repositoryManager().createRetrofitService(LoginService.class).login(other).blockingFirst();

        // Reopening the main screen with the first login's intent sends it back to LoginActivity
        // with the Offline extra set.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent back = nextStarted(LoginActivity.class);
        assertTrue(back.getBooleanExtra("Offline", false));
        loginScreen(back);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("下线通知", ((TextView) notice.findViewById(R.id.tv_message_title)).getText().toString());
        String message = ((TextView) notice.findViewById(R.id.tv_message_message)).getText().toString();
        assertTrue(message, message.contains("在其他设备登录，本设备需要您重新登录"));
    }

    @Test
    public void registerIsNotOpen() throws Exception {
        LoginActivity login = loginScreen(new Intent(app, LoginActivity.class));
        click(login, R.id.btn_regist);
        awaitToast("注册功能未开放，请联系示例单位申请！");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

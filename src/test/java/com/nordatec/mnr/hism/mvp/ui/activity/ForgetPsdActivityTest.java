/*
 * Covers the two ways a password gets replaced. In the first, the login screen's forgot link leads
 * to the reset form, an SMS code is requested for the account's phone from the test backend, and
 * the password is reset with it. In the second, a login with the default password is refused and
 * sent to the same form in change mode, where a new password is set. Both end back on the login
 * screen and log in with the new password. After each test the loopback guard's list of attempts
 * must be empty, which shows that no request tried to reach past this machine.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.nextStarted;
import static com.nordatec.mnr.hism.LoginTesting.awaitMessageDialog;
import static com.nordatec.mnr.hism.LoginTesting.awaitToast;
import static com.nordatec.mnr.hism.LoginTesting.click;
import static com.nordatec.mnr.hism.LoginTesting.confirm;
import static com.nordatec.mnr.hism.LoginTesting.logIn;
import static com.nordatec.mnr.hism.LoginTesting.loginScreen;
import static com.nordatec.mnr.hism.LoginTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.server.LoopbackOnly;
import com.nordatec.mnr.hism.server.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** New passwords: the forgotten one reset by SMS code, the default one that login refuses changed. */
@RunWith(HismTestRunner.class)
public class ForgetPsdActivityTest {

    private Application app;

    @Before
    public void setUp() {
        // Gets the test backend first, so that it is in place before any screen sends a request.
        TestBackend.get();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void nothingLeftThisMachine() {
        assertEquals(Collections.emptyList(), LoopbackOnly.attempts());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        String phone = "13800000009";
        click(loginScreen(new Intent(app, LoginActivity.class)), R.id.tv_forget_psd);
        ForgetPsdActivity forget = follow(ForgetPsdActivity.class).get();
        type(forget, R.id.et_password_account_code, "wgy");
        // another user's phone is refused with the server's word
        type(forget, R.id.et_password_forget_phone, "13900000000");
        click(forget, R.id.cv_password_forget_countdown);
        awaitToast("帐号与手机号不匹配");
        type(forget, R.id.et_password_forget_phone, phone);
        // The code the backend held before this request, if there was one. The check below proves
        // that a new code was issued rather than an old one reused.
        String earlier = TestBackend.get().lastSmsCode(phone);
        click(forget, R.id.cv_password_forget_countdown);
        awaitToast("验证码获取成功");
        String code = TestBackend.get().lastSmsCode(phone);
        assertTrue(code != null && !code.equals(earlier));

        type(forget, R.id.et_password_forget_code, code);
        type(forget, R.id.et_password_reset_password1, "Wgy@2025");
        type(forget, R.id.et_password_reset_password2, "Wgy@2025");
        // With the code and two matching new passwords typed, the commit button must be enabled.
        assertTrue(forget.findViewById(R.id.btn_password_forget_commit).isEnabled());
        click(forget, R.id.btn_password_forget_commit);
        // The success dialog is confirmed. The next line then expects the login screen to have
        // been started.
        confirm(awaitMessageDialog("密码修改成功,请重新登陆。"));

        nextStarted(LoginActivity.class);
        // A fresh login with the new password shows that the backend stored the reset.
        assertEquals("wgy", logIn("wgy", "Wgy@2025").getUser().getUsername());
    }

    @Test
    public void defaultPasswordIsRefusedAndChangedBeforeLogin() throws Exception {
        LoginActivity login = loginScreen(new Intent(app, LoginActivity.class));
        type(login, R.id.et_user, "newuser");
        // The default password is refused at login with a dialog. Confirming it leads to the
        // change form.
        type(login, R.id.et_psd, "123456");
        click(login, R.id.btn_login);
        confirm(awaitMessageDialog("请修改默认密码"));

        Intent change = nextStarted(ForgetPsdActivity.class);
        // The setTitleName extra opens the form in change mode. The account is prefilled and the
        // phone and SMS code fields are hidden, so only the new password is typed.
        assertEquals("LoginUpdatePwd", change.getStringExtra("setTitleName"));
        ForgetPsdActivity forget = Robolectric.buildActivity(ForgetPsdActivity.class, change).setup().get();
        assertEquals("newuser", ((TextView) forget.findViewById(R.id.et_password_account_code)).getText().toString());
        assertEquals(View.GONE, forget.findViewById(R.id.et_password_forget_phone).getVisibility());
        assertFalse(forget.findViewById(R.id.et_password_forget_code).isShown());
        type(forget, R.id.et_password_reset_password1, "Newuser@2025");
        type(forget, R.id.et_password_reset_password2, "Newuser@2025");
        click(forget, R.id.btn_password_forget_commit);
        confirm(awaitMessageDialog("密码修改成功,请重新登陆。"));

        nextStarted(LoginActivity.class);
        // The new password works at login, so the change reached the backend without any SMS code.
        assertEquals("newuser", logIn("newuser", "Newuser@2025").getUser().getUsername());
    }
}

/*
 * Reaches PhoneResetAcitity through the My tab and the account screen, then changes the signed-in
 * user's phone with an SMS code read back from TestBackend. sendCode types a number, requests the
 * code and waits for the sent toast; commit types a code and submits. Signing in again afterwards
 * reads the stored phone from MainActivity.loginInfoVo, which shows whether the server kept the
 * change.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static com.nordatec.mnr.hism.HomeTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.nordatec.mnr.hism.AppTesting;
import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.server.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 个人信息 → 手机号: a new number confirmed with the code the server sent to it. */
@RunWith(HismTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhoneResetAcitityTest {

    private static PhoneResetAcitity phoneScreen(String user) throws Exception {
        MainActivity main = signIn(user, "Hism@2024").get();
        tap(main.findViewById(R.id.menu_my));
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(R.id.sb_my_account));
        tap(follow(AccountManagerActivity.class).get().findViewById(R.id.sb_phone));
        return follow(PhoneResetAcitity.class).get();
    }

    private static void sendCode(PhoneResetAcitity screen, String phone) throws Exception {
        ((EditText) screen.findViewById(R.id.et_new_phone)).setText(phone);
        tap(screen.findViewById(R.id.cv_phone_countdown));
        // The code is sent in the background, so this toast is the signal that lastSmsCode now
        // holds it.
        AppTesting.idleUntil("the code sent", () -> "短信验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void commit(PhoneResetAcitity screen, String code) {
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        tap(screen.findViewById(R.id.btn_commit));
    }

    @Test
    public void changesThePhoneWithTheCodeSentToIt() throws Exception {
        PhoneResetAcitity screen = phoneScreen("wggly");
        assertEquals("当前手机号：13800000008", ((TextView) screen.findViewById(R.id.tv_old_phone)).getText().toString());
        sendCode(screen, "13900000008");
        commit(screen, TestBackend.get().lastSmsCode("13900000008"));
        // Success finishes the screen; the toast is checked after that.
        AppTesting.idleUntil("the number changed", screen::isFinishing);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());

        // A fresh login reads the user again, so the new number must come from the server rather
        // than from the screen.
        signIn("wggly", "Hism@2024");
        assertEquals("13900000008", MainActivity.loginInfoVo.getUser().getPhone());
    }

    @Test
    public void refusesAShortNumberAndAWrongCode() throws Exception {
        PhoneResetAcitity screen = phoneScreen("wggly");
        ((EditText) screen.findViewById(R.id.et_new_phone)).setText("1390000");
        tap(screen.findViewById(R.id.cv_phone_countdown));
        // A seven-digit number is refused at once, before any request, so this toast is checked
        // without waiting.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        sendCode(screen, "13900000018");
        String sent = TestBackend.get().lastSmsCode("13900000018");
        // Submits a code certain to differ from the sent one: 111111 when 000000 was sent,
        // otherwise 000000.
        commit(screen, sent.equals("000000") ? "111111" : "000000");
        AppTesting.idleUntil("the refusal", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        signIn("wggly", "Hism@2024");
        // The refused number must not have been stored for the user.
        assertNotEquals("13900000018", MainActivity.loginInfoVo.getUser().getPhone());
    }
}

package com.nordatec.mnr.hism.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static com.nordatec.mnr.hism.HomeTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.hjq.bar.TitleBar;
import com.nordatec.mnr.hism.AppTesting;
import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.widget.SettingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** J11: 我的 → 个人信息: the profile from the server (masked phone), and a changed name kept by the server. */
@RunWith(HismTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountManagerActivityTest {

    @Test
    public void showsTheProfileAndSavesANewNameOnTheServer() throws Exception {
        MainActivity main = signIn("lwhc", "Hism@2024").get();
        tap(main.findViewById(R.id.menu_my));
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(R.id.sb_my_account));
        ActivityController<AccountManagerActivity> account = follow(AccountManagerActivity.class);
        SettingBar name = account.get().findViewById(R.id.sb_name);
        assertEquals("海口市核查员", name.getRightText().toString());
        assertEquals("138****0005", ((SettingBar) account.get().findViewById(R.id.sb_phone)).getRightText().toString());

        tap(name);
        AccountSetAcitivity edit = follow(AccountSetAcitivity.class).get();
        EditText field = edit.findViewById(R.id.et_userName);
        assertEquals("海口市核查员", field.getText().toString());
        field.setText("海口市核查员王海");
        tap(((TitleBar) edit.findViewById(R.id.title)).getRightView());
        AppTesting.idleUntil("the name saved", edit::isFinishing);

        account.pause().resume();
        assertEquals("海口市核查员王海", name.getRightText().toString());
        signIn("lwhc", "Hism@2024");
        assertEquals("海口市核查员王海", MainActivity.loginInfoVo.getUser().getName());
    }

    @Test
    public void emptyNameIsNotSent() throws Exception {
        MainActivity main = signIn("lwhc", "Hism@2024").get();
        tap(main.findViewById(R.id.menu_my));
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(R.id.sb_my_account));
        tap(follow(AccountManagerActivity.class).get().findViewById(R.id.sb_name));
        AccountSetAcitivity edit = follow(AccountSetAcitivity.class).get();
        ((EditText) edit.findViewById(R.id.et_userName)).setText("");
        tap(((TitleBar) edit.findViewById(R.id.title)).getRightView());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入姓名", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing());
    }
}

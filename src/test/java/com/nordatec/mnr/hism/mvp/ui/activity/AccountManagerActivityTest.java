/*
 * Drives the 个人信息 screen of the signed-in lwhc user through AccountManagerActivity and its edit
 * screen. It checks the server's profile with a masked phone and a renamed user kept across a
 * fresh sign-in. It also covers an avatar going through album, crop and upload, a birthday that
 * survives saving the sex, and an empty name that is refused. Each test idles the main looper or
 * waits on a visible result before asserting, because the screens fill in from background calls.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static com.nordatec.mnr.hism.HomeTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.hjq.bar.TitleBar;
import com.nordatec.mnr.hism.AppTesting;
import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.HomeTesting;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.mvp.ui.widget.SettingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 我的 → 个人信息: the profile from the server (masked phone), and a changed name kept by the server. */
@RunWith(HismTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountManagerActivityTest {

    @Test
    public void showsTheProfileAndSavesANewNameOnTheServer() throws Exception {
        // lwhc's profile comes from the server, and it is that data the screen is expected to
        // show.
        MainActivity main = signIn("lwhc", "Hism@2024").get();
        tap(main.findViewById(R.id.menu_my));
        // Lets the 我的 page settle before its account row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(R.id.sb_my_account));
        ActivityController<AccountManagerActivity> account = follow(AccountManagerActivity.class);
        SettingBar name = account.get().findViewById(R.id.sb_name);
        assertEquals("海口市核查员", name.getRightText().toString());
        // Only the middle four digits are masked, so a number such as 13800000005 shows as
        // 138****0005.
        assertEquals("138****0005", ((SettingBar) account.get().findViewById(R.id.sb_phone)).getRightText().toString());

        tap(name);
        AccountSetAcitivity edit = follow(AccountSetAcitivity.class).get();
        EditText field = edit.findViewById(R.id.et_userName);
        assertEquals("海口市核查员", field.getText().toString());
        field.setText("海口市核查员王海");
        assertEquals("保存", ((TitleBar) edit.findViewById(R.id.title)).getRightView().getText().toString());
        tap(((TitleBar) edit.findViewById(R.id.title)).getRightView());
        // The edit screen closes itself once the save has gone through, so finishing is what the
        // test waits on.
        AppTesting.idleUntil("the name saved", edit::isFinishing);

        // Pausing and resuming the account screen makes it show the new name without being
        // rebuilt.
        account.pause().resume();
        assertEquals("海口市核查员王海", name.getRightText().toString());
        // A second sign-in fetches the user again, proving the server kept the name and not only
        // the screen or local state.
        signIn("lwhc", "Hism@2024");
        assertEquals("海口市核查员王海", MainActivity.loginInfoVo.getUser().getName());
    }

    @Test
    public void anAvatarPickedFromTheAlbumIsCroppedAndUploaded() throws Exception {
        AccountManagerActivity account = accountScreen();
        tap(account.findViewById(R.id.iv_header));
        // Position 1 of the photo menu must be 相册; the test clicks it by position, not by text.
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.lv_menu_list);
        assertEquals("相册", menu.getAdapter().getItem(1));
        menu.performItemClick(null, 1, 1);

        // the album returns a picture, the system crop returns it as a bitmap
        ShadowActivity screen = shadowOf(account);
        Intent album = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // The album answers with a media content URI, and the app is expected to start a crop for
        // it next.
        screen.receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop hands back the image as a Bitmap in the data extra, 30×30 here.
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));
        AppTesting.idleUntil("the avatar upload", () -> "头像上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Fetches the header value the app saved through LoginSpAPI after the upload.
        HomeTesting.fetch(LoginSpAPI.getHeader(account));
    }

    @Test
    public void aPickedBirthdayIsShownAndStaysWhenTheSexIsSaved() throws Exception {
        AccountManagerActivity account = accountScreen();
        SettingBar birthday = account.findViewById(R.id.sb_birthday);
        tap(birthday);
        Dialog dates = ShadowDialog.getLatestDialog();
        // The expected text joins the pickers' raw values with dashes and no zero padding, so year
        // 1990, month 1 and day 5 must show as 1990-1-5.
        String picked = ((NumberPicker) dates.findViewById(R.id.np_date_year)).getValue() + "-"
                + ((NumberPicker) dates.findViewById(R.id.np_date_month)).getValue() + "-"
                + ((NumberPicker) dates.findViewById(R.id.np_date_day)).getValue();
        tap(dates.findViewById(R.id.tv_date_confirm));
        // The right text stays empty until the birthday is saved, so a non-empty value marks the
        // end of the save.
        AppTesting.idleUntil("the birthday saved", () -> birthday.getRightText() != null && birthday.getRightText().length() > 0);
        assertEquals(picked, birthday.getRightText().toString());

        tap(account.findViewById(R.id.sb_sex));
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.lv_menu_list);
        assertEquals("女", menu.getAdapter().getItem(1));
        menu.performItemClick(null, 1, 1);
        // The sex menu closes once the choice has been handled, which is what the test waits on
        // before idling once more.
        AppTesting.idleUntil("the sex saved", () -> !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // Saving the sex must leave the birthday shown as it was picked.
        assertEquals(picked, birthday.getRightText().toString());
    }

    /** 我的 → 个人信息 of the signed-in lwhc. */
    private static AccountManagerActivity accountScreen() throws Exception {
        MainActivity main = signIn("lwhc", "Hism@2024").get();
        tap(main.findViewById(R.id.menu_my));
        tap(main.findViewById(R.id.sb_my_account));
        return follow(AccountManagerActivity.class).get();
    }

    /**
     * A blank name must be caught on the edit screen before anything reaches the server.
     */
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
        // The refusal is shown only as a toast.
        assertEquals("请输入姓名", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The edit screen stays open so the user can type a name.
        assertTrue(!edit.isFinishing());
    }
}

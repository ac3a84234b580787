/*
 * Robolectric tests, run under HismTestRunner, that drive two screens as the app opens them. The
 * first test signs in and builds YhyzSyActivity with the intent extra the home tile uses. It
 * checks the user's name, and that both count panels show "0" with their add control gone. It then
 * taps the today panel, follows the started YhyzListActivity, and checks its three tab titles
 * before waiting for the list summary to fill. The second test builds CameraActivity twice from
 * one intent: once with permissions granted, feeding back a capture result, and once with CAMERA
 * denied, answering its permission request.
 */
package com.nordatec.mnr.hism.yhyz.ui;

import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.HomeTesting;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.CameraUtils;
import com.nordatec.mnr.hism.collection.mvp.model.bean.PicBean;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;

/** The 一户一宅 home (its count panels) and the camera screen the photo pages start for a picture. */
@RunWith(HismTestRunner.class)
public class YhyzScreensTest {

    @Test
    public void homeShowsTheUserAndBothCountPanels() throws Exception {
        // signIn comes first because the intent extra and the name assertion both read the static
        // MainActivity.loginInfoVo; if it were still null, getUser() would throw.
        signIn("lwsj", "Hism@2024");
        // as HomePresenter opens it from the home tile
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YhyzSyActivity.class)
                .putExtra("loginInfoVo", MainActivity.loginInfoVo);
        // setup() runs the activity through create, start, resume and visible, so its views are
        // attached and isShown() below can be true.
        Activity home = Robolectric.buildActivity(YhyzSyActivity.class, intent).setup().get();
        assertEquals(MainActivity.loginInfoVo.getUser().getName(), ((TextView) home.findViewById(R.id.tv_user_name)).getText().toString());
        // Both panels carry the same child ids, so each child is looked up inside its panel's view
        // rather than on the activity, which would only find the first match.
        for (int panel : new int[]{R.id.rl_house_today, R.id.rl_house_cumulative}) {
            View view = home.findViewById(panel);
            assertEquals("0", ((TextView) view.findViewById(R.id.tv_lower_hair_num)).getText().toString());
            // Checking isShown() as well as the text catches a count that is set but hidden by
            // itself or a parent.
            assertTrue(view.findViewById(R.id.tv_lower_hair_num).isShown());
            assertEquals(View.GONE, view.findViewById(R.id.rl_house_add).getVisibility());
        }
        // a panel lists the homesteads by state
        HomeTesting.tap(home.findViewById(R.id.rl_house_today));
        // The tap must have started YhyzListActivity; follow gives a controller for it, and get()
        // returns the built activity.
        Activity list = follow(YhyzListActivity.class).get();
        TabLayout tabs = list.findViewById(R.id.tabLayout);
        // Joining the three titles with spaces checks their text and order in one assertion; a
        // reordered tab changes the string, and a missing one makes getTabAt return null.
        assertEquals("待采集 已保存 已上报", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        // The summary text is filled after the screen is built, so the check is handed to
        // idleUntil as a condition instead of being asserted at once.
        idleUntil("the homesteads", () -> ((TextView) list.findViewById(R.id.tv_probably)).getText().toString().startsWith("当前"));
    }

    @Test
    public void cameraReturnsThePictureTakenOrRefusesWithoutPermission() throws Exception {
        // as HouseholdPhotoPresenter starts it for photo slot 3
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class).putExtra("ivId", 3);
        // Permissions are granted before the build, so CameraActivity launches the capture intent
        // at once instead of asking for them; the second half of the test covers the asking path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(camera);
        // The capture is started for a result, so it is taken from the shadow's started-for-result
        // queue; EXTRA_OUTPUT must be set because the photo is written to that file, not returned
        // in the result data.
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // This plays the camera app's part: a few bytes are written to CameraUtils.tempFile so
        // that the file the activity reports back exists.
        try (FileOutputStream out = new FileOutputStream(CameraUtils.tempFile)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        }
        // The null data matches a camera that wrote to EXTRA_OUTPUT; idling the main looper then
        // lets any posted work finish before the result is read.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.isFinishing());
        assertEquals(CameraActivity.RESULT_PICTURE, shadow.getResultCode());
        // The ivId of 3 from the starting intent has to come back unchanged so the caller can tell
        // which photo slot the picture fills.
        assertEquals(3, shadow.getResultIntent().getIntExtra("ivId", -1));
        assertEquals(CameraUtils.tempFile.getAbsolutePath(), ((PicBean) shadow.getResultIntent().getSerializableExtra("picBean_pic")).getPicPath());

        // Only CAMERA is revoked here; WRITE_EXTERNAL_STORAGE stays granted from the first half.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        CameraActivity refused = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        assertTrue(shadowOf(refused).getLastRequestedPermission() != null);
        // The grant results mark the first requested permission denied and the second granted; the
        // assertions below show that one denial is enough to finish with RESULT_NO_PERMISSION.
        refused.onRequestPermissionsResult(shadowOf(refused).getLastRequestedPermission().requestCode,
                shadowOf(refused).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertTrue(refused.isFinishing());
        assertEquals(CameraActivity.RESULT_NO_PERMISSION, shadowOf(refused).getResultCode());
    }
}

/*
 * Follows the feedback path of lwnkhc from 我的 → 意见反馈. It checks that an empty submit is refused,
 * stands in for the system camera by writing the photo file itself, and submits text with that
 * photo. It then checks the list after a rotation and opens the entry's detail with its one photo.
 * Each screen is reached by clicking and then following the intent the app started, so every step
 * depends on the one before it.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.utils.CameraUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/** Feedback with a camera photo, from 我的 → 意见反馈, then listed under 待回复 with its photo. */
@RunWith(HismTestRunner.class)
public class FreedBackActivityTest {

    @Test
    public void feedbackWithAPhotoIsSubmittedAndListedAsAwaitingReply() throws Exception {
        MainActivity main = signIn("lwnkhc", "Hism@2024").get();
        main.findViewById(R.id.menu_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.sb_feedback).performClick();
        FreedBackActivity feedback = follow(FreedBackActivity.class).get();
        // The title bar's right view acts as the 添加 button of the feedback list.
        TextView add = ((TitleBar) feedback.findViewById(R.id.title)).getRightView();
        assertEquals("添加", add.getText().toString());
        add.performClick();
        FreedBackSubmitActivity submit = follow(FreedBackSubmitActivity.class).get();
        assertEquals("提交", ((TitleBar) submit.findViewById(R.id.title)).getRightView().getText().toString());

        ((TitleBar) submit.findViewById(R.id.title)).getRightView().performClick();
        // Lets the submit click run before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        // An empty content is refused with a toast, and the screen stays open for the rest of the
        // test.
        assertEquals("请先输入内容！", ShadowToast.getTextOfLatestToast());

        // + → 相机: the system camera writes the photo where the app asked and returns
        shadowOf(submit.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView pictures = submit.findViewById(R.id.recyclerView);
        pictures.measure(0, 0);
        // Laying the grid out binds its first cell, which with no photos yet is the add cell.
        pictures.layout(0, 0, 1000, 1000);
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add).performClick();
        // Idling lets the photo-source menu dialog appear before its first item, 相机, is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_menu_list)).performItemClick(null, 0, 0);
        ShadowActivity screen = shadowOf(submit);
        Intent camera = screen.getNextStartedActivityForResult().intent;
        // The app asks the system camera for the picture through an image-capture intent.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The image is written to CameraUtils.tempFile before the result is delivered, because the
        // result that follows carries no data intent.
        try (FileOutputStream out = new FileOutputStream(CameraUtils.tempFile)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.receiveResult(camera, Activity.RESULT_OK, null);
        ((TextView) submit.findViewById(R.id.et_content)).setText("图斑详情页加载较慢");
        ((TitleBar) submit.findViewById(R.id.title)).getRightView().performClick();
        // The submit screen finishes only after the server has accepted the feedback.
        idleUntil("the feedback to be submitted", submit::isFinishing);
        assertEquals("反馈提交成功！", ShadowToast.getTextOfLatestToast());

        // the list pages are rebuilt by the system after a rotation and keep their status
        ActivityController<FreedBackActivity> controller = Robolectric.buildActivity(FreedBackActivity.class).setup();
        // Recreating it checks that the rebuilt list pages still load and show their rows.
        controller.recreate();
        FreedBackActivity reopened = controller.get();
        RecyclerView waiting = reopened.findViewById(R.id.recyclerView);
        // The list loads in the background, so the test waits until the adapter has at least one
        // row.
        idleUntil("the awaiting-reply list", () -> waiting.getAdapter() != null && waiting.getAdapter().getItemCount() > 0);
        waiting.measure(0, 0);
        waiting.layout(0, 0, 1000, 3000);
        View row = waiting.findViewHolderForAdapterPosition(0).itemView;
        String content = ((TextView) row.findViewById(R.id.tv_content)).getText().toString();
        // contains is used because the row may show more than the typed content.
        assertTrue(content, content.contains("图斑详情页加载较慢"));

        row.performClick();
        FreedBackInfoActivity detail = follow(FreedBackInfoActivity.class).get();
        RecyclerView photos = detail.findViewById(R.id.recyclerView);
        // The detail loads its photos after opening, and exactly the one camera photo is expected.
        idleUntil("the feedback's photo", () -> photos.getAdapter().getItemCount() == 1);
        // The photo area is visible only when the feedback has pictures to show.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_img).getVisibility());
    }
}

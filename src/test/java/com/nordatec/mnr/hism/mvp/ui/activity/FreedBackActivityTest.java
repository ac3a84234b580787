package com.nordatec.mnr.hism.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.collection.mvp.model.bean.PicBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/** J48: feedback with a photo, from 我的 → 意见反馈, then listed under 待回复. */
@RunWith(HismTestRunner.class)
public class FreedBackActivityTest {

    @Test
    public void feedbackWithAPhotoIsSubmittedAndListedAsAwaitingReply() throws Exception {
        MainActivity main = signIn("lwnkhc", "Hism@2024").get();
        main.findViewById(R.id.menu_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.sb_feedback).performClick();
        FreedBackActivity feedback = follow(FreedBackActivity.class).get();
        ((TitleBar) feedback.findViewById(R.id.title)).getRightView().performClick();
        FreedBackSubmitActivity submit = follow(FreedBackSubmitActivity.class).get();

        ((TitleBar) submit.findViewById(R.id.title)).getRightView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先输入内容！", ShadowToast.getTextOfLatestToast());

        // the camera screen returns the photo it took (request 100, result 101)
        File photo = new File(submit.getFilesDir(), "feedback.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ReflectionHelpers.callInstanceMethod(submit, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, 100), ReflectionHelpers.ClassParameter.from(int.class, 101),
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent().putExtra("picBean_pic", new PicBean(photo.getPath()))));
        ((TextView) submit.findViewById(R.id.et_content)).setText("图斑详情页加载较慢");
        ((TitleBar) submit.findViewById(R.id.title)).getRightView().performClick();
        idleUntil("the feedback to be submitted", submit::isFinishing);
        assertEquals("反馈提交成功！", ShadowToast.getTextOfLatestToast());

        FreedBackActivity reopened = Robolectric.buildActivity(FreedBackActivity.class).setup().get();
        RecyclerView waiting = reopened.findViewById(R.id.recyclerView);
        idleUntil("the awaiting-reply list", () -> waiting.getAdapter() != null && waiting.getAdapter().getItemCount() > 0);
        waiting.measure(0, 0);
        waiting.layout(0, 0, 1000, 3000);
        String content = ((TextView) waiting.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(content, content.contains("图斑详情页加载较慢"));
    }
}

package com.nordatec.mnr.hism.app.helper;

import static com.nordatec.mnr.hism.AppTesting.texts;
import static com.nordatec.mnr.hism.AppTesting.follow;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.collection.mvp.ui.activity.PhotoViewActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MyWordShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** J56: a downloaded attachment opens in the viewer its type calls for (document reader or photo pager). */
@RunWith(HismTestRunner.class)
public class FileOpenHelperTest {

    @Test
    public void aDocumentOpensInTheReaderAndAPhotoInThePager() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        File report = new File(host.getFilesDir(), "核查报告.pdf");
        try (FileOutputStream out = new FileOutputStream(report)) {
            out.write("%PDF-1.4\n%%EOF\n".getBytes("ISO-8859-1"));
        }
        new FileOpenHelper(host).openFile(report);
        MyWordShowActivity reader = follow(MyWordShowActivity.class).get();
        assertEquals(true, texts(reader.findViewById(R.id.title)).contains("核查报告"));
        FrameLayout page = reader.findViewById(R.id.readLayout);
        assertEquals("核查报告.pdf", ((TextView) page.getChildAt(0)).getText().toString());

        File photo = new File(host.getFilesDir(), "现场照片.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        new FileOpenHelper(host).openFile(photo);
        PhotoViewActivity pager = follow(PhotoViewActivity.class).get();
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.vp_photo)).getAdapter().getCount());
        assertEquals("1/1", ((TextView) pager.findViewById(R.id.tv_index)).getText().toString());
    }
}

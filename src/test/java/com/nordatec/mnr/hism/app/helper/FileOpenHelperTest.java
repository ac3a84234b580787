/*
 * Drives FileOpenHelper.openFile with real files and follows the activity it starts. A .pdf leads
 * to MyWordShowActivity, whose title carries the file's base name and whose read layout shows the
 * full file name; a .jpg leads to PhotoViewActivity with a one-page pager. The second test signs
 * in, stores a flow record for a spot and uploads a report through CommonService, then opens the
 * flow screen for that spot and taps the report's row. The reader must then show the report.
 */
package com.nordatec.mnr.hism.app.helper;

import static com.nordatec.mnr.hism.AppTesting.texts;
import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static com.nordatec.mnr.hism.HomeTesting.row;
import static com.nordatec.mnr.hism.HomeTesting.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.collection.mvp.ui.activity.PhotoViewActivity;
import com.nordatec.mnr.hism.mvp.model.api.service.CommonService;
import com.nordatec.mnr.hism.mvp.model.vo.CheckPhotoResponseVo;
import com.nordatec.mnr.hism.mvp.presenter.CommonPresenter;
import com.nordatec.mnr.hism.mvp.ui.activity.FlowInfoActviity;
import com.nordatec.mnr.hism.mvp.ui.activity.MyWordShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.utils.ArtUtils;

/** A downloaded attachment opens in the viewer its type calls for (document reader or photo pager). */
@RunWith(HismTestRunner.class)
public class FileOpenHelperTest {

    @Test
    public void aDocumentOpensInTheReaderAndAPhotoInThePager() throws Exception {
        // A bare, fully set-up activity hosts the helper, and its files directory holds the test
        // files.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        File report = new File(host.getFilesDir(), "核查报告.pdf");
        try (FileOutputStream out = new FileOutputStream(report)) {
            // A minimal PDF header and end marker, encoded as ISO-8859-1 so each character becomes
            // exactly one byte.
            out.write("%PDF-1.4\n%%EOF\n".getBytes("ISO-8859-1"));
        }
        new FileOpenHelper(host).openFile(report);
        MyWordShowActivity reader = follow(MyWordShowActivity.class).get();
        assertEquals(true, texts(reader.findViewById(R.id.title)).contains("核查报告"));
        FrameLayout page = reader.findViewById(R.id.readLayout);
        // The read layout's first child is a TextView carrying the full file name, extension
        // included, while the title above only has to contain the base name.
        assertEquals("核查报告.pdf", ((TextView) page.getChildAt(0)).getText().toString());

        File photo = new File(host.getFilesDir(), "现场照片.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 bitmap compressed to JPEG at quality 90 gives a small but valid image for
            // the photo pager.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        new FileOpenHelper(host).openFile(photo);
        PhotoViewActivity pager = follow(PhotoViewActivity.class).get();
        // A single file gives a pager of one page and the index label 1/1.
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.vp_photo)).getAdapter().getCount());
        assertEquals("1/1", ((TextView) pager.findViewById(R.id.tv_index)).getText().toString());
    }

    @Test
    public void aFlowsAttachmentOpensInTheReaderAfterItsDownload() throws Exception {
        Activity main = signIn("wggly", "Hism@2024").get();
        // the spot's flow and the report uploaded for the spot, as the check screens store them
        AppComponent app = ArtUtils.obtainAppComponentFromContext(main);
        CommonService common = app.repositoryManager().createRetrofitService(CommonService.class);
        common.saveInfo2Interior("T460105001", "7101", "1", "460100").blockingFirst();
        File report = new File(main.getFilesDir(), "flow-7101-report.pdf");
        try (FileOutputStream out = new FileOutputStream(report)) {
            out.write("%PDF-1.4\n%%EOF\n".getBytes("ISO-8859-1"));
        }
        CheckPhotoResponseVo upload = new CheckPhotoResponseVo();
        upload.setLocalFilePath(report.getPath());
        upload.setFiletype("pdf");
        // initRequestBody turns the one-item upload list into the request body with the spot
        // number, district and period; blockingFirst waits for the server's answer so the report
        // exists before the flow screen asks for its documents.
        common.upPic(new CommonPresenter(app, main).initRequestBody(Collections.singletonList(upload), "T460105001", "460100", "2024Q1")).blockingFirst();

        // the spot list opens the flow by the spot's number (MapPresenter.intentFlowInfo)
        FlowInfoActviity flow = Robolectric.buildActivity(FlowInfoActviity.class,
                new Intent(main, FlowInfoActviity.class).putExtra("id", "T460105001")).setup().get();
        RecyclerView documents = flow.findViewById(R.id.recyclerView2);
        // The document list fills asynchronously from the server, so the test idles until an
        // adapter exists and has at least one row before tapping.
        idleUntil("the flow's documents", () -> documents.getAdapter() != null && documents.getAdapter().getItemCount() > 0);
        tap(row(documents, R.id.tv_fileName, "flow-7101-report.pdf"));
        MyWordShowActivity reader = follow(MyWordShowActivity.class).get();
        // Seeing the report's base name in the title shows the tapped row opened that attachment
        // rather than another document.
        assertEquals(true, texts(reader.findViewById(R.id.title)).contains("flow-7101-report"));
    }
}

/*
 * Saves a spot record straight into the offline database and opens the gathering list for task
 * type 6. It switches to the list's offline tab and clicks the record to open AddLzgdActivity,
 * then presses the title bar's right button to upload. When the form has finished, the server's
 * gathered list and its photo list are queried by the spot's number. One test attaches a JPEG
 * written to app storage. The other takes a photo on the form's photo page and checks the
 * direction and position uploaded with it. Each test uses its own spot number, so neither test's
 * queries pick up the other's upload.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.hjq.bar.TitleBar;
import com.nordatec.mnr.hism.AppTesting;
import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.api.service.CommonService;
import com.nordatec.mnr.hism.mvp.model.api.service.HomeService;
import com.nordatec.mnr.hism.mvp.model.vo.CheckPhotoResponseVo;
import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.LZGDBean;
import com.nordatec.mnr.hism.offline.lzgd.greendao.db.DBManager;
import com.nordatec.mnr.hism.offline.lzgd.ui.activity.AddLzgdActivity;
import com.nordatec.mnr.hism.offline.lzgd.ui.fragment.OfflineLZGDFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

import me.jessyan.art.utils.ArtUtils;

/** A spot recorded offline is uploaded from the 离线摸排图斑 tab and then listed as gathered on the server. */
@RunWith(HismTestRunner.class)
public class InfoGatherListActivityTest {

    @Test
    public void anOfflineRecordIsUploadedAndListedAsGathered() throws Exception {
        // what the offline form kept on the device, with a photo on its photo page, which is not opened here
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "offline.jpg");
        // A 4 by 4 bitmap compressed as JPEG gives the attachment a real image file to point at.
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The last argument points the attachment at the file just written, so the upload has a
        // picture to send.
        CheckPhotoResponseVo photo = new CheckPhotoResponseVo(null, 0, 0, null, null, "10101", "0", "110.2105", "20.0104", picture.getPath());
        AddLzgdActivity form = offlineRecordsForm("T460105001", photo);
        ((TitleBar) form.findViewById(R.id.title)).getRightView().performClick();
        // The form finishes only after the upload, so waiting for isFinishing orders the server
        // queries after it.
        idleUntil("the upload", form::isFinishing);

        int gathered = ArtUtils.obtainAppComponentFromContext(form).repositoryManager().createRetrofitService(HomeService.class)
                .queryInfoGatherHCList(0, 10, "T460105001", "460100", null, null, null).blockingFirst().getData().getContent().size();
        // Exactly one gathered record for this spot in 460100, with the one attached photo kept
        // for it.
        assertEquals(1, gathered);
        assertEquals(1, photos(form, "T460105001").size());
    }

    @Test
    public void aPhotoTakenOnTheFormIsUploadedWithItsDirectionAndPosition() throws Exception {
        // No attachment is stored with this record, so the only photo the server can hold is the
        // one taken below.
        AddLzgdActivity form = offlineRecordsForm("T460105002", null);
        ((ViewPager) form.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppTesting.takePhoto(form, 110.2303, 20.0203);
        ((TitleBar) form.findViewById(R.id.title)).getRightView().performClick();
        idleUntil("the upload", form::isFinishing);

        CheckPhotoResponseVo uploaded = photos(form, "T460105002").get(0);
        // The three values are joined into one string so that a single assertion reports all of
        // them. The azimuth comes back as 0.00, and the coordinates match those given to
        // takePhoto.
        assertEquals("0.00 110.2303 20.0203", uploaded.getAzimuth() + " " + uploaded.getLon() + " " + uploaded.getLat());
    }

    /** The form of a spot recorded offline, opened from the 离线摸排图斑 tab of the type 6 task (signed in as 填报员). */
    private static AddLzgdActivity offlineRecordsForm(String tbbh, CheckPhotoResponseVo photo) throws Exception {
        // Gives the utility library the application context before the list and the form use it.
        Utils.init(RuntimeEnvironment.getApplication());
        signIn("tby", "Hism@2024");
        // The record is written directly to the local database, as the offline form saves it. It
        // carries spot number, district, period and type codes, and the photo only when one is
        // given.
        LZGDBean offline = new LZGDBean();
        offline.setTBBH(tbbh);
        offline.setSSSX("460100");
        offline.setNFQS("2024Q1");
        offline.setWFLX("1");
        offline.setCJLX("0");
        offline.setTBLY("A");
        offline.setAttachments(photo == null ? null : Collections.singletonList(photo));
        DBManager.getInstance(RuntimeEnvironment.getApplication()).saveOrUpdateLzgd(offline);

        // The extras are the task's type, name, flow and number. Task type 6 has its offline tab
        // as page 3 of the list's pager.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoGatherListActivity.class)
                .putExtra("taskType", "6").putExtra("taskName", "乱占耕地信息采集").putExtra("FK_Flow", "004").putExtra("TaskNo", "4");
        InfoGatherListActivity list = Robolectric.buildActivity(InfoGatherListActivity.class, intent).setup().get();
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(3);
        // Idling lets the pager create the offline fragment before its view is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView offlineRows = null;
        // The fragment manager holds every page's fragment. Only the OfflineLZGDFragment's
        // RecyclerView is the one holding the stored record.
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OfflineLZGDFragment) {
                offlineRows = fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        // Measure and layout give the RecyclerView a view holder for row 0, which the click needs.
        offlineRows.measure(0, 0);
        offlineRows.layout(0, 0, 1000, 3000);
        offlineRows.findViewHolderForAdapterPosition(0).itemView.performClick();
        return follow(AddLzgdActivity.class).get();
    }

    /** The photos the server keeps for the gathered spot. */
    private static List<CheckPhotoResponseVo> photos(AddLzgdActivity form, String tbbh) {
        // Reads back the photos the server keeps for the spot in district 460100.
        return ArtUtils.obtainAppComponentFromContext(form).repositoryManager().createRetrofitService(CommonService.class)
                .queryFlieInfoGatherInterior(tbbh, "460100").blockingFirst().getData();
    }
}

/*
 * Robolectric tests that drive the offline record list and its add/edit form through their
 * title-bar buttons. Each test checks what the form stored by reading back the first page of
 * DBManager records. A form started from the list is built from the intent the list launched, so
 * the test can hand the form's result back to the list by hand. The helpers pick an item in the
 * latest alert dialog and collect the stored TBBH values.
 */
package com.nordatec.mnr.hism.offline.lzgd;

import static com.nordatec.mnr.hism.AppTesting.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.hjq.bar.TitleBar;
import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.LZGDBean;
import com.nordatec.mnr.hism.offline.lzgd.greendao.db.DBManager;
import com.nordatec.mnr.hism.offline.lzgd.ui.activity.AddLzgdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The offline LZGD form (离线摸排): records kept on the device, and the rules of its save. */
@RunWith(HismTestRunner.class)
public class LZGDActivityTest {

    /**
     * Runs before each test so the utilcode Utils helpers are bound to the Robolectric application
     * before any activity is built.
     */
    @Before
    public void utilcodeApp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aSpotRecordedOfflineIsStoredOnceAndListed() throws Exception {
        // setup() takes the list through create, start and resume, so its title bar exists before
        // it is clicked.
        LZGDActivity home = Robolectric.buildActivity(LZGDActivity.class).setup().get();
        ((TitleBar) home.findViewById(R.id.title)).getRightView().performClick();
        // The intent the list launched for AddLzgdActivity, as nextStarted returns it; it is used
        // below both to build the form and to route the form's result back to the list.
        Intent add = nextStarted(AddLzgdActivity.class);
        AddLzgdActivity form = Robolectric.buildActivity(AddLzgdActivity.class, add).setup().get();
        // Lets work posted during the form's setup run before its fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) form.findViewById(R.id.et_tbbh)).setText("LX460105-0001");
        TextView save = ((TitleBar) form.findViewById(R.id.title)).getRightView();
        assertEquals("保存", save.getText().toString());
        // The first tap saves.
        save.performClick();
        save.performClick(); // a second tap within 10 s saves nothing more
        // A count is used rather than a presence check, so a duplicate save from the second tap
        // would show as 2 and fail.
        assertEquals(1, tbbhs().stream().filter("LX460105-0001"::equals).count());

        // The form's result code goes back to the list as the answer to the very intent the list
        // started, with no data intent, as if the form had finished.
        shadowOf(home).receiveResult(add, shadowOf(form).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // A RecyclerView creates no view holders until it is measured and laid out; without these
        // two calls findViewHolderForAdapterPosition(0) gives null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertEquals("图斑编号：LX460105-0001",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tbbh)).getText().toString());
    }

    @Test
    public void aRecordInReviewCannotBeSavedAgain() throws Exception {
        // Status "0" must keep the 保存 button, and status "1" must leave the title bar's right text
        // empty.
        for (String tbzt : new String[]{"0", "1"}) {
            LZGDBean bean = new LZGDBean();
            bean.setId(7L);
            bean.setTBBH("LX460105-0002");
            bean.setTBZT(tbzt);
            // The form is opened directly with the bean and offlineMode extras, without going
            // through the list screen.
            Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddLzgdActivity.class)
                    .putExtra("lzgdBean", bean).putExtra("offlineMode", 1);
            AddLzgdActivity form = Robolectric.buildActivity(AddLzgdActivity.class, edit).setup().get();
            String right = ((TitleBar) form.findViewById(R.id.title)).getRightView().getText().toString();
            // The message names the status, so a failure tells which pass of the loop broke.
            assertEquals("status " + tbzt, "0".equals(tbzt) ? "保存" : "", right);
        }
    }

    @Test
    public void theTownStaysWhenTheCityPickerIsCancelledOrTheSameCityPicked() throws Exception {
        LZGDActivity home = Robolectric.buildActivity(LZGDActivity.class).setup().get();
        ((TitleBar) home.findViewById(R.id.title)).getRightView().performClick();
        AddLzgdActivity form = Robolectric.buildActivity(AddLzgdActivity.class, nextStarted(AddLzgdActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) form.findViewById(R.id.et_tbbh)).setText("LX460105-0003");
        // The sequence is item 0 of the county picker, then item 0 of the town picker. The county
        // picker is then cancelled once and afterwards confirmed on the same county. Neither of
        // these may clear the chosen town.
        pick(form, R.id.tv_szsx, 0, DialogInterface.BUTTON_POSITIVE); // 海口市秀英区
        pick(form, R.id.tv_szxz, 0, DialogInterface.BUTTON_POSITIVE); // 长流镇
        pick(form, R.id.tv_szsx, 0, DialogInterface.BUTTON_NEGATIVE);
        pick(form, R.id.tv_szsx, 0, DialogInterface.BUTTON_POSITIVE);
        assertEquals("长流镇", ((TextView) form.findViewById(R.id.tv_szxz)).getText().toString());
        ((TitleBar) form.findViewById(R.id.title)).getRightView().performClick();
        // Every stored record with this TBBH must carry the town code. If none matches, the loop
        // asserts nothing, and the count check below catches that case.
        for (LZGDBean bean : DBManager.getInstance(RuntimeEnvironment.getApplication()).queryDataListByPage(1, "", "")) {
            if ("LX460105-0003".equals(bean.getTBBH())) {
                assertEquals("460105100", bean.getSSXZCODE());
            }
        }
        assertEquals(1, tbbhs().stream().filter("LX460105-0003"::equals).count());
    }

    /**
     * Opens the picker by clicking field, checks item in the latest AlertDialog's list and presses
     * button, one of the DialogInterface.BUTTON_* constants. The looper is idled after the click
     * so the dialog exists, and after the button so its handler's effects are in place.
     */
    private static void pick(AddLzgdActivity form, int field, int item, int button) {
        form.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getListView().setItemChecked(item, true);
        picker.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the TBBH of each record on the first page of queryDataListByPage. Duplicates are
     * kept, so callers can count them.
     */
    private static List<String> tbbhs() {
        List<String> tbbhs = new ArrayList<>();
        for (LZGDBean bean : DBManager.getInstance(RuntimeEnvironment.getApplication()).queryDataListByPage(1, "", "")) {
            tbbhs.add(bean.getTBBH());
        }
        return tbbhs;
    }
}

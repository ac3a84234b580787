/*
 * Signs in, creates a folder under the report directory and picks it with the folder picker
 * started from the My page. It then checks that the folder's absolute path is stored in the
 * preferences and shown with the external storage root replaced by 手机存储. The picker is a real
 * activity built from the intent the page started, and its result is handed back to the main
 * activity by hand.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import static com.nordatec.mnr.hism.AppTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.download.Config;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import tools.filepicker.LFilePickerActivity;

/** The report save folder chosen on the "我的" page with the folder picker is kept and shown. */
@RunWith(HismTestRunner.class)
public class MyFragmentReportFolderTest {

    @Test
    public void theChosenReportFolderIsStoredAndShown() throws Exception {
        MainActivity main = signIn("lwnksx", "Hism@2024").get();
        main.findViewById(R.id.menu_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File reports = new File(Config.getParentPath(main), Config.DST_FOLDER_NAME + File.separator + Config.BGS_PDF);
        File chosen = new File(reports, "季度报告");
        // mkdirs returns false when the folder already exists, so isDirectory keeps a rerun
        // passing.
        assertTrue(chosen.mkdirs() || chosen.isDirectory());

        main.findViewById(R.id.rl_query_report).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2000, picker.requestCode);
        // Built from the intent the page started, so the picker gets the extras the page set.
        LFilePickerActivity folders = Robolectric.buildActivity(LFilePickerActivity.class, picker.intent).setup().get();
        ListView list = findList(folders.getWindow().getDecorView());
        // The adapter lists folders by name with a trailing slash. Only the matching row is
        // clicked, and the loop runs on to the end.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("季度报告/".equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
            }
        }
        Button choose = findButton(folders.getWindow().getDecorView());
        // findButton takes the first Button in the tree, so this text check confirms it found the
        // choose button and not another.
        assertEquals("选择此文件夹", choose.getText().toString());
        choose.performClick();
        assertTrue(folders.isFinishing());
        // Delivers the picker's result code and intent to main as the answer to the request it
        // started with code 2000.
        shadowOf(main).receiveResult(picker.intent, shadowOf(folders).getResultCode(), shadowOf(folders).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(chosen.getAbsolutePath(),
                SharedPreferencesUtils.init(RuntimeEnvironment.getApplication()).getString("QueryReportSavePath", null));
        assertEquals(chosen.getAbsolutePath().replace(String.valueOf(Environment.getExternalStorageDirectory()), "手机存储"),
                ((TextView) main.findViewById(R.id.tv_query_report_save_path)).getText().toString());
    }

    /**
     * Depth-first search in child order: the view itself, then each child's subtree. Returns null
     * when the tree holds no ListView.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same search as findList, for the first Button.
     */
    private static Button findButton(android.view.View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Walks from the signed-in map through the 文件导入 and 模板下载 menu entries to TemplateDownloadActivity,
 * taps the first of its two templates and checks that a CSV with the expected header lands under
 * Config.getParentPath in hims/template, with a dialog saying where it was saved. A second tap
 * after overwriting the file must leave the overwritten text in place, showing the existing file
 * is not fetched again. awaitSavedTemplate tells the saved hint apart from the loading dialog that
 * comes before it.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.nordatec.mnr.hism.AppTesting;
import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.LoginTesting;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.fragment.MapFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Download import templates, reached from the map's 文件导入 → 模板下载; the template lands in the folder
 * 文件导入 → 从本地目录导入 opens.
 */
@RunWith(HismTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TemplateDownloadActivityTest {

    @Test
    public void downloadsATemplateIntoTheImportFolder() throws Exception {
        MainActivity main = AppTesting.signIn("lwnksj", "Hism@2024").get();
        LoginTesting.click(main, R.id.iv_location_select);
        MapFragmentTest.menu("文件导入");
        MapFragmentTest.menu("模板下载");
        TemplateDownloadActivity screen = AppTesting.follow(TemplateDownloadActivity.class).get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Both counts must be 2, so the rows are attached and getChildAt(0) is a real row, not
        // null.
        AppTesting.idleUntil("the template list", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        list.getChildAt(0).performClick();
        File template = new File(com.nordatec.mnr.hism.app.download.Config.getParentPath(screen), "hims/template/plot_template.csv");
        // The file is checked only after the hint appears, since the tap starts the save and the
        // file may not exist yet.
        awaitSavedTemplate();
        assertTrue(template.getPath(), template.isFile());
        String seeded = new String(Files.readAllBytes(template.toPath()), StandardCharsets.UTF_8);
        assertTrue(seeded, seeded.startsWith("xh,lon,lat,备注\n"));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_message);
        assertTrue(message.getText().toString(), message.getText().toString().startsWith("模版已保存到:"));

        // a second tap finds the template already saved (and filled in meanwhile): it is not fetched again
        Files.write(template.toPath(), "已填写".getBytes(StandardCharsets.UTF_8));
        // Dismissing the first hint makes isShowing false until the second tap shows a new dialog,
        // so the next wait cannot pass on the old one.
        ShadowDialog.getLatestDialog().dismiss();
        list.getChildAt(0).performClick();
        AppTesting.idleUntil("the hint", () -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals("已填写", new String(Files.readAllBytes(template.toPath()), StandardCharsets.UTF_8));
    }

    /** Waits for the hint that the tapped template is saved (the loading dialog shows before it). */
    public static void awaitSavedTemplate() throws Exception {
        // The loading dialog is also the latest dialog while it shows, but it has no
        // tv_message_message view, so that lookup separates it from the hint.
        AppTesting.idleUntil("the saved template", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_message) != null);
    }
}

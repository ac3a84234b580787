/*
 * Follows a home tile into MyTaskActivity for one module and checks the task rows the server
 * returns, then each row action: tv_event opens TaskInfoActivity with the task's demand,
 * tv_map_spot opens MapSpotListActivity with its taskId, and tv_report sends an intent to
 * MainActivity. The report intent is delivered to the already running main screen through
 * newIntent, which must switch it to the map tab and expose the task number.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.nextStarted;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static com.nordatec.mnr.hism.HomeTesting.row;
import static com.nordatec.mnr.hism.HomeTesting.rowTexts;
import static com.nordatec.mnr.hism.HomeTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nordatec.mnr.hism.AppTesting;
import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Home tile of type 3 → my tasks of that module → details, spots, or reporting on the map of the running main screen. */
@RunWith(HismTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyTaskActivityTest {

    @Test
    public void listsTheModulesTasksAndStartsWorkOnTheCurrentOne() throws Exception {
        ActivityController<MainActivity> main = signIn("wggly", "Hism@2024");
        tap(main.get().findViewById(R.id.menu_home));
        shadowOf(Looper.getMainLooper()).idle();
        // Taps the tile whose home_modle_name reads 卫片执法, found among the home screen's open
        // module rows.
        tap(row(main.get().findViewById(R.id.rv_toolbar_open), R.id.home_modle_name, "卫片执法"));

        MyTaskActivity tasks = follow(MyTaskActivity.class).get();
        RecyclerView list = tasks.findViewById(R.id.recyclerView);
        // Tasks load after the activity starts, so the rows are read only once at least two are
        // present.
        AppTesting.idleUntil("the tasks", () -> list.getAdapter().getItemCount() >= 2);
        assertEquals(Arrays.asList("任务名称：2024年第一季度卫片图斑核查", "任务名称：卫片图斑常态化核查"),
                rowTexts(list, R.id.tv_task_name));
        // only a task within its period can be reported
        assertEquals(View.GONE, row(list, R.id.tv_task_name, "任务名称：2024年第一季度卫片图斑核查").findViewById(R.id.tv_report).getVisibility());
        View current = row(list, R.id.tv_task_name, "任务名称：卫片图斑常态化核查");

        tap(current.findViewById(R.id.tv_event));
        assertEquals("逐图斑核查并上报", nextStarted(TaskInfoActivity.class).getStringExtra("taskDemand"));
        tap(current.findViewById(R.id.tv_map_spot));
        // 7 is the task number that the same row later reports to the main screen.
        assertEquals("7", nextStarted(MapSpotListActivity.class).getStringExtra("taskId"));

        tap(current.findViewById(R.id.tv_report));
        Intent report = nextStarted(MainActivity.class);
        // the running main screen takes the task (it must not be started afresh without its login bundle)
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(report.getComponent(), 0);
        assertNotEquals(ActivityInfo.LAUNCH_MULTIPLE, info.launchMode);
        // newIntent calls the existing activity's onNewIntent, and the getIntent check below shows
        // the activity adopts the new intent carrying TaskNo.
        main.newIntent(report);
        shadowOf(Looper.getMainLooper()).idle();
        // Reporting a task switches the bottom navigation to the map tab.
        assertEquals(R.id.menu_map, ((BottomNavigationView) main.get().findViewById(R.id.bv_home_navigation)).getSelectedItemId());
        assertEquals("7", main.get().getIntent().getStringExtra("TaskNo"));
    }
}

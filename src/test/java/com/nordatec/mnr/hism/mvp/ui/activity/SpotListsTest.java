/*
 * Opens the spot list screens with the extras the task board passes, signed in as different roles,
 * and checks the tab titles, the "当前…共…" counter, the task picker, the row columns and the screens
 * that rows and their buttons start. Spot state is changed first through the app's own HomeService
 * and CommonService, so the second test depends on the order of its save, submit and flow calls.
 * tabLists builds a fresh MapSpotListActivity for each look and waits for every tab's counter;
 * tabSpots then reads the spot number of each row from those lists and checks the 下发记录 visibility.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.nextStarted;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.HomeTesting;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.api.service.CommonService;
import com.nordatec.mnr.hism.mvp.model.api.service.HomeService;
import com.nordatec.mnr.hism.mvp.model.vo.CheckMapSpotInfoVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.ArtUtils;

/** The spot lists the task board opens (HomePresenter.intentList, task types 1 and 6). */
@RunWith(HismTestRunner.class)
public class SpotListsTest {

    @Test
    public void jurisdictionSurveyTaskListsItsSpotsToCheck() throws Exception {
        signIn("wggly", "Hism@2024");
        // Task type "1" with flag "2" is the survey task; its first tab holds the spots still to
        // check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapSpotListActivity.class)
                .putExtra("taskId", "1").putExtra("taskType", "1").putExtra("taskName", "2024年第一季度卫片图斑核查").putExtra("flag", "2");
        MapSpotListActivity list = Robolectric.buildActivity(MapSpotListActivity.class, intent).setup().get();
        assertEquals("[待核查, 已保存, 已上报]", titles(list.findViewById(R.id.tabLayout)).toString());
        TextView probably = list.findViewById(R.id.tv_probably);
        // The counter text starting with 当前 marks the load as done; before that its text is
        // something else.
        idleUntil("the spots to check", () -> probably.getText().toString().startsWith("当前"));
        // Both numbers must be 1 to 3, e.g. "当前2条，共2条" passes while "当前0条，共0条" fails.
        assertTrue(probably.getText().toString(), probably.getText().toString().matches("当前[1-3]条，共[1-3]条"));
        // the task picker offers 全部 and the module's tasks
        idleUntil("the task picker", () -> {
            // The picker fills asynchronously, so each poll opens it, reads its item count and
            // dismisses it, which makes the next poll's getLatestDialog a fresh one; more than one
            // item means 全部 plus at least one task.
            list.findViewById(R.id.et_taskName).performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            int count = ((RecyclerView) picker.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
            picker.dismiss();
            return count > 1;
        });
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        // Without this layout no view holders exist and findViewHolderForAdapterPosition(0)
        // returns null.
        rows.layout(0, 0, 1000, 3000);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        ViewGroup columns = row.findViewById(R.id.ll_add);
        assertEquals("图斑编号", ((TextView) columns.getChildAt(0).findViewById(R.id.tv_key)).getText().toString());
        // The first row's spot number is reused to check both the record screen's extra and the
        // web form's URL.
        String tbbh = ((TextView) columns.getChildAt(0).findViewById(R.id.tv_value)).getText().toString();
        // the task's own spots only: not the 三亚市 spot of another task
        assertFalse(HomeTesting.rowTexts(rows, R.id.tv_value).contains("T460202001"));
        // 下发记录 of the spot
        row.findViewById(R.id.tv_record).performClick();
        assertEquals(tbbh, follow(LowerRecordActivity.class).get().getIntent().getStringExtra("tbbh"));
        // the spot is reported (flow up) with its own shape, in the task's flow
        row.performClick();
        String url = nextStarted(MyWebViewActivity.class).getStringExtra("url");
        // BillNo is matched with an & on each side, so a longer spot number that only starts with
        // tbbh would not pass.
        assertTrue(url, url.contains("&graphics=POLYGON ((") && url.contains("&BillNo=" + tbbh + "&") && url.contains("&FK_Flow=001&"));
    }

    @Test
    public void twoSurveyTasksListTheirSavedAndReportedSpotsWithTheirTaskType() throws Exception {
        // The saved and submitted spot belongs to task 7, type "0"; the final check reads task 1,
        // type "1".
        signIn("wggly", "Hism@2024");
        // the spot of task 7 checked and saved, then submitted; the rows of a type-0 task have no 下发记录
        CheckMapSpotInfoVo spot = new CheckMapSpotInfoVo();
        spot.setTbbh("T460105002");
        spot.setSssx("460100");
        HomeService service = ArtUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager().createRetrofitService(HomeService.class);
        // Saving puts the spot in the first (待核查) tab and submitting moves it to the second, as
        // the two expected lists show: [[T460105002], []] then [[], [T460105002]].
        service.saveWfjzzzZcByGidInterior(spot).blockingFirst();
        assertEquals("[[T460105002], []]", tabSpots("7", "0", View.GONE).toString());
        service.checkInfoSubmit(spot).blockingFirst();
        assertEquals("[[], [T460105002]]", tabSpots("7", "0", View.GONE).toString());
        // its flow, once stored: the 已上报 row opens the work's read-only form and its 办理记录
        ArtUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager().createRetrofitService(CommonService.class)
                .saveInfo2Interior("T460105002", "7102", "7", "460100").blockingFirst();
        List<RecyclerView> tabs = tabLists("7", "0");
        // The last tab is taken as 已上报; this relies on getFragments returning the tabs in their
        // shown order.
        RecyclerView reported = tabs.get(tabs.size() - 1);
        View row = reported.findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        String form = nextStarted(MyWebViewActivity.class).getStringExtra("url");
        // 7102 is the work id passed to saveInfo2Interior, so the row opens that stored flow's
        // form.
        assertTrue(form, form.contains("&OID=7102&PK=OID&PKVal=7102&"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_report).getVisibility());
        row.findViewById(R.id.tv_report).performClick();
        assertTrue(nextStarted(MyWebViewActivity.class).getStringExtra("url").endsWith("&PKVal=7102"));
        // Task 1 of type "1" has three tabs, and on its rows 下发记录 must be visible, unlike the
        // type-0 task above.
        assertEquals("[[T460105001], [], []]", tabSpots("1", "1", View.VISIBLE).toString());
    }

    /** The spots of each tab of the task (HomePresenter.intentList), checking each row's 下发记录 visibility. */
    private static List<List<String>> tabSpots(String taskId, String taskType, int record) throws Exception {
        List<List<String>> tabs = new ArrayList<>();
        for (RecyclerView rows : tabLists(taskId, taskType)) {
            List<String> spots = new ArrayList<>();
            // The loop stops one short of the adapter's item count, so a count of 2 reads only row
            // 0 and a count of 1 reads none.
            for (int i = 0; i < rows.getAdapter().getItemCount() - 1; i++) {
                View row = rows.findViewHolderForAdapterPosition(i).itemView;
                assertEquals(record, row.findViewById(R.id.tv_record).getVisibility());
                // The first child of ll_add is the 图斑编号 column, as the first test asserts, so its
                // tv_value is the spot number.
                spots.add(((TextView) ((ViewGroup) row.findViewById(R.id.ll_add)).getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
            }
            tabs.add(spots);
        }
        return tabs;
    }

    /** The task's spot list screen (HomePresenter.intentList): each tab's rows once loaded, laid out. */
    private static List<RecyclerView> tabLists(String taskId, String taskType) throws Exception {
        // A new activity each call makes the lists load again after the service calls that changed
        // the spots.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapSpotListActivity.class)
                .putExtra("taskId", taskId).putExtra("taskType", taskType).putExtra("taskName", "卫片图斑核查").putExtra("flag", "2");
        MapSpotListActivity list = Robolectric.buildActivity(MapSpotListActivity.class, intent).setup().get();
        List<RecyclerView> lists = new ArrayList<>();
        for (Fragment tab : list.getSupportFragmentManager().getFragments()) {
            TextView probably = tab.getView().findViewById(R.id.tv_probably);
            // Each tab fragment has its own counter, so the wait runs once per tab rather than
            // once for the screen.
            idleUntil("the tab's spots", () -> probably.getText().toString().startsWith("当前"));
            RecyclerView rows = tab.getView().findViewById(R.id.recyclerView);
            rows.measure(0, 0);
            // Laying out 3000 px tall gives holders for the rows tabSpots reads by position.
            rows.layout(0, 0, 1000, 3000);
            lists.add(rows);
        }
        return lists;
    }

    @Test
    public void infoGatheringTaskListsTheSuspectedSpotsOfTheUsersCounty() throws Exception {
        signIn("tby", "Hism@2024");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoGatherListActivity.class)
                .putExtra("taskType", "6").putExtra("taskName", "乱占耕地信息采集").putExtra("FK_Flow", "004").putExtra("TaskNo", "4");
        InfoGatherListActivity list = Robolectric.buildActivity(InfoGatherListActivity.class, intent).setup().get();
        // Task type "6" opens InfoGatherListActivity, whose four tabs differ from the survey
        // list's three.
        assertEquals("[疑似图斑, 已摸排图斑, 国家下发摸排范围, 离线摸排图斑]", titles(list.findViewById(R.id.tabLayout)).toString());
        TextView probably = list.findViewById(R.id.tv_probably);
        idleUntil("the suspected spots", () -> probably.getText().toString().startsWith("当前"));
        // Unlike the survey test, this counter is matched exactly: two suspected spots out of two.
        assertEquals("当前2条，共2条", probably.getText().toString());
    }

    @Test
    public void clueCheckListShowsTheTabsOfTheUsersRole() throws Exception {
        signIn("wggly", "Hism@2024");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClueCheckListActivity.class)
                .putExtra("taskType", "5").putExtra("taskName", "综合监管线索核实").putExtra("FK_Flow", "005").putExtra("TaskNo", "6");
        ClueCheckListActivity list = Robolectric.buildActivity(ClueCheckListActivity.class, intent).setup().get();
        // 市县网格管理员 reviews clues; only 网格员 gets 已核实
        assertEquals("[线索列表, 已保存, 待审核, 已审核]", titles(list.findViewById(R.id.tabLayout)).toString());
        TextView probably = list.findViewById(R.id.tv_probably);
        // Only the load is awaited here; the clue rows themselves are not checked.
        idleUntil("the clue list", () -> probably.getText().toString().startsWith("当前"));
    }

    private static List<String> titles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab with no text into "null" instead of throwing.
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }
}

/*
 * Opens the clue list the way the home screen would for task type 5, as the grid manager wggly.
 * The first test checks the count line and one clue's row and detail, and that the detail hides
 * the 核实 button. The second rebuilds the activity through its controller and checks that a keyword
 * search still updates the list that is shown. Each step waits on the tv_probably count text,
 * which changes only after the server's answer is shown.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static com.nordatec.mnr.hism.HomeTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The supervision clues of the user's 综合监管 district and a clue's detail (HomePresenter.intentList, task type 5). */
@RunWith(HismTestRunner.class)
public class ClueCheckListActivityTest {

    @Test
    public void gridManagerSeesTheCluesOfHisCityAndOpensOneWithoutTheGridMembersActions() throws Exception {
        // The session of this sign-in decides whose district the list is loaded for.
        signIn("wggly", "Hism@2024");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClueCheckListActivity.class)
                .putExtra("taskType", "5").putExtra("taskName", "综合监管线索核实").putExtra("FK_Flow", "005").putExtra("TaskNo", "6");
        ClueCheckListActivity list = Robolectric.buildActivity(ClueCheckListActivity.class, intent).setup().get();
        TextView probably = list.findViewById(R.id.tv_probably);
        // The count line starts with 当前 only once the server's answer has been shown.
        idleUntil("the clue list", () -> probably.getText().toString().startsWith("当前"));
        // 海口市 (460100) holds the clues of 秀英区 and 龙华区, not the one of 三亚市
        assertEquals("当前2条，共2条", probably.getText().toString());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        // A 3000-pixel-tall layout binds both rows, since findViewHolderForAdapterPosition returns
        // null for rows not laid out.
        rows.layout(0, 0, 1000, 3000);
        View row = null;
        // Both rows are checked because the test does not rely on the order the server returns
        // them in.
        for (int i = 0; i < 2; i++) {
            View candidate = rows.findViewHolderForAdapterPosition(i).itemView;
            if ("线索编号：XS460105001".equals(((TextView) candidate.findViewById(R.id.tv_tbbh)).getText().toString())) {
                row = candidate;
            }
        }
        // If no row carried XS460105001, row is still null here and the test fails on it.
        assertEquals("所属区域：秀英区长流镇儒益村", ((TextView) row.findViewById(R.id.tv_district)).getText().toString());
        assertEquals("是否核实：否", ((TextView) row.findViewById(R.id.tv_sfhc)).getText().toString());

        row.performClick();
        WGHXSInfoActivity clue = follow(WGHXSInfoActivity.class).get();
        // The list received FK_Flow and passes it on to the detail under the lowercase key
        // fk_flow.
        assertEquals("005", clue.getIntent().getStringExtra("fk_flow"));
        assertEquals("XS460105001", ((TextView) clue.findViewById(R.id.tv_tbbh)).getText().toString());
        assertEquals("儒益村耕地内新建房屋", ((TextView) clue.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("海口市秀英区长流镇儒益村村口", ((TextView) clue.findViewById(R.id.tv_address)).getText().toString());
        // 核实 belongs to 综合监管子系统网格员; the city's grid manager reviews instead
        assertTrue(!clue.findViewById(R.id.btn_hc).isShown());
    }

    /**
     * Checks that the clue list still works after the activity is rebuilt by rotation.
     */
    @Test
    public void afterARotationTheSearchStillFillsTheShownClueList() throws Exception {
        signIn("wggly", "Hism@2024");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClueCheckListActivity.class)
                .putExtra("taskType", "5").putExtra("taskName", "综合监管线索核实").putExtra("FK_Flow", "005").putExtra("TaskNo", "6");
        // The controller is kept so that the same activity can be recreated later.
        ActivityController<ClueCheckListActivity> controller = Robolectric.buildActivity(ClueCheckListActivity.class, intent).setup();
        idleUntil("the clue list", () -> ((TextView) controller.get().findViewById(R.id.tv_probably)).getText().toString().startsWith("当前"));

        // the saved and audited pages are rebuilt by the system, and a search reaches the shown list
        controller.recreate();
        // After recreate the controller holds a new activity, so views found before it no longer
        // belong to the screen.
        ClueCheckListActivity list = controller.get();
        TextView probably = list.findViewById(R.id.tv_probably);
        // The rebuilt list must come back with the same two clues before the search is run.
        idleUntil("the restored clue list", () -> "当前2条，共2条".equals(probably.getText().toString()));
        ((EditText) list.findViewById(R.id.et_keyWord)).setText("XS460105001");
        // the filter drawer's 查询 (the to-do page has a button of the same id)
        tap(list.findViewById(R.id.msgTypeLayout).findViewById(R.id.tv_query));
        // Searching the clue number leaves one match of one in the shown list.
        idleUntil("the searched clue", () -> "当前1条，共1条".equals(probably.getText().toString()));
    }
}

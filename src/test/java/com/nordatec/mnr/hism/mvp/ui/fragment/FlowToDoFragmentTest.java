package com.nordatec.mnr.hism.mvp.ui.fragment;

import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static com.nordatec.mnr.hism.LoginTesting.awaitMessageDialog;
import static com.nordatec.mnr.hism.LoginTesting.awaitToast;
import static com.nordatec.mnr.hism.LoginTesting.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.activity.ClueCheckListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Flow action: the grid manager asks to withdraw a spot from his to-do list (待审核); the spot then waits for approval. */
@RunWith(HismTestRunner.class)
public class FlowToDoFragmentTest {

    @Test
    public void aWithdrawnSpotShowsItsApprovalState() throws Exception {
        signIn("wggly", "Hism@2024");
        RecyclerView rows = toDoList();
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // The spot number is read before withdrawing, so the reopened list can be searched by
        // number rather than by position.
        String tbbh = tbbhOf(row);
        row.findViewById(R.id.tv_withdraw).performClick();
        confirm(awaitMessageDialog("确定申请撤回吗？"));
        awaitToast("撤回申请已提交，请等待审批！");

        // the list opened again shows the spot waiting for approval, without the withdraw action
        RecyclerView again = toDoList();
        // The last adapter position is left out, so only the items before it are read as spot
        // rows.
        for (int i = 0; i < again.getAdapter().getItemCount() - 1; i++) {
            View shown = again.findViewHolderForAdapterPosition(i).itemView;
            if (tbbh.equals(tbbhOf(shown))) {
                assertEquals("审批状态：撤回待审批", ((TextView) shown.findViewById(R.id.tv_withdraw_state)).getText().toString());
                assertFalse(shown.findViewById(R.id.tv_withdraw).isShown());
                return;
            }
        }
        // This is reached only when no row before the last carries the recorded number.
        throw new AssertionError("spot " + tbbh + " no longer listed");
    }

    @Test
    public void backOnTheListItsOldRowsGoWhileTheFirstPageIsAskedForAgain() throws Exception {
        signIn("wggly", "Hism@2024");
        ActivityController<ClueCheckListActivity> controller = Robolectric.buildActivity(ClueCheckListActivity.class, intent()).setup();
        RecyclerView rows = toDoList(controller.get());
        // The return value is unused. The call asserts that row 0 had key/value columns before the
        // screen was left.
        tbbhOf(rows.findViewHolderForAdapterPosition(0).itemView);

        // the page-0 request is held, as on a slow network, while the user is back on the screen
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> new TestScheduler());
        try {
            // Pause followed by resume stands in for the user coming back to the screen, which
            // asks for the first page again.
            controller.pause().resume();
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 4000);
            for (int i = 0; i < rows.getChildCount(); i++) {
                // A null ll_add in every laid-out child means no row with spot columns is still
                // shown while the answer is held.
                assertNull(rows.getChildAt(i).findViewById(R.id.ll_add));
            }
        } finally {
            // Passing null restores the default io scheduler. Without this, io work in later tests
            // would never run.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    private static Intent intent() {
        // The extras select the clue task: type "5", flow "005", task number "6".
        return new Intent(RuntimeEnvironment.getApplication(), ClueCheckListActivity.class)
                .putExtra("taskType", "5").putExtra("taskName", "综合监管线索核实").putExtra("FK_Flow", "005").putExtra("TaskNo", "6");
    }

    private static RecyclerView toDoList() throws Exception {
        return toDoList(Robolectric.buildActivity(ClueCheckListActivity.class, intent()).setup().get());
    }

    /** The 待审核 tab of the clue task (HomePresenter.intentList, task type 5) once its rows are in. */
    private static RecyclerView toDoList(ClueCheckListActivity list) throws Exception {
        // A one-element array lets the lambda given to idleUntil read a value assigned after it is
        // declared, since captured locals must be effectively final.
        RecyclerView[] rows = new RecyclerView[1];
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FlowToDoFragment) {
                rows[0] = fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        // More than one item is required, so the wait does not end on a list holding a single
        // entry.
        idleUntil("the to-do spots", () -> rows[0].getAdapter() != null && rows[0].getAdapter().getItemCount() > 1);
        rows[0].measure(0, 0);
        // The 4000-pixel height lets more rows be attached, so later lookups by position find
        // holders.
        rows[0].layout(0, 0, 1000, 4000);
        return rows[0];
    }

    private static String tbbhOf(View row) {
        ViewGroup columns = row.findViewById(R.id.ll_add);
        for (int i = 0; i < columns.getChildCount(); i++) {
            // The columns are scanned for the key 图斑编号 and the paired tv_value text is returned.
            // For example, a column with that key and the value "T1" yields "T1". A row without
            // the key fails the test.
            if ("图斑编号".equals(((TextView) columns.getChildAt(i).findViewById(R.id.tv_key)).getText().toString())) {
                return ((TextView) columns.getChildAt(i).findViewById(R.id.tv_value)).getText().toString();
            }
        }
        throw new AssertionError("row without 图斑编号");
    }
}

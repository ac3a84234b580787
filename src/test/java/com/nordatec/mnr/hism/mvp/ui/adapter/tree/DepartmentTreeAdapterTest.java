/*
 * Opens DepartmentsActivity with a ContactTabVo extra and isSelUser false, waits for the tree
 * adapter to hold rows, then reads the visible labels, clicks one department's label to fold it
 * and clicks again to unfold it, comparing the label lists each time. rows lays the RecyclerView
 * out at a fixed 1080 by 4000 size before reading its attached children, so each read reflects the
 * adapter's state at that moment. click finds the holder by adapter position and taps its label
 * view, not the whole row.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nordatec.mnr.hism.AppTesting;
import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.HomeTesting;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.ContactTabVo;
import com.nordatec.mnr.hism.mvp.ui.activity.DepartmentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The department tree of a contact tab (DepartmentsActivity with the tab its caller passes): the server's
 * departments show with their sub-departments open; a click on a department's name folds its sub-departments
 * away and a second click shows them again.
 */
@RunWith(HismTestRunner.class)
public class DepartmentTreeAdapterTest {

    @Test
    public void clickingADepartmentCollapsesAndExpandsItsChildren() throws Exception {
        AppTesting.signIn("admin", "Hism@2024");
        ContactTabVo tab = new ContactTabVo();
        tab.setTabId("1");
        tab.setTabName("海南省自然资源和规划厅");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepartmentsActivity.class)
                .putExtra("ContactTabVo", tab).putExtra("isSelUser", false);
        DepartmentsActivity activity = Robolectric.buildActivity(DepartmentsActivity.class, intent).setup().get();
        RecyclerView tree = activity.findViewById(R.id.rv_department);
        AppTesting.idleUntil("the department tree", () -> tree.getAdapter() != null && tree.getAdapter().getItemCount() > 0);

        List<String> shown = rows(tree);
        assertTrue(shown.toString(), shown.contains("海口市自然资源和规划局") && shown.contains("秀英区网格中心"));
        // The expanded row count is the baseline both later checks compare against.
        int expanded = shown.size();

        click(tree, shown.indexOf("海口市自然资源和规划局"));
        List<String> collapsed = rows(tree);
        // Folding must remove exactly one row, e.g. 6 shown rows become 5, so the sub-department
        // named below is the only row that disappears.
        assertEquals(expanded - 1, collapsed.size());
        assertTrue(collapsed.contains("海口市自然资源和规划局") && !collapsed.contains("秀英区网格中心"));

        // The position is looked up again in the collapsed list rather than reused from the
        // expanded one.
        click(tree, collapsed.indexOf("海口市自然资源和规划局"));
        // Equality of whole lists checks that unfolding restores the same rows in the same order.
        assertEquals(shown, rows(tree));
    }

    private static void click(RecyclerView tree, int position) {
        HomeTesting.tap(tree.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.id_tree_node_label));
    }

    /** The labels of the rows the list shows, top to bottom. */
    private static List<String> rows(RecyclerView tree) {
        // EXACTLY specs give the list a definite size; an unspecified measure could leave it
        // without room for its rows.
        tree.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        tree.layout(0, 0, 1080, 4000);
        List<String> labels = new ArrayList<>();
        // Only attached children are read, so a row laid out beyond 4000 px would be missing from
        // the list.
        for (int i = 0; i < tree.getChildCount(); i++) {
            labels.add(((TextView) tree.getChildAt(i).findViewById(R.id.id_tree_node_label)).getText().toString());
        }
        return labels;
    }
}

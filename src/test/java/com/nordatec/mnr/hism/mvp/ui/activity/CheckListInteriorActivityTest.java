/*
 * Opens the interior suspected-spot list as a checker with perfectInformation 1 and waits for the
 * count line, which shows exactly one spot. The test clicks that row and follows the screens it
 * starts: first the spot's info page, then, from that page's check button, the CheckInfo2Activity
 * form. The form adds its tabs after loading, so the test idles until at least two exist before
 * reading their titles.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Interior verification (task type 4): suspected spot list → spot info → 疑似图斑核查 form. */
@RunWith(HismTestRunner.class)
public class CheckListInteriorActivityTest {

    @Test
    public void aSuspectedSpotFromTheListOpensItsVerificationForm() throws Exception {
        signIn("lwnkhc", "Hism@2024");
        CheckListInteriorActivity list = Robolectric.buildActivity(CheckListInteriorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckListInteriorActivity.class).putExtra("perfectInformation", 1)).setup().get();
        TextView probably = list.findViewById(R.id.tv_probably);
        // The count line begins with 当前 only once the spots have arrived, so the row count below
        // is read from a loaded list.
        idleUntil("the suspected spots", () -> probably.getText().toString().startsWith("当前"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // the checker of 三亚市 gets only its spot
        assertEquals("当前1条，共1条", probably.getText().toString());
        // The list is measured and laid out first. Until then findViewHolderForAdapterPosition has
        // no holder to return, and the click would fail on null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The row click leads to the spot's info page, whose number line shows the spot this
        // checker was given.
        LWYSTBInfoActivity spot = follow(LWYSTBInfoActivity.class).get();
        assertEquals("图斑编号：T460202001", ((TextView) spot.findViewById(R.id.tv_tbbh)).getText().toString());
        // The check button on the info page is what opens the verification form.
        spot.findViewById(R.id.btn_check).performClick();
        CheckInfo2Activity form = follow(CheckInfo2Activity.class).get();
        TabLayout tabs = form.findViewById(R.id.tablayout);
        // Waits for at least two tabs rather than exactly two, because only the first two titles
        // are checked.
        idleUntil("the form's pages", () -> tabs.getTabCount() >= 2);
        assertEquals("核查信息", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("照片信息", String.valueOf(tabs.getTabAt(1).getText()));
    }
}

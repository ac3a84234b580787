/*
 * Checks the leader dashboard end to end: after signing in as a leader account, the test stores
 * one check record through the app's own HomeService Retrofit client, then opens LeaderActivity
 * and waits for its district bar list and its today/total count row to fill. The save is awaited
 * with blockingFirst before the activity is built, so the dashboard's first load already sees the
 * record.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.api.service.HomeService;
import com.nordatec.mnr.hism.mvp.model.vo.CheckMapSpotInfoVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import me.jessyan.art.utils.ArtUtils;

/** The leader dashboard (HomePresenter.intentLeader): the first task and its today/total counts. */
@RunWith(HismTestRunner.class)
public class LeaderActivityTest {

    @Test
    public void dashboardShowsTheFirstTaskWithItsCounts() throws Exception {
        signIn("lwsx", "Hism@2024");
        // a stored check record: with no dates picked it counts in the district bars
        CheckMapSpotInfoVo spot = new CheckMapSpotInfoVo();
        spot.setTbbh("T460105002");
        spot.setSssx("460100");
        // Asserting success here makes a failed save show up at this line rather than in the later
        // waits on the dashboard.
        assertEquals(true, ArtUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .createRetrofitService(HomeService.class).saveWfjzzzZcByGidInterior(spot).blockingFirst().isSuccess());
        LeaderActivity leader = Robolectric.buildActivity(LeaderActivity.class).setup().get();
        RecyclerView bars = leader.findViewById(R.id.recyclerView);
        idleUntil("the district bars", () -> bars.getAdapter() != null && bars.getAdapter().getItemCount() > 0);
        ViewGroup today = leader.findViewById(R.id.ll_today);
        // The counts are added to this row only after the activity is set up, hence the wait; its
        // first child is expected to be the 核查 entry.
        idleUntil("today's and the total counts", () -> today.getChildCount() > 0);
        assertEquals("核查", ((TextView) today.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        String taskName = ((TextView) leader.findViewById(R.id.et_taskName)).getText().toString();
        assertEquals(false, taskName.isEmpty());
    }
}

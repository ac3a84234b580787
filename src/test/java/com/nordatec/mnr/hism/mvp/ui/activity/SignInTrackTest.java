/*
 * Uploads a two-point track through the app's own MapService, opens the track screen with flag 2,
 * waits until its first card shows the prompt text, taps it, and checks the map screen it starts.
 * The upload is awaited with blockingFirst, so it completes before the screen is built and loads
 * its list.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.api.service.MapService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.utils.ArtUtils;

/** Today's track (HomePresenter.intentSignIn(ctx, 2)) shows the points uploaded today and opens them on a map. */
@RunWith(HismTestRunner.class)
public class SignInTrackTest {

    @Test
    public void todaysTrackOpensTheUploadedPointsOnTheMap() throws Exception {
        MainActivity main = signIn("lwnkhc", "Hism@2024").get();
        // what the map tab's track recording uploads each minute (MapPresenter.upLoadTrajectory)
        Map<String, Object> upload = new HashMap<>();
        // The two [lon, lat] pairs sent here come back in the final assertion as "lon lat" pairs
        // joined by ", " inside LINESTRING (...).
        upload.put("track", new StringBuffer("[[110.3451,20.0201],[110.3461,20.0211]]"));
        ArtUtils.obtainAppComponentFromContext(main).repositoryManager().createRetrofitService(MapService.class)
                .upLoadTrajectory(upload).blockingFirst();

        SignInAcitivity track = Robolectric.buildActivity(SignInAcitivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignInAcitivity.class).putExtra("flag", 2)).setup().get();
        RecyclerView card = track.findViewById(R.id.recyclerView);
        idleUntil("today's track card", () -> {
            // RecyclerView only creates view holders during layout, and nothing lays it out here,
            // so each poll measures and lays it out again before looking for position 0.
            card.measure(0, 0);
            card.layout(0, 0, 1000, 2000);
            RecyclerView.ViewHolder holder = card.findViewHolderForAdapterPosition(0);
            TextView info = holder == null ? null : holder.itemView.findViewById(R.id.tv_trajectory_info);
            return info != null && "点击查看当天轨迹信息".equals(info.getText().toString());
        });
        // Holder 0 is known to exist because the wait above only ends once it was found.
        card.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_trajectory).performClick();
        String wkt = follow(TodayMapActivity.class).get().getIntent().getStringExtra("wkt");
        // The wkt is the failure message, so a mismatch prints the string that was actually
        // received.
        assertTrue(wkt, wkt.startsWith("LINESTRING (") && wkt.contains("110.3451 20.0201, 110.3461 20.0211"));
    }
}

/*
 * Robolectric tests of the attendance sign-in screen, opened with the "flag" extra of 1. Each test
 * writes a position and an address into the static MapFragment.mListener, which the screen reads,
 * and then builds SignInAcitivity. Before asking for row 0, every check measures and lays out the
 * RecyclerView by hand, because findViewHolderForAdapterPosition only returns rows that are laid
 * out. The first test taps sign-in and waits for the card's date text to fill. The second starts
 * with no address, lets two seconds pass, then supplies an address and waits for the card to show
 * it.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.fragment.MapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Attendance sign-in (HomePresenter.intentSignIn(ctx, 1)) at the device's position. */
@RunWith(HismTestRunner.class)
public class SignInAcitivityTest {

    @Test
    public void signingInTodayIsStoredAndShownAsSignedIn() throws Exception {
        // The listener fields are written after sign-in and before the screen is built, so the
        // screen finds them already set.
        signIn("lwnkhc", "Hism@2024");
        // the position fix and its address, as the location listener keeps them
        MapFragment.mListener.wgs84Bean.setWgLat(20.01);
        MapFragment.mListener.wgs84Bean.setWgLon(110.21);
        MapFragment.mListener.address = "海南省海口市秀英区长流镇";

        SignInAcitivity signInScreen = Robolectric.buildActivity(SignInAcitivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignInAcitivity.class).putExtra("flag", 1)).setup().get();
        RecyclerView card = signInScreen.findViewById(R.id.recyclerView);
        // The adapter is attached only once the screen's data arrives, so it is null until then.
        idleUntil("the sign-in card", () -> card.getAdapter() != null);
        // measure(0, 0) passes UNSPECIFIED specs, and the 1000×2000 layout makes room for row 0 to
        // be attached.
        card.measure(0, 0);
        card.layout(0, 0, 1000, 2000);
        View item = card.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("海南省海口市秀英区长流镇", ((TextView) item.findViewById(R.id.tv_address)).getText().toString());
        // The tap on rl_sign_in sends the sign-in. Success shows only as the date text that the
        // next wait looks for.
        item.findViewById(R.id.rl_sign_in).performClick();

        // after signing in, today's record comes back from the server and the card shows it
        idleUntil("today's sign-in record", () -> {
            card.measure(0, 0);
            card.layout(0, 0, 1000, 2000);
            RecyclerView.ViewHolder holder = card.findViewHolderForAdapterPosition(0);
            // A null holder, a missing tv_data or an empty text all mean the card has not been
            // rebound with today's record yet, so polling continues.
            return holder != null && holder.itemView.findViewById(R.id.tv_data) != null
                    && ((TextView) holder.itemView.findViewById(R.id.tv_data)).getText().length() > 0;
        });
    }

    @Test
    public void withoutAnAddressYetTheCardWaitsForItWhileTheScreenStaysResponsive() throws Exception {
        signIn("lwhc", "Hism@2024");
        // A null address stands for a position fix whose address has not been resolved yet.
        MapFragment.mListener.address = null;
        SignInAcitivity signInScreen = Robolectric.buildActivity(SignInAcitivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignInAcitivity.class).putExtra("flag", 1)).setup().get();
        RecyclerView card = signInScreen.findViewById(R.id.recyclerView);
        // today's list comes back without a record while the address is still unknown
        long end = System.currentTimeMillis() + 2000;
        // The condition is wall-clock time, so the looper keeps running for two seconds. During
        // that time today's answer arrives while the address is still null.
        idleUntil("two seconds on the screen", () -> System.currentTimeMillis() > end);

        MapFragment.mListener.wgs84Bean.setWgLat(20.02);
        MapFragment.mListener.wgs84Bean.setWgLon(110.33);
        // The address is written only after the screen has loaded, so the card has to pick it up
        // later without being rebuilt.
        MapFragment.mListener.address = "海南省海口市美兰区";
        idleUntil("the address on the sign-in card", () -> {
            card.measure(0, 0);
            card.layout(0, 0, 1000, 2000);
            RecyclerView.ViewHolder holder = card.findViewHolderForAdapterPosition(0);
            return holder != null
                    && "海南省海口市美兰区".equals(((TextView) holder.itemView.findViewById(R.id.tv_address)).getText().toString());
        });
    }
}

/*
 * Robolectric test of the VPN screen's offline button under HismTestRunner. It logs in with an
 * account whose role enables offline mode, and checks that the stored flag is set. It then clears
 * the queues of started activities and services, and checks that clicking the visible button
 * starts GpsService and opens LZGDActivity with OfflineLZGDFragment in its content frame. A later
 * login with another account must leave a freshly built VPN screen with the button gone. After
 * each test, no attempt may be recorded by LoopbackOnly.
 */
package tools.vpn;

import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.LoginTesting.PASSWORD;
import static com.nordatec.mnr.hism.LoginTesting.click;
import static com.nordatec.mnr.hism.LoginTesting.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.service.GpsService;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.offline.lzgd.LZGDActivity;
import com.nordatec.mnr.hism.offline.lzgd.ui.fragment.OfflineLZGDFragment;
import com.nordatec.mnr.hism.server.LoopbackOnly;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The VPN screen's offline mode, open to the users whose last online login had the town filler role. */
@RunWith(HismTestRunner.class)
public class VpnLoginActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Runs after each test; any entry in LoopbackOnly.attempts() fails the test even if its own
     * assertions passed.
     */
    @After
    public void nothingLeftThisMachine() {
        assertEquals(Collections.emptyList(), LoopbackOnly.attempts());
    }

    @Test
    public void offlineButtonFollowsTheLastLoginsRoleAndOpensTheOfflineList() throws Exception {
        logIn("tby", PASSWORD);
        // The first login must have stored IS_OPEN_OFFLINE_MODEL as true in the app's shared
        // preferences.
        assertTrue(SharedPreferencesUtils.init(app).getBoolean("IS_OPEN_OFFLINE_MODEL"));
        // Clearing both queues drops whatever logIn started, so the next started service and
        // activity checked below are the ones caused by the offline click.
        shadowOf(app).clearNextStartedActivities();
        shadowOf(app).clearStartedServices();

        VpnLoginActivity vpn = Robolectric.buildActivity(VpnLoginActivity.class).setup().get();
        View offline = vpn.findViewById(R.id.btn_offline);
        assertEquals(View.VISIBLE, offline.getVisibility());
        click(offline);
        assertEquals(GpsService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        LZGDActivity list = follow(LZGDActivity.class).get();
        assertTrue(list.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof OfflineLZGDFragment);

        shadowOf(app).clearNextStartedActivities();
        // The second login replaces the last login's role, and only a newly built VpnLoginActivity
        // is checked; the button's visibility is read when the screen is set up, not from the
        // first instance.
        logIn("lwsx", PASSWORD);
        VpnLoginActivity next = Robolectric.buildActivity(VpnLoginActivity.class).setup().get();
        assertEquals(View.GONE, next.findViewById(R.id.btn_offline).getVisibility());
    }
}

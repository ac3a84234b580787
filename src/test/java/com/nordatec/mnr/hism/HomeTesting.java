package com.nordatec.mnr.hism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garsadex.ssl.GarsadexAuthManager;
import com.garsadex.ssl.IConstants;
import com.nordatec.mnr.hism.mvp.ui.activity.LanuchActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MessageCenterActivity;
import com.nordatec.mnr.hism.mvp.ui.fragment.MesssageFragment;
import com.nordatec.mnr.hism.server.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import tools.vpn.VpnLoginActivity;

/** What the home, task and message tests share: the VPN launcher, list rows, the pages the server serves. */
public final class HomeTesting {

    private HomeTesting() {
    }

    /** Opens the launcher (VPN login) as the user does before signing in; it connects and goes on to the splash. */
    public static void connectVpn() throws Exception {
        TestBackend.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The launcher class is named directly here; AppStartTest finds it through the manifest.
        Robolectric.buildActivity(VpnLoginActivity.class).setup();
        // The splash start is taken but the splash is not built, so later tests start from a
        // connected VPN without the splash running.
        AppTesting.nextStarted(LanuchActivity.class);
        // The status is checked only after the splash start, by which point the login should be
        // done.
        assertEquals(IConstants.VPNStatus.VPNONLINE, GarsadexAuthManager.getInstance().queryStatus());
    }

    /** Logs the VPN out again (its state outlives a test). */
    public static void disconnectVpn() throws Exception {
        // The check skips the logout when already offline. Waiting for VPNOFFLINE keeps a late
        // logout from reaching the next test.
        if (GarsadexAuthManager.getInstance().queryStatus() != IConstants.VPNStatus.VPNOFFLINE) {
            GarsadexAuthManager.getInstance().vpnLogout();
            AppTesting.idleUntil("VPN offline",
                    () -> GarsadexAuthManager.getInstance().queryStatus() == IConstants.VPNStatus.VPNOFFLINE);
        }
    }

    /** Lays the whole list out as if scrolled through (a screen shows only its first rows; a hidden one none). */
    private static void layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // An empty or adapterless list is left as it is, so it shows no rows.
        if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
            // The exact 1080x8000 size binds every row that fits in 8000 px, not just the first
            // screen's worth; rows beyond that are not laid out.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 8000);
        }
    }

    /** The text of the view {@code textId} in each row the list shows. */
    public static List<String> rowTexts(RecyclerView list, int textId) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        // getChildCount counts laid-out rows, not adapter items.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The row whose view {@code textId} shows the text. */
    public static View row(RecyclerView list, int textId, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView found = list.getChildAt(i).findViewById(textId);
            if (found != null && text.equals(found.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists the texts of the rows that were found.
        throw new AssertionError("no row '" + text + "' in " + rowTexts(list, textId));
    }

    /**
     * A tap as the user makes it: the screen is idle first (ButterKnife ignores a second click before that),
     * except in a list row, which is tapped as laid out by {@link #row}.
     */
    public static void tap(View view) {
        boolean inList = false;
        // Every ancestor is walked, so a view anywhere under a RecyclerView counts as a list row.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            inList |= parent instanceof RecyclerView;
        }
        if (!inList) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message center's tab of unread ("0") or read ("1") messages. */
    public static MesssageFragment messageTab(MessageCenterActivity center, String isReaded) {
        // get() throws NoSuchElementException if no tab matches. Every fragment of the center must
        // have arguments, or the filter throws.
        return (MesssageFragment) center.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> isReaded.equals(fragment.getArguments().getString("isReaded"))).findFirst().get();
    }

    /** The message list of that tab. */
    public static RecyclerView messageList(MessageCenterActivity center, String isReaded) {
        return messageTab(center, isReaded).getView().findViewById(R.id.recyclerView);
    }

    /** GET of a page as a browser asks for it: status and body. */
    public static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // A status other than 200 fails here, with the URL as the message, before the body is
        // read.
        assertEquals(url, 200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The body is always decoded as UTF-8, whatever the response's Content-Type says.
            String body = new String(out.toByteArray(), StandardCharsets.UTF_8);
            assertNotNull(body);
            return body;
        }
    }
}

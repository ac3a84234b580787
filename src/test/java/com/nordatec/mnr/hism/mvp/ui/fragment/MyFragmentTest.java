/*
 * Signs in, opens the My tab and in each test drives one row through the screen it opens: help
 * list, about, share, message types, traffic monitor, update check, and the local switches with
 * offline maps. myPage does the sign-in and tab switch, and follow picks up the activity a tap
 * started. DeviceTraffic replaces the device's traffic counters with two static values that
 * monitorTotal sets before each start. texts and switchOf lay a RecyclerView out at a fixed size
 * so its rows have view holders to read or tap.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.TrafficStats;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.nordatec.mnr.hism.mvp.ui.widget.SwitchButton;
import android.widget.TextView;

import com.nordatec.mnr.hism.AppTesting;
import com.nordatec.mnr.hism.HismTestRunner;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.nordatec.mnr.hism.HomeTesting;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.helper.WebViewHelper;
import com.nordatec.mnr.hism.app.utils.DataUtils;
import com.nordatec.mnr.hism.app.utils.SharedPreferencesUtils;
import com.nordatec.mnr.hism.mvp.ui.activity.AboutActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.FlowActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.FunctionActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.HelpListActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MessageConfigAcitivity;
import com.nordatec.mnr.hism.mvp.ui.activity.OffLineMapAcitivty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** The "我的" page's utilities, each reached by its row as the user taps it. */
@RunWith(HismTestRunner.class)
public class MyFragmentTest {

    @Test
    public void helpListsTheServersManualPagesAndOpensOne() throws Exception {
        MainActivity main = myPage("lwnksx");
        main.findViewById(R.id.sb_help).performClick();
        HelpListActivity help = follow(HelpListActivity.class).get();
        RecyclerView functions = help.findViewById(R.id.rv_function_list);
        // The test idles until the adapter holds both help pages.
        idleUntil("the help pages", () -> functions.getAdapter().getItemCount() == 2);
        assertEquals("[两违核查, 标绘管理]", texts(functions).toString());
        // texts() has just laid the list out, so the holder for position 0 exists.
        functions.findViewHolderForAdapterPosition(0).itemView.performClick();
        follow(FunctionActivity.class);
    }

    @Test
    public void aboutShowsTheInstalledVersion() throws Exception {
        MainActivity main = myPage("lwnksx");
        main.findViewById(R.id.sb_about).performClick();
        // a main tab's bar has nowhere to go back to; a screen opened from it keeps 返回
        View bar = main.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof MyFragment).findFirst().get().getView().findViewById(R.id.title);
        // Empty slots left and right of the title: a main tab shows no 返回.
        assertEquals("[, 我的, ]", AppTesting.texts(bar).toString());
        AboutActivity about = follow(AboutActivity.class).get();
        assertEquals("返回", AppTesting.texts(about.findViewById(R.id.title)).get(0));
        String versionName = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("当前版本：" + versionName, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void shareCopiesTheDownloadLink() throws Exception {
        MainActivity main = myPage("lwnksx");
        main.findViewById(R.id.sb_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The share dialog is the latest one shown; its decor view holds the link and copy views.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String link = ((TextView) dialog.findViewById(R.id.tv_link)).getText().toString();
        dialog.findViewById(R.id.tv_copy).performClick();
        assertEquals("复制完成！", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(link.endsWith(".apk"));
    }

    @Test
    public void aMessageTypeSwitchedOffStaysOffOnTheServer() throws Exception {
        MainActivity main = myPage("lwnksx");
        main.findViewById(R.id.sb_messageType).performClick();
        MessageConfigAcitivity config = follow(MessageConfigAcitivity.class).get();
        RecyclerView types = config.findViewById(R.id.recyclerView);
        // The adapter can still be null before the types arrive, hence the null check before
        // counting.
        idleUntil("the message types", () -> types.getAdapter() != null && types.getAdapter().getItemCount() > 0);
        assertTrue(texts(types).contains("好友申请"));
        SwitchButton first = switchOf(types, 0);
        assertTrue("all types are on by default", first.isChecked());
        first.performClick();
        // Two seconds of main-looper time let work posted after the tap finish before a fresh
        // screen reads the setting back.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

        // A new activity instance reads the configuration again instead of keeping the tapped
        // switch's state.
        MessageConfigAcitivity again = org.robolectric.Robolectric.buildActivity(MessageConfigAcitivity.class).setup().get();
        RecyclerView reloaded = again.findViewById(R.id.recyclerView);
        idleUntil("the stored configuration", () -> reloaded.getAdapter() != null);
        assertFalse(switchOf(reloaded, 0).isChecked());
    }

    /** The device's traffic counters for the app since it started (Robolectric's report none). */
    @Implements(TrafficStats.class)
    public static class DeviceTraffic {
        /**
         * Static so monitorTotal can set them before a start; each keeps its value until set
         * again.
         */
        static long received;
        static long sent;

        @Implementation
        protected static long getUidRxBytes(int uid) {
            // The same figure is returned for any uid.
            return received;
        }

        @Implementation
        protected static long getUidTxBytes(int uid) {
            return sent;
        }
    }

    /**
     * On the first start, 5 MB received (5 << 20) and 3.5 MB sent (7 << 19) give 8.5 MB. The total
     * shows 8 whole MB and today's column shows 8.50M.
     */
    @Test
    @Config(shadows = DeviceTraffic.class)
    public void trafficMonitorShowsThisMonthsTotal() throws Exception {
        // the main screen reports the device's figure at each start; the monitor sums what each start added (whole MB),
        // today's column too
        assertEquals("8 8.50M", monitorTotal(5L << 20, 7L << 19));
        // 10 MB + 3.5 MB is 13.5 MB against 8.5 MB at the last start, so 5 MB is added: 8.5 + 5 =
        // 13.5, shown as 13.
        assertEquals("13 13.50M", monitorTotal(10L << 20, 7L << 19));
        // 1 MB + 3.5 MB = 4.5 MB is below the 13.5 MB of the last start, so all 4.5 MB counts as
        // new: 13.5 + 4.5 = 18.00M.
        assertEquals("the device restarted", "18 18.00M", monitorTotal(1L << 20, 7L << 19));
        // -1 from both counters adds nothing, so both figures stay at 18.
        assertEquals("the device can't count", "18 18.00M", monitorTotal(-1, -1));
    }

    /**
     * Sets the counters and starts a fresh main screen through myPage, which reports them again.
     * It then opens the monitor and returns the month total and today's column, joined by a space.
     */
    private static String monitorTotal(long received, long sent) throws Exception {
        DeviceTraffic.received = received;
        DeviceTraffic.sent = sent;
        MainActivity main = myPage("lwnksx");
        main.findViewById(R.id.sb_flow_monitor).performClick();
        FlowActivity flow = follow(FlowActivity.class).get();
        TextView total = flow.findViewById(R.id.tv_flow_total);
        idleUntil("this month's traffic", () -> total.getText().length() > 0);
        // today's column is on the screen
        RecyclerView days = flow.findViewById(R.id.rv_column);
        // Columns are zero-based, so position getDay() - 1 is the one treated as today. Null means
        // that column was not laid out.
        View today = days.getLayoutManager().findViewByPosition(DataUtils.getDay() - 1);
        // A right edge within the list's width means the column is fully on screen, not scrolled
        // past.
        assertTrue(today != null && today.getRight() <= days.getWidth());
        // its mobile data bar shows, in a colour other than the Wi-Fi bar's
        View data = today.findViewById(R.id.ratio);
        assertTrue(data.getHeight() > 0);
        // Both bars need ColorDrawable backgrounds, or these casts fail.
        assertNotEquals(((ColorDrawable) data.getBackground()).getColor(),
                ((ColorDrawable) today.findViewById(R.id.wifi).getBackground()).getColor());
        return total.getText() + " " + ((TextView) today.findViewById(R.id.tv_flow)).getText();
    }

    @Test
    public void updateCheckAgainstTheServersVersionSaysThisIsTheLatest() throws Exception {
        MainActivity main = myPage("lwnksx");
        main.findViewById(R.id.sb_update).performClick();
        idleUntil("the update check", () -> ShadowToast.showedToast("当前版本已是最新版！"));
    }

    @Test
    public void localSwitchesAreKeptInThePreferences() throws Exception {
        MainActivity main = myPage("lwsj");
        SwitchButton offline = main.findViewById(R.id.sw_offline);
        SwitchButton gdcj = main.findViewById(R.id.sw_gdcj);
        View tool = main.findViewById(R.id.iv_gdcj);
        assertEquals("隔点采集 is off on a fresh install", View.GONE, tool.getVisibility());
        // each switch keeps its own size beside the word that names it
        for (SwitchButton sw : new SwitchButton[]{gdcj, offline}) {
            // A positive width under a quarter of the row means the switch neither collapses nor
            // stretches across it.
            assertTrue(sw.getWidth() > 0 && sw.getWidth() < ((View) sw.getParent()).getWidth() / 4);
        }
        // Each row holds its label and then one empty text.
        assertEquals("[隔点采集, ]", AppTesting.texts((View) gdcj.getParent()).toString());
        assertEquals("[离线地图开关, ]", AppTesting.texts((View) offline.getParent()).toString());
        boolean offlineWas = offline.isChecked();
        boolean gdcjWas = gdcj.isChecked();
        offline.performClick();
        gdcj.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferencesUtils prefs = SharedPreferencesUtils.init(RuntimeEnvironment.getApplication());
        // The default passed is the old value, so a key that was never written fails the check.
        assertEquals(!offlineWas, prefs.getBoolean("offlineSw", offlineWas));
        assertEquals(!gdcjWas, prefs.getBoolean("gdcjSw", gdcjWas));

        // the map shows 隔点采集 while its switch is on, and hides it again once it is off
        main.findViewById(R.id.menu_map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, tool.getVisibility());
        main.findViewById(R.id.menu_my).performClick();
        // Turns 隔点采集 back off, so the map must hide the tool again.
        gdcj.performClick();
        main.findViewById(R.id.menu_map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, tool.getVisibility());

        // a package downloaded from 离线地图 is kept under the base layer the page shows from its start,
        // the id the page asks the app for its tiles with (the SQLCipher package itself can't load here)
        main.findViewById(R.id.sb_offline_map).performClick();
        Activity maps = follow(OffLineMapAcitivty.class).get();
        idleUntil("the regions", () -> AppTesting.texts(maps).contains("海口市"));
        RecyclerView regions = maps.findViewById(R.id.recyclerView);
        HomeTesting.tap(HomeTesting.row(regions, R.id.tv_title, "海口市").findViewById(R.id.tv_dwonload));
        // Reads index.html whole (the \A delimiter) and keeps the word after the last baseLayer:
        // in it, with or without a quote. (?s) lets .* span line breaks. With no match, replaceAll
        // returns the whole file and the checks below fail.
        String shown = new Scanner(main.getAssets().open("index.html"), "UTF-8").useDelimiter("\\A").next().replaceAll("(?s).*baseLayer: '?(\\w+).*", "$1");
        // The page's tile interface is registered on the WebView under HismOfflineTile, and the
        // shadow returns that object.
        WebViewHelper tiles = (WebViewHelper) shadowOf((BridgeWebView) main.findViewById(R.id.webview)).getJavascriptInterface("HismOfflineTile");
        try {
            // The native SQLCipher library does not load under Robolectric, so the
            // UnsatisfiedLinkError is expected. The log line checked next is written before it.
            tiles.loadOfflineTile(shown, "1651", "907", "11");
        } catch (UnsatisfiedLinkError expected) {
        }
        assertEquals("离线回调： x1651 y907 z11 id" + shown, ShadowLog.getLogsForTag("xxxxx").get(0).msg);
        // The package directory under hims/offLineMap is named by the base layer id.
        assertTrue(new File(main.getExternalFilesDir(null), "hims/offLineMap/" + shown).isDirectory());
    }

    /**
     * Signs in with the shared test password, opens the My tab and idles so the page is drawn
     * before a row is tapped.
     */
    private static MainActivity myPage(String user) throws Exception {
        MainActivity main = signIn(user, "Hism@2024").get();
        main.findViewById(R.id.menu_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static SwitchButton switchOf(RecyclerView list, int position) {
        // measure(0, 0) and a 1000 × 3000 layout make the list bind its rows. A row placed beyond
        // 3000 px gets no holder, and findViewHolderForAdapterPosition then returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.switchButton);
    }

    /** The texts of the list's rows, first TextView of each row. */
    static List<String> texts(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Rows not laid out have no holder and are skipped, so the result can be shorter than
            // the adapter's count.
            if (holder != null) {
                texts.add(firstText(holder.itemView));
            }
        }
        return texts;
    }

    /**
     * Searches depth-first in child order. A TextView passed in yields its text even when empty,
     * but inside a group empty texts are skipped. Returns null when no text is found.
     */
    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null && !text.isEmpty()) {
                    return text;
                }
            }
        }
        return null;
    }
}

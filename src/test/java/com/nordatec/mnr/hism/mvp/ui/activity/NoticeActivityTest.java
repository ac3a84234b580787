/*
 * Opens the notice list from the home tab's 更多 link and checks the three notice titles from the
 * test backend in the order the list shows them, then taps one and checks that NoticeWebActivity
 * shows its title in the TitleBar and its body in a WebView.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static com.nordatec.mnr.hism.HomeTesting.row;
import static com.nordatec.mnr.hism.HomeTesting.rowTexts;
import static com.nordatec.mnr.hism.HomeTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.nordatec.mnr.hism.AppTesting;
import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Home → 更多 → the notice list from the server → one notice's text. */
@RunWith(HismTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoticeActivityTest {

    @Test
    public void listsTheServersNoticesAndShowsTheOneTapped() throws Exception {
        MainActivity main = signIn("lwhc", "Hism@2024").get();
        tap(main.findViewById(R.id.menu_home));
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(R.id.tv_notice_more));

        NoticeActivity notices = follow(NoticeActivity.class).get();
        RecyclerView list = notices.findViewById(R.id.rv_notice);
        // The list fills after the request returns, so the check waits for exactly three rows.
        AppTesting.idleUntil("the notices", () -> list.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("移动端巡查系统升级说明", "两违整治工作推进会通知", "关于开展2024年第一季度卫片执法检查的通知"),
                rowTexts(list, R.id.tv_notice_content));

        tap(row(list, R.id.tv_notice_content, "两违整治工作推进会通知"));
        NoticeWebActivity notice = follow(NoticeWebActivity.class).get();
        TitleBar title = notice.findViewById(R.id.title);
        // The TitleBar's second child is the text view holding the title.
        assertEquals("两违整治工作推进会通知", ((TextView) title.getChildAt(1)).getText().toString());
        WebView body = notice.findViewById(R.id.wv_notice);
        // The body is loaded as HTML data with a base URL, not from a link, so the check reads the
        // data last passed to loadDataWithBaseURL.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("定于3月15日召开两违整治工作推进会"));
    }
}

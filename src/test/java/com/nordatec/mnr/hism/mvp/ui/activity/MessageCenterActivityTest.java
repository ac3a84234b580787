/*
 * Exercises MessageCenterActivity, reached from the home tab's title button, for users whose
 * messages come from the test backend. Tabs are addressed by isReaded, 0 for the unread list and 1
 * for the read one, as marking a message read shows by moving it from 0 to 1. The helpers titles
 * and awaitRow turn a tab's list into its row titles and wait for one title to appear or leave;
 * the third test swipes the read list to load further pages.
 */
package com.nordatec.mnr.hism.mvp.ui.activity;

import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static com.nordatec.mnr.hism.HomeTesting.messageList;
import static com.nordatec.mnr.hism.HomeTesting.messageTab;
import static com.nordatec.mnr.hism.HomeTesting.row;
import static com.nordatec.mnr.hism.HomeTesting.rowTexts;
import static com.nordatec.mnr.hism.HomeTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nordatec.mnr.hism.AppTesting;
import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Home → message center: unread and read tabs from the server, mark read, delete, all read, filter by type. */
@RunWith(HismTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageCenterActivityTest {

    /**
     * Returns only after the read tab has at least one row, so each test starts with the lists
     * loaded from the server.
     */
    private static MessageCenterActivity messageCenter(String user) throws Exception {
        MainActivity main = signIn(user, "Hism@2024").get();
        tap(main.findViewById(R.id.menu_home));
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(R.id.title_right));
        MessageCenterActivity center = follow(MessageCenterActivity.class).get();
        AppTesting.idleUntil("both tabs", () -> !titles(center, "1").isEmpty());
        return center;
    }

    private static List<String> titles(MessageCenterActivity center, String isReaded) {
        return rowTexts(messageList(center, isReaded), R.id.tv_title);
    }

    /**
     * Waits until the title's presence in the tab matches shown; the description names the title,
     * the direction and the tab for the failure message.
     */
    private static void awaitRow(MessageCenterActivity center, String isReaded, String title, boolean shown) throws Exception {
        AppTesting.idleUntil(title + (shown ? " in" : " not in") + " tab " + isReaded,
                () -> titles(center, isReaded).contains(title) == shown);
    }

    @Test
    public void marksSelectedMessagesReadDeletesAndMarksAllRead() throws Exception {
        MessageCenterActivity center = messageCenter("wggly");
        awaitRow(center, "0", "位置分享：海口市管理员", true);
        awaitRow(center, "0", "查封任务：美兰区违法占地", true);
        awaitRow(center, "1", "查询结果：秀英区占地分析", true);
        assertFalse(titles(center, "1").contains("位置分享：海口市管理员"));

        // Puts the list into selection mode before a row's box is checked and an action is tapped.
        tap(center.findViewById(R.id.tv_edit));
        ((CheckBox) row(messageList(center, "0"), R.id.tv_title, "位置分享：海口市管理员").findViewById(R.id.cb_select)).setChecked(true);
        tap(messageTab(center, "0").getView().findViewById(R.id.tv_read));
        awaitRow(center, "1", "位置分享：海口市管理员", true);
        awaitRow(center, "0", "位置分享：海口市管理员", false);

        ((TabLayout) center.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        tap(center.findViewById(R.id.tv_edit));
        ((CheckBox) row(messageList(center, "1"), R.id.tv_title, "查询结果：秀英区占地分析").findViewById(R.id.cb_select)).setChecked(true);
        tap(messageTab(center, "1").getView().findViewById(R.id.tv_remove));
        // Removing asks for confirmation in a dialog; its confirm button sends the delete.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm));
        awaitRow(center, "1", "查询结果：秀英区占地分析", false);

        ((TabLayout) center.findViewById(R.id.tabLayout)).getTabAt(0).select();
        // Marking all read empties the unread tab, moving its remaining message to the read one.
        tap(messageTab(center, "0").getView().findViewById(R.id.tv_all_read));
        awaitRow(center, "1", "查封任务：美兰区违法占地", true);
        assertEquals(new ArrayList<String>(), titles(center, "0"));
    }

    @Test
    public void typeFilterNarrowsBothTabsAndEmptySelectionsAreRefused() throws Exception {
        MessageCenterActivity center = messageCenter("wggly");
        RecyclerView types = center.findViewById(R.id.mListView);
        TextView title = center.findViewById(R.id.tv_title);

        tap(row(types, R.id.textView, "位置分享").findViewById(R.id.textView));
        assertEquals("位置分享", title.getText().toString());
        AppTesting.idleUntil("only position shares", () -> {
            List<String> shown = new ArrayList<>(titles(center, "0"));
            shown.addAll(titles(center, "1"));
            return shown.size() == 1 && shown.contains("位置分享：海口市管理员");
        });

        tap(row(types, R.id.textView, "查封任务").findViewById(R.id.textView));
        // With two types picked, the title shows the first one followed by an ellipsis.
        assertEquals("位置分享...", title.getText().toString());
        AppTesting.idleUntil("position shares and closures", () -> {
            List<String> shown = new ArrayList<>(titles(center, "0"));
            shown.addAll(titles(center, "1"));
            // Three rows: the one position share plus the two 查封任务 messages, counted across both
            // tabs.
            return shown.size() == 3 && shown.contains("查封任务：秀英区违法建房") && shown.contains("查封任务：美兰区违法占地");
        });

        tap(row(types, R.id.textView, "全部").findViewById(R.id.textView));
        assertEquals("全部", title.getText().toString());
        // 全部 drops the filter, bringing back at least five messages over both tabs.
        AppTesting.idleUntil("all messages", () -> titles(center, "0").size() + titles(center, "1").size() >= 5);

        tap(center.findViewById(R.id.tv_edit));
        tap(messageTab(center, "0").getView().findViewById(R.id.tv_read));
        // Nothing is checked, so the action is refused with a toast and the bottom bar stays in
        // selection mode.
        assertEquals("请先选中数据，再进行操作", ShadowToast.getTextOfLatestToast());
        assertTrue(messageTab(center, "0").getView().findViewById(R.id.ll_bottom).isShown());
    }

    /** Swipes the list up to its end as the user does and lets it come to rest. */
    private static void swipeToEnd(RecyclerView list) {
        // Layout is forced and drained first so the list knows its rows before it is scrolled.
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // 20000 pixels is far beyond a page's height, so the scroll runs to the end; the three
        // seconds let the fling settle and the footer act.
        list.smoothScrollBy(0, 20000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void aLongListLoadsItsNextPageAtTheEndAndThenSaysThereIsNoMore() throws Exception {
        MessageCenterActivity center = messageCenter("lwhc");
        tap(((TabLayout) center.findViewById(R.id.tabLayout)).getTabAt(1).view);
        RecyclerView read = messageList(center, "1");
        // a page holds 10 messages (and the footer row)
        AppTesting.idleUntil("the first page", () -> read.getAdapter().getItemCount() == 11);

        swipeToEnd(read);
        // The second page adds a single message, making 11 messages plus the footer.
        AppTesting.idleUntil("the second page", () -> read.getAdapter().getItemCount() == 12);
        assertTrue(titles(center, "1").contains("查询分享：1月图斑变化统计"));

        swipeToEnd(read);
        TextView footer = read.findViewById(R.id.tv_load_more_loading);
        // The third swipe finds nothing more: the footer text changes and the count stays at 12.
        AppTesting.idleUntil("the end of the list", () -> "没有更多数据了".equals(footer.getText().toString()));
        assertEquals(12, read.getAdapter().getItemCount());
    }
}

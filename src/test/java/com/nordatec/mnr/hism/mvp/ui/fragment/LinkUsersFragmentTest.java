/*
 * Robolectric tests of the contacts tab, its search and friend requests. searchFor signs in and
 * opens the contacts page from the bottom menu. It waits for the organisation tabs, checks the
 * first tab and the title, opens the search screen and waits for results for a typed name. The
 * second test is multi-user. One account sends a request through a dialog. A second account signs
 * in, accepts it in the message center, and then deletes the new friend. Progress throughout is
 * read from Robolectric's static latest-toast and latest-dialog state. The third test hands a
 * hand-built department tab to LinkUserActivity and checks its count after recreation.
 */
package com.nordatec.mnr.hism.mvp.ui.fragment;

import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.idleUntil;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nordatec.mnr.hism.AppTesting;
import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.model.vo.ContactTabVo;
import com.nordatec.mnr.hism.mvp.ui.activity.LinkUserActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.LinkUserSearchActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MessageCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/** The contacts tab, its search, and a friend request sent from a found colleague. */
@RunWith(HismTestRunner.class)
public class LinkUsersFragmentTest {

    @Test
    public void contactsShowTheOrganisationTabsAndSearchFindsAColleague() throws Exception {
        LinkUserSearchActivity search = searchFor("lwnksx", "农垦市县核查员");
        RecyclerView found = search.findViewById(R.id.mListView);
        MyFragmentTest.texts(found);
        View row = found.findViewHolderForAdapterPosition(0).itemView;
        // Row 0 of the search result must be the colleague whose name was searched for.
        assertEquals("农垦市县核查员", ((TextView) row.findViewById(R.id.tv_userName)).getText().toString());
        // a colleague's row offers 加好友, not the friends' delete
        assertEquals(View.GONE, row.findViewById(R.id.iv_del).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_action).getVisibility());
    }

    @Test
    public void aFriendRequestIsAcceptedFromTheMessageCenterAndTheFriendDeleted() throws Exception {
        LinkUserSearchActivity search = searchFor("lwnkhc", "农垦市县管理员");
        RecyclerView found = search.findViewById(R.id.mListView);
        MyFragmentTest.texts(found);
        // iv_action on the first found row opens the friend-request dialog.
        found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The request dialog is taken as the most recently shown dialog.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.et_friend_add_content)).setText("我是农垦核查员");
        dialog.findViewById(R.id.tv_friend_add_confirm).performClick();
        // Success is known only from the latest toast text, so the wait polls it.
        idleUntil("the request to be sent", () -> "好友申请已发送".equals(ShadowToast.getTextOfLatestToast()));

        // the colleague opens the request in the message center and agrees
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the first user's session asked for
        }
        // Signing in as the second account switches the stored session, so the message center
        // below loads that account's messages.
        signIn("lwnksx", "Hism@2024");
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView messages = center.findViewById(R.id.recyclerView);
        // More than one item is awaited before row 0 is read as a message.
        idleUntil("the unread messages", () -> messages.getAdapter() != null && messages.getAdapter().getItemCount() > 1);
        MyFragmentTest.texts(messages);
        // Row 0 is taken to be the request just sent. Its dialog must carry the text typed by the
        // first account.
        messages.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View reply = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("我是农垦核查员", ((TextView) reply.findViewById(R.id.tv_friend_add_info)).getText().toString());
        reply.findViewById(R.id.tv_friend_add_confirm).performClick();
        // The acceptance is confirmed only by the 处理成功 toast.
        idleUntil("the answer to be stored", () -> "处理成功".equals(ShadowToast.getTextOfLatestToast()));

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the message asked for
        }
        // A fresh sign-in gives a new MainActivity for this account, whose contacts page loads
        // after the request was accepted.
        MainActivity main = signIn("lwnksx", "Hism@2024").get();
        main.findViewById(R.id.menu_mail_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The page and its list are looked up again on each poll, and a missing list counts as not
        // ready. Exactly one item means the accepted friend alone.
        idleUntil("the friends list", () -> {
            RecyclerView list = contactsPage(main).findViewById(R.id.mListView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
        RecyclerView friends = contactsPage(main).findViewById(R.id.mListView);
        MyFragmentTest.texts(friends);
        View friend = friends.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("农垦市县核查员", ((TextView) friend.findViewById(R.id.tv_userName)).getText().toString());
        // iv_del is the friend row's delete action, which the search-result row hid in the first
        // test.
        friend.findViewById(R.id.iv_del).performClick();
        idleUntil("the friend to be deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // tv_userSize shows the count in the form （n人）, so after the delete it must read （0人）.
        TextView count = contactsPage(main).findViewById(R.id.tv_userSize);
        idleUntil("the emptied friends list", () -> "（0人）".equals(count.getText().toString()));
        // friends is the list found before the delete, and it is hidden once emptied.
        assertEquals(View.GONE, friends.getVisibility());
    }

    @Test
    public void aDepartmentsColleaguesAreStillListedAfterARotation() throws Exception {
        signIn("lwnkhc", "Hism@2024");
        // the department tab as LinkUserSubFragment hands it to 更多 (LinkUserActivity)
        ContactTabVo tab = new ContactTabVo();
        tab.setUserDeptName("海南农垦");
        // The tab carries one colleague, so the restored screen should report （1人）.
        ContactTabVo.UserListBean colleague = new ContactTabVo.UserListBean();
        colleague.setName("农垦市县核查员");
        colleague.setUserName("lwnksx");
        // The one-item list is copied into an ArrayList, so the tab holds a modifiable list rather
        // than the fixed singleton.
        tab.setUserList(new ArrayList<>(Collections.singletonList(colleague)));
        ActivityController<LinkUserActivity> controller = Robolectric.buildActivity(LinkUserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LinkUserActivity.class).putExtra("ContactTabVo", tab)).setup();
        // recreate rebuilds the activity as on rotation, so the count must come again from the
        // intent's ContactTabVo extra.
        controller.recreate();
        TextView size = controller.get().findViewById(R.id.tv_userSize);
        assertEquals("（1人）", size.getText().toString());
    }

    /**
     * The page is found by fragment type, and null is returned while no LinkUsersFragment is
     * attached.
     */
    private static View contactsPage(MainActivity main) {
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LinkUsersFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static LinkUserSearchActivity searchFor(String user, String name) throws Exception {
        MainActivity main = signIn(user, "Hism@2024").get();
        main.findViewById(R.id.menu_mail_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View contacts = contactsPage(main);
        TabLayout tabs = contacts.findViewById(R.id.tabLayout);
        // More than one tab means the server's organisation tabs have been added after 我的好友.
        idleUntil("the contact tabs", () -> tabs.getTabCount() > 1);
        assertEquals("我的好友", String.valueOf(tabs.getTabAt(0).getText()));
        // The title bar's texts are an empty left view, the title, and an empty right view.
        assertEquals("[, 通讯录, ]", AppTesting.texts(contacts.findViewById(R.id.title)).toString());
        contacts.findViewById(R.id.tv_search).performClick();
        // follow reads the activity that the search tap started and builds it.
        LinkUserSearchActivity search = follow(LinkUserSearchActivity.class).get();
        ((TextView) search.findViewById(R.id.et_key)).setText(name);
        RecyclerView found = search.findViewById(R.id.mListView);
        // The wait ends once the adapter has at least one result for the typed name.
        idleUntil("the search result", () -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        assertTrue(found.getAdapter().getItemCount() >= 1);
        return search;
    }
}

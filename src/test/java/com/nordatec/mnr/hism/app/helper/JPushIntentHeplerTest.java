package com.nordatec.mnr.hism.app.helper;

import static com.nordatec.mnr.hism.AppTesting.follow;
import static com.nordatec.mnr.hism.AppTesting.nextStarted;
import static com.nordatec.mnr.hism.AppTesting.signIn;
import static com.nordatec.mnr.hism.HomeTesting.messageList;
import static com.nordatec.mnr.hism.HomeTesting.row;
import static com.nordatec.mnr.hism.HomeTesting.rowTexts;
import static com.nordatec.mnr.hism.HomeTesting.tap;
import static com.nordatec.mnr.hism.AppTesting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.nordatec.mnr.hism.AppTesting;
import com.nordatec.mnr.hism.HismTestRunner;
import com.nordatec.mnr.hism.HomeTesting;
import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.Receiver;
import com.nordatec.mnr.hism.app.utils.LoginSpAPI;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MessageCenterActivity;
import com.nordatec.mnr.hism.mvp.ui.activity.MyWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** Tapping a message opens what it points to (a closed case's form, a pending workflow step) and marks it read. */
@RunWith(HismTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JPushIntentHeplerTest {

    /** The message's row, in whichever tab it is. */
    private static View message(MessageCenterActivity center, String title) throws Exception {
        // Waits until the title shows in either tab, since a message's read state decides its tab
        // and the lists may still be loading.
        AppTesting.idleUntil(title, () -> rowTexts(messageList(center, "0"), R.id.tv_title).contains(title)
                || rowTexts(messageList(center, "1"), R.id.tv_title).contains(title));
        // Uses tab 0 when the title is there, otherwise tab 1; after the wait it is in one of
        // them.
        RecyclerView tab = messageList(center, rowTexts(messageList(center, "0"), R.id.tv_title).contains(title) ? "0" : "1");
        return row(tab, R.id.tv_title, title);
    }

    /** A push as the device gets it: DDPush's message, the notification shown for it, the user opening that. */
    private static void openPush(String json) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing earlier notifications makes the one posted for this push the only one, so index
        // 0 below is the right notification.
        notifications.cancelAll();
        app.sendBroadcast(new Intent(app, Receiver.DdPushReceiver.class).setAction(Receiver.DdPushReceiver.ACTION_MESSAGE_RECEIVED)
                .putExtra(Receiver.DdPushReceiver.EXTRA_EXTRA, json));
        // Runs the receiver and whatever it posts before the notification is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        // Runs the activity start or dialog the content intent triggers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void todoPushOpenedFromTheNotificationOpensItsForm() throws Exception {
        // the app in the background: the push opens from the receiver's context
        MainActivity main = signIn("wggly", "Hism@2024").pause().stop().get();
        // The push's WorkID, FK_Node and FK_Flow must reappear in the form URL asserted below.
        openPush("{\"typeId\": 3957, \"msgId\": 512, \"WorkID\": \"7012\", \"FK_Node\": \"202\", \"FK_Flow\": \"002\", \"FID\": \"0\","
                + " \"paras\": \"\", \"isRead\": \"0\", \"PWorkId\": \"0\"}");
        // the form opens once the todo is found pending (after the helper's intent naming no screen)
        AppTesting.idleUntil("the form", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent() != null);
        // The url extra must begin with the server's MyFlowGener page, followed by the session
        // token and the ids taken from the push.
        String url = nextStarted(MyWebViewActivity.class).getStringExtra("url");
        assertTrue(url, url.startsWith(System.getProperty("hism.server") + "/CCMobile/MyFlowGener.htm?token="
                + LoginSpAPI.getToken(main) + "&WorkID=7012&FK_Node=202&FK_Flow=002&"));
    }

    @Test
    public void friendRequestPushOpensTheMessageCenterInTheBackgroundAndTheReplyDialogOnTheScreen() throws Exception {
        // With the app backgrounded first, the first push must open the message center rather than
        // a dialog.
        signIn("wggly", "Hism@2024").pause().stop();
        String push = "{\"typeId\": 3961, \"msgId\": 0, \"type\": \"1\", \"req_desc\": \"我是海口市管理员\", \"req_user\": \"lwsx\"}";
        openPush(push);
        follow(MessageCenterActivity.class);

        // The same push again, now with the message center on screen, must show the reply dialog
        // holding the request's text.
        openPush(push);
        Dialog reply = ShadowDialog.getLatestDialog();
        assertTrue(reply.isShowing());
        assertTrue(texts(reply.getWindow().getDecorView()).containsAll(Arrays.asList("好友添加回复", "我是海口市管理员")));
    }

    @Test
    public void messageOpensTheClosedCasesFormOnTheServerAndIsMarkedRead() throws Exception {
        MainActivity main = signIn("wggly", "Hism@2024").get();
        // The home tab is selected and the looper idled so the title bar's right button is in
        // place before it is tapped.
        tap(main.findViewById(R.id.menu_home));
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(R.id.title_right));
        ActivityController<MessageCenterActivity> center = follow(MessageCenterActivity.class);

        tap(message(center.get(), "查封任务：秀英区违法建房"));
        Intent form = nextStarted(MyWebViewActivity.class);
        String url = form.getStringExtra("url");
        assertTrue(url, url.startsWith(System.getProperty("hism.server") + "/CCMobile/FrmView.htm?"));
        // The token and the case's ids must appear in exactly this order after the form page's
        // leading parameters.
        assertTrue(url, url.contains("&token=" + LoginSpAPI.getToken(main) + "&PKVal=7011&FK_Node=301&FK_Flow=003&"));
        MyWebViewActivity web = Robolectric.buildActivity(MyWebViewActivity.class, form).setup().get();
        // The web screen must load exactly the URL it was started with.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // Fetching the URL from the backend confirms the server answers that form page.
        assertTrue(HomeTesting.fetch(url).contains("/CCMobile/FrmView.htm"));

        // Cycles the center through pause and resume, after which the message must appear in tab
        // 1, the read list.
        center.pause().resume();
        AppTesting.idleUntil("the message under 已读",
                () -> rowTexts(messageList(center.get(), "1"), R.id.tv_title).contains("查封任务：秀英区违法建房"));
    }

    @Test
    public void todoMessageOpensItsStepWhilePendingAndSaysWhenItIsDone() throws Exception {
        MainActivity main = signIn("wggly", "Hism@2024").get();
        tap(main.findViewById(R.id.menu_home));
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(R.id.title_right));
        MessageCenterActivity center = follow(MessageCenterActivity.class).get();

        tap(message(center, "待办：网格事件处置"));
        // while the todo is queried the helper starts an intent naming no screen (a device refuses it; the helper ignores
        // that); the web form's intent may come before or after it, as the server answers
        List<Intent> started = new ArrayList<>();
        // Collects started intents one at a time until two have arrived, since their order follows
        // the server's answers.
        AppTesting.idleUntil("two intents", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) started.add(next);
            return started.size() == 2;
        });
        // Sorting on whether a component is set puts the component-less intent first (false sorts
        // before true), giving a fixed order for the assertions.
        started.sort(Comparator.comparing(intent -> intent.getComponent() != null));
        assertNull(started.get(0).getComponent());
        assertEquals(MyWebViewActivity.class.getName(), started.get(1).getComponent().getClassName());
        String url = started.get(1).getStringExtra("url");
        assertTrue(url, url.startsWith(System.getProperty("hism.server") + "/CCMobile/MyFlowGener.htm?token="
                + LoginSpAPI.getToken(main) + "&WorkID=7012&FK_Node=202&FK_Flow=002&"));

        tap(message(center, "待办：网格事件复核"));
        AppTesting.idleUntil("the done notice", () -> "该事件已被处理".equals(ShadowToast.getTextOfLatestToast()));
    }
}

/*
 * Routes push broadcasts into the app through two BroadcastReceivers, one for actions named like
 * JPush and one for DDPush. On a new message each refreshes an unread count through its own static
 * listener; on a tapped notification each hands the message JSON to openMessage. The DDPush
 * receiver also posts the notification itself, with a tap intent that comes back to the same
 * receiver under its opened action. openMessage chooses between navigating from the current
 * screen, opening the message centre, or passing the JSON to JPushIntentHepler.
 */
package com.nordatec.mnr.hism.app;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.app.helper.JPushIntentHepler;
import com.nordatec.mnr.hism.mvp.ui.activity.MessageCenterActivity;

import me.jessyan.art.integration.AppManager;

import org.json.JSONObject;

/**
 * 推送消息接收：新消息时通知消息数监听者刷新未读数；点开通知时按消息内容跳转（JPushIntentHepler）
 */
public class Receiver {

    /**
     * 收到新推送消息
     */
    public interface PushMessageNumListener {
        void messageNum();
    }

    /**
     * 极光推送的广播（动作名与极光推送相同，消息json在EXTRA_EXTRA中）
     */
    public static class JPushReceiver extends BroadcastReceiver {
        public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
        public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
        public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
        public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
        /**
         * Single slot: setting a listener replaces the previous one, and the listener stays
         * referenced until it is replaced, possibly with null.
         */
        private static PushMessageNumListener messageNumListener;

        public static void setMessageNumListener(PushMessageNumListener listener) {
            messageNumListener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String json = intent.getStringExtra(EXTRA_EXTRA);
            // Both received actions only refresh the count; an opened notification without its
            // extra JSON is dropped.
            if (ACTION_MESSAGE_RECEIVED.equals(action) || ACTION_NOTIFICATION_RECEIVED.equals(action)) {
                notifyMessageNum(messageNumListener);
            } else if (ACTION_NOTIFICATION_OPENED.equals(action) && json != null) {
                openMessage(context, json);
            }
        }
    }

    /**
     * DDPush推送的广播：收到消息时刷新未读数并发出通知，点开通知时跳转
     */
    public static class DdPushReceiver extends BroadcastReceiver {
        public static final String ACTION_MESSAGE_RECEIVED = "tools.ddpush.MESSAGE_RECEIVED";
        public static final String ACTION_NOTIFICATION_OPENED = "tools.ddpush.NOTIFICATION_OPENED";
        public static final String EXTRA_EXTRA = tools.ddpush.DdPushHelper.EXTRA_EXTRA;
        private static final String CHANNEL_ID = "push";
        /**
         * This slot is separate from JPushReceiver's, so a screen must register with each receiver
         * whose count it wants.
         */
        private static PushMessageNumListener messageNumListener;

        public static void setMessageNumListener(PushMessageNumListener listener) {
            messageNumListener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String json = intent.getStringExtra(EXTRA_EXTRA);
            if (ACTION_MESSAGE_RECEIVED.equals(action)) {
                // The count refreshes even when json is null, although showNotification then posts
                // nothing.
                notifyMessageNum(messageNumListener);
                showNotification(context, json);
            } else if (ACTION_NOTIFICATION_OPENED.equals(action) && json != null) {
                openMessage(context, json);
            }
        }

        private void showNotification(Context context, String json) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager == null || json == null) {
                return;
            }
            // The defaults are kept when the JSON lacks title or content, because optString
            // returns its fallback for a missing key.
            String title = context.getString(R.string.app_name);
            String content = "您有一条新消息";
            try {
                JSONObject jsonObject = new JSONObject(json);
                title = jsonObject.optString("title", title);
                content = jsonObject.optString("content", content);
            } catch (Exception e) {
                // 不是json时按默认文字显示
            }
            // Channels exist only from API 26; creating a channel that already exists with the
            // same values changes nothing.
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息推送", NotificationManager.IMPORTANCE_DEFAULT));
            }
            // Explicit broadcast back to this receiver, carrying the same json, so a tap lands in
            // onReceive's opened branch.
            Intent open = new Intent(context, DdPushReceiver.class);
            open.setAction(ACTION_NOTIFICATION_OPENED);
            open.putExtra(EXTRA_EXTRA, json);
            // The millisecond clock is cut to a non-negative int by clearing the sign bit. The
            // result serves as both the PendingIntent request code and the notification id, so
            // each message gets its own PendingIntent extras and its own notification instead of
            // replacing the previous one.
            int id = (int) (System.currentTimeMillis() & 0x7FFFFFFF);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
            manager.notify(id, builder.build());
        }
    }

    /**
     * 点开通知：有前台界面时在界面上跳转（好友添加回复框需要界面）；没有时好友添加打开消息中心回复，其它消息直接跳转
     */
    private static void openMessage(Context context, String json) {
        // With a FragmentActivity in front, the helper gets that activity as its context.
        Activity current = AppManager.getAppManager().getCurrentActivity();
        if (current instanceof FragmentActivity) {
            new JPushIntentHepler().intentActivity(current, json, 0, 0);
            return;
        }
        try {
            // getInt throws when typeId is missing or not numeric; the catch then falls through to
            // the helper with the receiver's context.
            if (new JSONObject(json).getInt("typeId") == JPushIntentHepler.MESSAGE_TYPE_CONSTANT_FRIEND) {
                Intent center = new Intent(context, MessageCenterActivity.class);
                // Required to start an activity from a receiver's context, which is not an
                // activity.
                center.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(center);
                return;
            }
        } catch (Exception e) {
            // 读不出类型时按原样交给JPushIntentHepler
        }
        new JPushIntentHepler().intentActivity(context, json, 0, 0);
    }

    /**
     * Does nothing when no screen has registered.
     */
    private static void notifyMessageNum(PushMessageNumListener listener) {
        if (listener != null) {
            listener.messageNum();
        }
    }
}

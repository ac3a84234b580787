// Stand-in for the DDPush UDP client service (tools.ddpush.udp.service.OnlineService, not in the tree), written
// from its caller DdPushHelper: a plain Service that reads the push account DdPushHelper saved and, having no
// push connection to keep (no network), stops again. Started with startForegroundService on Android 8+, so it
// first shows the foreground notification the system requires.
package tools.ddpush.udp.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import tools.ddpush.Params;

public class OnlineService extends Service {

    private static final String TAG = "OnlineService";
    private static final String CHANNEL_ID = "ddpush_online";
    private static final int NOTIFICATION_ID = 2998;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息推送",
                        NotificationManager.IMPORTANCE_LOW));
            }
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_notify_sync)
                    .setContentTitle("消息推送")
                    .build();
            startForeground(NOTIFICATION_ID, notification);
        }
        String command = intent != null ? intent.getStringExtra("CMD") : null;
        SharedPreferences account = getSharedPreferences(Params.DEFAULT_PRE_NAME, Context.MODE_PRIVATE);
        Log.i(TAG, "command " + command + " for user " + account.getString(Params.USER_NAME, "")
                + " at " + account.getString(Params.SERVER_IP, "") + ":" + account.getString(Params.SERVER_PORT, "")
                + ": no push connection in this build, service stops");
        if (Build.VERSION.SDK_INT >= 26) {
            stopForeground(true);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}

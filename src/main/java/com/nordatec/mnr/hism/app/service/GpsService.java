/*
 * Tracks the device's GPS position while running and shows a notification during that time. init
 * builds and posts the notification first, then registers a GPS status listener and a location
 * listener. onDestroy cancels the notification and unregisters both listeners. The status listener
 * refreshes the shared gpsStatus snapshot. The location listener reads that snapshot to count
 * satellites, stores the count in the fix's extras as SatelliteCount, and posts the fix as a
 * sticky EventBus event. Provider status changes are posted as plain integer events.
 */
package com.nordatec.mnr.hism.app.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.nordatec.mnr.hism.R;
import com.nordatec.mnr.hism.mvp.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

import me.jessyan.art.base.BaseService;

import org.greenrobot.eventbus.EventBus;

public class GpsService extends BaseService {
    private static final String PUSH_CHANNEL_ID = "CHANNEL_GPS_LOCATION";
    private static final String PUSH_CHANNEL_NAME = "CHANNEL_GPS_LOCATION_NAME";
    /**
     * Fixed ID so onDestroy cancels the same notification that initNotification posted.
     */
    private static final int PUSH_NOTIFICATION_ID = 0x1001;
    private LocationManager locationManager;
    /**
     * Latest satellite snapshot. It stays null until the first satellite status event, and until
     * then every fix reports SatelliteCount 0.
     */
    private GpsStatus gpsStatus;
    private NotificationManager mNotificationManager;
    /**
     * Copy of the most recent fix, replaced on every location update.
     */
    private Location currentLocation;
    private GpsStatus.Listener listener = new GpsStatus.Listener() {
        @SuppressLint("MissingPermission")
        @Override
        public void onGpsStatusChanged(int event) {
            switch (event) {
                //第一次定位
                case GpsStatus.GPS_EVENT_FIRST_FIX:
                    break;
                //卫星状态改变
                case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                    // Without fine location permission, the previous snapshot is kept unchanged.
                    if (ActivityCompat.checkSelfPermission(GpsService.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // Passing the old snapshot lets LocationManager refill it instead of
                    // allocating a new one on every satellite event.
                    gpsStatus = locationManager.getGpsStatus(gpsStatus);
                    break;
                //定位启动
                case GpsStatus.GPS_EVENT_STARTED:
                    break;
                //定位结束
                case GpsStatus.GPS_EVENT_STOPPED:
                    break;
            }
        }
    };

    /**
     * 位置监听
     */
    private LocationListener locationListener = new LocationListener() {
        @SuppressLint("MissingPermission")
        @Override
        public void onLocationChanged(Location location) {
            Log.v("实时刷新地图上当前位置", "来源");
            // Copied so that setExtras below changes only this object and not the Location the
            // framework passed in.
            currentLocation = new Location(location);
            Bundle bundle = new Bundle();
            if (gpsStatus != null) {
                ArrayList<GpsSatellite> satelliteArrayList = new ArrayList<GpsSatellite>();
                //获取卫星颗数的默认最大值
                if (gpsStatus != null) {
                    int maxSatellites = gpsStatus.getMaxSatellites();
                    Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();//创建一个迭代器保存所有卫星
                    int count = 0;
                    while (iters.hasNext() && count <= maxSatellites) {
                        satelliteArrayList.add(iters.next());
                        count++;
                    }
                }
                // Counts the satellites listed in the snapshot, not only those used for the fix.
                // For example, a snapshot listing 9 satellites yields SatelliteCount 9.
                bundle.putInt("SatelliteCount", satelliteArrayList.size());
            } else {
                bundle.putInt("SatelliteCount", 0);
            }
            currentLocation.setExtras(bundle);
            // Sticky, so a subscriber that registers later still receives the last fix
            // immediately.
            EventBus.getDefault().postSticky(currentLocation);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // Each status is posted as a boxed Integer, so subscribers must receive Integer events
            // and compare them with the LocationProvider constants.
            switch (status) {
                //GPS状态为可见时
                case LocationProvider.AVAILABLE:
                    EventBus.getDefault().post(LocationProvider.AVAILABLE);
                    break;
                //GPS状态为服务区外时
                case LocationProvider.OUT_OF_SERVICE:
                    EventBus.getDefault().post(LocationProvider.OUT_OF_SERVICE);
                    break;
                //GPS状态为暂停服务时
                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    EventBus.getDefault().post(LocationProvider.TEMPORARILY_UNAVAILABLE);
                    break;
            }
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };


    @Override
    public void init() {
        // The notification is built first, so it still appears when initLocation returns early for
        // missing permission.
        initNotification();
        initLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mNotificationManager != null) {

            mNotificationManager.cancel(PUSH_NOTIFICATION_ID);
        }
        // Null only if init never ran.
        if (locationManager != null) {
            locationManager.removeGpsStatusListener(listener);
            locationManager.removeUpdates(locationListener);
        }
    }

    private void initNotification() {
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8, so older versions skip straight to the
        // builder.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mNotificationChannel = new NotificationChannel(PUSH_CHANNEL_ID, PUSH_CHANNEL_NAME, NotificationManager.IMPORTANCE_NONE);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mNotificationChannel);
            }
        }
        android.support.v4.app.NotificationCompat.Builder builder = new NotificationCompat.Builder(this, PUSH_CHANNEL_ID);
        Notification notification;
        Intent notificationIntent = new Intent(this, MainActivity.class);
        // Tapping the notification brings an existing MainActivity to the front and clears the
        // activities above it, instead of stacking a new copy.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        builder.setContentTitle("GPS定位").setContentIntent(pendingIntent)
                .setContentText("正在进行GPS定位").setTicker("开始进行GPS定位").setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.icon).setChannelId(PUSH_CHANNEL_ID)
                .setDefaults(Notification.DEFAULT_ALL);
        notification = builder.build();
        // 点击后自动取消通知
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        if (mNotificationManager != null) {
            mNotificationManager.notify(PUSH_NOTIFICATION_ID, notification);
        }
    }

    @SuppressLint("MissingPermission")
    public void initLocation() {

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Registration is skipped only when both fine and coarse permission are missing. The
        // service then keeps running with just the notification.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Registered before location updates start, so a satellite snapshot can be filled as early
        // as possible.
        locationManager.addGpsStatusListener(listener);
        //requestLocationUpdates中的第二个参数：表示每2000ms更新一次。第三个参数为0：表示不按移动距离过滤。
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 0, locationListener);
    }
}

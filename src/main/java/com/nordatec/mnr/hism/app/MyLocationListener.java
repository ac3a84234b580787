/*
 * Keeps one process-wide listener that takes fixes from the system LocationManager and publishes
 * the newest position, accuracy and a geocoded address in public fields for callers to poll.
 * getInstance creates the listener on first use and calls start. start seeds the fields from the
 * freshest cached fix and registers for GPS and network updates on the main looper. Each fix goes
 * through update, which replaces the coordinates and launches a background reverse-geocode that
 * later writes address. stop unregisters and drops the shared instance, so the next getInstance
 * builds and starts a fresh listener.
 */
package com.nordatec.mnr.hism.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.nordatec.mnr.hism.app.helper.MapWebViewHelper;
import com.nordatec.mnr.hism.app.utils.Wgs84Bean;

import java.util.List;
import java.util.Locale;

/**
 * 定位监听：接收系统LocationManager的GPS/网络定位，保存最新的WGS84坐标（wgs84Bean）和地址（address）。
 * 未定位前wgs84Bean的经纬度为0。
 */
public class MyLocationListener implements LocationListener {
    /**
     * Shared instance; it is read and replaced under the class lock, both by the synchronized
     * getInstance and by stop.
     */
    private static MyLocationListener instance;

    /** 最新位置（WGS84） */
    public Wgs84Bean wgs84Bean = new Wgs84Bean();
    /** 最新位置的地址，未取得时为null */
    public String address;
    /** 最新位置的精度（米） */
    public float accuracy;

    private MapWebViewHelper mapWebViewHelper;
    /**
     * True once start has registered for updates. It stays false when the LocationManager is
     * missing or permission was refused, so every getInstance call retries start.
     */
    private boolean requesting;
    private LocationManager locationManager;
    private Context context;

    private MyLocationListener(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * 取得定位监听（全局一个），未在接收定位时（首次或此前无权限）开始接收定位
     */
    public static synchronized MyLocationListener getInstance(MapWebViewHelper mapWebViewHelper, Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Compared by reference: a different application object means the old listener belongs to
        // an earlier application instance. stop also sets instance to null, so the check below
        // builds a new one.
        if (instance != null && instance.context != appContext) {
            // 应用已重建（如重新启动）：换成新应用的定位
            instance.stop();
        }
        if (instance == null) {
            instance = new MyLocationListener(context);
        }
        if (!instance.requesting) {
            instance.start();
        }
        instance.mapWebViewHelper = mapWebViewHelper;
        return instance;
    }

    /**
     * Needs location permission; without it the SecurityException leaves requesting false and the
     * fields at their unlocated values.
     */
    @SuppressLint("MissingPermission")
    private void start() {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        try {
            Location last = null;
            // Only enabled providers are scanned, and the fix with the latest timestamp wins, e.g.
            // a network fix from 10 s ago beats a GPS fix from 5 min ago.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                update(last);
            }
            // Unlike the enabled-only scan above, this list holds every provider the device has,
            // enabled or not.
            List<String> providers = locationManager.getAllProviders();
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                // GPS is asked for at most every 2000 ms and network every 5000 ms, with a minimum
                // distance of 0 so fixes arrive whether or not the device moves.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 0, this, Looper.getMainLooper());
            }
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 0, this, Looper.getMainLooper());
            }
            requesting = true;
        } catch (SecurityException e) {
            // 没有定位权限：保持未定位状态
        }
    }

    /**
     * 停止接收定位
     */
    public void stop() {
        // Null when getSystemService returned no LocationManager in start.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        // Same lock as the synchronized static getInstance, so clearing the instance cannot
        // interleave with a lookup.
        synchronized (MyLocationListener.class) {
            instance = null;
        }
    }

    private void update(Location location) {
        // A new bean is swapped in rather than the old one changed, so a caller holding the
        // previous bean keeps a latitude and longitude from one fix.
        Wgs84Bean bean = new Wgs84Bean();
        bean.setWgLat(location.getLatitude());
        bean.setWgLon(location.getLongitude());
        wgs84Bean = bean;
        accuracy = location.getAccuracy();
        resolveAddress(location.getLatitude(), location.getLongitude());
    }

    /**
     * Runs one new thread per fix, because Geocoder lookups block and must stay off the main
     * looper where fixes arrive.
     */
    private void resolveAddress(final double lat, final double lon) {
        if (!Geocoder.isPresent()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(lat, lon, 1);
                    if (list != null && !list.isEmpty()) {
                        Address a = list.get(0);
                        StringBuilder builder = new StringBuilder();
                        // getMaxAddressLineIndex is -1 when there are no lines, so the loop is
                        // skipped and address becomes an empty string; lines are joined with no
                        // separator.
                        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                            builder.append(a.getAddressLine(i));
                        }
                        address = builder.toString();
                    }
                } catch (Exception e) {
                    // 地址解析失败时保留上一次的地址
                }
            }
        }, "geocoder").start();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Null fixes are ignored, so the last good position stays.
        if (location != null) {
            update(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}

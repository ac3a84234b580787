// Stand-in for the vendor SSL-VPN SDK (com.garsadex, not in the tree and not to be had), written from the app's callers:
// the service that keeps the VPN session alive by querying the gateway's time. The stand-in's thread only
// checks, at its interval (30 s, 3 s in turbo mode once), that a session still exists; it contacts nothing.
package com.garsadex.ssl.service.timeqry;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.easyapp.GarsadexAuthForward;

public class TimeQryService extends Service {

    private static final String TAG = "TimeQryService";

    private final TimeQryBinder binder = new TimeQryBinder();
    private volatile Thread thread;
    private volatile boolean turboMode = false;

    public class TimeQryBinder extends Binder {
        public TimeQryService getService() {
            return TimeQryService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public synchronized void startThread() {
        if (thread != null) {
            return;
        }
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (Thread.currentThread() == thread) {
                    try {
                        Thread.sleep(turboMode ? 3000 : 30000);
                    } catch (InterruptedException e) {
                        return;
                    }
                    turboMode = false;
                    if (GarsadexAuthForward.getInstance().nGetTwfid().isEmpty()) {
                        Log.info(TAG, "no VPN session, time query stops");
                        return;
                    }
                }
            }
        }, TAG);
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stopThread() {
        Thread running = thread;
        thread = null;
        if (running != null) {
            running.interrupt();
        }
    }

    public void setTurboMode(boolean turboMode) {
        this.turboMode = turboMode;
        Thread running = thread;
        if (running != null && turboMode) {
            running.interrupt();
            synchronized (this) {
                thread = null;
            }
            startThread();
        }
    }

    @Override
    public void onDestroy() {
        stopThread();
        super.onDestroy();
    }
}

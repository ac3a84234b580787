/*
 * Shows toasts from any thread by running the work on the main looper, and keeps at most one: each
 * new toast first cancels the one held in sToast. The timed variant picks the nearest system
 * length and then posts a cancel after the given number of milliseconds to cut the toast short.
 */
package com.nordatec.mnr.hism.mvp.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 吐司；可在任意线程调用，同一时刻只显示最后一条
 */
public class ToastUtils {
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread calls in.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Read and written only inside runnables that run on the main thread.
     */
    private static Toast sToast;

    public static void showShort(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT, Gravity.NO_GRAVITY);
    }

    public static void showLong(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG, Gravity.NO_GRAVITY);
    }

    /**
     * 显示duration毫秒
     */
    public static void show(Context context, String message, int duration) {
        // Any duration above 2000 ms picks the long length, otherwise the short one; 1500 ms picks
        // short and is cancelled at 1500 ms.
        final int length = duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        show(context, message, length, Gravity.NO_GRAVITY);
        HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                cancel();
            }
        }, duration);
    }

    /**
     * 屏幕中间显示的长吐司
     */
    public static void myToastShow(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG, Gravity.CENTER);
    }

    private static void show(final Context context, final String message, final int length, final int gravity) {
        if (context == null) {
            return;
        }
        // Uses the application context so the toast holds no reference to the passed-in context,
        // and falls back to the given context when that is null.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                cancel();
                // A null message is shown as an empty string.
                sToast = Toast.makeText(appContext, message == null ? "" : message, length);
                if (gravity != Gravity.NO_GRAVITY) {
                    sToast.setGravity(gravity, 0, 0);
                }
                sToast.show();
            }
        };
        // On the main thread the toast is shown at once; from any other thread it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    private static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }
}

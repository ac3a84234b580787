// Stand-in for MVPArt's me.jessyan.art.utils.ArtUtils (not served by any registry), written from the app's callers:
// the static helpers the app calls.
package me.jessyan.art.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import me.jessyan.art.base.App;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.integration.AppManager;

public final class ArtUtils {

    private ArtUtils() {
    }

    /** The AppComponent held by the application (which must implement {@link App}). */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "context is null");
        Context applicationContext = context.getApplicationContext();
        if (!(applicationContext instanceof App)) {
            throw new IllegalStateException(applicationContext.getClass().getName() + " does not implement "
                    + App.class.getName());
        }
        return ((App) applicationContext).getAppComponent();
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static int dip2px(Context context, double dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** Shows the text to the user as a short message, from any thread. */
    public static void snackbarText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final Context context = currentContext();
        if (context == null) {
            return;
        }
        // In this stub the text appears as a short Toast on the main thread. MVPArt's
        // ArtUtils.snackbarText shows a Snackbar on the current activity instead.
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /** The lower-case hex MD5 digest of the string's UTF-8 bytes. */
    public static String encodeToMD5(String string) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** This application's Linux user id, as a decimal string. */
    public static String getUid(Context context) {
        return String.valueOf(context.getApplicationInfo().uid);
    }

    /** Opens the video file in a player app. */
    public static void openVideo(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (RuntimeException e) {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "video/*");
        startActivitySafely(context, intent);
    }

    /** Opens the dialer with the number filled in. */
    public static void startTel(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivitySafely(context, intent);
    }

    private static void startActivitySafely(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | android.os.FileUriExposedException e) {
            snackbarText("没有可以打开的应用");
        }
    }

    private static Context currentContext() {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity != null) {
            return activity.getApplicationContext();
        }
        Application application = AppManager.getAppManager().getApplication();
        return application;
    }
}

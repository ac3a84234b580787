package com.nordatec.mnr.hism.app.base;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import me.jessyan.art.base.App;
import me.jessyan.art.base.delegate.AppDelegate;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.integration.AppManager;
import timber.log.Timber;

/**
 * The application: holds the framework's AppComponent (Retrofit, repositories, error handler), configured by
 * {@link GlobalConfiguration}, and the online/offline mode chosen on the VPN login screen.
 */
public class BaseApplication extends Application implements App {
    /**
     * Set in onCreate, so it is null before the application has been created.
     */
    private static Context sContext;
    private AppDelegate mAppDelegate;
    /**
     * true: the app works against the server (VPN login); false: offline mode, chosen on the VPN login screen.
     */
    private boolean mOnlineMode = true;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        // Plants a tree only when none exists, so log lines are not printed twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        // The delegate builds the AppComponent from GlobalConfiguration. getAppComponent throws
        // until this has run.
        mAppDelegate = new AppDelegate(this, new GlobalConfiguration());
        mAppDelegate.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mAppDelegate != null) {
            mAppDelegate.onTerminate();
        }
    }

    public static Context getContext() {
        return sContext;
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppDelegate.getAppComponent();
    }

    /**
     * 退出应用：关闭所有界面
     */
    public void exitApp() {
        AppManager.getAppManager().appExit();
    }

    public void setOnlineMode(boolean onlineMode) {
        // Held only in memory, so a new process starts online again.
        this.mOnlineMode = onlineMode;
    }

    public boolean isOnline() {
        return mOnlineMode;
    }
}

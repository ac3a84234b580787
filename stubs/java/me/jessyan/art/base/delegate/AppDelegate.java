// Stand-in for MVPArt's application delegate (me.jessyan.art.base.delegate.AppDelegate; MVPArt is not served by any
// registry): builds the framework's objects from the app's ConfigModule(s) — ONE Retrofit (base URL, OkHttp client
// with the configured interceptors, Gson, RxJava2 call adapter), the repository manager and the RxErrorHandler —
// and starts the AppManager's activity tracking.
package me.jessyan.art.base.delegate;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.di.module.GlobalConfigModule;
import me.jessyan.art.integration.AppManager;
import me.jessyan.art.integration.ConfigModule;
import me.jessyan.art.integration.RepositoryManager;
import me.jessyan.art.mvp.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppDelegate {
    private static final int TIME_OUT_SECONDS = 20;

    private final Application mApplication;
    private final ConfigModule[] mModules;
    private AppComponent mAppComponent;

    public AppDelegate(Application application, ConfigModule... modules) {
        this.mApplication = application;
        this.mModules = modules;
    }

    public void onCreate() {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(mApplication, builder);
        }
        GlobalConfigModule config = builder.build();

        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS);
        for (Interceptor interceptor : config.getInterceptors()) {
            httpBuilder.addInterceptor(interceptor);
        }
        Gson gson = new GsonBuilder().create();
        String baseUrl = config.getBaseUrl().endsWith("/") ? config.getBaseUrl() : config.getBaseUrl() + "/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        final IRepositoryManager repositoryManager = new RepositoryManager(retrofit);
        final RxErrorHandler rxErrorHandler = new RxErrorHandler(mApplication, config.getResponseErrorListener());
        // Here the AppComponent is built by hand and offers only the repository manager and the
        // RxErrorHandler; in MVPArt, AppComponent is a Dagger component that the delegate gets
        // from Dagger.
        mAppComponent = new AppComponent() {
            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return rxErrorHandler;
            }
        };

        AppManager.getAppManager().init(mApplication);
    }

    public void onTerminate() {
        AppManager.getAppManager().release();
    }

    public AppComponent getAppComponent() {
        if (mAppComponent == null) {
            throw new IllegalStateException("AppDelegate.onCreate() has not run yet");
        }
        return mAppComponent;
    }
}

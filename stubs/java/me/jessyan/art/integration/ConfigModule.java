// Stand-in for MVPArt's me.jessyan.art.integration.ConfigModule (not served by any registry): the hook that the
// app's own configuration class implements to give the framework its base URL, OkHttp interceptors and error listener.
package me.jessyan.art.integration;

import android.content.Context;

import me.jessyan.art.di.module.GlobalConfigModule;

public interface ConfigModule {

    void applyOptions(Context context, GlobalConfigModule.Builder builder);
}

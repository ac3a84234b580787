// Stand-in for MVPArt's me.jessyan.art.base.App (not served by any registry): the Application that holds the
// AppComponent; ArtUtils.obtainAppComponentFromContext reads it from any Context.
package me.jessyan.art.base;

import android.support.annotation.NonNull;

import me.jessyan.art.di.component.AppComponent;

public interface App {

    @NonNull
    AppComponent getAppComponent();
}

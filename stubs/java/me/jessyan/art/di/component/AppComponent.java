// Stand-in for MVPArt's me.jessyan.art.di.component.AppComponent (not served by any registry), written from the
// app's callers: the two objects every presenter takes from the application.
package me.jessyan.art.di.component;

import me.jessyan.art.mvp.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Only two getters, fewer than MVPArt's own AppComponent.
 */
public interface AppComponent {

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();
}

// Stand-in for MVPArt's me.jessyan.art.mvp.IPresenter (not served by any registry), written from the app's callers.
package me.jessyan.art.mvp;

public interface IPresenter {

    void onStart();

    void onDestroy();
}

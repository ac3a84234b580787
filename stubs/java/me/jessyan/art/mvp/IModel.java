// Stand-in for MVPArt's me.jessyan.art.mvp.IModel (not served by any registry), written from the app's callers.
package me.jessyan.art.mvp;

public interface IModel {

    void onDestroy();
}

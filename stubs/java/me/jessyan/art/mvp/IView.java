// Stand-in for MVPArt's me.jessyan.art.mvp.IView (not served by any registry), written from the app's callers.
package me.jessyan.art.mvp;

public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(String message);

    void handleMessage(Message message);
}

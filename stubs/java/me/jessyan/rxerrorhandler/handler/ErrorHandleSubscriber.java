// Stand-in for RxErrorHandler's me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber (not served by any
// registry), written from the app's callers: an Observer whose onError hands the error to the configured listener.
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final RxErrorHandler mErrorHandler;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.mErrorHandler = rxErrorHandler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable t) {
        if (mErrorHandler != null) {
            mErrorHandler.handleError(t);
        } else if (t != null) {
            t.printStackTrace();
        }
    }
}

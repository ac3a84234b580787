// Stand-in for RxErrorHandler's me.jessyan.rxerrorhandler.core.RxErrorHandler (not served by any registry), written
// from the app's callers: it holds the error listener that the app's configuration class installs.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mResponseErrorListener;

    public RxErrorHandler(Context context, ResponseErrorListener listener) {
        this.mContext = context;
        this.mResponseErrorListener = listener == null ? ResponseErrorListener.EMPTY : listener;
    }

    public ResponseErrorListener getResponseErrorListener() {
        return mResponseErrorListener;
    }

    /** Passes the error to the configured listener. */
    public void handleError(Throwable t) {
        mResponseErrorListener.handleResponseError(mContext, t);
    }
}

// Stand-in for RxErrorHandler's me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener (not served by any
// registry): the hook through which the app's configuration class turns errors into what the user sees.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {

    ResponseErrorListener EMPTY = new ResponseErrorListener() {
        @Override
        public void handleResponseError(Context context, Throwable t) {
        }
    };

    void handleResponseError(Context context, Throwable t);
}

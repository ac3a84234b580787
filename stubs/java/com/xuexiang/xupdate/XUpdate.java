// Stand-in for XUpdate 1.0.x (com.github.xuexiangjys:XUpdate, com.xuexiang.xupdate), written from the app's callers:
// the entry point: newBuild(context) starts an update check; get() holds the failure listener.
package com.xuexiang.xupdate;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

public class XUpdate {

    private static final XUpdate INSTANCE = new XUpdate();

    private OnUpdateFailureListener onUpdateFailureListener;

    public static XUpdate get() {
        return INSTANCE;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        this.onUpdateFailureListener = listener;
        return this;
    }

    /** Called on the main thread. */
    static void onUpdateError(UpdateError error) {
        OnUpdateFailureListener listener = INSTANCE.onUpdateFailureListener;
        if (listener != null) {
            listener.onFailure(error);
        }
    }
}

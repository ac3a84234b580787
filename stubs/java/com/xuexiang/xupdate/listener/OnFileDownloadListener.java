// Stand-in for XUpdate 1.0.x (com.github.xuexiangjys:XUpdate, com.xuexiang.xupdate), written from the app's callers:
// progress of IUpdateProxy.startDownload, on the main thread.
package com.xuexiang.xupdate.listener;

import java.io.File;

public interface OnFileDownloadListener {

    void onStart();

    /** progress 0..1 of total bytes (total is -1 when the server gives no length). */
    void onProgress(float progress, long total);

    /** The package was saved to file. */
    void onCompleted(File file);

    void onError(Throwable throwable);
}

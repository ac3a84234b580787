/*
 * Callbacks that a disk writer reports to while it copies a download into a file.
 */
package com.nordatec.mnr.hism.app.download;

public interface DownloadListener {
    void onStart(String filePath);
    void onPaused();
    void onProgress(int bracketingProgress,long range);
    void onFinish(String localRoute);
    void onFailure();
}

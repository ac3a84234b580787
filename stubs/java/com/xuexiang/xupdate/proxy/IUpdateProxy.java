// Stand-in for XUpdate 1.0.x (com.github.xuexiangjys:XUpdate, com.xuexiang.xupdate), written from the app's callers:
// what a prompter may ask of the running update: its context and the download of the new package.
package com.xuexiang.xupdate.proxy;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.OnFileDownloadListener;

public interface IUpdateProxy {

    Context getContext();

    /** Downloads updateEntity.getDownloadUrl() into the app's cache; reports to the listener on the main thread. */
    void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener);
}

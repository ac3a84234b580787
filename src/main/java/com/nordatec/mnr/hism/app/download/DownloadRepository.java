/*
 * Model layer for downloads. Each method gets the Retrofit download service from the repository
 * manager and returns its streaming response observable unchanged.
 */
package com.nordatec.mnr.hism.app.download;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.ResponseBody;

public class DownloadRepository implements IModel {
    private IRepositoryManager mManager;
    public DownloadRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
    public Observable<ResponseBody> downlaodFile(String url){
        return  mManager.createRetrofitService(DownloadService.class).downloadFile(url);
    }

    /**
     * range is sent as the Range header value, for example bytes=400-1000.
     */
    public Observable<ResponseBody> downlaodFile2(String range,String url){
        return  mManager.createRetrofitService(DownloadService.class).downloadFile2(range,url);
    }

}

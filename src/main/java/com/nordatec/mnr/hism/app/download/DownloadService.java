/*
 * Retrofit declaration of two streaming GET calls to an absolute URL; the second sends a Range
 * header so that a download can resume.
 */
package com.nordatec.mnr.hism.app.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile2(@Header("Range") String range, @Url String url);
}

/*
 * Retrofit declarations for the help module. Both GETs are filtered by systemid and return bare
 * lists of editions and functions, without the BaseVo wrapper used in CommonService.
 */
package com.nordatec.mnr.hism.mvp.model.api.service;

import com.nordatec.mnr.hism.mvp.model.Bean.HelpEdition;
import com.nordatec.mnr.hism.mvp.model.Bean.HelpFunction;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HelpService {

    //获取版本列表
    @GET("/api/help/editions")
    Observable<List<HelpEdition>> getEditions(@Query("systemid") String systemid);

    // 获取功能列表
    @GET("/api/help/functions")
    Observable<List<HelpFunction>> getFunctions(@Query("systemid") String systemid);
}

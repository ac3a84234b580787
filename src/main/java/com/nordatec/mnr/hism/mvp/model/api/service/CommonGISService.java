/*
 * Retrofit declaration with one GET. It sends a WKT geometry as a query parameter and receives the
 * computed centre point as a string wrapped in BaseVo.
 */
package com.nordatec.mnr.hism.mvp.model.api.service;

import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CommonGISService {
    /**
     * 计算遥感图斑中心点
     */
    @GET("/api/doGetWktGeometryCenter")
    Observable<BaseVo<String>> getWktGeometryCenter(@Query("wktGeometry") String wktGeometry);
}

package com.nordatec.mnr.hism.mvp.model.api.service;

import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.QueryListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.QueryResultResponsVo;
import com.nordatec.mnr.hism.mvp.model.vo.QueryStateResponseVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * page and size are ints, so they are always sent. String filters passed as null are dropped from
 * the URL. deleteQuery, getPdf and queryResult put int ids into path segments, so those segments
 * are never empty. A new subscription to any Observable repeats the request, including the POST
 * and DELETE calls.
 */
public interface QueryService {

    /**
     * 查询条件检索
     * @param page 页数
     * @param size 每页数量
     * @param collection 集合id
     * @param requestName 请求名称
     * @param requestTimeOrder 按照时间排序
     * @param disDate 查询天数
     * @param requestType 请求类型
     * @param share 1:分享 0 未分享
     * @return
     */
    @GET("/api/queryRequests")
    Observable<QueryListResponseVo> mapQueryList(@Query("page") int page,@Query("size") int size,@Query("collection") String collection,
                                                 @Query("requestName") String requestName,@Query("requestTimeOrder") String requestTimeOrder,
                                                 @Query("disDate") String disDate,@Query("requestType") String requestType,@Query("share") String share);

    /**
     * 修改请求名称
     * @param info
     * @return
     */
    @PUT("/api/tBRequest")
    Observable<BaseVo> modifyName(@Body Map info);

    /**
     * 根据id删除查询条件
     * @param baseId
     * @return
     */
    @DELETE("/api/tBRequest/{id}")
    Observable<BaseVo> deleteQuery(@Path("id")  int baseId);

    /**
     * 添加查询集合
     * @param requestId
     * @return
     */
    @POST("/api/requestCollection")
    Observable<BaseVo> queryCollection(@Query("request_id") String requestId);

    /**
     * 分享
     * @param info
     * @return
     */
    @POST("/api/tBRequestShare")
    Observable<BaseVo> queryResultShare(@Body Map info);

    /**
     * 根据id获取请求图形
     * @param id
     * @return
     */
    @GET("/api/queryRequestGeometryById")
    Observable<BaseVo<String>> queryRequestGeometryById(@Query("id")int id);

    /**
     * 生成pdf
     * @param id
     * @return
     */
    @GET("/api/generatePdf/{id}")
    Observable<BaseVo> getPdf(@Path("id")int id);

    /**
     * 查询结果
     * @param queryId
     * @param foldType 0：查询内容 1：查询历史
     * @return
     */
    @GET("/api/queryRequestCaptureResult/{id}/{type}")
    Observable<BaseVo<List<QueryResultResponsVo>>> queryResult(@Path("id")int queryId,@Path("type")int foldType);

    /**
     * 获取请求报文状态
     * @param ids
     * @return
     */
    @GET("/api/queryRequestByIds")
    Observable<BaseVo<List<QueryStateResponseVo>>> getQuerystate(@Query("ids") String ids);
}

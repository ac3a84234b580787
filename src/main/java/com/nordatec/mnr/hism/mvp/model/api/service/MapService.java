package com.nordatec.mnr.hism.mvp.model.api.service;

import com.nordatec.mnr.hism.collection.mvp.model.vo.MapLayersResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.EventInfoResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.LegendResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapIQueryResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapPoiLanResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapPoiResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MultiPhaseImageResponesVo;
import com.nordatec.mnr.hism.mvp.model.vo.QueryWktResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.RequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.SharePositionRequestVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths that start with "/" resolve from the host root and drop any path on the Retrofit base URL.
 * PoiLanSearch uses the relative "search", so it keeps that base path. Each Observable sends its
 * request only when subscribed, and every new subscription sends it again. A null String or Long
 * query argument is left out of the URL. Int arguments such as size, pageNum and layerId are
 * always sent, as 0 when unset. doGetFeatureGeometry takes layerId as int and serviceId as Long,
 * while iResultQuery takes both as String for the same parameter names.
 */
public interface MapService {

    /**
     * Interface fields are implicitly public static final. This compile-time constant is copied
     * into callers, which must be rebuilt if it changes.
     */
    String LOCATION_REQUEST_CODE = "bLocation";

    /**
     * 获取图层
     * @param module
     * @return
     */
    @GET("/api/queryMapLayersByRole")
    Observable<BaseVo<List<MapLayersResponseVo>>> getLayers(@Query("module")String module);

    /**
     * 获取地图图例
     * @param serviceIds
     * @return
     */
    @GET("/api/doGetLend")
    Observable<BaseVo<List<LegendResponseVo>>> getLegend(@Query("serviceIds")String serviceIds);

    /**
     * 上传轨迹
     * @return
     */
    @POST("/api/tSTrack")
    Observable<BaseVo> upLoadTrajectory(@Body Map info);

    /**
     * 分享位置
     * @return
     */
    @POST("/api/tSUserMessage")
    Observable<BaseVo> sharePosition(@Body SharePositionRequestVo info);

    /**
     * 创建缓冲区
     * @param centerWkt
     * @param wkid
     * @param distance
     * @return
     */
    @GET("/apix/map/createBuffer")
    Observable<BaseVo<String>>  createBuffer(@Query("centerWkt")String centerWkt,@Query("wkid")String wkid,@Query("distance")String distance);

    /**
     * 判断是否在用户的区域范围内
     * @param wkt
     * @param roleDistrict 用户区域id json
     * @return
     */
    @GET("/api/checkWktIsExistUserDistrictExtent")
    Observable<BaseVo> queryDistrict(@Query("wkt")String wkt,@Query("roleDistrict") String  roleDistrict);

    /**
     * 判断是否在用户的矩形范围内
     * @param wkt
     * @return
     */
    @GET("/api/checkWktIsExistUserGridExtent")
    Observable<BaseVo> isRange(@Query("wkt")String wkt);

    /**
     * Poi搜索
     * @param postStr
     * @param type
     * @param tk
     * @return
     */
    @GET("/search")
    Observable<MapPoiResponseVo> PoiInertnetSearch(@Query("postStr")String postStr,@Query("type")String type,@Query("tk")String tk);

    /**
     * 百度poi搜索
     *
     * @param key
     * @param size
     * @param pageNum
     * @param location
     * @param radius
     * @return
     */
    @GET("/api/baiDuPoiSearch")
    Observable<MapPoiResponseVo> baiduPoiSearch(@Query("key") String key, @Query("size") int size, @Query("pageNum") int pageNum, @Query("location") String location, @Query("radius") String radius);
    /**
     * POI数据全文搜索
     * @param q
     * @param format
     * @param sqType
     * @param bounds
     * @param pageSize
     * @param pageNum
     * @return
     */
    @GET("search")
    Observable<MapPoiLanResponseVo> PoiLanSearch(@Query("q")String q,@Query("format")String format,@Query("sq_type")String sqType,@Query("bounds")String bounds,@Query("page_size")int pageSize,@Query("page_num")int pageNum);

    /**
     * 根据工作单id获取图形信息
     * @param workId
     * @return
     */
    @GET("/api/queryGraphicsByWorkId")
    Observable<BaseVo<List<EventInfoResponseVo>>> eventLocation(@Query("workId")String workId);

    /**
     * 图查询
     * @param serviceIds
     * @param geometry
     * @param mapExtent
     * @param imageDisplay
     * @return
     */
    @GET("/api/doGetFeature")
    Observable<BaseVo<List<MapIQueryResponseVo>>> mapIQuery(@Query("serviceIds")String serviceIds,@Query("geometry")String geometry,@Query("mapExtent")String mapExtent,@Query("imageDisplay")String imageDisplay);

    /**
     * 查看wkt
     * @param id
     * @return
     */
    @GET("/api/queryGraphicsById")
    Observable<BaseVo<List<QueryWktResponseVo>>> queryWkt(@Query("id")String id);

    /**
     * 截屏
     * @return
     */
    @POST("/api/capture/captureCall")
    Observable<BaseVo<RequestVo>> screenshot(@Body Map map);

    /**
     * i查询获取图形
     * @param id
     * @param layerId
     * @param serviceId
     * @param idFieldType
     * @return
     */
    @GET("/api/doGetFeatureGeometryCenter")
    Observable<BaseVo<String>> iResultQuery(@Query("id") String id,@Query("layerId") String layerId,@Query("serviceId") String serviceId,@Query("idFieldType") String idFieldType);

    /**
     * 获取geometry
     * @param id
     * @param layerId
     * @param serviceId
     * @param idFieldType
     * @return
     */
    @GET("/api/doGetFeatureGeometry")
    Observable<BaseVo<String>> doGetFeatureGeometry(@Query("id") String id,@Query("layerId") int layerId,@Query("serviceId") Long serviceId,@Query("idFieldType") String idFieldType);

    /**
     * 获取多时相影像数据集合
     * @return
     */
    @GET("/api/tConfMapServiceMultiPhaseImage")
    Observable<BaseVo<List<MultiPhaseImageResponesVo>>> multPhaseImage();

}

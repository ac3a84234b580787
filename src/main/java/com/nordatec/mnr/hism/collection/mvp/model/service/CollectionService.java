/*
 * Declares the Retrofit endpoints for collection and plan records, households, attached files,
 * district lookups and summary counts, each returning an RxJava Observable that sends its request
 * only when subscribed. Most replies are unwrapped from BaseVo, while getDictDetail,
 * queryHousehold and queryPlan decode straight into their own types. The String constants are
 * label keys and geometry type names kept for callers; no endpoint here refers to them.
 */
package com.nordatec.mnr.hism.collection.mvp.model.service;

import com.nordatec.mnr.hism.collection.mvp.model.vo.AddressResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.CollectionHomeResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DataManagerResposenVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DistrictResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.GetFileResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.HouseholdAddRequestVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.HouseholdIdQueryResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.HouseholdQueryResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.ImgUpResponsVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.StatisticsVo;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.DistrictVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CollectionService {

    /**
     * Interface fields are implicitly public static final, and as compile-time constants their
     * values are inlined into callers, so changing one needs those callers rebuilt. Of the
     * constants below, Point, LineString and Polygon match the GeoJSON geometry type names.
     */
    String stuct_statu_type = "stuct_statu_type";
    //地形地貌
    String TERRAIN_TYPE = "TERRAIN_TYPE";
    //走访映像情况
    String feedback_type = "feedback_type";
    //受灾（自然灾害或事故灾害）人与受灾（自然灾害或事故灾害）人之间的关系
    String relation = "relation";
    //0 村委会 1 业主 2 救灾站（点）3 乡镇政府 4 县级人民政府 5 县级民政部门 6市级政府 7 市级民政部门 8省级政府 9省级民政部门 10国务院
    String relation_Village = "relation_Village";
    //性别
    String sex = "sex";
    //建筑结构类型
    String STRUCTURE_TYPE = "STRUCTURE_TYPE";
    //施工进度
    String construction_progress = "construction_progress";

    //规划查询测绘照片类型
    String plan_photo_type = "plan_photo_type";

    //照片类型
    String PHOTO_TYPE = "photo_type";

    //点
    String POINT = "Point";
    //线
    String LINE_STRIN = "LineString";
    //多边形
    String POLYGON = "Polygon";

    //图形类型 (Point点，LineString线，Polygon面)
    String GRAPHICS_TYPE = "GraphicsType";


    @GET("api/tBGatherQuery")
    public Observable<BaseVo<DataManagerResposenVo>> cumulativeList(@Query("page") int page, @Query("size") int size, @Query("sort") String sort,
                                                                    @Query("collectionType") String collectionType, @Query("isreport") String isreport,
                                                                    @Query("otherCollection") String otherCollection, @Query("locationTownship") String locationTownship,
                                                                    @Query("terrainType") String terrainType, @Query("keyword") String keyword
    );

    /**
     * Same query path with fewer filters: collectionType, otherCollection and time are never sent
     * from here.
     */
    @GET("/api/tBGatherQuery")
    public Observable<BaseVo<DataManagerResposenVo>> getCollectioinTypeData(@Query("page") int page, @Query("size") int size, @Query("sort") String sort, @Query("terrainType") String terrainType, @Query("isreport") String isreport, @Query("keyword") String keyword, @Query("locationTownship") String locationTownship
    );

    //当日汇总
    @GET("api/tBGatherQuery")
    public Observable<BaseVo<DataManagerResposenVo>> todayList(@Query("page") int page, @Query("size") int size, @Query("sort") String sort, @Query("collectionType") String collectionType, @Query("isreport") String isreport, @Query("time") String time, @Query("otherCollection") String otherCollection, @Query("locationTownship") String locationTownship, @Query("terrainType") String terrainType,
                                                                  @Query("keyword") String keyword
    );


    @GET("/api/dictDetail")
    public Observable<DictDetailVo> getDictDetail(@Query("dictName") String dictName, @Query("page") int page, @Query("size") int size);

    /**
     * The raw Map is serialised by the converter the Retrofit instance was built with, so its keys
     * and values go out unchecked and unchanged by this interface.
     */
    @POST("api/creates")
    public Observable<BaseVo> tBGather(@Body Map map);

    /**
     * A RequestBody argument bypasses the converter and is sent as built, so the caller sets its
     * content type and any multipart parts itself.
     */
    @POST("/api/uploadFiles2")
    public Observable<BaseVo<List<ImgUpResponsVo>>> upPic(@Body RequestBody body);


    @GET("/api/districtsTreeByUser")
    Observable<BaseVo<AddressResponseVo>> getAddress();

    //编辑:
    @PUT("/api/tBGather")
    Observable<BaseVo> editCollection(@Body Map map);

    //删除文件:
    @DELETE("/api/tBAnnex/{id}")
    Observable<BaseVo> deleteFile(@Path("id") int id);

    //查询文件
    @GET("/api/tBAnnex/findByBid/{id}/{typeFlag}")
    Observable<BaseVo<List<GetFileResponseVo>>> getFile(@Path("id") String id, @Path("typeFlag") String typeFlag);

    //数据汇总
    @GET("/api/queryTBGatherCount")
    Observable<BaseVo<CollectionHomeResponseVo>> collectionHomeData();

    //统计数据
    @GET("/api/sticstics/{startTime}/{endTime}")
    Observable<BaseVo<StatisticsVo>> statistics(@Path("startTime") String startTime, @Path("endTime") String endTime);

    //查询村户
    @GET("/api/tBHrisQuery")
    Observable<HouseholdQueryResponseVo> queryHousehold(@Query("page") int page, @Query("size") int size, @Query("sort") String sort, @Query("no") String no);


    //添加村户信息:
    @POST("/api/tBHris")
    Observable<BaseVo<String>> addHousehold(@Body HouseholdAddRequestVo requestBody);

    //删除村户信息:
    @DELETE("/api/tBHris/{id}")
    Observable<BaseVo> deleteHOusehold(@Path("id") String id);

    /**
     * Unlike deleteHOusehold, which puts the id in the path, this sends it as the query parameter
     * id; a null id drops that parameter.
     */
    @GET("/api/queryFamilyByNo")
    Observable<BaseVo<HouseholdIdQueryResponseVo>> idQueryHousehold(@Query("id") String id);

    /**
     * Creates a plan from a raw Map; editPlan sends the same kind of Map by PUT and deletePlan
     * uses DELETE on the same path, so only the HTTP method tells these three apart.
     */
    @POST("/api/tBPlangather")
    Observable<BaseVo> addPlan(@Body Map addPlanRequestVo);

    /**
     * The page decodes straight into DataManagerResposenVo, unlike the BaseVo-wrapped collection
     * lists, so callers unwrap the two kinds of list differently.
     */
    @GET("/api/tBPlangatherQuery")
    Observable<DataManagerResposenVo> queryPlan(@Query("page") int page, @Query("size") int size, @Query("sort") String sort
            , @Query("terrainType") String terrainType);

    @DELETE("/api/tBPlangather")
    Observable<BaseVo> deletePlan();

    @PUT("/api/tBPlangather")
    Observable<BaseVo> editPlan(@Body Map addPlanRequestVo);

    /**
     * 根据ID查找图斑详情
     */
    @GET("/api/queryPlanById/{id}")
    Observable<BaseVo<DataManagerResposenVo.ContentBean>> layerPlan(@Path("id") String id);

    /**
     * 根据ID查找图斑详情
     */
    @GET("/api/queryById/{id}")
    Observable<BaseVo<DataManagerResposenVo.ContentBean>> layerCollection(@Path("id") String id);

    /**
     * 获取选中图形对应的所属行政区划信息
     */
    @POST("/api/getXzqdmByGeometry")
    Observable<BaseVo<DistrictResponseVo>> getDistrict(@Body Map body);


    /**
     * 获取选中图形对应的所有行政区划信息
     */
    @POST("/api/getAllDistrictByGeometry")
    Observable<BaseVo<List<DistrictVo>>> getDistrictFlow(@Body Map body);
}

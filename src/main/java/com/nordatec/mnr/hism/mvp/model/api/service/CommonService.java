/*
 * Retrofit declarations for looking up plots by tbbh and sssx, plus dictionary lists, map layers,
 * photo uploads and syncing of gathered field information. Each method returns a cold Observable,
 * so nothing is sent until subscription. @Query arguments go into the URL, where Retrofit leaves
 * out any parameter whose value is null. @Body arguments form the request body. Most replies are
 * wrapped in BaseVo, a raw BaseVo is returned where only the status matters, and initOptions
 * returns OptionsVo directly.
 */
package com.nordatec.mnr.hism.mvp.model.api.service;

import com.nordatec.mnr.hism.collection.mvp.model.vo.ImgUpResponsVo;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckMapSpotInfoVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckPhotoResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.GraphicsVo;
import com.nordatec.mnr.hism.mvp.model.vo.InfoCompleteDicsVo;
import com.nordatec.mnr.hism.mvp.model.vo.InfoGatherHCTBListVo;
import com.nordatec.mnr.hism.mvp.model.vo.LayerGroupVo;
import com.nordatec.mnr.hism.mvp.model.vo.OptionVo;
import com.nordatec.mnr.hism.mvp.model.vo.OptionsVo;
import com.nordatec.mnr.hism.mvp.model.vo.YSTBHCVo;
import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.LZGDBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommonService {
    /**
     * Takes sssx before tbbh, while several other methods take tbbh first. Swapped strings still
     * compile, so check the argument order.
     */
    @GET("/api/queryHCTBXX")
    Observable<BaseVo<List<YSTBHCVo>>> queryHCTBXX(@Query("sssx") String sssx, @Query("tbbh") String tbbh);

    @GET("/api/queryMapLayersByRoleNew")
    Observable<BaseVo<List<LayerGroupVo>>> queryMapLayersByRoleNew(@Query("module") String module);

    /**
     * page and size are primitive ints, so they are always sent. For example, page 0 and size 50
     * ask for the first 50 entries of the named dictionary.
     */
    @GET("/api/dictDetail")
    Observable<OptionsVo> initOptions(@Query("dictName") String dictName, @Query("page") int page, @Query("size") int size);

    /**
     * The method name differs from its endpoint, queryYstbGraphic. The geometry comes back as a
     * single string.
     */
    @GET("/api/queryYstbGraphic")
    Observable<BaseVo<String>> queryCjxxGraphics(@Query("tbbh") String tbbh, @Query("sssx") String sssx, @Query("nfqs") String nfqs);

    /**
     * 遥感图斑信息
     */
    @GET("/api/queryGeometryByTBBH_NFQS")
    Observable<BaseVo<GraphicsVo>> queryGeometryByTBBH_NFQS(@Query("tbbh") String tbbh, @Query("nfqs") String nfqs);

    /**
     * Takes no parameters and returns the available nfqs values as plain strings.
     */
    @GET("/api/queryNfqs")
    Observable<BaseVo<List<String>>> queryNfqs();

    /**
     * 涉嫌违法建筑信息
     */
    @GET("/api/getSuspectedZcByGidInterior")
    Observable<BaseVo<CheckMapSpotInfoVo>> getSuspectedZcByGidInterior(@Query("tbbh") String tbbh, @Query("sssx") String sssx);

    /**
     * 新增日常监测图斑信息
     */
    @GET("/api/getGhdcWfjzzzZcByTbbhInterior")
    Observable<BaseVo<CheckMapSpotInfoVo>> queryGhdcWfjzzzZcByTbbh(@Query("tbbh") String tbbh, @Query("sssx") String sssx);

    /**
     * 根据权属性质编码获取权属性质名称
     */
    @GET("/api/querySSXZC")
    Observable<BaseVo<List<OptionVo>>> querySSXZC(@Query("ssxzCode") String code);

    /**
     * 获取疑似图斑信息采集状态
     */
    @GET("/api/queryYstbRelation")
    Observable<BaseVo<InfoGatherHCTBListVo>> queryYstbRelation(@Query("sssx") String sssx, @Query("tbbh") String tbbh);

    /**
     * The key is lowercase workid here, but saveInfo2Interior uses workId. Query keys are sent
     * exactly as written.
     */
    @GET("/api/queryClueMaterialByTbbh")
    Observable<BaseVo<List<CheckPhotoResponseVo>>> queryClueMaterialByTbbh(@Query("tbbh") String tbbh, @Query("workid") String workid);

    /**
     * The caller builds the whole body, including its content type, and Retrofit sends it
     * unchanged.
     */
    @POST("/api/upPicNew")
    Observable<BaseVo<List<ImgUpResponsVo>>> upPic(@Body RequestBody requestBody);

    /**
     * Same request and response shape as upPic, but it goes to the clue-attachment endpoint.
     */
    @POST("/api/appUploadClueAtt")
    Observable<BaseVo<List<ImgUpResponsVo>>> upPicClue(@Body RequestBody requestBody);

    /**
     * 内业核查材料
     */
    @GET("/api/getWfjzzzMaterialByTbbh")
    Observable<BaseVo<List<CheckPhotoResponseVo>>> getWfjzzzMaterialByTbbh(@Query("tbbh") String tbbh);

    /**
     * 信息采集请求
     */
    @GET("/api/saveInfo2Interior")
    Observable<BaseVo> saveInfo2Interior(@Query("tbbh") String tbbh, @Query("workId") String workId, @Query("taskId") String taskId, @Query("sssx") String sssx);

    /**
     * 判断工作量数据是否提交至内业
     */
    @GET("/api/doGetTbbhByOperation")
    Observable<BaseVo<String>> doGetTbbhByOperation(@Query("tbbh") String tbbh, @Query("operationType") String operationType);

    /**
     * 获取上图地区置信图上
     */
    @GET("/api/queryGjYstbGraphic")
    Observable<BaseVo<String>> queryGjYstbGraphic(@Query("tbbh") String tbbh, @Query("sssx") String sssx);

    /**
     * Returns the top-level building-type options. queryJzLxEj takes a jzlxNo to return the
     * matching second-level options.
     */
    @GET("/api/queryJzLx")
    Observable<BaseVo<List<OptionVo>>> queryJzLx();

    @GET("/api/queryJzLxEj")
    Observable<BaseVo<List<OptionVo>>> queryJzLxEj(@Query("jzlxNo") String jzlxNo);

    /**
     * Together with the save and delete calls below, this manages the interior file records of one
     * plot, identified by tbbh and sssx.
     */
    @GET("/api/queryFlieInfoGatherInterior")
    Observable<BaseVo<List<CheckPhotoResponseVo>>> queryFlieInfoGatherInterior(@Query("tbbh") String tbbh, @Query("sssx") String sssx);

    @POST("/api/saveFlieInfoGatherInterior")
    Observable<BaseVo> saveFlieInfoGatherInterior(@Body RequestBody requestBody);

    /**
     * A GET that carries all six file identifiers in the URL, so every value ends up in the query
     * string.
     */
    @GET("/api/deleteFlieInfoGatherInterior")
    Observable<BaseVo> deleteFlieInfoGatherInterior(@Query("tbbh") String tbbh, @Query("sssx") String sssx, @Query("id") String id, @Query("filename") String filename, @Query("filepath") String filepath, @Query("filetype") String filetype);

    /**
     * Fetches the dictionaries for the information-completion form in one call, with no
     * parameters.
     */
    @GET("/api/queryGhdcWfjzzzZd")
    Observable<BaseVo<InfoCompleteDicsVo>> queryGhdcWfjzzzZd();

    /**
     * 信息补全信息同步
     */
    @POST("/api/saveGatherInfoInterior")
    Observable<BaseVo> saveGatherInfoInterior(@Body LZGDBean bean);

    /**
     * 移动端采集信息删除
     */
    @GET("/api/deleteDCMDXX")
    Observable<BaseVo> deleteDCMDXX(@Query("sssx") String sssx, @Query("tbbh") String tbbh);
}

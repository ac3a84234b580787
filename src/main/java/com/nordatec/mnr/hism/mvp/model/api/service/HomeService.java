/*
 * Declares the Retrofit endpoints the app calls under /api: lists of tasks, messages, notices and
 * to-dos, dashboard charts, map-spot and check queries, plotting create/read/update/delete,
 * sign-in and track, coordinate conversion, and the yhyz screens. Each method is one HTTP request,
 * with @Query values appended in declaration order, @Body objects serialised by the Retrofit
 * converter and @Path filling the {id} segment. Calls return RxJava Observables that send nothing
 * until subscribed, and each subscription issues a fresh request. Most responses come wrapped in
 * BaseVo; noticeList, iconList, getCheckList and signIn return their own response type directly.
 */
package com.nordatec.mnr.hism.mvp.model.api.service;

import com.google.gson.internal.LinkedTreeMap;
import com.nordatec.mnr.hism.collection.mvp.model.vo.AddressResponseVo;
import com.nordatec.mnr.hism.mvp.model.bean.DeptBean;
import com.nordatec.mnr.hism.mvp.model.bean.LeaderLisResponseVo;
import com.nordatec.mnr.hism.mvp.model.bean.TrackBean;
import com.nordatec.mnr.hism.mvp.model.vo.BarChartResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.BaseList;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckMapSpotInfoVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckPhotoResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.ClueVoList;
import com.nordatec.mnr.hism.mvp.model.vo.FlowInfoResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.FlowQueryCheckResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.GraphicsVo3;
import com.nordatec.mnr.hism.mvp.model.vo.HomeStatisticsResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.HomeTaskListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.InfoGatherGjListVo;
import com.nordatec.mnr.hism.mvp.model.vo.InfoGatherListVo;
import com.nordatec.mnr.hism.mvp.model.vo.LeaderTodayResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.LowerRecordResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapSpotListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MessageQueryStateResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.NoticeListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.PieChartResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingIconResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.PoltSerialVo;
import com.nordatec.mnr.hism.mvp.model.vo.SignInListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.SignInRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.TaskQueryResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.TemplateResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.WaitEventResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.YSTBListVo;
import com.nordatec.mnr.hism.mvp.model.vo.YhqxResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.ZbzhRequestVo;
import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.LZGDBean;
import com.nordatec.mnr.hism.yhyz.model.vo.SfWfVo;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzHjInfoResponseVo;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzInfoRequestVo;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzListResponseVo;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzTbxqResponseVo;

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

public interface HomeService {

    /**
     * 用户权限
     */
    @GET("/api/yhqx")
    Observable<BaseVo<List<YhqxResponseVo>>> yhqx();

    /**
     * 任务列表
     */
    @GET("/api/taskList")
    Observable<BaseVo<TaskQueryResponseVo>> getTaskList(@Query("ssmk") String ssmk, @Query("page") int page, @Query("size") int size, @Query("taskName") String taskName);

    /**
     * 通知公告
     */
    @GET("/api/noticeList")
    Observable<NoticeListResponseVo> noticeList(@Query("size") int size, @Query("page") int page);

    /**
     * 待办查询
     */
    @GET("/api/queryMyTodoList")
    Observable<BaseVo<MessageQueryStateResponseVo>> queryMyTodoList(@Query("page") int page, @Query("size") int size, @Query("workId") String workId);

    /**
     * 未读消息数
     */
    @GET("/api/messageNum")
    Observable<BaseVo<String>> getMessageNum();

    /**
     * 消息状态修改
     */
    @POST("/api/messageStateChange")
    Observable<BaseVo> messageStateChange(@Body Map map);

    /**
     * 流程发起
     */
    @POST("/api/flowUp")
    Observable<BaseVo> flowUp(@Body Map map);

    /**
     * 首页任务
     */
    @GET("/api/homeTaskList")
    Observable<BaseVo<List<HomeTaskListResponseVo>>> homeTaskList();

    /**
     * 首页统计
     */
    @GET("/api/homeStatistics")
    Observable<BaseVo<HomeStatisticsResponseVo>> homeStatistics(@Query("moudleCode") String moudleCode);

    /**
     * 核查区划
     */
    @GET("/api/checkAddressList")
    Observable<BaseVo<AddressResponseVo>> getCheckAddressList();

    /**
     * 上传推送id
     */
    @POST("/api/uploadRid")
    Observable<BaseVo> uploadRid(@Body Map map);

    /**
     * 标绘图标
     */
    @GET("/api/iconList")
    Observable<PlottingIconResponseVo> iconList(@Query("type") String type, @Query("page") int page, @Query("size") int size, @Query("sort") String sort);

    /**
     * 领导 饼图
     */
    @GET("/api/leaderPeiChart")
    Observable<BaseVo<PieChartResponseVo>> leaderPeiChart(@Query("projectId") String projectId, @Query("districtId") String districtId, @Query("loadTimeStart") String loadTimeStart, @Query("loadTimeEnd") String loadTimeEnd);

    /**
     * 领导 今日
     */
    @GET("/api/leaderToday")
    Observable<BaseVo<List<LeaderTodayResponseVo>>> leaderToday(@Query("projectId") String projectId, @Query("districtId") String districtId);

    /**
     * 领导 柱状图
     */
    @GET("/api/leaderBarChart")
    Observable<BaseVo<BarChartResponseVo>> leaderBarChart(@Query("projectId") String projectId, @Query("districtId") String districtId, @Query("loadTimeStart") String loadTimeStart, @Query("loadTimeEnd") String loadTimeEnd);

    /**
     * 领导 列表
     */
    @GET("/api/leaderList")
    Observable<BaseVo<LeaderLisResponseVo>> leaderList(@Query("page") int page, @Query("size") int size, @Query("projectId") String projectId, @Query("districtId") String districtId, @Query("name") String name, @Query("loadTimeStart") String loadTimeStart, @Query("loadTimeEnd") String loadTimeEnd);

    /**
     * 农场列表
     */
    @GET("/api/farmList")
    Observable<BaseVo<List<DeptBean>>> getFarmList();

    /**
     * 核查照片
     */
    @GET("/api/checkPhoto")
    Observable<BaseVo<List<CheckPhotoResponseVo>>> getCheckPhotp(@Query("tbbh") String tbbh);

    /**
     * 分场列表
     */
    @GET("/api/subFieldList")
    Observable<BaseVo<List<DeptBean>>> getSubFieldList(@Query("parentid") String parentid);

    /**
     * 两违核查提交
     */
    @POST("/api/checkInfoSubmit")
    Observable<BaseVo> checkInfoSubmit(@Body CheckMapSpotInfoVo checkMapSpotInfoVo);

    /**
     * 两违核查暂存
     */
    @POST("/api/saveWfjzzzZcByGidInterior")
    Observable<BaseVo> saveWfjzzzZcByGidInterior(@Body CheckMapSpotInfoVo checkMapSpotInfoVo);

    /**
     * 线索是否已核查
     */
    @GET("/api/queryClueIsCheck")
    Observable<BaseVo<List<GraphicsVo3>>> queryClueIsCheck(@Query("taskId") String taskId, @Query("sssx") String sssx, @Query("tbbh") String tbbh);

    /**
     * 生成新图斑编号
     */
    @GET("/api/factoryNewTbbh")
    Observable<BaseVo<String>> factoryNewTbbh(@Query("ActionType") String actionType, @Query("sssx") String sssx, @Query("tbbh") String tbbh, @Query("wkt") String wkt, @Query("operationType") String operationType);

    /**
     * 核查列表
     */
    @GET("/api/checkList")
    Observable<CheckListResponseVo> getCheckList(@Query("page") int page, @Query("size") int size, @Query("clshstatus") String clshstatus, @Query("nfqs") String nfqs, @Query("tbbh") String tbbh, @Query("sssx") String sssx, @Query("ssxzcode") String ssxzcode, @Query("ssxzccode") String ssxzccode);

    /**
     * 疑似图斑列表
     */
    @GET("/api/queryYSTBXX")
    Observable<BaseVo<YSTBListVo>> queryYSTBXX(@Query("page") int page, @Query("size") int size, @Query("NFQS") String nfqs, @Query("SFHC") String sfhc, @Query("TBBH") String tbbh, @Query("SSSX") String sssx, @Query("SSXZC") String ssxzc);

    /**
     * 图斑服务
     */
    @GET("/api/mapSpot")
    Observable<BaseVo<String>> getMapSpot(@Query("nfqs") String nfqs);

    /**
     * 线索列表
     */
    @GET("/api/queryClueList")
    Observable<BaseVo<ClueVoList>> queryClueList(@Query("page") int page, @Query("size") int size, @Query("xsbh") String xsbh, @Query("sjxsbh") String sjxsbh, @Query("operationType") String operationType, @Query("sssx") String sssx, @Query("ssxz") String ssxz);

    /**
     * 信息采集列表
     */
    @GET("/api/queryInfoGatherList")
    Observable<BaseVo<InfoGatherListVo>> queryInfoGatherList(@Query("page") int page, @Query("size") int size, @Query("tbbh") String tbbh, @Query("sssx") String sssx, @Query("ssxz") String ssxz, @Query("mqzt") String mqzt, @Query("mjqz") String mjqz, @Query("spyy") String spyy);

    /**
     * 国家下发图斑列表
     */
    @GET("/api/queryGJInfoGatherList")
    Observable<BaseVo<InfoGatherGjListVo>> queryGJInfoGatherList(@Query("page") int page, @Query("size") int size, @Query("tbbh") String tbbh, @Query("sssx") String sssx, @Query("ssxz") String ssxz, @Query("sxglbj") String sxglbj);

    /**
     * 信息采集核查列表
     */
    @GET("/api/queryInfoGatherHCList")
    Observable<BaseVo<BaseList<LZGDBean>>> queryInfoGatherHCList(@Query("page") int page, @Query("size") int size, @Query("tbbh") String tbbh, @Query("sssx") String sssx, @Query("ssxz") String ssxz, @Query("mqzt") String mqzt, @Query("mjqz") String mjqz);

    /**
     * 删除信息采集
     */
    @GET("/api/deleteGatherInfoInterior")
    Observable<BaseVo> deleteGatherInfoInterior(@Query("tbbh") String tbbh, @Query("sssx") String sssx);

    /**
     * 修改信息采集图斑坐标
     */
    @GET("/api/updateInfoGatherTBZB")
    Observable<BaseVo> updateInfoGatherTBZB(@Query("tbbh") String tbbh, @Query("sssx") String sssx, @Query("wkt") String wkt, @Query("status") String status);

    /**
     * 重叠信息采集
     */
    @GET("/api/querytOverlapGather")
    Observable<BaseVo<List<String>>> querytOverlapGather(@Query("nfqs") String nfqs, @Query("sssx") String sssx, @Query("wkt") String wkt, @Query("status") String status);

    /**
     * 标绘分享
     */
    @POST("/api/sharePlotting")
    Observable<BaseVo> sharePlotting(@Body PlottingRequestVo vo);

    /**
     * 流程查询
     */
    @GET("/api/flowQuery")
    Observable<BaseVo<FlowQueryCheckResponseVo>> flowQuery(@Query("featureId") String featureId);

    /**
     * 等待处理列表
     */
    @GET("/api/waitEventList")
    Observable<BaseVo<WaitEventResponseVo>> waitEventList(@Query("taskId") String taskId, @Query("page") int page, @Query("size") int size, @Query("keyWord") String keyWord);

    /**
     * 下发记录
     */
    @GET("/api/lowerRecord")
    Observable<BaseVo<List<LowerRecordResponseVo>>> lowerRecord(@Query("tbbh") String tbbh);

    /**
     * 撤回
     */
    @POST("/api/requestWithdraw")
    Observable<BaseVo> requestWithdraw(@Body Map map);

    /**
     * 删除消息
     */
    @DELETE("/api/deleteMessage")
    Observable<BaseVo> deleteMessage(@Query("ids") String ids);

    /**
     * 消息列表
     */
    @GET("/api/messageList")
    Observable<BaseVo<MessageListResponseVo>> messageList(@Query("page") int page, @Query("size") int size, @Query("isReaded") String isReaded, @Query("msgTypes") String msgTypes);

    /**
     * 图斑列表
     */
    @GET("/api/mapSpotList1")
    Observable<BaseVo<MapSpotListResponseVo>> mapSpotList1(@Query("taskId") String taskId, @Query("page") int page, @Query("size") int size, @Query("keyWord") String keyWord, @Query("districtId") String districtId);

    /**
     * Same parameters and MapSpotListResponseVo result as mapSpotList1, differing only in path. A
     * null keyWord or districtId is dropped from the query string, while page and size are always
     * sent.
     */
    @GET("/api/mapSpotList2")
    Observable<BaseVo<MapSpotListResponseVo>> mapSpotList2(@Query("taskId") String taskId, @Query("page") int page, @Query("size") int size, @Query("keyWord") String keyWord, @Query("districtId") String districtId);

    /**
     * Unlike the other mapSpotList variants it takes no districtId. With taskId "t", page 0, size
     * 10 and keyWord null, the request becomes /api/mapSpotList3?taskId=t&page=0&size=10.
     */
    @GET("/api/mapSpotList3")
    Observable<BaseVo<MapSpotListResponseVo>> mapSpotList3(@Query("taskId") String taskId, @Query("page") int page, @Query("size") int size, @Query("keyWord") String keyWord);

    /**
     * Same signature as mapSpotList1 and mapSpotList2, so a caller can swap one for another
     * without a compile error. Only the path decides which server list comes back, and all of them
     * share the response type that tbHcDhc also uses.
     */
    @GET("/api/mapSpotList4")
    Observable<BaseVo<MapSpotListResponseVo>> mapSpotList4(@Query("taskId") String taskId, @Query("page") int page, @Query("size") int size, @Query("keyWord") String keyWord, @Query("districtId") String districtId);

    /**
     * 待核查图斑
     */
    @GET("/api/tbHcDhc")
    Observable<BaseVo<MapSpotListResponseVo>> tbHcDhc(@Query("taskId") String taskId, @Query("page") int page, @Query("size") int size, @Query("keyWord") String keyWord, @Query("districtId") String districtId);

    /**
     * 我的标绘-共享
     */
    @GET("/api/shareList")
    Observable<BaseVo<MessageListResponseVo>> shareList(@Query("page") int page, @Query("size") int size, @Query("typeId") int typeId, @Query("isReaded") String isReaded);

    /**
     * 模板下载
     */
    @GET("/api/templateDownload")
    Observable<BaseVo<TemplateResponseVo>> templateDownload(@Query("page") int page, @Query("size") int size);

    /**
     * 删除标绘
     */
    @DELETE("/api/plotting/{id}")
    Observable<BaseVo> deletePlotting(@Path("id") String id);

    /**
     * 标绘列表
     */
    @GET("/api/plotting")
    Observable<BaseVo<PlottingListResponseVo>> queryPlotting(@Query("page") int page, @Query("size") int size, @Query("poltType") String poltType, @Query("dataSource") String dataSource);

    /**
     * 标绘列表 按时间、关键字、图形类型
     */
    @GET("/api/plotting")
    Observable<BaseVo<PlottingListResponseVo>> queryPlotting(@Query("page") int page, @Query("size") int size, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("poltType") String poltType, @Query("keyWord") String keyWord, @Query("graphicsType") String graphicsType);

    /**
     * 新增标绘
     */
    @POST("/api/plotting")
    Observable<BaseVo> addPlotting(@Body PlottingRequestVo requestVo);

    /**
     * 编辑标绘
     */
    @PUT("/api/plotting")
    Observable<BaseVo> plottingEdit(@Body PlottingRequestVo requestVo);

    /**
     * 标绘详情
     */
    @GET("/api/plotting/{id}")
    Observable<BaseVo<PlottingListResponseVo.ContentBean>> queryPlotting(@Path("id") String id);

    /**
     * 标绘编号
     */
    @GET("/api/poltSerialNumberByUser")
    Observable<BaseVo<PoltSerialVo>> getPoltSerialNumberByUser();

    /**
     * 提交标绘
     */
    @POST("/api/tBPoltShare")
    Observable<BaseVo> tBPoltShare(@Body PlottingRequestVo requestVo);

    /**
     * 批量新增标绘
     */
    @POST("/api/createBatchPolts")
    Observable<BaseVo<LinkedTreeMap<String, Object>>> createBatchPolts(@Body List<PlottingRequestVo> polts);

    /**
     * 签到
     */
    @POST("/api/signIn")
    Observable<SignInRequestVo> signIn(@Body SignInRequestVo requestVo);

    /**
     * 签到记录
     */
    @GET("/api/signInList")
    Observable<BaseVo<SignInListResponseVo>> signInList(@Query("time") String time);

    /**
     * 轨迹
     */
    @GET("/api/queryTrack")
    Observable<BaseVo<TrackBean>> queryTrack(@Query("time") String time);

    /**
     * 流程详情
     */
    @GET("/api/flowInfo")
    Observable<BaseVo<FlowInfoResponseVo>> flowInfo(@Query("workId") String workId);

    /**
     * 坐标转换
     */
    @POST("/api/zbzh")
    Observable<BaseVo<List<String>>> zbzh(@Body ZbzhRequestVo zbzhRequestVo);

    /**
     * 记录位置
     */
    @GET("/api/recordLocation")
    Observable<BaseVo> recordLocation();

    /**
     * 一户一宅 退回
     */
    @POST("/api/yhyzTh")
    Observable<BaseVo> yhyzTh(@Body Map params);

    /**
     * 图斑编号查询坐标
     */
    @GET("/api/tbbhCxWkt")
    Observable<BaseVo<String>> tbbhCxWkt(@Query("tbbh") String tbbh);

    /**
     * Same single query parameter and BaseVo<String> result as tbbhCxWkt, differing only in path.
     * A null tbbh sends the request with no query string at all.
     */
    @GET("/api/tbbhCxWkt2")
    Observable<BaseVo<String>> tbbhCxWkt2(@Query("tbbh") String tbbh);

    /**
     * 户籍成员删除
     */
    @DELETE("/api/hjcySc")
    Observable<BaseVo> hjcySc(@Query("id") String id);

    /**
     * 图斑详情
     */
    @GET("/api/tbxq")
    Observable<BaseVo<YhyzTbxqResponseVo>> tbxq(@Query("tbbh") String tbbh);

    /**
     * 是否违法
     */
    @GET("/api/tbbhSfWf")
    Observable<BaseVo<SfWfVo>> tbbhSfWf(@Query("tbbh") String tbbh);

    /**
     * 户籍信息查询
     */
    @GET("/api/tbbhQuery")
    Observable<BaseVo<YhyzHjInfoResponseVo>> tbbhQuery(@Query("tbbh") String tbbh);

    /**
     * 一户一宅 编辑
     */
    @PUT("/api/yhyz")
    Observable<BaseVo> yhyzBj(@Body YhyzInfoRequestVo requestVo);

    /**
     * 一户一宅 新建
     */
    @POST("/api/yhyz")
    Observable<BaseVo> yhyzSubmit(@Body YhyzInfoRequestVo requestVo);

    /**
     * 一户一宅 列表
     */
    @GET("/api/yhyz")
    Observable<BaseVo<YhyzListResponseVo>> yhyzList(@Query("page") int page, @Query("size") int size, @Query("zcType") String zcType, @Query("status") String status, @Query("tbbh") String tbbh);
}

/*
 * Gathers the map screen's server calls behind one model object: event flow, geometry checks,
 * buffers, feature queries, legends, layers, districts, dictionaries, trajectories, screenshots
 * and batch plotting. Every method obtains a service from the shared IRepositoryManager and
 * returns its Observable unchanged, so this class adds no caching, retry or state of its own.
 * Thirteen methods go to MapService, four to HomeService, three to CollectionService and one to
 * CommonService. mapIQuery is the only one that unpacks a request object before calling.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.google.gson.internal.LinkedTreeMap;
import com.nordatec.mnr.hism.collection.mvp.model.service.CollectionService;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DistrictResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.MapLayersResponseVo;
import com.nordatec.mnr.hism.mvp.model.api.service.CommonService;
import com.nordatec.mnr.hism.mvp.model.api.service.HomeService;
import com.nordatec.mnr.hism.mvp.model.api.service.MapService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.DistrictVo;
import com.nordatec.mnr.hism.mvp.model.vo.EventInfoResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.FlowInfoResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.GraphicsVo;
import com.nordatec.mnr.hism.mvp.model.vo.LegendResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapIQueryRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.MapIQueryResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.MultiPhaseImageResponesVo;
import com.nordatec.mnr.hism.mvp.model.vo.PlottingRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.QueryWktResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.RequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.ZbzhRequestVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MapRepository implements IModel {
    /**
     * Supplies the service instances for every call; it is set once in the constructor and never
     * replaced.
     */
    private IRepositoryManager mManager;

    public MapRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }


    /**
     * Nothing is held beyond the manager reference, so there is nothing to release.
     */
    @Override
    public void onDestroy() {

    }


    /**
     * 事件流转记录
     *
     * @return
     */
    public Observable<BaseVo<FlowInfoResponseVo>> flowInfo(String workFlowInstId) {
        // Served by HomeService rather than MapService; the workflow instance id is passed as
        // given.
        return mManager.createRetrofitService(HomeService.class).flowInfo(workFlowInstId);
    }


    /**
     * 查询图形是否在范围内
     */
    public Observable<BaseVo> isRange(String wkt) {
        // The WKT string is sent unchanged, and the untyped BaseVo leaves reading the answer to
        // the caller.
        return mManager.createRetrofitService(MapService.class).isRange(wkt);
    }

    /**
     * 获取图例信息
     */
    public Observable<BaseVo<List<LegendResponseVo>>> getLegend(String service) {
        return mManager.createRetrofitService(MapService.class).getLegend(service);
    }

    /**
     * 查询所属行政区
     */
    public Observable<BaseVo> queryDistrict(String geomWkt, String roleDistrict) {
        // geomWkt and roleDistrict are sent in that order, with no checks here.
        return mManager.createRetrofitService(MapService.class).queryDistrict(geomWkt, roleDistrict);
    }

    /**
     * 创建缓冲区
     *
     * @param requestGemetry
     * @param wkid
     * @param distance
     * @return
     */
    public Observable<BaseVo<String>> createBuffer(String requestGemetry, String wkid, String distance) {
        // All three values pass straight through as strings, so the caller must format the
        // distance and wkid itself.
        return mManager.createRetrofitService(MapService.class).createBuffer(requestGemetry, wkid, distance);
    }

    /**
     * 查询要素结果
     */
    public Observable<BaseVo<String>> iResultQuery(String id, String layerId, String serviceId, String idFieldType) {

        // Same kind of lookup as doGetFeatureGeometry, but with every identifier passed as a
        // String.
        return mManager.createRetrofitService(MapService.class).iResultQuery(id, layerId, serviceId, idFieldType);
    }


    /**
     * 地图i查询
     *
     * @param vo
     * @return
     */
    public Observable<BaseVo<List<MapIQueryResponseVo>>> mapIQuery(MapIQueryRequestVo vo) {
        String srviceIds = vo.getSrviceIds();
        String geometry = vo.getGeometry();
        String mapExtent = vo.getMapExtent();
        String imageDisplay = vo.getImageDisplay();
        // Only these four fields of the request object are sent, in this order; anything else set
        // on MapIQueryRequestVo is not sent.
        return mManager.createRetrofitService(MapService.class).mapIQuery(srviceIds, geometry, mapExtent, imageDisplay);
    }

    /**
     * 事件查询
     */
    public Observable<BaseVo<List<EventInfoResponseVo>>> eventInfo(String workFlowInstId) {
        // Calls the service method eventLocation, not one named eventInfo.
        return mManager.createRetrofitService(MapService.class).eventLocation(workFlowInstId);
    }

    /**
     * 获取行政区划树
     */
    public Observable<BaseVo<DistrictResponseVo>> getDistrict(Map map) {
        // The caller's raw map is handed over unmodified as the request parameters.
        return mManager.createRetrofitService(CollectionService.class).getDistrict(map);
    }

    /**
     * 获取流程行政区划
     */
    public Observable<BaseVo<List<DistrictVo>>> getDistrictFlow(Map map) {
        return mManager.createRetrofitService(CollectionService.class).getDistrictFlow(map);
    }

    /**
     * 上传轨迹
     */
    public Observable<BaseVo> upLoadTrajectory(Map map) {
        return mManager.createRetrofitService(MapService.class).upLoadTrajectory(map);
    }

    /**
     * 获取字典
     *
     * @param dcode 需要获取的字典code
     * @return
     */
    public Observable<DictDetailVo> getType(String dcode) {
        // The dictionary code is always sent with the fixed arguments 0 and 100. The result is
        // DictDetailVo itself, not wrapped in BaseVo.
        return mManager.createRetrofitService(CollectionService.class).getDictDetail(dcode, 0, 100);
    }

    /**
     * 获取底图列表
     *
     * @param module 模块
     * @return
     */
    public Observable<BaseVo<List<MapLayersResponseVo>>> getLayers(String module) {
        return mManager.createRetrofitService(MapService.class).getLayers(module);
    }

    /**
     * 上传截屏图片
     */
    public Observable<BaseVo<RequestVo>> screenshot(Map<String, String> map) {
        return mManager.createRetrofitService(MapService.class).screenshot(map);
    }

    /**
     * 多期影像
     */
    public Observable<BaseVo<List<MultiPhaseImageResponesVo>>> multPhaseImage() {
        return mManager.createRetrofitService(MapService.class).multPhaseImage();
    }

    /**
     * 坐标转换
     */
    public Observable<BaseVo<List<String>>> zbzh(ZbzhRequestVo requestVo) {
        // Coordinate conversion is served by HomeService, with the whole request object passed as
        // one argument.
        return mManager.createRetrofitService(HomeService.class).zbzh(requestVo);
    }


    /**
     * 根据标识查询图形
     */
    public Observable<BaseVo<List<QueryWktResponseVo>>> queryWkt(String id) {
        return mManager.createRetrofitService(MapService.class).queryWkt(id);
    }

    /**
     * 上传定位信息
     *
     * @return
     */
    public Observable<BaseVo> recordLocation() {
        // Takes no arguments, so nothing from the caller goes into this request.
        return mManager.createRetrofitService(HomeService.class).recordLocation();
    }


    /**
     * 批量上传标绘信息
     *
     * @return
     */
    public Observable<BaseVo<LinkedTreeMap<String, Object>>> createBatchPolts(List<PlottingRequestVo> polts) {
        // The whole list is sent in one request. The reply is a generic LinkedTreeMap rather than
        // a typed object, so callers read its fields by key.
        return mManager.createRetrofitService(HomeService.class).createBatchPolts(polts);
    }

    /**
     * 查询要素图形
     *
     * @return
     */
    public Observable<BaseVo<String>> doGetFeatureGeometry(String id, int layerId, Long serviceId, String idFieldType) {
        // layerId is an int and serviceId a boxed Long, unlike iResultQuery where both are
        // Strings.
        return mManager.createRetrofitService(MapService.class).doGetFeatureGeometry(id, layerId, serviceId, idFieldType);
    }

    /**
     * 根据图斑编号查详情
     * @param tbbh
     * @param nfqs
     * @return
     */
    public Observable<BaseVo<GraphicsVo>> queryGeometryByTBBH_NFQS(String tbbh,String nfqs) {
        // The only call in this class that uses CommonService; tbbh and nfqs are sent in that
        // order.
        return mManager.createRetrofitService(CommonService.class).queryGeometryByTBBH_NFQS(tbbh,nfqs);
    }

}

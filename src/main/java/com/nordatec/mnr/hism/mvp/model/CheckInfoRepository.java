/*
 * Groups map-spot check queries and submissions, forwarding each to either HomeService or
 * CommonService obtained from the repository manager. Every method is a one-step pass-through:
 * arguments go to the service method in the same order and the Observable comes back without
 * mapping, caching or error handling. The only shared state is the injected manager, so the
 * methods may be called in any order.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.nordatec.mnr.hism.mvp.model.api.service.CommonService;
import com.nordatec.mnr.hism.mvp.model.api.service.HomeService;
import com.nordatec.mnr.hism.mvp.model.bean.DeptBean;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckMapSpotInfoVo;
import com.nordatec.mnr.hism.mvp.model.vo.CheckPhotoResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.GraphicsVo;
import com.nordatec.mnr.hism.mvp.model.vo.GraphicsVo3;
import com.nordatec.mnr.hism.mvp.model.vo.InfoCompleteDicsVo;
import com.nordatec.mnr.hism.mvp.model.vo.InfoGatherHCTBListVo;
import com.nordatec.mnr.hism.mvp.model.vo.OptionVo;
import com.nordatec.mnr.hism.mvp.model.vo.YSTBHCVo;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CheckInfoRepository implements IModel {
    /**
     * Single field; both service interfaces are obtained from it on every call.
     */
    private IRepositoryManager mManager;

    public CheckInfoRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    public Observable<BaseVo<List<DeptBean>>> getFarmList() {
        Observable<BaseVo<List<DeptBean>>> allDepts = mManager.createRetrofitService(HomeService.class).getFarmList();
        return allDepts;
    }

    public Observable<BaseVo<List<CheckPhotoResponseVo>>> getCheckPhoto(String tbbh) {
        // The local named allDepts holds the photo list; the service method is spelled
        // getCheckPhotp and is called by that name.
        Observable<BaseVo<List<CheckPhotoResponseVo>>> allDepts = mManager.createRetrofitService(HomeService.class).getCheckPhotp(tbbh);
        return allDepts;
    }

    public Observable<BaseVo<List<DeptBean>>> getSubFieldList(String parentid) {
        return mManager.createRetrofitService(HomeService.class).getSubFieldList(parentid);
    }

    /**
     * Sends the same CheckMapSpotInfoVo type as saveWfjzzzZcByGidInterior below, but to a
     * different HomeService method; which endpoint is hit depends only on which of the two the
     * caller invokes.
     */
    public Observable<BaseVo> checkInfoSubmit(CheckMapSpotInfoVo checkMapSpotInfoVo) {
        Observable<BaseVo> submit = mManager.createRetrofitService(HomeService.class).checkInfoSubmit(checkMapSpotInfoVo);
        return submit;
    }

    public Observable<BaseVo> saveWfjzzzZcByGidInterior(CheckMapSpotInfoVo checkMapSpotInfoVo) {
        Observable<BaseVo> submit = mManager.createRetrofitService(HomeService.class).saveWfjzzzZcByGidInterior(checkMapSpotInfoVo);
        return submit;
    }

    //建筑类型
    public Observable<BaseVo<List<OptionVo>>> queryJzLx() {
        Observable<BaseVo<List<OptionVo>>> data = mManager.createRetrofitService(CommonService.class).queryJzLx();
        return data;
    }

    //查询建筑类型二级联动
    public Observable<BaseVo<List<OptionVo>>> queryJzLxEj(String parentType) {
        return mManager.createRetrofitService(CommonService.class).queryJzLxEj(parentType);
    }

    /**
     * Returns a single CheckMapSpotInfoVo rather than a list, keyed by tbbh and ssxz.
     */
    public Observable<BaseVo<CheckMapSpotInfoVo>> queryGhdcWfjzzzZcByTbbh(String tbbh,String ssxz) {
        return mManager.createRetrofitService(CommonService.class).queryGhdcWfjzzzZcByTbbh(tbbh,ssxz);
    }

    /**
     * Arguments go as tbbh then nfqs; the response holds a GraphicsVo object, whereas
     * queryCjxxGraphics below returns its graphics as a String.
     */
    public Observable<BaseVo<GraphicsVo>> queryGeometryByTBBH_NFQS(String tbbh ,String nfqs) {
        return mManager.createRetrofitService(CommonService.class).queryGeometryByTBBH_NFQS(tbbh,nfqs);
    }

    //获取图斑图形
    public Observable<BaseVo<String>> queryCjxxGraphics(String tbbh , String nfqs,String sssx) {
        Observable<BaseVo<String>> data = mManager.createRetrofitService(CommonService.class).queryCjxxGraphics(tbbh, nfqs,sssx);
        return data;
    }

    /**
     * Like queryCjxxGraphics but without sssx, and likewise typed as a String payload.
     */
    public Observable<BaseVo<String>> queryGjYstbGraphic(String tbbh,String nfqs) {
        return mManager.createRetrofitService(CommonService.class).queryGjYstbGraphic(tbbh,nfqs);
    }

    /**
     * sfwf is passed as a string alongside tbbh; no value is checked here.
     */
    public Observable<BaseVo<CheckMapSpotInfoVo>> getSuspectedZcByGidInterior(String tbbh ,String sfwf) {
        return mManager.createRetrofitService(CommonService.class).getSuspectedZcByGidInterior(tbbh,sfwf);
    }

    /**
     * Takes no arguments; the local name allDepts does not reflect the InfoCompleteDicsVo result
     * it holds.
     */
    public Observable<BaseVo<InfoCompleteDicsVo>> queryGhdcWfjzzzZd() {
        Observable<BaseVo<InfoCompleteDicsVo>> allDepts = mManager.createRetrofitService(CommonService.class).queryGhdcWfjzzzZd();
        return allDepts;
    }

    public Observable<BaseVo<List<OptionVo>>> querySSXZC(String tbbh) {
        return mManager.createRetrofitService(CommonService.class).querySSXZC(tbbh);
    }

    //根据操作类型获取图斑编号
    public Observable<BaseVo<String>> doGetTbbhByOperation(String tbbh, String nfqs) {
        Observable<BaseVo<String>> submit = mManager.createRetrofitService(CommonService.class).doGetTbbhByOperation(tbbh, nfqs);
        return submit;
    }

    //查询核查图斑信息
    public Observable<BaseVo<List<YSTBHCVo>>> queryHCTBXX(String nfqs,String TBBH) {
        // Parameter order here is nfqs first, then TBBH, the reverse of the tbbh-first methods
        // elsewhere in this class.
        return mManager.createRetrofitService(CommonService.class).queryHCTBXX(nfqs,TBBH);
    }

    public Observable<BaseVo> deleteDCMDXX(String tbbh,String gid) {
        return mManager.createRetrofitService(CommonService.class).deleteDCMDXX(tbbh,gid);
    }

    /**
     * Uses HomeService, unlike the neighbouring CommonService lookups; taskId precedes sssx and
     * tbbh.
     */
    public Observable<BaseVo<List<GraphicsVo3>>> queryClueIsCheck(String taskId,String sssx, String tbbh) {
        return mManager.createRetrofitService(HomeService.class).queryClueIsCheck(taskId,sssx,tbbh);
    }

    //工厂新建图斑
    public Observable<BaseVo<String>> factoryNewTbbh(String ActionType, String sssx, String tbbh, String wkt,String operationType) {
        // Five strings are forwarded positionally to HomeService; swapping ActionType and
        // operationType would still compile, since both are String.
        return mManager.createRetrofitService(HomeService.class).factoryNewTbbh(ActionType,sssx,tbbh,wkt,operationType);
    }

    /**
     * Here sssx comes before tbbh, unlike queryCjxxGraphics where tbbh leads.
     */
    public Observable<BaseVo<InfoGatherHCTBListVo>> queryYstbRelation(String sssx,String tbbh) {
        return mManager.createRetrofitService(CommonService.class).queryYstbRelation(sssx,tbbh);
    }

    /**
     * Empty, as the class holds nothing but the manager reference.
     */
    @Override
    public void onDestroy() {

    }
}

/*
 * Wraps the home-page calls of CollectionService as RxJava Observables. Each method asks the
 * injected repository manager for the service and returns the call without subscribing, so no
 * request runs until the caller subscribes. The three list methods unpack a
 * CollectionListRequestVo into separate string arguments and add a fixed 10 and the sort string
 * "createTime,desc". The statistics and home-data methods pass their inputs straight through.
 */
package com.nordatec.mnr.hism.collection.mvp.model;

import com.nordatec.mnr.hism.collection.mvp.model.service.CollectionService;
import com.nordatec.mnr.hism.collection.mvp.model.vo.CollectionHomeResponseVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.CollectionListRequestVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DataManagerResposenVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.StatisticsVo;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CollectionHomeRepository implements IModel {
    private IRepositoryManager mManager;

    public CollectionHomeRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    //统计
    public Observable<BaseVo<StatisticsVo>> statistics(String startTime,String endTime) {
        return mManager.createRetrofitService(CollectionService.class).statistics(startTime,endTime);
    }

    //home界面数据
    public Observable<BaseVo<CollectionHomeResponseVo>> collectionHomeData() {
        return mManager.createRetrofitService(CollectionService.class).collectionHomeData();
    }


    //按地类查询的采集列表
    public Observable<BaseVo<DataManagerResposenVo>> getCollectioinTypeData(int page, CollectionListRequestVo requestVo) {
        // requestVo must be non-null, because a null one throws here before any service is
        // created; getter results that are null are forwarded as they are.
        String request = requestVo.getIsreport();
        String county = requestVo.getLocationTownship();
        String keyword = requestVo.getKeyword();
        String terrainType = requestVo.getTerrainType();

        // The argument order differs from cumulativeList: terrainType comes before the report flag
        // and the township value goes last. All of them are Strings, so a swapped position still
        // compiles; check it against the service signature.
        return mManager.createRetrofitService(CollectionService.class).getCollectioinTypeData(page,10,"createTime,desc",terrainType,request,keyword,county);
    }
    //累计采集页面数据
    public Observable<BaseVo<DataManagerResposenVo>> cumulativeList(int page, CollectionListRequestVo requestVo) {
        String catalogType = requestVo.getCollectionType();
        String request = requestVo.getIsreport();
        String data = requestVo.getOtherCollection();
        String county = requestVo.getLocationTownship();
        String keyword = requestVo.getKeyword();
        String terrainType = requestVo.getTerrainType();

        return mManager.createRetrofitService(CollectionService.class).cumulativeList(page,10,"createTime,desc",catalogType,request,data,county,terrainType,keyword);
    }

    //本日采集页面数据
    public Observable<BaseVo<DataManagerResposenVo>> todayList(int page, CollectionListRequestVo requestVo) {

        String catalogType = requestVo.getCollectionType();
        String request = requestVo.getIsreport();
        String data = requestVo.getOtherCollection();
        String county = requestVo.getLocationTownship();
        String keyword = requestVo.getKeyword();
        String terrainType = requestVo.getTerrainType();

        // Takes the same fields as cumulativeList, plus a constant "0" placed between the report
        // flag and the other-collection value.
        return mManager.createRetrofitService(CollectionService.class).todayList(page,10,"createTime,desc",catalogType,request,"0",data,county,terrainType,keyword);
    }

    /**
     * Holds no resources of its own, so there is nothing to release.
     */
    @Override
    public void onDestroy() {

    }

}

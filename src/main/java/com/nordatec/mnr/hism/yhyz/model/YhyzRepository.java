/*
 * Thin data layer for the yhyz screens: every method asks the repository manager for the
 * HomeService Retrofit interface at call time and returns that service's Observable untouched. No
 * request runs until the presenter subscribes, and the caller chooses all threading. Two methods
 * pick between two endpoints by a string flag, and the list call fixes the page size.
 */
package com.nordatec.mnr.hism.yhyz.model;

import com.nordatec.mnr.hism.mvp.model.api.service.HomeService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.FlowQueryCheckResponseVo;
import com.nordatec.mnr.hism.yhyz.model.vo.SfWfVo;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzHjInfoResponseVo;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzInfoRequestVo;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzListResponseVo;
import com.nordatec.mnr.hism.yhyz.model.vo.YhyzTbxqResponseVo;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class YhyzRepository implements IModel {
    /**
     * Set once by the constructor and used by every request method; nothing here caches the
     * created service.
     */
    private IRepositoryManager mManager;

    public YhyzRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    public Observable<BaseVo> yhyzTh(Map params) {
        return mManager.createRetrofitService(HomeService.class).yhyzTh(params);
    }

    /**
     * 流程查询
     * @param params
     * @return
     */
    public Observable<BaseVo<FlowQueryCheckResponseVo>> flowQuery(String params) {
        return mManager.createRetrofitService(HomeService.class).flowQuery(params);
    }

    // type 为 "1" 时用 tbbhCxWkt，其他用 tbbhCxWkt2
    public Observable<BaseVo<String>> tbbhCxWkt(String params,String type) {
        // Comparing from the literal side keeps a null type from throwing: null, "2" or any value
        // other than "1" goes to tbbhCxWkt2.
        if("1".equals(type)){
            return mManager.createRetrofitService(HomeService.class).tbbhCxWkt(params);
        }else {
            return mManager.createRetrofitService(HomeService.class).tbbhCxWkt2(params);
        }

    }

    /**
     * 户籍成员删除
     * @param params
     * @return
     */
    public Observable<BaseVo> hjcySc( String params) {
        return mManager.createRetrofitService(HomeService.class).hjcySc(params);
    }

    /**
     * 图斑详情
     * @param params
     * @return
     */
    public Observable<BaseVo<YhyzTbxqResponseVo>> tbxq(String params) {
        return mManager.createRetrofitService(HomeService.class).tbxq(params);
    }

    /**
     *是否 外房
     * @param params
     * @return
     */
    public Observable<BaseVo<SfWfVo>> tbbhSfWf(String params) {
        return mManager.createRetrofitService(HomeService.class).tbbhSfWf(params);
    }

    /**
     * 户籍信息查询
     * @param params
     * @return
     */
    public Observable<BaseVo<YhyzHjInfoResponseVo>> tbbhQuery(String params) {
        return mManager.createRetrofitService(HomeService.class).tbbhQuery(params);
    }

    /**
     * 提交  1编辑  其他 新建
     * @param objsBean
     * @param isBj
     * @return
     */
    public Observable<BaseVo> yhyzSubmit(YhyzInfoRequestVo objsBean,String isBj) {
        // Same null-tolerant check as tbbhCxWkt: only "1" routes to the edit endpoint yhyzBj,
        // while null or any other value creates a new record through yhyzSubmit.
        if("1".equals(isBj)){
            return mManager.createRetrofitService(HomeService.class).yhyzBj(objsBean);
        }else {
            return mManager.createRetrofitService(HomeService.class).yhyzSubmit(objsBean);
        }

    }

    /**
     * 列表，每页 15 条
     * @param cur
     * @param zcType
     * @param status
     * @param tbbh
     * @return
     */
    public Observable<BaseVo<YhyzListResponseVo>> yhyzList(int cur, String zcType, String status, String tbbh) {
        // Page size is fixed at 15 while cur is forwarded unchanged, so the server decides whether
        // the first page is 0 or 1.
        return mManager.createRetrofitService(HomeService.class).yhyzList(cur,15,zcType,status,tbbh);
    }

    /**
     * Nothing to release, since the class holds only the manager reference.
     */
    @Override
    public void onDestroy() {
    }
}

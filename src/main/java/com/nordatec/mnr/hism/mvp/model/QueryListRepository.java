/*
 * Manages the user's saved queries: listing them with filters, reading their states, collecting,
 * exporting and deleting them. Every call goes through QueryService. mapQueryList is the only one
 * that unpacks a request object, and its reply is a bare QueryListResponseVo rather than a BaseVo.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.nordatec.mnr.hism.mvp.model.api.service.QueryService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.QueryListRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.QueryListResponseVo;
import com.nordatec.mnr.hism.mvp.model.vo.QueryStateResponseVo;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class QueryListRepository implements IModel {
    private IRepositoryManager mManager;

    public QueryListRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 导出
     *
     * @param id 查询列表id
     * @return
     */
    public Observable<BaseVo> getPdf(int id) {
        // The int id is passed unchanged, and the untyped BaseVo leaves reading any export result
        // to the caller.
        return mManager.createRetrofitService(QueryService.class).getPdf(id);
    }

    /**
     * 收藏
     *
     * @param id
     * @return
     */
    public Observable<BaseVo> queryCollection(String id) {
        // Takes the id as a String, unlike getPdf and deleteQuery, which take an int.
        return mManager.createRetrofitService(QueryService.class).queryCollection(id);
    }

    /**
     * 查询列表状态
     *
     * @param ids 查询id串
     * @return
     */
    public Observable<BaseVo<List<QueryStateResponseVo>>> getQueryState(String ids) {
        // ids is one string holding several ids and is sent as is. The service method is spelled
        // getQuerystate.
        return mManager.createRetrofitService(QueryService.class).getQuerystate(ids);
    }

    /**
     * 查询申请列表
     *
     * @param queryListRequestVo
     * @return
     */
    public Observable<QueryListResponseVo> mapQueryList(QueryListRequestVo queryListRequestVo) {
        // All eight values are read from the request object and sent in this order. None of the
        // getters' results are checked for null here, so an unset field goes out as whatever the
        // getter returns.
        int page = queryListRequestVo.getPage();
        int size = queryListRequestVo.getSize();
        String collection = queryListRequestVo.getCollection();
        String requestName = queryListRequestVo.getRequestName();
        String requestTimeOrder = queryListRequestVo.getRequestTimeOrder();
        String disData = queryListRequestVo.getDisData();
        String requestType = queryListRequestVo.getRequestType();
        String share = queryListRequestVo.getShare();
        return mManager.createRetrofitService(QueryService.class).mapQueryList(page, size, collection, requestName, requestTimeOrder, disData, requestType, share);
    }

    /**
     * 删除我的查询
     *
     * @param id
     */
    public Observable<BaseVo> deleteQuery(int id) {
        // Deletion is keyed by the same int id that getPdf uses.
        return mManager.createRetrofitService(QueryService.class).deleteQuery(id);
    }
}

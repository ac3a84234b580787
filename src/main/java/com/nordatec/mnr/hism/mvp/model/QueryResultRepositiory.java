/*
 * Reads and edits one saved query: renaming it, fetching its results by type and fetching its
 * request geometry, all through QueryService.
 */
package com.nordatec.mnr.hism.mvp.model;

import com.nordatec.mnr.hism.mvp.model.api.service.QueryService;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;
import com.nordatec.mnr.hism.mvp.model.vo.QueryResultResponsVo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class QueryResultRepositiory implements IModel {
    private IRepositoryManager mManager;

    public QueryResultRepositiory(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 修改名称
     *
     * @param id
     * @param resetName
     * @return
     */
    public Observable<BaseVo> modifyName(int id, String resetName) {
        // The raw map gets the boxed int under "id" and the new name under "requestName". For
        // example, id 7 with "Area B" gives {id=7, requestName=Area B}.
        Map map = new HashMap();
        map.put("id", id);
        map.put("requestName", resetName);
        return mManager.createRetrofitService(QueryService.class).modifyName(map);
    }

    /**
     * 查询结果
     *
     * @param id
     * @param type
     * @return
     */
    public Observable<BaseVo<List<QueryResultResponsVo>>> queryResult(int id, int type) {
        // id and type are both ints passed straight through.
        return mManager.createRetrofitService(QueryService.class).queryResult(id, type);
    }

    /**
     * Returns the request geometry stored for the query with this id, as a string inside BaseVo.
     */
    public Observable<BaseVo<String>> queryRequestGeometryById(int id) {
        return mManager.createRetrofitService(QueryService.class).queryRequestGeometryById(id);
    }
}

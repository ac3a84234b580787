/*
 * Loads dictionary entries and a plan list from CollectionService, which it gets from the injected
 * repository manager on each call, and returns both as Observables.
 */
package com.nordatec.mnr.hism.collection.mvp.model;

import com.nordatec.mnr.hism.collection.mvp.model.service.CollectionService;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DataManagerResposenVo;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 采集计划管理
 */
public class DataManagerRepository implements IModel {
    private IRepositoryManager mManager;

    public DataManagerRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<DictDetailVo> getType(String type){
        return mManager.createRetrofitService(CollectionService.class).getDictDetail(type,0,100);
    }

    public Observable<DataManagerResposenVo> queryPlan(int page,String initEntityDTO){
        // The caller supplies only the page and a raw string filter. The 10 and "createTime,desc"
        // are fixed here, so changing them affects every plan list.
        return mManager.createRetrofitService(CollectionService.class).queryPlan(page,10,"createTime,desc",initEntityDTO);
    }

    @Override
    public void onDestroy() {

    }

}

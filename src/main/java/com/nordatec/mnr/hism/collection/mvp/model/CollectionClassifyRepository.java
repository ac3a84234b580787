/*
 * Exposes one dictionary lookup as an RxJava Observable, getting the CollectionService interface
 * from the injected repository manager on each call and returning its result unchanged.
 */
package com.nordatec.mnr.hism.collection.mvp.model;

import com.nordatec.mnr.hism.collection.mvp.model.service.CollectionService;
import com.nordatec.mnr.hism.collection.mvp.model.vo.DictDetailVo;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class CollectionClassifyRepository implements IModel {
    private IRepositoryManager mManager;

    public CollectionClassifyRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<DictDetailVo> getType(String type){
        // Fixed arguments 0 and 100 follow the type, so callers cannot change them here.
        return mManager.createRetrofitService(CollectionService.class).getDictDetail(type,0,100);
    }
}

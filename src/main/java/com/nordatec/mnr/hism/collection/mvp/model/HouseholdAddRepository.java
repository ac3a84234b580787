/*
 * Submits one household record to CollectionService and returns the server's BaseVo of String as
 * an Observable; the request object is forwarded unchanged, and nothing is sent until the caller
 * subscribes.
 */
package com.nordatec.mnr.hism.collection.mvp.model;

import com.nordatec.mnr.hism.collection.mvp.model.service.CollectionService;
import com.nordatec.mnr.hism.collection.mvp.model.vo.HouseholdAddRequestVo;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HouseholdAddRepository implements IModel {
    private IRepositoryManager mManager;

    public HouseholdAddRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }
    public Observable<BaseVo<String>> addHousehold(HouseholdAddRequestVo householdAddRequestVo) {
        return mManager.createRetrofitService(CollectionService.class).addHousehold(householdAddRequestVo);
    }

    /**
     * No resources of its own, so there is nothing to release.
     */
    @Override
    public void onDestroy() {

    }

}

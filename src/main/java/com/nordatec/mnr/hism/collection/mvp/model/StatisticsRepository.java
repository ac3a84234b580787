/*
 * Requests statistics for a start and end time string from CollectionService and returns them as
 * an Observable; CollectionHomeRepository makes the same call.
 */
package com.nordatec.mnr.hism.collection.mvp.model;

import com.nordatec.mnr.hism.collection.mvp.model.service.CollectionService;
import com.nordatec.mnr.hism.collection.mvp.model.vo.StatisticsVo;
import com.nordatec.mnr.hism.mvp.model.vo.BaseVo;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 统计模块
 */
public class StatisticsRepository implements IModel {
    private IRepositoryManager mManager;

    public StatisticsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    //统计
    public Observable<BaseVo<StatisticsVo>> statistics(String startTime,String endTime) {
        // The time strings are forwarded unparsed, so their format is whatever the server accepts.
        return mManager.createRetrofitService(CollectionService.class).statistics(startTime,endTime);
    }

    /**
     * Nothing to release here.
     */
    @Override
    public void onDestroy() {

    }

}
